/*
 * Adapts a shared custom cancellation-reason view model to prebooking confirmation, passing the
 * reason source, the push registrar and a dismissal callback up to the superclass. It adds
 * analytics only. trackEvent logs the same submitted-reason event type as the list screen, and
 * refresh logs a custom-option-viewed event.
 */
package app.prebooking

import android.app.Application
import app.analytics.events.CustomCancellationOptionViewedEvent as CustomCancellationOptionViewed
import app.analytics.events2.PrebookConfirmationCancellationReasonSubmittedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BookingConfirmationDismissedAltHandler
import androidx.lifecycle.viewModelScope
import app.di.NonBlankValidator as CustomCancellationReasonSource
import app.ui.trackEvent as trackAnalyticsEvent
import cancellationreason.CustomCancellationReasonViewModel
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrarImpl

class PrebookingConfirmationCustomCancellationReasonViewModel(
  app: Application,
  dismissedHandler: BookingConfirmationDismissedAltHandler,
  reasonSource: CustomCancellationReasonSource,
  reasonRepository: TrackEventDelegateUseCaseImpl,
  pushRegistrar: PushRegistrarImpl
) : CustomCancellationReasonViewModel(
  app = app,
  analytics = reasonSource,
  onSubmit = { dismissedHandler() },
  reasonSubmitter = pushRegistrar
) {

  private val reasonRepository: TrackAnalyticsEventUseCase = reasonRepository

  override suspend fun trackEvent(reason: DomainCancellationReason) {
    reasonRepository.trackAnalyticsEvent(
       PrebookConfirmationCancellationReasonSubmittedEvent(reason),
    )
  }
  override fun refresh() {
    // Runs on the IO dispatcher within viewModelScope, and each call to refresh logs one more
    // viewed event.
    viewModelScope.launch(context = Dispatchers.IO) {
      reasonRepository.trackAnalyticsEvent(
        CustomCancellationOptionViewed

      )

    }
  }
}
