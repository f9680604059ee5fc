/*
 * Adapts a HistoryCoordinatorImpl into a no-argument function that reports the date as dismissed.
 */
package app.booking.bindings

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

// HistoryCoordinatorImpl.onDateDismissed()
public class DateDismissedRef(
    private val receiver: HistoryCoordinatorImpl,
) : Function0<Unit> {
    /**
     * The call goes through the HistoryCoordinator type via a cast.
     */
    public override operator fun invoke(): Unit = (receiver as HistoryCoordinator).onDateDismissed()
}
