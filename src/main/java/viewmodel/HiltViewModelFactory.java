package viewmodel;

import viewmodelfactories.ViewModelFactories;

/**
 * Entry points through which the view model factories reach the activity component.
 */
public final class HiltViewModelFactory {

  private HiltViewModelFactory() {}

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
