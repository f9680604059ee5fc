/*
 * Binds a LinearLayout-rooted layout that holds one FragmentContainerView, the profile nav host,
 * and declares no variables. The constructor maps both views, clears the root's tag, stores the
 * binding on the root and invalidates. executeBindings and setVariables do nothing beyond clearing
 * flags, so a rebind never changes a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.apcurium.MK.ACTaxi.R;

public final class ProfileNavHostBinding extends NavHostBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The nav host goes to slot 1 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.activity_profile_nav_host, 1);
    }

    public ProfileNavHostBinding(DataBindingComponent component, View root) {
        super(component, root);
        Object[] views = ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds);
        FragmentContainerView fragmentContainer = (FragmentContainerView) views[1];
        LinearLayout rootLayout = (LinearLayout) views[0];
        // With the root's tag cleared, R.id.dataBinding, set next, becomes the way to find this
        // binding from the root view.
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
            // Any nonzero value makes hasPendingBindings true until the scheduled executeBindings
            // resets it to 0.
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
