/*
 * Hilt base for DriverDetailsCancellationReasonListBottomSheetFragment. It lazily builds one
 * fragment component and wraps the host context so that getContext and inflated views resolve
 * through this fragment. It injects the fragment on its first attach. Both onAttach overloads
 * create the wrapper before injecting, and the injected flag limits injection to whichever
 * overload runs first.
 */
package app.driverdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.hilt.HiltViewModelFactory;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.cancellation.CancellationReasonListFragment;
import app.cancellation.CancellationReasonListViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class CancellationReasonListFragmentBase<T extends CancellationReasonListViewModel>
    extends CancellationReasonListFragment<T>
    implements GeneratedComponentManager {

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * This is read from the host context when the wrapper is made. When true, getContext still
   * returns the wrapper after the host context is gone.
   */
  public boolean disableGetContextFix;

  public CancellationReasonListFragmentBase(final Class<T> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips locking once the manager exists, and the check inside the lock keeps
    // racing threads from building two FragmentComponentManager instances.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }

    return fragmentComponentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later attaches keep both.
    if (componentContext == null) {
      componentContext =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach and after detach the host context is null, so this returns null like a plain
    // fragment unless the fix is disabled.
    if (super.getContext() == null
        && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is set before injecting. The casts require this object to be a
    // DriverDetailsCancellationReasonListBottomSheetFragment whose component implements
    // CancellationReasonListFragmentInjector, otherwise a ClassCastException is thrown.
    if (!injected) {
            injected = true;
      ((CancellationReasonListFragmentInjector) generatedComponent()).injectCancellationReasonList((DriverDetailsCancellationReasonListBottomSheetFragment) this);
    }
}

  /**
   * Wraps the inflater's context in a ViewComponentManager.FragmentContextWrapper.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built from the inflater on each call instead of reusing componentContext.
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on the first attach, when no wrapper exists yet, or when the activity
    // matches the one the wrapper came from. A retained fragment reattached to another activity
    // fails here.
    Preconditions.checkState(
        componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
            injected = true;
      ((CancellationReasonListFragmentInjector) generatedComponent()).injectCancellationReasonList((DriverDetailsCancellationReasonListBottomSheetFragment) this);
    }
}

}
