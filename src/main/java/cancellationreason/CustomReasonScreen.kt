/*
 * Draws the free-text cancellation form. Screen reads the view model's input state and observes
 * its button LiveData, then passes both plain models to Content. Content lays out a title, a
 * description, the reason input and the confirm button in a padded column. Because reasonState is
 * Compose state, reading its value in Screen recomposes the form on each keystroke.
 */
package cancellationreason

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.formatting.BookingsFormatter
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.ShapeSet
import app.ride.ui.renderInputField
import app.ride.ui.primaryButtonDefault
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun Screen(viewModel: CustomCancellationReasonViewModel) {
    // This placeholder, with an empty title and a no-op click, is shown only until the mapped
    // LiveData delivers its first real model.
    val button = viewModel.hasSelectionLive.observeAsState(PrimaryButtonModel("") {})
    val reason = viewModel.reasonState;

    PassengerAppTheme.Theme {
        Content(reason.value, button.value)
    }
}

@Composable
fun Content(reason: InputFieldModel, button: PrimaryButtonModel) {
    // Remembered so the same requester survives recomposition; only the input field receives it.
    val focusRequester = remember { FocusRequester() }


    Column(
        Modifier.padding(Dimens.dimension21)
    ) {
        Text(
            text = stringResource(R.string.cancellation_option_other_why),
            color = PassengerAppTheme.colors.colorState02.value,
            modifier = Modifier.fillMaxWidth(),
            style = PassengerAppTheme.typography.subtitle1,
        )
        Spacer(Modifier.height(Dimens.dimension63))

        Text(
            text = stringResource(R.string.cancellation_option_other_description),
            color = PassengerAppTheme.colors.colorState02.value,
            modifier = Modifier.fillMaxWidth(),
            style = PassengerAppTheme.typography.body1,
        )
        Spacer(Modifier.height(Dimens.dimension66))

        renderInputField(
            inputFieldModel = reason,
            Modifier.heightIn(max = 128.dp).fillMaxWidth(),
            focusRequester
        )
        Spacer(Modifier.height(Dimens.dimension66))

        // Whether the button is enabled and what its click does both come from the model built in
        // the view model, so this composable holds no submit logic.
        primaryButtonDefault(
            modifier = Modifier.fillMaxWidth(),
            model = button,
        )

    }
}
