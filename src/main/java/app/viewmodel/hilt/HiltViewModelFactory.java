package app.viewmodel.hilt;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import java.util.Set;

/**
 * Builds the default ViewModel factories of Hilt activities and fragments.
 */
public final class HiltViewModelFactory {

  /**
   * Entry point to the {@link ViewModelFactoryComponents} of an activity.
   */
  public interface ActivityViewModelFactoryEntryPoint {
    ViewModelFactoryComponents getFactory();
  }

  /**
   * Entry point to the {@link ViewModelFactoryComponents} of a fragment.
   */
  public interface FragmentViewModelFactoryEntryPoint {
    ViewModelFactoryComponents getFactory();
  }

  /**
   * Creates a factory that builds the fragment's Hilt ViewModels itself and hands all other
   * ViewModels to {@code delegateFactory}.
   */
  public static DelegatingViewModelFactory createFragmentViewModelFactory(
    Fragment context, ViewModelProvider.Factory delegateFactory) {
    FragmentViewModelFactoryEntryPoint factoryEntryPoint = (FragmentViewModelFactoryEntryPoint) EntryPoints.get(
        context,
        FragmentViewModelFactoryEntryPoint.class);

    ViewModelFactoryComponents factory = factoryEntryPoint.getFactory();

    return new DelegatingViewModelFactory(factory.viewModelClassNames, delegateFactory, factory.componentBuilder);
  }

  /**
   * Creates a factory that builds the activity's Hilt ViewModels itself and hands all other
   * ViewModels to {@code delegateFactory}.
   */
  public static DelegatingViewModelFactory createActivityViewModelFactory(
    ComponentActivity context, ViewModelProvider.Factory delegateFactory) {
    ActivityViewModelFactoryEntryPoint factoryEntryPoint = (ActivityViewModelFactoryEntryPoint) EntryPoints.get(
        context,
        ActivityViewModelFactoryEntryPoint.class);

    ViewModelFactoryComponents factory = factoryEntryPoint.getFactory();

    return new DelegatingViewModelFactory(factory.viewModelClassNames, delegateFactory, factory.componentBuilder);
  }

  public static final class ViewModelFactoryComponents {
    public final Set<String> viewModelClassNames;
    public final ViewModelComponentBuilder componentBuilder;

    public ViewModelFactoryComponents(Set<String> viewModelClassNames, ViewModelComponentBuilder componentBuilder) {
      this.viewModelClassNames = viewModelClassNames;
      this.componentBuilder = componentBuilder;
    }
  }
}
