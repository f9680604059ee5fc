package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DriverCancellationReasonHandler
import app.booking.bindings.EndRideHandler
import app.driverdetails.DriverDetailsCancellationReasonListViewModel
import app.navigation5.ElnoViaCoordinator
import app.reasons.BookingReasonSourceImpl
import booking2.BookingRepositoryImpl
import cancellationreason2.CancellationReasonRepositoryImpl
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the fragment component's view models of the confirmation pickup step and of the driver
 * details cancellation reason list.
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
}
