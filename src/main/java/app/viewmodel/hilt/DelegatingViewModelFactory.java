/*
 * Chooses a factory for each ViewModel class. Names found in the Hilt set go to a
 * HiltSavedStateViewModelFactory made from the component builder, and every other class goes to
 * the delegate factory. Both create overloads apply the same routing and forward to the matching
 * overload of the chosen factory.
 */
package app.viewmodel.hilt;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;
import javax.inject.Provider;

import java.util.Map;
import java.util.Set;

/**
 * {@link ViewModelProvider.Factory} that creates the ViewModels whose class names are in
 * {@code hiltViewModelClassNames} through Hilt and all other ViewModels through a delegate Factory.
 */
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

  /**
   * Entry point to the map from ViewModel class names to their providers.
   */
  public interface HiltViewModelMapEntryPoint {
    Map<String, Provider<ViewModel>> getViewModelMap();
  }

  public final Set<String> hiltViewModelClassNames;
  public final ViewModelProvider.Factory delegateFactory;
  public final HiltSavedStateViewModelFactory hiltFactory;

  public DelegatingViewModelFactory(
    Set<String> hiltViewModelClassNames,
    ViewModelProvider.Factory delegateFactory,
    ViewModelComponentBuilder activityRetainedComponentBuilder) {
    this.hiltViewModelClassNames = hiltViewModelClassNames;
    this.delegateFactory = delegateFactory;
    // One Hilt factory is built per instance and shared by every matching create call.
    this.hiltFactory = new HiltSavedStateViewModelFactory(activityRetainedComponentBuilder);
  }

  @Override
  public final <T extends ViewModel> T create(
    Class<T> modelClass, CreationExtras creationExtras) {
    String name = modelClass.getName();
    // The match uses the fully qualified name from getName. A nested class such as
    // x.Outer$InnerViewModel must therefore appear in the set with the dollar sign, and a name
    // missing from the set falls through to the delegate factory.
    if (hiltViewModelClassNames.contains(name)) {
      return hiltFactory.create(modelClass, creationExtras);
    } else {
      return delegateFactory.create(modelClass, creationExtras);
    }
  }

  @Override
  public final <T extends ViewModel > T create(Class<T> modelClass) {
    String name = modelClass.getName();
    // This overload, without CreationExtras, routes the same way, so callers of either overload
    // see the same factory choice.
    if (hiltViewModelClassNames.contains(name)) {
      return hiltFactory.create(modelClass);
    } else {
      return delegateFactory.create(modelClass);
    }
  }
}
