/*
 * Binds the post-trip tip layout: a ConstraintLayout root holding one ComposeView, with no
 * variables. The public constructor maps the views and hands the compose view to the superclass.
 * The root is then untagged, the binding stored on it and a rebind requested, and executeBindings
 * only clears flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;

public final class TipPostTripBinding extends TipComposeBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The compose view takes slot 1 of the array from mapBindings, beside the root at 0.
        sViewsWithIds.put(R.id.fragment_tip_post_trip_compose_view, 1);
    }

    public TipPostTripBinding(DataBindingComponent component, View root) {
        // Because super must be the first statement, mapping happens in the argument to this(...)
        // and the resulting array is passed on.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    // Views are mapped once, before the superclass receives the compose view
    private TipPostTripBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (ComposeView) views[1]);
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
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
            // Bit 1 marks the pending rebind that executeBindings clears.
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
