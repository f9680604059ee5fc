package app.booking.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import app.header.drawHeaderWithFareDisplay
import app.passenger.theme.PassengerAppTheme
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import com.apcurium.MK.ACTaxi.R
import elnovia.SearchDriverViewModel
import evlarel.ActionableTextModel

/**
 * The screen shown while a driver is searched for: the view model's title and search message in
 * the header, and its cancel action under them. Tapping cancel runs [onCancelBooking] (the screen
 * stops polling) before the view model's own cancel action.
 */
@Composable
fun PaymentScreen(
    elnoViaViewModel: SearchDriverViewModel,
    onCancelBooking: () -> Unit,
) {
    val title by elnoViaViewModel.mainTitle.observeAsState("")
    val message by elnoViaViewModel.searchMessage.observeAsState(FareDisplayModel())
    val cancelButton by elnoViaViewModel.cancelButton.observeAsState()
    PassengerAppTheme.Theme {
        drawHeaderWithFareDisplay(
            titleText = title,
            fareDisplay = message,
            actionableText = cancelButton?.let { button ->
                button.copy(onClick = {
                    onCancelBooking()
                    button.onClick()
                })
            },
        )
    }
}

/**
 * The search screen's header with its first title and message and an inactive cancel action, for
 * previews.
 */
@Composable
fun PaymentPreview() {
    PassengerAppTheme.Theme {
        drawHeaderWithFareDisplay(
            titleText = stringResource(R.string.elnoVia_screen_title_searchDriver_0),
            fareDisplay = FareDisplayModel(stringResource(R.string.elnoVia_screen_subtitle_searchDriver_0)),
            actionableText = ActionableTextModel(stringResource(R.string.elnoVia_screen_button_cancel), true) {},
        )
    }
}
