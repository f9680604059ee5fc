/*
 * Adds analytics to the shared custom cancellation-reason view model for the history confirmation
 * flow. Refresh reports that the custom option was viewed, and trackEvent reports the submitted
 * reason. The other dependencies pass unchanged to the base class.
 */
package history.cancellation

import android.app.Application
import app.analytics.events.CustomCancellationOptionViewedEvent
import app.analytics.events.HistoryConfirmationCancellationReasonSubmittedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromCancellationReasonsRef
import app.di.NonBlankValidator as CancellationReasonsSource
import cancellationreason.CustomCancellationReasonViewModel as XCustomCancellationReasonViewModel
import androidx.lifecycle.viewModelScope
import app.ui.trackEvent
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrarImpl

class CustomCancellationReasonViewModel(
    application: Application,
    listener: BackFromCancellationReasonsRef,
    reasonsSource: CancellationReasonsSource,
    store: TrackEventDelegateUseCaseImpl,
    pushRegistrar: PushRegistrarImpl
) : XCustomCancellationReasonViewModel(application, reasonsSource, listener, pushRegistrar) {

    /**
     * Shadows the constructor parameter of the same name with an interface-typed property, which
     * both overrides use.
     */
    private val store: TrackAnalyticsEventUseCase = store

    override fun refresh() {
        viewModelScope.launch(Dispatchers.Default) {
            store.trackEvent(CustomCancellationOptionViewedEvent)
        }
    }

    /**
     * Records the same submitted event type as the list screen, so both paths report a reason in
     * the same way.
     */
    override suspend fun trackEvent(cancellationReason: DomainCancellationReason) =
            store.trackEvent(HistoryConfirmationCancellationReasonSubmittedEvent(cancellationReason))
}
