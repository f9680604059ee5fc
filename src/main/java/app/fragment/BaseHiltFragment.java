/*
 * Base for a Hilt-style fragment that lazily builds a FragmentComponentManager, wraps the
 * fragment's Context in a FragmentContextWrapper and injects itself once on attach. Both onAttach
 * overloads call ensureContextWrapper and then, guarded by injected, cast generatedComponent() to
 * FragmentInjector and inject. getContext and onGetLayoutInflater hand out wrapped contexts
 * instead of the raw one. View models come from the factory that HiltViewModelFactory.forFragment
 * builds over the superclass default.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.BaseBookingFragment;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.paymentauthconfirmation.PaymentAuthorizationConfirmationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.ScreenViewModel;

import dagger.hilt.internal.Preconditions;

import viewmodel.HiltViewModelFactory;

public abstract class BaseHiltFragment<T extends ScreenViewModel> extends BaseBookingFragment<T> implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextInitialized;
  /**
   * Created at most once by double-checked locking on componentLock in generatedComponent;
   * volatile so other threads see the finished object.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before injecting, so a later onAttach call through either overload does not inject a
   * second time.
   */
  public boolean injected = false;

  public BaseHiltFragment(Class<T> type) {
    super(type);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }


  @Override
  public final Context getContext() {
    // No context yet and the fix flag is off: behave like a plain fragment.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    // Once a context exists, or contextInitialized is set, callers get the wrapper, built on first
    // use.
    ensureContextWrapper();
    return contextWrapper;
  }



  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      // Built once from the raw context of that moment; later calls keep this wrapper even if
      // super.getContext() changes.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // contextInitialized takes the flag as read from the raw context; when true, getContext
      // keeps returning the wrapper even after the raw context is gone.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The cast requires the concrete instance to be a PaymentAuthorizationConfirmationFragment;
    // any other subclass throws ClassCastException here.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment(((PaymentAuthorizationConfirmationFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper gives views inflated by this fragment a context tied to
    // it.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists it must belong to this same activity, so attaching one instance
    // to a second activity fails the check.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment(((PaymentAuthorizationConfirmationFragment) this));
    }
  }
}
