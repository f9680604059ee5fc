package app.booking.ui3

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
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
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Restart entry for BookingContent. It replays the captured arguments and sets bit 1 so the
     * restarted call cannot skip.
     */
    override fun invoke(c: Composer, changed: Int) {
        BookingContent(
            isLoading,
            isContent,
            isError,
            toolbar,
            bookingDetails,
            editButton,
            calendarButton,
            c,
            updateChangedFlags(flags or 1),
        )
    }
}
