package app.booking3

import android.app.Application
import app.address.prebooking.SearchHistoryEditPrebookingPickupAddressViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.address.AddressViewModelSecondVariant
import app.booking.bindings.DismissAddressAndOfferRef
import app.booking.bindings.FavouriteActionsHandler
import app.booking.bindings.GoToCreateFavouriteAltRef
import app.booking.bindings.GoToCreateFavouriteRef3
import app.booking.bindings.GoToFavouriteActionsOfferRef2
import app.booking.bindings.GoToOfferScreenFromAddressRef
import app.booking.bindings.PickupAddressDismissedRef
import app.booking.bindings.PickupAddressSetRef
import app.booking4.BookingActionUseCaseImpl
import app.configuration.ConfigurationRepository
import app.di.BookingViewModelModule
import app.navigation5.PlaceBookingCoordinator
import app.places.PlacesRepository
import addresssearch.SearchRepositoryImpl
import booking.HistoryViewModel
import booking2.BookingRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import history.navigation.HistoryCoordinatorImpl
import repositories.FavouriteRepositoryImpl
import prebooking.UpdatePrebookingPickupUseCase
import preferences.PreferenceStore
import resources.ResourceProvider

/**
 * Builds the pickup step of a prebooking edited from the history and the no-coverage error of an
 * offer's address.
 */
object PickupAddressProviders {
    /**
     * The chosen pickup is reported to the history edit view model that the activity holds;
     * dismissing and the favourite actions go through the history coordinator.
     */
    @JvmStatic
    fun provideHistoryEditPickupAddressViewModel(
        module: AccountViewModelModule,
        application: Application,
        resources: ResourceProvider,
        preferences: PreferenceStore,
        updatePickup: UpdatePrebookingPickupUseCase,
        analytics: TrackEventDelegateUseCaseImpl,
        historyEdit: HistoryViewModel,
        coordinator: HistoryCoordinatorImpl,
        favourites: FavouriteRepositoryImpl,
    ): SearchHistoryEditPrebookingPickupAddressViewModel =
        SearchHistoryEditPrebookingPickupAddressViewModel(
            application,
            resources,
            preferences,
            PickupAddressDismissedRef(coordinator),
            GoToCreateFavouriteAltRef(coordinator),
            FavouriteActionsHandler(coordinator),
            analytics,
            updatePickup,
            PickupAddressSetRef(historyEdit),
            favourites,
        )

    /**
     * Going on to the offer, dismissing and the favourite actions go through the booking
     * coordinator.
     */
    @JvmStatic
    internal fun provideAddressNoCoverageViewModel(
        module: BookingViewModelModule,
        application: Application,
        session: SearchRepositoryImpl,
        placesRepository: PlacesRepository,
        bookingRepository: BookingRepositoryImpl,
        bookingActions: BookingActionUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        analytics: TrackEventDelegateUseCaseImpl,
        configurationRepository: ConfigurationRepository,
    ): AddressViewModelSecondVariant =
        AddressViewModelSecondVariant(
            application,
            session,
            placesRepository,
            bookingRepository,
            bookingActions,
            analytics,
            configurationRepository,
            GoToOfferScreenFromAddressRef(coordinator),
            DismissAddressAndOfferRef(coordinator),
            GoToCreateFavouriteRef3(coordinator),
            GoToFavouriteActionsOfferRef2(coordinator),
        )
}
