/*
 * Adapts the shared cancellation reason list to the long wait for confirmation by sending its own
 * analytics events. One is sent when the list is shown, and one carrying the chosen reason is sent
 * when a cancellation is recorded. Loading reasons, push registration, the custom-reason route and
 * ending the call stay with CancellationReasonListViewModel.
 */
package app.waitingconfirmation

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndCallFunctionAlt
import app.booking.bindings.GoToWaitingConfirmationCustomCancellationReasonFunction
import app.cancellation.CancellationReasonListViewModel
import app.reasons.BookingReasonSourceImpl
import app.ui.trackEvent
import analytics.ride.CancellationOptionViewedLongWaitingEvent
import analytics.ride.LongWaitingCancellationReasonSubmittedEvent
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import push.PushRegistrarImpl

class WaitingConfirmationCancellationReasonListViewModel(
    application: Application,
    endCall: EndCallFunctionAlt,
    goToCustomCancellationReasonFunc: GoToWaitingConfirmationCustomCancellationReasonFunction,
    cancellationReasonsRepository: BookingReasonSourceImpl,
    reasonRepository: TrackEventDelegateUseCaseImpl,
    pushRegistrar: PushRegistrarImpl
) : CancellationReasonListViewModel(application, cancellationReasonsRepository, pushRegistrar, goToCustomCancellationReasonFunc, endCall) {

    private val reasonRepository: TrackAnalyticsEventUseCase = reasonRepository

    override suspend fun recordCancellation(reason: DomainCancellationReason) {
        // The reason goes into the event unchanged, so analytics receives exactly what the user
        // picked.
        reasonRepository.trackEvent(
            LongWaitingCancellationReasonSubmittedEvent(reason),
        )
    }

    override fun refresh() {
        // Launched in viewModelScope on the IO dispatcher, so refresh returns at once and the
        // tracking is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            reasonRepository.trackEvent(CancellationOptionViewedLongWaitingEvent)
        }
    }
}
