/*
 * Binds a layout whose only mapped view is its FrameLayout root, with no variables or observed
 * fields. The constructor maps one slot, registers the binding on the root and calls
 * invalidateAll; executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;

public final class ContainerBinding extends ContainerBaseBinding  {
  public long mDirtyFlags = -1L;

  public ContainerBinding(DataBindingComponent bindingComponent, View root) {
    // One slot for the root and no id table, hence the final null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor expects the root first, then the component.
    super(root, bindingComponent);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Requests a first pass so hasPendingBindings stays true until it runs.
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
        // Nonzero so hasPendingBindings reports a pass pending until executeBindings clears it.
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
    return false;
  }
  /**
   * Empty implementation of the base class's abstract hook.
   */
  @Override
  public final void bindContainer() {}
}
