package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndCallFunctionAlt
import app.booking.bindings.GoToWaitingConfirmationCustomCancellationReasonFunction
import app.navigation5.ElnoViaCoordinator
import app.reasons.BookingReasonSourceImpl
import app.waitingconfirmation.WaitingConfirmationCancellationReasonListViewModel
import cancellationreason2.CancellationReasonRepositoryImpl
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the cancellation reason list shown while a booking waits for confirmation, and the
 * profile's email screen.
 */
object WaitingConfirmationCancellationProviders {
    /**
     * The end and custom-reason callbacks both go through the ride coordinator.
     */
    @JvmStatic
    fun provideWaitingConfirmationCancellationReasonListViewModel(
        module: TimeModule,
        application: Application,
        coordinator: ElnoViaCoordinator,
        reasons: BookingReasonSourceImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): WaitingConfirmationCancellationReasonListViewModel =
        WaitingConfirmationCancellationReasonListViewModel(
            application,
            EndCallFunctionAlt(coordinator),
            GoToWaitingConfirmationCustomCancellationReasonFunction(coordinator),
            reasons,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )
}
