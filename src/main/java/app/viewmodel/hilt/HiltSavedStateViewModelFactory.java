package app.viewmodel.hilt;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.belronex.passengerapp.ServiceComponentFactory;
import com.belronex.passengerapp.ViewModelModule;

import gv.Provider2;

/**
 * Creates a ViewModel through the provider that the component's ViewModel map holds for its
 * class name.
 */
public final class HiltSavedStateViewModelFactory extends AbstractSavedStateViewModelFactory {

  public final zu.ViewModelComponentSource componentFactory;

  public HiltSavedStateViewModelFactory(zu.ViewModelComponentSource activityRetainedComponentBuilder) {
    componentFactory = activityRetainedComponentBuilder;
  }

  @Override
  public final <T extends ViewModel> T create(
    String key, Class<T> modelClass,
    SavedStateHandle handle) {
    CloseableRegistry registry = new CloseableRegistry();

    Provider2<ViewModel> provider =
        ((DelegatingViewModelFactory.HiltViewModelMapEntryPoint) k1.EntryPointLookup.getEntryPoint(
            new ViewModelModule(((ServiceComponentFactory) componentFactory).appComponent, ((ServiceComponentFactory) componentFactory).activityRetainedComponent),
                DelegatingViewModelFactory.HiltViewModelMapEntryPoint.class))
            .getViewModelMap()
            .get(modelClass.getName());
    if (provider == null) {
      throw new IllegalStateException(
      "Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "'"
              + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }

    ViewModel viewModel = provider.get();
    viewModel.addCloseable(registry::closeAll);

    //noinspection unchecked
    return (T) viewModel;
  }
}
