package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndRef
import app.di.NonBlankValidator
import app.navigation5.ElnoViaCoordinator
import cancellationreason2.CancellationReasonRepositoryImpl
import presentation.cancellation.AssigningDriverCustomCancellationReasonViewModel
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the custom cancellation reason shown while a driver is being assigned.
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
}
