/*
 * Adapts a HistoryViewModel into a no-argument function that signals a selected date.
 */
package app.booking.bindings

import booking.HistoryViewModel

// HistoryViewModel.onDateSelected()
public class DateSelectedRef2(
    private val receiver: HistoryViewModel,
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        receiver.onDateSelected()
    }
}
