/*
 * Supplies a composable slot that draws a full-width, horizontally padded default primary button
 * titled with the confirm string. Clicks reach the view model's onBookLaterConfirmed through
 * BookLaterConfirmRef.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.datepicker.BookLaterViewModel
import app.passenger.theme.Dimens
import app.ride.ui.primaryButtonDefault
import app.toolbar.PrimaryButtonModel
import com.apcurium.MK.ACTaxi.R

// Confirm button — calls BookLaterViewModel.onBookLaterConfirmed
class ConfirmButtonLambda(private val viewModel: BookLaterViewModel) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The model, including a new BookLaterConfirmRef, is rebuilt on each recomposition.
        // stringResource reads the title from the current resources.
        primaryButtonDefault(
            Modifier.fillMaxWidth(1.0f).padding(horizontal = Dimens.dimension21),
            PrimaryButtonModel(title = stringResource(R.string.preBookDateTimePicker_screen_button_confirm), onClick = BookLaterConfirmRef(viewModel))
        )
    }
}
