package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.addresssearch.AddressFormatter
import app.booking.addresssearch.AddressSelector
import app.booking.addresssearch.FetchDetailsUseCase
import app.booking.addresssearch.SearchPrebookingConfirmationPickupAddressViewModel
import app.booking.bindings.CreateFavouriteHandler
import app.booking.bindings.DriverCancellationReasonHandler
import app.booking.bindings.EndRideHandler
import app.booking.bindings.FavouriteActionsAltHandler
import app.booking.bindings.PickupAddressDismissedAltRef
import app.booking.bindings.PickupAddressSetHandler
import app.di.BookingViewModelModule
import app.driverdetails.DriverDetailsCancellationReasonListViewModel
import app.navigation5.ElnoViaCoordinator
import app.navigation5.PlaceBookingCoordinator
import app.prebook.PreBookDetailsViewModel
import app.reasons.BookingReasonSourceImpl
import booking2.BookingRepositoryImpl
import cancellationreason2.CancellationReasonRepositoryImpl
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the pickup step of a prebooking's confirmation and the driver details cancellation reason
 * list.
 */
object ConfirmationPickupProviders {
    /**
     * Ending the ride and opening the custom reason screen both go through the ride coordinator;
     * the booking repository cancels the booking.
     */
    @JvmStatic
    fun provideDriverDetailsCancellationReasonListViewModel(
        module: TimeModule,
        application: Application,
        coordinator: ElnoViaCoordinator,
        bookingRepository: BookingRepositoryImpl,
        reasons: BookingReasonSourceImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): DriverDetailsCancellationReasonListViewModel =
        DriverDetailsCancellationReasonListViewModel(
            application,
            EndRideHandler(coordinator),
            reasons,
            DriverCancellationReasonHandler(coordinator),
            bookingRepository,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )

    /**
     * The chosen pickup is reported to the prebooking confirmation that the activity holds;
     * dismissing and the favourite actions go through the booking coordinator.
     */
    @JvmStatic
    fun provideConfirmationPickupAddressViewModel(
        module: BookingViewModelModule,
        application: Application,
        fetchDetails: FetchDetailsUseCase,
        addressFormatter: AddressFormatter,
        addressSelector: AddressSelector,
        analytics: TrackEventDelegateUseCaseImpl,
        confirmation: PreBookDetailsViewModel,
        coordinator: PlaceBookingCoordinator,
    ): SearchPrebookingConfirmationPickupAddressViewModel =
        SearchPrebookingConfirmationPickupAddressViewModel(
            application,
            fetchDetails,
            addressFormatter,
            PickupAddressDismissedAltRef(coordinator),
            CreateFavouriteHandler(coordinator),
            FavouriteActionsAltHandler(coordinator),
            analytics,
            addressSelector,
            PickupAddressSetHandler(confirmation),
        )
}
