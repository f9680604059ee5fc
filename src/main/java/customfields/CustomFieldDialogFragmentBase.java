/*
 * Hilt base class for a view-model fragment. Attaching wraps the host context once, rejects a
 * change of host activity and injects the fragment a single time through a lazily built component.
 * getContext, the layout inflater and the default view-model factory all go through that wrapper
 * or component, so inflated views and new view models are bound to this fragment's injection
 * scope.
 */
package customfields;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.BaseViewModelFragment2;
import com.belronex.passengerapp.presentation.booking.customfields.CustomFieldDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.ScreenViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CustomFieldDialogFragmentBase<T extends ScreenViewModel> extends BaseViewModelFragment2<T> implements GeneratedComponentManager {
    /**
     * Published under componentLock and volatile, so a reader that skips the lock still sees a
     * complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from the get-context-fix flag at wrapper creation; when true, getContext returns the
     * wrapper even with no superclass context.
     */
    public boolean hasContext;
    public final Object componentLock = new Object();
    /**
     * Checked by both onAttach overloads, so injection happens at most once per fragment instance.
     */
    public boolean injected = false;

    public CustomFieldDialogFragmentBase(Class<T> type) {
        super(type);
    }

    // The component manager is created lazily, once.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Creates the wrapper only while none exists; after that the first host context is kept for
     * the life of the instance.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag off, null is returned, matching the platform behaviour
        // when the fragment is not attached.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, which uses it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before injecting to block a second injection from a nested call; the
            // cast requires this to be a CustomFieldDialogFragment.
            injected = true;
            ((CustomFieldDialogInjector) generatedComponent()).inject((CustomFieldDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper bound to this fragment in place of the plain inflater
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, its activity must be the one now attaching; otherwise the
        // check fails rather than keep a context for the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CustomFieldDialogInjector) generatedComponent()).inject((CustomFieldDialogFragment) this);
        }
    }
}
