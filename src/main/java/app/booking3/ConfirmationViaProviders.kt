package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndCallFunction
import app.di.NonBlankValidator
import app.driverdetails.DriverDetailsCustomCancellationReasonViewModel
import app.navigation5.ElnoViaCoordinator
import booking2.BookingRepositoryImpl
import cancellationreason2.CancellationReasonRepositoryImpl
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the fragment component's view models of the confirmation via step and of the driver
 * details custom cancellation reason.
 */
object ConfirmationViaProviders {
    /**
     * The reason text is checked by [reasonInput]; the booking repository cancels the booking and
     * the ride coordinator ends the ride.
     */
    @JvmStatic
    fun provideDriverDetailsCustomCancellationReasonViewModel(
        module: TimeModule,
        application: Application,
        coordinator: ElnoViaCoordinator,
        bookingRepository: BookingRepositoryImpl,
        reasonInput: NonBlankValidator,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): DriverDetailsCustomCancellationReasonViewModel =
        DriverDetailsCustomCancellationReasonViewModel(
            application,
            EndCallFunction(coordinator),
            reasonInput,
            bookingRepository,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )
}
