/*
 * Sets up dependency injection for a default-tip menu fragment, and its subclass must be
 * SetDefaultTipMenuFragment. On attach it builds a context wrapper, creates the fragment component
 * on first use, and casts it to DefaultTipMenuInjector to inject the fragment only once. After
 * that, getContext and onGetLayoutInflater return contexts wrapped with that component. View-model
 * lookups go through a Hilt factory built over the superclass default factory.
 */
package app.tips2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.tips.presentation.SetDefaultTipMenuFragment;

import app.ui.ScreenViewModel;

public abstract class HiltDefaultTipFragmentBase<T extends ScreenViewModel> extends com.belronex.passengerapp.BaseViewModelFragment2<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; componentLock guards that creation.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    /**
     * Both onAttach overloads share this flag. The androidx Fragment.onAttach(Context) also calls
     * onAttach(Activity), so without it injection would run twice.
     */
    public boolean injected = false;

    public boolean parentContextAvailable;

    public HiltDefaultTipFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check keeps later calls cheap, and the recheck under the lock lets only one
        // manager be created even when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // There is no host context before attach or after detach, so null is returned unless the
        // flag set in ensureContextWrapper lets the cached wrapper keep being returned.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is built, from the host context's flag setting; true
            // makes getContext keep returning the wrapper after the fragment loses its host.
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity; a fragment
        // reattached to a different activity fails here with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DefaultTipMenuInjector) generatedComponent()).injectDefaultTipMenuFragment(((SetDefaultTipMenuFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DefaultTipMenuInjector) generatedComponent()).injectDefaultTipMenuFragment(((SetDefaultTipMenuFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated for this fragment get a context carrying
        // its component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
