package app.booking3

import android.app.Application
import app.address.prebooking.SearchHistoryEditPrebookingDestinationAddressViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.address.AddressViewModelFirstVariant
import app.booking.bindings.DestinationAddressDismissedRef
import app.booking.bindings.DestinationAddressSetRef
import app.booking.bindings.DismissAddressFromOfferRef
import app.booking.bindings.GoToCreateFavouriteCsRef
import app.booking.bindings.GoToCreateFavouriteOfferRef
import app.booking.bindings.GoToFavouriteActionsOfferRef
import app.booking.bindings.GoToFavouriteActionsRef
import app.booking.bindings.OfferScreenFromAddressRef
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
import prebooking.UpdatePrebookingDestinationUseCase
import preferences.PreferenceStore
import resources.ResourceProvider

/**
 * Builds the destination step of a prebooking edited from the history and the address step of an
 * offer.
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
        favourites: FavouriteRepositoryImpl,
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
            favourites,
        )

    /**
     * Going on to the offer, dismissing and the favourite actions go through the booking
     * coordinator.
     */
    @JvmStatic
    fun provideAddressForOfferViewModel(
        module: BookingViewModelModule,
        application: Application,
        session: SearchRepositoryImpl,
        placesRepository: PlacesRepository,
        bookingRepository: BookingRepositoryImpl,
        bookingActions: BookingActionUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        analytics: TrackEventDelegateUseCaseImpl,
        configurationRepository: ConfigurationRepository,
    ): AddressViewModelFirstVariant =
        AddressViewModelFirstVariant(
            application,
            session,
            placesRepository,
            bookingRepository,
            bookingActions,
            analytics,
            configurationRepository,
            OfferScreenFromAddressRef(coordinator),
            DismissAddressFromOfferRef(coordinator),
            GoToCreateFavouriteOfferRef(coordinator),
            GoToFavouriteActionsOfferRef(coordinator),
        )
}
