/*
 * Wires Hilt injection into a delivery-pickup address search fragment, leaving the screen logic to
 * BaseSearchAddressFragment. Attaching wraps the host context in a FragmentContextWrapper, lazily
 * creates a FragmentComponentManager, and casts its component to DeliveryPickupFragmentInjector to
 * inject the fragment a single time. The wrapper is what getContext returns and what inflated
 * views receive, so both need the host context set by super.onAttach. Only a
 * SearchDeliveryPickupAddressFragment instance gets past the cast made during injection.
 */
package app.booking.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.address.prebooking.BaseSearchAddressFragment;
import app.address.prebooking.SearchAddressViewModel;
import com.belronex.passengerapp.presentation.booking.address.search.SearchDeliveryPickupAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import viewmodel.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class DeliveryPickupFragmentBase<T extends SearchAddressViewModel> extends BaseSearchAddressFragment<T> implements GeneratedComponentManager {
    /**
     * Filled lazily by initializeComponentContext; stays null until the fragment first has a host
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read without the lock in generatedComponent, hence volatile, so a half-built manager is
     * never seen.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean contextWrapped;
    /**
     * Guards injection for both onAttach variants, keeping it to one run per instance.
     */
    public boolean injected;

    public DeliveryPickupFragmentBase(Class<T> cls) {
        super(cls);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked creation: re-testing inside the synchronized block keeps a single manager
     * when threads race.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns null while unattached unless FragmentGetContextFix left contextWrapped true;
     * otherwise returns the wrapper, creating it on first use.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The superclass attach comes first so that super.getContext() is available when the wrapper
     * is created.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Flag first, inject second: if the other onAttach overload also runs for this attach, it
        // skips injection.
        if (!this.injected) {
            this.injected = true;
            ((DeliveryPickupFragmentInjector) generatedComponent()).injectSearchDeliveryPickupAddressFragment((SearchDeliveryPickupAddressFragment) this);
        }
    }

    /**
     * The cloned inflater carries a wrapper, letting inflated views resolve dependencies from this
     * fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Idempotent once componentContext is non-null; contextWrapped is read from the same host
     * context.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * A fragment attached again to a new Activity fails this check; with componentContext still
     * null the check passes.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        Preconditions.checkArgument(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DeliveryPickupFragmentInjector) generatedComponent()).injectSearchDeliveryPickupAddressFragment((SearchDeliveryPickupAddressFragment) this);
        }
    }
}
