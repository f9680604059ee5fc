package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndRideSecondRef
import app.booking.bindings.GoToAssigningDriverCustomCancellationReasonRef
import app.navigation5.ElnoViaCoordinator
import app.reasons.BookingReasonSourceImpl
import cancellationreason2.CancellationReasonRepositoryImpl
import presentation.cancellation.AssigningDriverCancellationReasonListViewModel
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the cancellation reason list shown while a driver is being assigned.
 */
object AssigningDriverCancellationProviders {
    /**
     * Both navigation refs go through the ride coordinator: one ends the ride, the other opens the
     * custom reason screen. The chosen reason is sent through the cancellation reason repository.
     */
    @JvmStatic
    fun provideAssigningDriverCancellationReasonListViewModel(
        module: TimeModule,
        application: Application,
        coordinator: ElnoViaCoordinator,
        reasons: BookingReasonSourceImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): AssigningDriverCancellationReasonListViewModel =
        AssigningDriverCancellationReasonListViewModel(
            application,
            EndRideSecondRef(coordinator),
            GoToAssigningDriverCustomCancellationReasonRef(coordinator),
            reasons,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )
}
