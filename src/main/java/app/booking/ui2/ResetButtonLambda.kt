/*
 * Supplies a composable slot that draws a full-width, horizontally padded button titled with the
 * reset string, using primaryButtonColors rather than primaryButtonDefault. Clicks reach the view
 * model's resetTime through ResetTimeRef.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.datepicker.BookLaterViewModel
import app.passenger.theme.Dimens
import app.ride.ui.primaryButtonColors
import app.toolbar.PrimaryButtonModel
import com.apcurium.MK.ACTaxi.R

// Reset button — calls BookLaterViewModel.resetTime
class ResetButtonLambda(private val viewModel: BookLaterViewModel) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Uses the same full width and Dimens.dimension21 horizontal padding as
        // ConfirmButtonLambda.
        primaryButtonColors(
            Modifier.fillMaxWidth(1.0f).padding(horizontal = Dimens.dimension21),
            PrimaryButtonModel(title = stringResource(R.string.preBookDateTimePicker_screen_button_reset), onClick = ResetTimeRef(viewModel))
        )
    }
}
