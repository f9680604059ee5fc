/*
 * Adapts the shared custom cancellation reason screen to the long wait for confirmation. It
 * reports the same submitted-reason event as the reason list, and a custom-option viewed event on
 * refresh. Input handling and push registration stay with CustomCancellationReasonViewModel.
 */
package app.waitingconfirmation

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndTipRef
import app.ui.trackEvent
import analytics.ride.CustomCancellationOptionViewedLongWaitingEvent
import analytics.ride.LongWaitingCancellationReasonSubmittedEvent
import cancellationreason.CustomCancellationReasonViewModel
import app.di.NonBlankValidator as InputHandler
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import push.PushRegistrarImpl

class WaitingConfirmationCustomCancellationReasonViewModel(
    application: Application,
    endTipRef: EndTipRef,
    inputHandler: InputHandler,
    reasonRepository: TrackEventDelegateUseCaseImpl,
    pushRegistrar: PushRegistrarImpl
) : CustomCancellationReasonViewModel(application, inputHandler, endTipRef, pushRegistrar) {

    private val reasonRepository: TrackAnalyticsEventUseCase = reasonRepository

    /**
     * This uses the same event type as the list screen, so a typed reason and a picked one are
     * reported alike.
     */
    override suspend fun trackEvent(reason: DomainCancellationReason) {
        reasonRepository.trackEvent(
            LongWaitingCancellationReasonSubmittedEvent(reason),
        )
    }

    override fun refresh() {
        // Runs off the caller on IO in viewModelScope, so the event is dropped if the view model
        // is cleared before it is sent.
        viewModelScope.launch(Dispatchers.IO) {
            reasonRepository.trackEvent(CustomCancellationOptionViewedLongWaitingEvent)
        }
    }
}
