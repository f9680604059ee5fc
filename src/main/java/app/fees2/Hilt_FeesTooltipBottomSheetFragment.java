/*
 * Connects a ComposeDialogFragment to a Hilt component of its own. On attach it wraps the host
 * context in a FragmentContextWrapper and lazily builds a FragmentComponentManager. It then casts
 * the resulting component to FeesTooltipInjector and injects the concrete
 * FeesTooltipBottomSheetFragment once. After that, getContext and the layout inflater hand out the
 * wrapped context, and the view model factory goes through HiltViewModelFactory. The wrapper, the
 * component manager and the injected flag all belong to the instance and are set up by the first
 * attach.
 */
package app.fees2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import composedialog.ComposeDialogFragment;
import composedialog.ComposeDialogViewModel;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.hilt.HiltViewModelFactory;

public abstract class Hilt_FeesTooltipBottomSheetFragment<T extends ComposeDialogViewModel> extends ComposeDialogFragment<T> implements GeneratedComponentManager {

    /**
     * Built once by initContextWrapper from the base context; onAttach(Activity) checks every
     * later attach against the activity this wrapper resolves to.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile and guarded by componentLock, so generatedComponent builds exactly one manager even
     * when threads race on the first call.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the FragmentGetContextFix check result; when true, getContext keeps returning the
     * wrapper after the base context has gone null.
     */
    public boolean contextWrapperReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FeesTooltipBottomSheetFragment(Class<T> vmClass) {
        super(vmClass);
    }

    /**
     * Does work only while contextWrapper is null, so later attaches reuse the first wrapper and
     * the first flag value.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, the wrapper is handed out only if contextWrapperReady is true;
        // otherwise callers get null.
        if (super.getContext() == null && !this.contextWrapperReady) return null;
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested by this fragment are created
        // through HiltViewModelFactory.
        return HiltViewModelFactory.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read skips the lock once a manager exists, and the read
        // inside the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // inject only on the first attach
        if (!this.injected) {
            // The flag is set before the call, so an attach that re-enters during injection skips
            // it; the cast needs the runtime class to be FeesTooltipBottomSheetFragment.
            this.injected = true;
            ((FeesTooltipInjector) generatedComponent()).injectFeesTooltip((FeesTooltipBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper made from it, so views this fragment inflates see the
        // fragment-scoped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A repeat attach passes only if it is to the same activity the existing wrapper resolves
        // to; a different activity fails the state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // inject only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((FeesTooltipInjector) generatedComponent()).injectFeesTooltip((FeesTooltipBottomSheetFragment) this);
        }
    }
}
