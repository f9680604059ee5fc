package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.addresssearch.AddressFormatter
import app.booking.addresssearch.AddressSelector
import app.booking.addresssearch.FetchDetailsUseCase
import app.booking.addresssearch.SearchDeliveryPickupAddressViewModel
import app.booking.bindings.GoToCreateFavouritePrebookingRef
import app.booking.bindings.GoToFavouriteActionsRef4
import app.booking.bindings.PickupAddressDismissedRef2
import app.booking.bindings.PickupAddressSetRef2
import app.delivery2.DeliveryOrderViewModel2
import app.di.BookingViewModelModule
import app.navigation5.PlaceDeliveryCoordinator

/**
 * Builds the pickup step of a delivery.
 */
object DeliveryPickupProviders {
    /**
     * The chosen pickup is reported to the delivery order that the activity holds; dismissing and
     * the favourite actions go through the delivery coordinator.
     */
    @JvmStatic
    internal fun provideDeliveryPickupAddressViewModel(
        module: BookingViewModelModule,
        application: Application,
        fetchDetails: FetchDetailsUseCase,
        addressFormatter: AddressFormatter,
        addressSelector: AddressSelector,
        analytics: TrackEventDelegateUseCaseImpl,
        deliveryOrder: DeliveryOrderViewModel2,
        coordinator: PlaceDeliveryCoordinator,
    ): SearchDeliveryPickupAddressViewModel =
        SearchDeliveryPickupAddressViewModel(
            application,
            fetchDetails,
            addressFormatter,
            PickupAddressDismissedRef2(coordinator),
            GoToCreateFavouritePrebookingRef(coordinator),
            GoToFavouriteActionsRef4(coordinator),
            analytics,
            addressSelector,
            PickupAddressSetRef2(deliveryOrder),
        )
}
