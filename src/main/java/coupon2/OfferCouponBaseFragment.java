/*
 * Base for a Hilt-injected dialog fragment. It lazily creates its fragment component and wraps the
 * host context so lookups reach that component. On first attach it injects members into the
 * concrete OfferCouponListFragment. Both onAttach overloads build the context wrapper before
 * injecting, and a shared flag limits injection to one time.
 */
package coupon2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.BaseDialogFragment;
import com.belronex.passengerapp.presentation.booking.offer.coupon.OfferCouponListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.ui.ScreenViewModel;

import app.viewmodel.hilt.HiltViewModelFactory;

public abstract class OfferCouponBaseFragment<T extends ScreenViewModel> extends BaseDialogFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set only when the wrapper is first made. While it is false, getContext returns null whenever
     * the fragment has no base context.
     */
    public boolean hiltContext;
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public OfferCouponBaseFragment(Class<T> cls) {
        super(cls);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is needed because this class's own getContext returns the
            // wrapper.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach while the flag is false, the null base context is passed
        // through instead of a wrapper.
        if (super.getContext() == null && !this.hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // hilt.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking. The lock is taken only while the manager is still null, and the
        // second check stops two threads from each making one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed to the Hilt factory builder together with
        // this fragment.
        return HiltViewModelFactory.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context that wraps the parent inflater and
        // this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Members are injected only once per fragment instance.
        if (!this.injected) {
            // The flag is set before injecting, and both attach overloads check it, so only the
            // first attach callback injects. The casts require the concrete class to be
            // OfferCouponListFragment.
            this.injected = true;
            ((OfferCouponListFragmentInjector) generatedComponent()).injectOfferCouponListFragment((OfferCouponListFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the given message if a wrapper already exists for a different activity, that
        // is, if this instance is being attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OfferCouponListFragmentInjector) generatedComponent()).injectOfferCouponListFragment((OfferCouponListFragment) this);
        }
    }
}
