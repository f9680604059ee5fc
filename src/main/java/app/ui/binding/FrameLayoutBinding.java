/*
 * Binds a FrameLayout-rooted layout with no variables. The constructor maps the root, clears its
 * tag, stores the binding on it and requests a rebind. executeBindings only zeroes the flags, so
 * the view model held by FrameLayoutBaseBinding is never applied to a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;

public final class FrameLayoutBinding extends FrameLayoutBaseBinding {
    public long dirtyFlags = -1L;

    public FrameLayoutBinding(DataBindingComponent component, View root) {
        // FrameLayoutBaseBinding takes the root first and the component second, the reverse of the
        // other base classes here.
        super(root, component);
        // Only index 0, the root, is mapped, and it is cast here just to clear its tag.
        Object[] views = ViewDataBinding.mapBindings(component, root, 1, null, null);
        FrameLayout rootLayout = (FrameLayout) views[0];
        rootLayout.setTag(null);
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
