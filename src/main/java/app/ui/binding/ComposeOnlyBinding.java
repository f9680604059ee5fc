/*
 * Binds a layout whose root view is itself the ComposeView and which declares no variables. The
 * constructor maps the root, registers the binding on it and marks it dirty. executeBindings then
 * only clears the flags, so a rebind changes no view.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;

public final class ComposeOnlyBinding extends ComposeBinding {
    public long dirtyFlags = -1L;

    public ComposeOnlyBinding(DataBindingComponent component, View root) {
        // With a count of 1 and no id table, mapBindings returns just the root, so the root itself
        // must be a ComposeView or this cast throws.
        super(component, root, (ComposeView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.composeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * The layout declares no variable ids, so no variable is taken here.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
