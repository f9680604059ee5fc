package viewmodel;

import viewmodelfactories.ViewModelFactories;

/**
 * Entry points through which the view model factories reach the activity component.
 */
public final class HiltViewModelFactory {

  private HiltViewModelFactory() {}

  /**
   * Implemented by the activity component: it names the view models it builds itself and the
   * builder of their component.
   */
  public interface ViewModelEntryPoint {
    ViewModelFactories.FactoryParams viewModelFactories();
  }
}
