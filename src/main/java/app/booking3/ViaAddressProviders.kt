package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.address.prebooking.SearchHistoryEditPrebookingViaAddressViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.CreateFavouriteAltHandler
import app.booking.bindings.GoToFavouriteActionsFunction
import app.booking.bindings.ViaAddressDismissedHandler
import app.booking.bindings.ViaSetHandler
import app.lifecycle.ActivityLifecycleTracker
import booking.HistoryViewModel
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import history.navigation.HistoryCoordinatorImpl
import repositories.FavouriteRepositoryImpl
import prebooking.UpdatePrebookingViaUseCase
import preferences.PreferenceStore
import resources.ResourceProvider

/**
 * Builds the via step of a prebooking edited from the history.
 */
object ViaAddressProviders {
    /**
     * The chosen via is reported to the history edit view model that the current activity holds,
     * so the step and the edit screen share one instance; dismissing and the favourite actions go
     * through the history coordinator.
     */
    @JvmStatic
    internal fun provideHistoryEditViaAddressViewModel(
        module: AccountViewModelModule,
        application: Application,
        resources: ResourceProvider,
        preferences: PreferenceStore,
        updateVia: UpdatePrebookingViaUseCase,
        analytics: TrackEventDelegateUseCaseImpl,
        coordinator: HistoryCoordinatorImpl,
        historyEditPrebookingFactory: ViewModelFactory<HistoryViewModel>,
        activityTracker: ActivityLifecycleTracker,
        favourites: FavouriteRepositoryImpl,
    ): SearchHistoryEditPrebookingViaAddressViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The history via step needs the activity that holds its prebooking"
        }
        val historyEdit = ViewModelProvider(activity, historyEditPrebookingFactory)[HistoryViewModel::class.java]
        return SearchHistoryEditPrebookingViaAddressViewModel(
            application,
            resources,
            preferences,
            ViaAddressDismissedHandler(coordinator),
            CreateFavouriteAltHandler(coordinator),
            GoToFavouriteActionsFunction(coordinator),
            analytics,
            updateVia,
            ViaSetHandler(historyEdit),
            favourites,
        )
    }
}
