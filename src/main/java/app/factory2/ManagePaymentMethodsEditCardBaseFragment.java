/*
 * Supplies Dagger Hilt injection for the edit-card screen of the manage-payment-methods flow,
 * extending ViewModelFragmentFactory. A FragmentComponentManager is built lazily on first request
 * to generatedComponent. Either onAttach overload builds the context wrapper, then casts the
 * component to ManagePaymentMethodsEditCardInjector and injects this as a
 * ManagePaymentMethodsFlowEditCardFragment. Shared fields record whether the wrapper exists and
 * whether injection has run, so repeated callbacks do no extra work. getContext, inflation and
 * view-model creation all pass through Hilt's wrappers.
 */
package app.factory2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowEditCardFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.payments.viewmodel.EditCardViewModel;
import app.payments.viewmodel.ViewModelFragmentFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ManagePaymentMethodsEditCardBaseFragment<T extends EditCardViewModel> extends ViewModelFragmentFactory<T> implements GeneratedComponentManager {
  /**
   * Null until the first attach or context request; afterwards it is the only context this
   * fragment exposes.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager startComponentManager;

  public final Object startComponentManagerLock = new Object();

  public boolean usesActivityContext;

  /**
   * Set just before injecting, so whichever onAttach overload runs first performs the single
   * injection.
   */
  public boolean injected = false;

  public ManagePaymentMethodsEditCardBaseFragment(Class<T> __viewModelClass) {
    super(__viewModelClass);
  }

  // Creates the component manager lazily, once, with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (startComponentManager == null) {
      synchronized (startComponentManagerLock) {
        if (startComponentManager == null) {
          startComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return startComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !usesActivityContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      usesActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ManagePaymentMethodsEditCardInjector) generatedComponent()).inject((ManagePaymentMethodsFlowEditCardFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Rejects a second attach to a different activity while an earlier wrapper exists, so the
    // fragment never keeps injecting from a component built for a previous activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ManagePaymentMethodsEditCardInjector) generatedComponent()).inject((ManagePaymentMethodsFlowEditCardFragment) this);
    }
  }
}
