/*
 * Binds a LinearLayout root that contains a nav host, passing only the root to
 * EditCardFlowBaseBinding. No variables or observed fields exist, so the dirty flag only marks the
 * pass requested by the constructor's invalidateAll, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;

public final class EditCardFlowBinding extends EditCardFlowBaseBinding  {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The nav host id makes mapBindings fill slot 1, but no field keeps that view.
    sViewsWithIds.put(R.id.activity_edit_card_flow_nav_host, 1);
  }
  public long mDirtyFlags = -1L;

  public EditCardFlowBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root and the nav host.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private EditCardFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the root reaches the base class; the mapped nav host is not passed on.
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Requests the first pass, leaving hasPendingBindings true until it runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Any nonzero flag marks a pass as pending until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
    // Nothing is observed, so no change can mark this binding dirty.
    return false;
  }
  /**
   * Empty implementation of the base class's abstract hook.
   */
  @Override
  public final void bindNavHost() {}
}
