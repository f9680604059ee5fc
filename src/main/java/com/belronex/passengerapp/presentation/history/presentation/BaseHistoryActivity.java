/*
 * Gives the ride history activity its Hilt component and view model factory. A listener added in
 * the constructor injects the activity once the context is available, through generatedComponent,
 * which creates a single component manager on first use and returns its component afterwards.
 */
package com.belronex.passengerapp.presentation.history.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.BaseViewModelActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.ScreenViewModel;
import app.viewmodel.hilt.HiltViewModelFactory;
import history.HistoryActivityViewModel;

/**
 * Hilt base for the ride history activity; the instance must be a HistoryActivity, as the
 * constructor casts this.
 */
public abstract class BaseHistoryActivity<T extends ScreenViewModel> extends
        BaseViewModelActivity<T> implements GeneratedComponentManager {

    /**
     * Created lazily; volatile so readers outside the lock see the manager only once it is fully
     * built.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by the context listener before it injects, so a repeated dispatch leaves the activity
     * alone.
     */
    public boolean injectionDone = false;

    public BaseHistoryActivity() {
        super((Class<T>) (Class) HistoryActivityViewModel.class);
        addOnContextAvailableListener(new HistoryActivityContextListener((HistoryActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check spares later calls the lock; the inner check stops two first callers
        // building twice.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so subclasses keep this factory, built from this activity and the framework's
        // default one.
        return HiltViewModelFactory.createActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
