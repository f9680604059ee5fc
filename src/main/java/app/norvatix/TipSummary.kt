/*
 * Assembles the post-ride tip summary from a TipScreenState. It shows a header with a close
 * button, the fee breakdown and a full-width dismiss button, in that order inside one scrollable
 * column. Close and dismiss are separate callbacks, so the caller can handle them differently.
 */
package app.norvatix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.passenger.theme.Dimens
import app.toolbar.PrimaryButtonModel
import app.ride.ui.primaryButtonDefault
import app.tip.TipScreenState
import com.apcurium.MK.ACTaxi.R

@Composable
fun TipSummary(
    modifier: Modifier = Modifier,
    tipScreenState: TipScreenState,
    onDismissClick: () -> Unit,
    onCloseClick: () -> Unit,
    onHowFeesWorkClick: () -> Unit
) {
    // verticalScroll lets the whole stack scroll when the fee list is taller than the available
    // height.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        ScreenHeader(
            modifier = Modifier.align(Alignment.End),
            screenTitle = stringResource(R.string.ride_summary_trip_complete),
            onCloseClick = onCloseClick
        )
        Spacer(Modifier.height(Dimens.dimension65))
        // toMutableList copies the details into a new list. A null paymentDetails stays null, so
        // FeeList draws no rows and only the header, spacers and button show.
        FeeList(
            stringFeesInfo = tipScreenState.paymentDetails?.toMutableList(),
            onHowFeesWorkClick = onHowFeesWorkClick
        )
        Spacer(Modifier.height(Dimens.dimension65))
        // The button follows the list instead of being pinned to the bottom, so it scrolls along
        // with the content.
        primaryButtonDefault(
            Modifier.fillMaxWidth(),
            PrimaryButtonModel(
                title = stringResource(R.string.ride_summary_dismiss),
                onClick = onDismissClick
            )
        )
    }
}
