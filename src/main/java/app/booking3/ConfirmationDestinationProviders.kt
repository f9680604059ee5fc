package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.addresssearch.AddressFormatter
import app.booking.addresssearch.AddressSelector
import app.booking.addresssearch.FetchDetailsUseCase
import app.booking.addresssearch.SearchPrebookingConfirmationDestinationAddressViewModel
import app.booking.bindings.DeliveryAddressDismissedRef
import app.booking.bindings.DestinationAddressSetHoRef
import app.booking.bindings.FavouriteActionsRef
import app.booking.bindings.GoToCreateFavouriteEditCardRouterRef
import app.di.BookingViewModelModule
import app.di.LocationModule
import app.formatting.UiUtils
import app.navigation5.PlaceDeliveryCoordinator
import app.prebook.PreBookDetailsViewModel

/**
 * Builds the destination step of a prebooking's confirmation and the formatting helper of the
 * booking screens.
 */
object ConfirmationDestinationProviders {
    /**
     * The booking screens format dates and booking details with the shared formatting utilities.
     */
    @JvmStatic
    fun provideAddressFormatter(module: LocationModule): UiUtils = UiUtils

    /**
     * The chosen destination is reported to the prebooking confirmation that the activity holds;
     * dismissing and the favourite actions go through the delivery coordinator.
     */
    @JvmStatic
    fun provideConfirmationDestinationAddressViewModel(
        module: BookingViewModelModule,
        application: Application,
        fetchDetails: FetchDetailsUseCase,
        addressFormatter: AddressFormatter,
        addressSelector: AddressSelector,
        analytics: TrackEventDelegateUseCaseImpl,
        confirmation: PreBookDetailsViewModel,
        coordinator: PlaceDeliveryCoordinator,
    ): SearchPrebookingConfirmationDestinationAddressViewModel =
        SearchPrebookingConfirmationDestinationAddressViewModel(
            application,
            fetchDetails,
            addressFormatter,
            DeliveryAddressDismissedRef(coordinator),
            GoToCreateFavouriteEditCardRouterRef(coordinator),
            FavouriteActionsRef(coordinator),
            analytics,
            addressSelector,
            DestinationAddressSetHoRef(confirmation),
        )
}
