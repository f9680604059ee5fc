/*
 * Draws the cancellation reason sheet from two LiveData streams of the view model: the reason
 * choices and the model of the submit button. screen observes both as Compose state and passes
 * their current values to Content, which lays out the title, the reason rows and the button in one
 * column. Selection lives in the models, not here: a row draws isSelected as it is given, and a
 * tap only calls that model's onClick with its selection.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import app.cancellation.CancellationReasonListViewModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.primaryButtonDefault
import app.toolbar.PrimaryButtonModel
import com.apcurium.MK.ACTaxi.R
import evlarel.SelectableButtonModel

/**
 * The sheet that asks why a ride is being cancelled: one choice per reason, then the submit
 * button, which stays disabled until a reason is chosen.
 */
object CancelRideDialog {

    @Composable
    fun screen(viewModel: CancellationReasonListViewModel) {
        // Empty until the view model has published the reasons it loaded.
        val reasons = viewModel.reasonOptions.observeAsState(emptyList())
        // Before reasonItems posts, the button is drawn with empty text and a click that does
        // nothing.
        val button = viewModel.reasonItems.observeAsState(PrimaryButtonModel("") {})

        // Content reads PassengerAppTheme.typography, so it is composed inside the theme.
        PassengerAppTheme.Theme {
            Content(reasons.value, button.value)
        }
    }

    @Composable
    private fun <T> Content(reasons: List<SelectableButtonModel<T>>, button: PrimaryButtonModel) {
        Column(
            Modifier.padding(Dimens.dimension21)
        ) {
            Text(
                text = stringResource(R.string.cancellation_option_other_why),
                modifier = Modifier.fillMaxWidth(),
                style = PassengerAppTheme.typography.h6,
            )
            Spacer(Modifier.height(Dimens.dimension63))

            // With an empty list no rows are drawn, and the title sits right above the spacer and
            // the button.
            reasons.forEach { reason -> ReasonRow(reason) }
            Spacer(Modifier.height(Dimens.dimension66))

            primaryButtonDefault(
                modifier = Modifier.fillMaxWidth(),
                model = button,
            )
        }
    }

    /**
     * The whole row selects the reason; the radio button only shows whether it is the selected one.
     */
    @Composable
    private fun <T> ReasonRow(reason: SelectableButtonModel<T>) {
        // The tap hands the row's own selection to its onClick, so each row reports which reason
        // it stands for.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = reason.isSelected,
                    role = Role.RadioButton,
                    onClick = { reason.onClick(reason.selection) },
                )
                .padding(vertical = Dimens.dimension63),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null onClick the radio takes no taps of its own, leaving the whole row as the
            // one click target.
            RadioButton(selected = reason.isSelected, onClick = null)
            Text(
                text = reason.text,
                modifier = Modifier.padding(start = Dimens.dimension63),
                style = PassengerAppTheme.typography.body1,
            )
        }
    }
}
