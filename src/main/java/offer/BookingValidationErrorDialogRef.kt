/*
 * Callback that, when invoked, sends Prebook7DaysDialogViewedEvent asynchronously through the view
 * model's analytics tracker. NotesValidationResultHandler attaches it to its error dialog.
 */
package offer

import app.analytics.events.Prebook7DaysDialogViewedEvent as Prebook7DaysDialogViewedBooking
import app.ui.trackAsync

class BookingValidationErrorDialogRef(private val receiver: OfferViewModelImpl) : () -> Unit {
  override fun invoke() {
    receiver.trackAsync(
      receiver.analyticsTracker,
      Prebook7DaysDialogViewedBooking
    )
  }
}
