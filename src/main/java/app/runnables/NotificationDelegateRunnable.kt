package app.runnables

import com.belronex.passengerapp.presentation.booking.BookingActivity
import history.navigation.HistoryCoordinatorImpl

/**
 * Runs the step chosen by [action] on [target]; the target must be the type the action casts to,
 * otherwise run() throws.
 */
class NotificationDelegateRunnable(private val target: Any, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // After a back stack change the booking screen lays its markers over the map again,
            // since the sheet's screen and so the map's padding may have changed.
            2 -> (target as BookingActivity).refreshUi()
            // Up from the history screen shown, to the one it was opened from.
            3 -> (target as HistoryCoordinatorImpl).navHostController?.navigateUp()
            else -> throw IllegalArgumentException("No step for action $action")
        }
    }
}
