/*
 * Hooks Hilt into the edit-card activity. It builds one ActivityComponentManager on first use,
 * behind a lock, and its constructor registers EditCardFlowContextListener so that injection runs
 * once the activity's context is available. View models come from HiltViewModelFactory wrapped
 * around the default factory.
 */
package app.payments;

import androidx.lifecycle.ViewModelProvider;

import app.factory2.TipHistoryFactory;
import app.ui.ScreenViewModel;
import com.belronex.passengerapp.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.payments.presentation.EditCardFlowActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import app.viewmodel.hilt.HiltViewModelFactory;

public abstract class EditCardFlowBaseActivity<T extends ScreenViewModel> extends BaseViewModelActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by EditCardFlowContextListener to limit injection to one run.
     */
    public boolean injected = false;

    public EditCardFlowBaseActivity() {
        // TipHistoryFactory.class reaches the superclass as the view-model class through an
        // unchecked cast; the listener's cast needs this instance to be an EditCardFlowActivity.
        super((Class<T>) (Class) TipHistoryFactory.class);
        addOnContextAvailableListener(new EditCardFlowContextListener((EditCardFlowActivity) this));
    }

    @Override // app.component.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: even if threads race here, only one
        // manager is built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
