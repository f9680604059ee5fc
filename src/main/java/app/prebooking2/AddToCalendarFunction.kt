/*
 * Builds a calendar event from the view model's current booking, passes it to the view model's
 * mapper, then reacts to the returned status. It runs as a no-argument callback, so a missing
 * booking, pickup or destination gives empty text or null and does not throw.
 */
package app.prebooking2

import com.belronex.core.domain.model.calendar.DomainEvent as CalendarEvent
import com.apcurium.MK.ACTaxi.R
import app.ui.getFormattedString
import state.Status

class AddToCalendarFunction(
    private val viewModel: PreBookingViewModel
) : () -> Unit {
    override fun invoke() {
        // This runs before the event is built, whatever status the mapper returns later.
        viewModel.onPaymentSucceeded()

        val title = viewModel.getFormattedString(
            R.string.add_calendar_title,
            viewModel.booking?.destination?.description ?: ""
        )

        val description = viewModel.getFormattedString(
            R.string.add_calendar_description,
            viewModel.booking?.pickup?.description ?: "",
            viewModel.booking?.destination?.description ?: ""
        )

        val pickup = viewModel.booking?.pickupDate
        val address = viewModel.booking?.pickup

        val result = viewModel.mapper(CalendarEvent(title, description, pickup, address))

        // Any result that is neither Empty (added) nor Error triggers no callback.
        if (result is Status.Empty) {
            viewModel.onPaymentCancelled()
        } else if (result is Status.Error) {
            viewModel.onSelectPaymentMethod()
        }
    }
}
