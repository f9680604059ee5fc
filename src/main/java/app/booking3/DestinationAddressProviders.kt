package app.booking3

import android.app.Application
import app.address.prebooking.SearchHistoryEditPrebookingDestinationAddressViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DestinationAddressDismissedRef
import app.booking.bindings.DestinationAddressSetRef
import app.booking.bindings.GoToCreateFavouriteCsRef
import app.booking.bindings.GoToFavouriteActionsRef
import booking.HistoryViewModel
import com.belronex.passengerapp.AccountViewModelModule
import history.navigation.HistoryCoordinatorImpl
import prebooking.UpdatePrebookingDestinationUseCase
import preferences.PreferenceStore
import resources.ResourceProvider

/**
 * Builds the fragment component's view models of the destination step of a prebooking edited
 * from the history and of the address step of an offer.
 */
object DestinationAddressProviders {
    /**
     * The chosen destination is reported to the history edit view model that the activity holds;
     * dismissing and the favourite actions go through the history coordinator.
     */
    @JvmStatic
    internal fun provideHistoryEditDestinationAddressViewModel(
        module: AccountViewModelModule,
        application: Application,
        resources: ResourceProvider,
        preferences: PreferenceStore,
        updateDestination: UpdatePrebookingDestinationUseCase,
        analytics: TrackEventDelegateUseCaseImpl,
        historyEdit: HistoryViewModel,
        coordinator: HistoryCoordinatorImpl,
    ): SearchHistoryEditPrebookingDestinationAddressViewModel =
        SearchHistoryEditPrebookingDestinationAddressViewModel(
            application,
            resources,
            preferences,
            DestinationAddressDismissedRef(coordinator),
            GoToCreateFavouriteCsRef(coordinator),
            GoToFavouriteActionsRef(coordinator),
            analytics,
            updateDestination,
            DestinationAddressSetRef(historyEdit),
        )
}
