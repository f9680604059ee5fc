/*
 * Specialises a shared cancellation-reason list view model for prebooking confirmation. The
 * superclass receives the reason source, the push registrar, and the dismissal and custom-reason
 * handlers, while this class adds analytics. It records a submitted-reason event when the
 * superclass calls recordCancellation, and a viewed event whenever refresh runs.
 */
package app.prebooking

import android.app.Application
import app.analytics.events.CancellationOptionViewedEvent as CancellationOptionViewed
import app.analytics.events2.PrebookConfirmationCancellationReasonSubmittedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BookingConfirmationDismissedHandler
import app.booking.bindings.CustomCancellationReasonHandler
import app.cancellation.CancellationReasonListViewModel
import androidx.lifecycle.viewModelScope
import app.reasons.BookingReasonSourceImpl
import app.ui.trackEvent
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrarImpl

class PrebookingConfirmationCancellationReasonListViewModel(
  app: Application,
  bookingDismissedHandler: BookingConfirmationDismissedHandler,
  customCancellationReasonHandler: CustomCancellationReasonHandler,
  reasonSource: BookingReasonSourceImpl,
  reasonRepository: TrackEventDelegateUseCaseImpl,
  pushRegistrar: PushRegistrarImpl
) : CancellationReasonListViewModel(
  application = app,
  repository = reasonSource,
  reasonSubmitter = pushRegistrar,
  onReasonSubmitted = customCancellationReasonHandler,
  onDismissRequested = { bookingDismissedHandler() }
) {

  private val reasonRepository: TrackAnalyticsEventUseCase = reasonRepository

  override suspend fun recordCancellation(reason: DomainCancellationReason) {
    reasonRepository.trackEvent(
        PrebookConfirmationCancellationReasonSubmittedEvent(reason)
    )
  }

  override fun refresh() {
    // Runs on the IO dispatcher inside viewModelScope, so tracking is cancelled when the view
    // model is cleared.
    viewModelScope.launch(context = Dispatchers.IO) {
      reasonRepository.trackEvent(CancellationOptionViewed)
    }
  }
}
