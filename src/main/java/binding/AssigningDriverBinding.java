package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;

/**
 * Binding for the assigning driver layout (fragment_assigning_driver): a ConstraintLayout root at slot 0 and a compose
 * view at slot 1.
 */
public final class AssigningDriverBinding extends AssigningComposeBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // This slot index must match views[1] in the private constructor; the count of 2 includes
        // the root.
        sViewsWithIds.put(R.id.fragment_assigning_driver_compose_view, 1);
    }

    public AssigningDriverBinding(DataBindingComponent component, View root) {
        // Maps the views once so that the compose view is available for the super() call.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    // Views are mapped once, before the superclass receives the compose view
    private AssigningDriverBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (ComposeView) views[1]);
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        // Tags the root with this binding so that later lookups find this instance.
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
            // Only an invalidate-all bit, because the layout has no variables.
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
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }
}
