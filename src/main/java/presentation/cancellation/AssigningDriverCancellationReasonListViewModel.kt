/*
 * Specializes CancellationReasonListViewModel by wiring its dependencies and adding analytics. The
 * constructor passes the reason source as repository, the push registrar as submitter, and the two
 * navigation refs as the after-submit and dismiss handlers, so listing, submitting and navigation
 * stay in the base class. This class only overrides two hooks: refresh logs that the cancellation
 * options were viewed, and recordCancellation logs the chosen reason.
 */
package presentation.cancellation

import android.app.Application
import analytics.ride.AssigningDriverCancellationReasonSubmittedEvent
import analytics.ride.CancellationOptionViewedSearchDriverEvent
import androidx.lifecycle.viewModelScope
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndRideSecondRef
import app.booking.bindings.GoToAssigningDriverCustomCancellationReasonRef
import app.cancellation.CancellationReasonListViewModel
import app.reasons.BookingReasonSourceImpl
import app.ui.trackEvent
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrarImpl

class AssigningDriverCancellationReasonListViewModel(
    application: Application,
    endRef: EndRideSecondRef,
    goToAssigningDriverCustomCancellationReasonRef: GoToAssigningDriverCustomCancellationReasonRef,
    bookingReasonSource: BookingReasonSourceImpl,
    trackUseCase: TrackEventDelegateUseCaseImpl,
    pushRegistrar: PushRegistrarImpl
) : CancellationReasonListViewModel(
    application = application,
    repository = bookingReasonSource,
    reasonSubmitter = pushRegistrar,
    onReasonSubmitted = goToAssigningDriverCustomCancellationReasonRef,
    onDismissRequested = endRef
) {
// region UI
    override suspend fun recordCancellation(cancellationReason: DomainCancellationReason) {
        trackAnalyticsEventUseCase.trackEvent(AssigningDriverCancellationReasonSubmittedEvent(cancellationReason))
    }

    override fun refresh() {
        // Launched on Dispatchers.Default inside viewModelScope, so the tracking call leaves the
        // main thread and is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            trackAnalyticsEventUseCase.trackEvent(CancellationOptionViewedSearchDriverEvent)
        }
    }
// endregion

// region Core
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackUseCase
// endregion
}
