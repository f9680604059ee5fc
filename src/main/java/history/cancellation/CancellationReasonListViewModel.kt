/*
 * Adapts the shared cancellation-reason list view model to the history confirmation flow by adding
 * analytics. A viewed event is sent when the screen refreshes, and a submitted event carrying the
 * chosen reason is sent when a cancellation is recorded. Navigation, reason loading and push
 * registration pass straight to the base class.
 */
package history.cancellation

import android.app.Application
import app.analytics.events.CancellationOptionViewedEvent
import app.analytics.events.HistoryConfirmationCancellationReasonSubmittedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.GoToHistoryConfirmationCustomCancellationReasonRef
import app.booking.bindings.OnBackFromCancellationReasonsRef
import app.cancellation.CancellationReasonListViewModel as XCancellationReasonListViewModel
import androidx.lifecycle.viewModelScope
import app.reasons.BookingReasonSourceImpl
import app.ui.trackEvent
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrarImpl

/**
 * The base class takes goToCustom before listener, the reverse of this constructor's order.
 */
class CancellationReasonListViewModel(
    application: Application,
    listener: OnBackFromCancellationReasonsRef,
    goToCustom: GoToHistoryConfirmationCustomCancellationReasonRef,
    cancellationReasonsSourceImpl: BookingReasonSourceImpl,
    store: TrackEventDelegateUseCaseImpl,
    pushRegistrar: PushRegistrarImpl
) : XCancellationReasonListViewModel(application, cancellationReasonsSourceImpl, pushRegistrar,
        goToCustom, listener) {

    /**
     * Narrows the injected implementation to its interface type for both overrides.
     */
    private val store: TrackAnalyticsEventUseCase = store

    override fun refresh() {
        // The event is launched rather than awaited, so refresh returns before it is sent.
        viewModelScope.launch(Dispatchers.Default) {
            store.trackEvent(CancellationOptionViewedEvent)
        }
    }

    override suspend fun recordCancellation(cancellationReason: DomainCancellationReason) =
            store.trackEvent(HistoryConfirmationCancellationReasonSubmittedEvent(cancellationReason))
}
