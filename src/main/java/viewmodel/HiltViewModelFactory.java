package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import viewmodelfactories.ViewModelFactories;

/**
 * Entry points through which the view model factories reach the activity component.
 */
public final class HiltViewModelFactory {

  private HiltViewModelFactory() {}

  /**
   * The default view model factory of a Hilt fragment: the fragment component builds the view
   * models it names, and every other view model is left to {@code delegateFactory}.
   */
  public static ViewModelProvider.Factory forFragment(
      Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return app.viewmodel.hilt.HiltViewModelFactory.createFragmentViewModelFactory(
        fragment, delegateFactory);
  }

  /**
   * Implemented by the activity component: it names the view models it builds itself and the
   * builder of their component. The activity view model factory reads them through
   * {@link #getFactory()}.
   */
  public interface ViewModelEntryPoint
      extends app.viewmodel.hilt.HiltViewModelFactory.ActivityViewModelFactoryEntryPoint {

    ViewModelFactories.FactoryParams viewModelFactories();

    @Override
    default app.viewmodel.hilt.HiltViewModelFactory.ViewModelFactoryComponents getFactory() {
      ViewModelFactories.FactoryParams params = viewModelFactories();
      return new app.viewmodel.hilt.HiltViewModelFactory.ViewModelFactoryComponents(
          params.getViewModelKeys(), params.getViewModelComponentBuilder());
    }
  }
}
