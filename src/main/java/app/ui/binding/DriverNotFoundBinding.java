/*
 * Binds a ConstraintLayout root holding one ComposeView and hands that view to
 * DriverNotFoundBaseBinding. No variables or observed fields exist, so the dirty flag only marks
 * the pass that the constructor's invalidateAll requests, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;

public final class DriverNotFoundBinding extends DriverNotFoundBaseBinding  {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ComposeView id takes slot 1; the root sits in slot 0 without an entry.
    sViewsWithIds.put(R.id.fragment_driver_not_found_compose_view, 1);
  }
  public long mDirtyFlags = -1L;

  public DriverNotFoundBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root and the ComposeView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private DriverNotFoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes composeView; slot 0 is only untagged on the next line.
    super(bindingComponent, root, (ComposeView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding under R.id.dataBinding so it can be retrieved from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // No views to update, so the pass only resets the flag under the lock.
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
        // Any nonzero flag keeps hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 1L;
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
    // No fields are observed, so every change notice is declined.
    return false;
  }
}
