/*
 * Adapts CustomCancellationReasonViewModel by passing it the aliased NonBlankValidator, the end
 * ref and the push registrar, and adds only analytics. refresh logs that the custom cancellation
 * option was viewed, and trackEvent logs a submitted reason with the same event type the list
 * screen uses.
 */
package presentation.cancellation

import android.app.Application
import analytics.ride.AssigningDriverCancellationReasonSubmittedEvent
import analytics.ride.CustomCancellationOptionViewedSearchDriverEvent
import androidx.lifecycle.viewModelScope
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndRef
import app.ui.trackEvent
import app.di.NonBlankValidator as CancellationReasonSubmitter
import cancellationreason.CustomCancellationReasonViewModel
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrarImpl

class AssigningDriverCustomCancellationReasonViewModel(
    application: Application,
    endRef: EndRef,
    cancellationReasonSubmitter: CancellationReasonSubmitter,
    trackUseCase: TrackEventDelegateUseCaseImpl,
    pushRegistrar: PushRegistrarImpl
) : CustomCancellationReasonViewModel(application, cancellationReasonSubmitter, endRef, pushRegistrar) {
// region UI
    override suspend fun trackEvent(cancellationReason: DomainCancellationReason) {
        trackAnalyticsEventUseCase.trackEvent(AssigningDriverCancellationReasonSubmittedEvent(cancellationReason))
    }

    override fun refresh() {
        // Runs on Dispatchers.Default in viewModelScope, so logging stays off the main thread and
        // stops when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            trackAnalyticsEventUseCase.trackEvent(CustomCancellationOptionViewedSearchDriverEvent)
        }
    }
// endregion

// region Core
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackUseCase
// endregion
}
