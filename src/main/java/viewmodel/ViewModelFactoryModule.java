package viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * What a view model component offers the view model factory.
 */
public final class ViewModelFactoryModule {

  private ViewModelFactoryModule() {}

  /**
   * Implemented by the view model component: the providers of the view models it builds, keyed
   * by each view model's fully qualified class name.
   */
  public interface ViewModelProvidersModule extends ViewModelComponent {
    Map<String, Provider<ViewModel>> getViewModelProviders();
  }
}
