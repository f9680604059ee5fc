package app.booking.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayout
import app.toolbar.PrimaryButtonModel
import app.passenger.theme.Dimens
import androidx.compose.ui.Modifier
import booking.model2.BookingDetailsModel as DialogState
import androidx.compose.foundation.layout.fillMaxSize

class DetailsScaffoldLambda(
    val details: DialogState,
    val editButton: PrimaryButtonModel,
    val calendarButton: PrimaryButtonModel,
) {
    /**
     * Builds a constraint layout over the whole screen, padded by the screen margins, holding the
     * details body; the layout remembers its measurer and scope across recompositions.
     */
    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxSize().padding(
            start = Dimens.dimension21,
            top = Dimens.dimension63,
            end = Dimens.dimension21,
            bottom = Dimens.dimension21,
        )
        ConstraintLayout(modifier) {
            DetailsBodyLambda(this, details, editButton, calendarButton)()
        }
    }
}
