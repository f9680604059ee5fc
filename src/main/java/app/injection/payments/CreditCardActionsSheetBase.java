/*
 * Gives a credit-card actions dialog the Hilt context and component it depends on, and injects it
 * once. The first attach builds the context wrapper from the host, and getContext and the layout
 * inflater then return or use that wrapper. The lazily created component manager serves both
 * attach paths. Subclasses must be the delivery credit-card actions fragment, since injection
 * casts this to it.
 */
package app.injection.payments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.viewmodel.BaseViewModelDialog;
import ui.viewmodel.ListViewModel;

import com.belronex.passengerapp.presentation.booking.payments.components.DeliveryCreditCardActionsBottomSheetFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt base for DeliveryCreditCardActionsBottomSheetFragment: wraps the context and injects on first attach
public abstract class CreditCardActionsSheetBase<T extends ListViewModel> extends BaseViewModelDialog<T> implements GeneratedComponentManager {

    /**
     * Null before the first attach, then built once and kept.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public CreditCardActionsSheetBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: later calls skip the lock, and concurrent
        // first calls create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the inherited context is null. The result is then null unless the flag
        // saved with the wrapper is set, which keeps the old wrapper available.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's fragment factory wrapping the inherited default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first makes super.getContext() non-null before the wrapper is created.
        super.onAttach(context);
        initContextWrapper();
        // Both overloads can run, so only the first one performs injection.
        if (injected) return;
        injected = true;

        ((CreditCardActionsSheetInjector) generatedComponent()).inject((DeliveryCreditCardActionsBottomSheetFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt-wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper y = contextWrapper;
        // Rejects a reattach to an activity other than the one the existing wrapper belongs to.
        Preconditions.checkState(y == null || FragmentComponentManager.findActivity(y) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (injected) return;
        injected = true;
        ((CreditCardActionsSheetInjector) generatedComponent()).inject((DeliveryCreditCardActionsBottomSheetFragment) this);
    }
}
