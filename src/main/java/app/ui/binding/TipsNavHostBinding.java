/*
 * Binds the tips nav-host layout: a FrameLayout root with one FragmentContainerView and no
 * variables. Construction maps both views, clears the root tag, stores the binding on the root and
 * requests a rebind, whose executeBindings only resets the dirty flags. setVariable accepts no id,
 * and setVariables does nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.apcurium.MK.ACTaxi.R;

public final class TipsNavHostBinding extends TipsNavHostBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The nav host is slot 1 in the mapped array and the root is slot 0, so the array length
        // passed below is 2.
        sViewsWithIds.put(R.id.activity_tips_nav_host, 1);
    }

    public TipsNavHostBinding(DataBindingComponent component, View root) {
        super(component, root);
        Object[] views = ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds);
        FragmentContainerView fragmentContainer = (FragmentContainerView) views[1];
        FrameLayout rootLayout = (FrameLayout) views[0];
        rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up from the root view
        // later.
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

    @Override
    public final void setVariables() {
    }
}
