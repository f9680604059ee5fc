/*
 * Creates Hilt ViewModels by class name. Each create builds a ViewModelModule from the application
 * and activity-retained components, reaches the ViewModel provider map through an entry point, and
 * looks up the provider stored under the class name. Each ViewModel gets a new CloseableRegistry
 * whose closeAll is attached as a closeable of that ViewModel.
 */
package app.viewmodel.hilt;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.belronex.passengerapp.ActivityRetainedComponentBuilder;
import viewmodel.ViewModelFactoryModule;
import com.belronex.passengerapp.ViewModelModule;

import javax.inject.Provider;

/**
 * Creates a ViewModel through the provider that the component's ViewModel map holds for its
 * class name.
 */
public final class HiltSavedStateViewModelFactory extends AbstractSavedStateViewModelFactory {

  public final ViewModelComponentBuilder componentFactory;

  public HiltSavedStateViewModelFactory(ViewModelComponentBuilder activityRetainedComponentBuilder) {
    componentFactory = activityRetainedComponentBuilder;
  }

  @Override
  public final <T extends ViewModel> T create(
    String key, Class<T> modelClass,
    SavedStateHandle handle) {
    CloseableRegistry registry = new CloseableRegistry();

    // componentFactory must be an ActivityRetainedComponentBuilder, otherwise these casts throw
    // ClassCastException. The module and the entry point are looked up again on every call.
    Provider<ViewModel> provider =
        ((ViewModelFactoryModule.ViewModelProvidersModule) EntryPoints.get(
            new ViewModelModule(((ActivityRetainedComponentBuilder) componentFactory).getApplicationComponent(), ((ActivityRetainedComponentBuilder) componentFactory).getActivityRetainedComponent()),
                ViewModelFactoryModule.ViewModelProvidersModule.class))
            .getViewModelProviders()
            .get(modelClass.getName());
    // A class the delegating factory routed here but that has no entry in the provider map ends in
    // this exception.
    if (provider == null) {
      throw new IllegalStateException(
      "Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "'"
              + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }

    // The result is cast to T without a check, so the provider stored under a class name must
    // return an instance of that class, or the caller gets a ClassCastException.
    ViewModel viewModel = provider.get();
    viewModel.addCloseable(registry::closeAll);

    //noinspection unchecked
    return (T) viewModel;
  }
}
