/*
 * Binds a layout whose root view is a FragmentContainerView and which declares no variables.
 * Construction maps the root, clears its layout tag, stores the binding on it and requests a first
 * rebind, which only resets the dirty flags. The view model kept by FragmentBaseBinding never
 * reaches a view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.apcurium.MK.ACTaxi.R;

public final class FragmentOnlyBinding extends FragmentBaseBinding {
    public long dirtyFlags = -1L;

    public FragmentOnlyBinding(DataBindingComponent component, View root) {
        // Only the root is mapped (count 1, no id table), so the layout root has to be the
        // FragmentContainerView for this cast to hold.
        super(component, root, (FragmentContainerView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setVariables() {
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
