package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import onboarding.OnboardingViewModel;

/**
 * Base for the onboarding activity's binding: a constraint layout root holding the flow's nav
 * host, bound to the onboarding view model.
 */
public abstract class ConstraintBaseBinding extends ViewDataBinding {
  @Nullable
  protected OnboardingViewModel mViewModel;

  protected ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable OnboardingViewModel viewModel);

  @Nullable
  public OnboardingViewModel getViewModel() {
    return mViewModel;
  }
}
