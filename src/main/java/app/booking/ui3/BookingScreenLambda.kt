/*
 * Holds the seven arguments of BookingContent so the same content can be composed again later, and
 * passes them back in the same order, with calendarButton going to the addToCalendarButton
 * parameter.
 */
package app.booking.ui3

import androidx.compose.runtime.Composable
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import booking.model2.BookingDetailsModel as DialogState

class BookingScreenLambda(
    val isLoading: Boolean,
    val isContent: Boolean,
    val isError: Boolean,
    val toolbar: ToolbarModel,
    val bookingDetails: DialogState,
    val editButton: PrimaryButtonModel,
    val calendarButton: PrimaryButtonModel,
) {
    /**
     * Restart entry for BookingContent. It replays the captured arguments.
     */
    @Composable
    operator fun invoke() {
        BookingContent(
            isLoading,
            isContent,
            isError,
            toolbar,
            bookingDetails,
            editButton,
            calendarButton,
        )
    }
}
