/*
 * Shows a driver-not-found screen in Jetpack Compose. elnoViaScreen observes the view model's
 * viewState as an actionable text model and passes it, inside the app theme, to
 * driverNotFoundContent. driverNotFoundContent draws a header whose title, message and formatting
 * text all come from string resources, with the observed action shown alongside.
 */
package app.booking.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import app.header.drawHeaderWithFareDisplay
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import app.passenger.theme.PassengerAppTheme
import hilt.drivernotfound.DriverNotFoundViewModel
import evlarel.ActionableTextModel
import com.apcurium.MK.ACTaxi.R

object ElnoViaScreens {
    @Composable
    fun elnoViaScreen(viewModel: DriverNotFoundViewModel) {

        // Until viewState emits, an ActionableTextModel with empty text and a lambda that does
        // nothing is rendered.
        val rescheduleButton = viewModel.viewState.observeAsState(ActionableTextModel("", true) {})

        PassengerAppTheme.Theme {
            driverNotFoundContent(rescheduleButton.value)
        }
    }

    @Composable
    fun driverNotFoundContent(
        actionText: ActionableTextModel,
    ) {
        // Only actionableText varies with the view model; the title and fare display are fixed
        // resource strings.
        drawHeaderWithFareDisplay(
            titleText = stringResource(R.string.elnoVia_driverNotFound_screen_title),
            fareDisplay = FareDisplayModel(
                displayValue = stringResource(R.string.elnoVia_driverNotFound_screen_message),
                textToFormatWithinDisplayValue = stringResource(R.string.elnoVia_driverNotFound_screen_message_format)
        ),
            actionableText = actionText,
        )
    }
}
