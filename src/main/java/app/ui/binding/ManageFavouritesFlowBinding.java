package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.apcurium.MK.ACTaxi.R;

/**
 * Binding of activity_manage_favourites_flow: the frame layout root and the nav host inside it, which
 * is looked up but not kept; the layout declares no variables, so binding the content only runs
 * the pending bindings.
 */
public final class ManageFavouritesFlowBinding extends ActivityBaseBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_manage_favourites_flow_nav_host, 1);
  }

  private long mDirtyFlags = -1L;

  public ManageFavouritesFlowBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the nav host at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ManageFavouritesFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void bindContent() {
    executePendingBindings();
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
