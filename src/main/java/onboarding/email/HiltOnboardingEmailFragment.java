/*
 * Gives the onboarding email fragment its Hilt component, a component-aware context and injection
 * that runs only once. Both onAttach overloads build the context wrapper before they inject, and
 * the injected flag stops the second overload from injecting again. getContext and
 * onGetLayoutInflater return wrapped contexts. The component manager is created lazily under a
 * lock.
 */
package onboarding.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.BaseViewModelFragment2;
import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.ScreenViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.hilt.HiltViewModelFactory;

/**
 * Base for {@link OnboardingEmailFragment} that wraps its context and injects it on attach.
 */
public abstract class HiltOnboardingEmailFragment<T extends ScreenViewModel>
        extends BaseViewModelFragment2<T>
        implements GeneratedComponentManager {

    public HiltOnboardingEmailFragment(Class<T> clazz) {
        super(clazz);
    }

    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Built once per instance by ensureContextWrapper and then returned by every later getContext
     * call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix flag result; when it is true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean hasComponentContext;
    public boolean injected = false;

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
        // With no base context and the flag unset, for example before the first attach, this
        // returns null the way a plain fragment does.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFragmentViewModelFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            // Wraps the base context, which onAttach has set by the time this first runs; later
            // calls reuse the wrapper.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injects only on the first attach; an instance that is attached again keeps the members
        // it already has.
        if (!injected) {
            injected = true;
            ((OnboardingEmailInjector) generatedComponent())
                    .injectOnboardingEmailFragment((OnboardingEmailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper, so views inflated for this fragment
        // get a context that is tied to its component.
        return superLayoutInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superLayoutInflater, this)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must target the activity that the existing wrapper was built on; for any
        // other activity, checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called"
                + " multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Same one-time guard as the Context overload, so whichever overload runs first does the
        // injection.
        if (!injected) {
            injected = true;
            ((OnboardingEmailInjector) generatedComponent())
                    .injectOnboardingEmailFragment((OnboardingEmailFragment) this);
        }
    }
}
