package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndTipRef
import app.booking.bindings.GoToHistoryConfirmationCustomCancellationReasonRef
import app.booking.bindings.OnBackFromCancellationReasonsRef
import app.di.NonBlankValidator
import app.di.PaymentModule
import app.navigation5.ElnoViaCoordinator
import app.reasons.BookingReasonSourceImpl
import app.ui.utils.UiUtils
import app.waitingconfirmation.WaitingConfirmationCustomCancellationReasonViewModel
import cancellationreason2.CancellationReasonRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import history.cancellation.CancellationReasonListViewModel
import history.navigation.HistoryCoordinatorImpl
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the custom cancellation reason shown while a booking waits for confirmation, the
 * cancellation reason list of a booking opened from the history and the UI helper of the card
 * screens.
 */
object WaitingConfirmationProviders {
    /**
     * The reason text is checked by [reasonInput]; once sent, the ride coordinator ends the ride.
     */
    @JvmStatic
    fun provideWaitingConfirmationCustomCancellationReasonViewModel(
        module: TimeModule,
        application: Application,
        coordinator: ElnoViaCoordinator,
        reasonInput: NonBlankValidator,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): WaitingConfirmationCustomCancellationReasonViewModel =
        WaitingConfirmationCustomCancellationReasonViewModel(
            application,
            EndTipRef(coordinator),
            reasonInput,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )

    /**
     * Going back and opening the custom reason screen both go through the history coordinator.
     */
    @JvmStatic
    fun provideHistoryCancellationReasonListViewModel(
        module: AccountViewModelModule,
        application: Application,
        coordinator: HistoryCoordinatorImpl,
        reasons: BookingReasonSourceImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): CancellationReasonListViewModel =
        CancellationReasonListViewModel(
            application,
            OnBackFromCancellationReasonsRef(coordinator),
            GoToHistoryConfirmationCustomCancellationReasonRef(coordinator),
            reasons,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )

    /**
     * The card screens read card types and formatting helpers from the shared UI utilities.
     */
    @JvmStatic
    fun provideCardValidator(module: PaymentModule): UiUtils = UiUtils
}
