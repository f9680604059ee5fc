package app.injection.payments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import ui.viewmodel.BaseViewModelDialog;
import ui.viewmodel.ListViewModel;

import com.belronex.passengerapp.presentation.booking.payments.components.OfferCreditCardActionsBottomSheetFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import la.d1_2;

// Hilt base for OfferCreditCardActionsBottomSheetFragment: wraps the context and injects on first attach
public abstract class OfferCreditCardActionsSheetBase<T extends ListViewModel> extends BaseViewModelDialog<T> implements dv.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    public volatile f_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public OfferCreditCardActionsSheetBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object a() {
        // Double-checked locking; the volatile field lets other threads see the manager only once
        // it is fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(superContext, this);
            // Records whether the host context is a Hilt context; getContext uses this to decide
            // whether to return null.
            isHiltContext = yu.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment is detached and no Hilt context was ever seen.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final j1_2.b_2 getDefaultViewModelProviderFactory() {
        return av.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection runs once per instance even when onAttach is called again.
        if (injected) return;
        injected = true;

        ((OfferCreditCardActionsInjector) a()).inject((OfferCreditCardActionsBottomSheetFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper so that views inflated here can receive
        // injection too.
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager$FragmentContextWrapper y = contextWrapper;
        // A second attach to a different activity fails this check, because the wrapper still
        // holds the first context.
        d1_2.h(y == null || f_2.c(y) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (injected) return;
        injected = true;
        ((OfferCreditCardActionsInjector) a()).inject((OfferCreditCardActionsBottomSheetFragment) this);
    }
}
