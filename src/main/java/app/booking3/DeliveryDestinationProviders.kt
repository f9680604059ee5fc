package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.addresssearch.AddressFormatter
import app.booking.addresssearch.AddressSelector
import app.booking.addresssearch.FetchDetailsUseCase
import app.booking.addresssearch.SearchDeliveryDestinationAddressViewModel
import app.booking.bindings.GoToCreateFavouriteDeliveryRef
import app.booking.bindings.GoToFavouriteActionsRef3
import app.booking.bindings.OnDeliveryAddressDismissedRef
import app.booking.bindings.OnDeliveryAddressSetRef
import app.delivery2.DeliveryOrderViewModel2
import app.di.BookingViewModelModule
import app.navigation5.PlaceDeliveryCoordinator
import app.booking.bindings.EndRef
import app.di.NonBlankValidator
import app.navigation5.ElnoViaCoordinator
import cancellationreason2.CancellationReasonRepositoryImpl
import presentation.cancellation.AssigningDriverCustomCancellationReasonViewModel
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the custom cancellation reason shown while a driver is being assigned and the destination
 * search of the delivery form.
 */
object DeliveryDestinationProviders {
    /**
     * The reason text is checked by [reasonInput]; once sent, the ride coordinator ends the ride.
     */
    @JvmStatic
    fun provideAssigningDriverCustomCancellationReasonViewModel(
        module: TimeModule,
        application: Application,
        coordinator: ElnoViaCoordinator,
        reasonInput: NonBlankValidator,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): AssigningDriverCustomCancellationReasonViewModel =
        AssigningDriverCustomCancellationReasonViewModel(
            application,
            EndRef(coordinator),
            reasonInput,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )

    /**
     * The destination search of the delivery form: the chosen address is checked by
     * [addressSelector] and reported to the delivery order view model of the activity; dismissing
     * and the favourite actions go through the delivery coordinator.
     */
    @JvmStatic
    fun provideDeliveryDestinationAddressViewModel(
        module: BookingViewModelModule,
        application: Application,
        fetchDetails: FetchDetailsUseCase,
        addressFormatter: AddressFormatter,
        addressSelector: AddressSelector,
        analytics: TrackEventDelegateUseCaseImpl,
        deliveryOrder: DeliveryOrderViewModel2,
        coordinator: PlaceDeliveryCoordinator,
    ): SearchDeliveryDestinationAddressViewModel =
        SearchDeliveryDestinationAddressViewModel(
            application,
            fetchDetails,
            addressFormatter,
            OnDeliveryAddressDismissedRef(coordinator),
            GoToCreateFavouriteDeliveryRef(coordinator),
            GoToFavouriteActionsRef3(coordinator),
            analytics,
            addressSelector,
            OnDeliveryAddressSetRef(deliveryOrder),
        )
}
