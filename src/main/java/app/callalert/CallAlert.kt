/*
 * Shows a call alert with a title and up to two tappable rows: support on top and driver below.
 * CallAlertScreen turns the view model's two LiveData streams into Compose state and passes them
 * to CallAlertBody inside the app theme. Each LiveData emission recomposes the body. A row is
 * drawn only while its model is non-null, and tapping it runs that model's onClick.
 */
package app.callalert

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.passenger.theme.Dimens
import app.passenger.theme.localColors as LocalColors
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.cellRow
import app.ride.ui.clickableCell
import app.elnovia.calling.ElnoViaCallViewModel
import evlarel.CellModel
import com.apcurium.MK.ACTaxi.R

/**
 * Call alert dialog content showing the support and driver call options.
 *
 * @param[viewModel] Provides the call options to show.
 */
@Composable
fun CallAlertScreen(
    viewModel: ElnoViaCallViewModel,
) {
    // Without an initial value, observeAsState yields null until the LiveData first holds a value,
    // so the support row stays hidden until then.
    val topButton by viewModel.supportOptionState.observeAsState()
    val bottomButton by viewModel.driverOptionState.observeAsState()

    // Wrapping in PassengerAppTheme lets the body read LocalColors and
    // PassengerAppTheme.typography.
    PassengerAppTheme {
        CallAlertBody(
            topButton = topButton,
            bottomButton = bottomButton,
        )
    }
}

/**
 * Stateless body that takes the models directly.
 */
@Composable
fun CallAlertBody(
    topButton: CellModel?,
    bottomButton: CellModel?,
) {
    // The 64 bottom padding is used both below the title and below the column, so it separates the
    // title from the rows.
    Column(
        modifier = Modifier.padding(top = Dimens.dimension21, bottom = Dimens.dimension64),
    ) {
        Text(
            text = stringResource(R.string.call_alert_title),
            modifier = Modifier
                .padding(start = Dimens.dimension21, end = Dimens.dimension21, bottom = Dimens.dimension64),
            color = LocalColors.current.colorState02.value,
            style = PassengerAppTheme.typography.h6,
        )

        // A null topButton draws no cell and leaves no gap, so bottomButton moves up to directly
        // follow the title.
        topButton?.let {
            clickableCell(
                modifier = Modifier.padding(horizontal = Dimens.dimension21),
                content = { cellRow(model = topButton) },
                onClick = topButton.onClick,
            )
        }

        bottomButton?.let {
            clickableCell(
                modifier = Modifier.padding(horizontal = Dimens.dimension21),
                content = { cellRow(model = bottomButton) },
                onClick = bottomButton.onClick,
            )
        }
    }
}
