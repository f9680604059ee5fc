package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.ConstraintBaseBinding;
import com.apcurium.MK.ACTaxi.R;
import onboarding.OnboardingViewModel;

/**
 * Binding of activity_onboarding: the constraint layout root and the nav host inside it, which
 * is looked up but not kept; no view reads the view model, so setting it binds nothing.
 */
public final class OnboardingBinding extends ConstraintBaseBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_onboarding_nav_host, 1);
  }

  private long mDirtyFlags = -1L;

  public OnboardingBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the nav host at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
   * The layout declares no variable ids of its own, so no id is taken here; the view model is set
   * through {@link #setViewModel}.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable OnboardingViewModel viewModel) {
    this.mViewModel = viewModel;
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
