package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;

/**
 * Binding of fragment_pending_ride_tracking: a constraint layout holding the Compose host of the
 * pending ride's tracking screen; the layout declares no variables, so there is nothing to bind.
 */
public final class PendingRideTrackingBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_pending_ride_tracking_compose_view, 1);
  }

  public final ComposeView fragmentPendingRideTrackingComposeView;

  private long mDirtyFlags = -1L;

  public PendingRideTrackingBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the fragment_pending_ride_tracking_compose_view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private PendingRideTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.fragmentPendingRideTrackingComposeView = (ComposeView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * The layout declares no variable ids, so no variable is taken here.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
