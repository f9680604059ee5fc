package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;
import coupons.ManageCouponsViewModel;

/**
 * Binding of activity_manage_coupons_flow: the frame layout root and the nav host inside it, which
 * is looked up but not kept; no view reads the view model, so setting it binds nothing.
 */
public final class ActivityManageCouponsFlowBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_manage_coupons_flow_nav_host, 1);
  }

  @Nullable
  private ManageCouponsViewModel mViewModel;

  private long mDirtyFlags = -1L;

  public ActivityManageCouponsFlowBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the nav host at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityManageCouponsFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable ManageCouponsViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public ManageCouponsViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
   * The layout declares no variable ids of its own; the view model is set through
   * {@link #setViewModel}.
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
