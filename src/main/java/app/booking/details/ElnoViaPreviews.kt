/*
 * Builds preview content for the booking screens: a surface showing the driver-not-found content
 * with a reschedule action, and an error body that places a frown icon cell in a content
 * container.
 */
package app.booking.details

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.header.drawContentContainer
import app.passenger.theme.Dimens
import app.ride.ui.labeledCell
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

object ElnoViaPreviews {
    /**
     * The referenced property is read only when the lambda runs, so declaring
     * rescheduleButtonContent below this one works.
     */
    val scaffoldContent: @Composable () -> Unit = {
        Surface(content = rescheduleButtonContent)
    }

    val rescheduleButtonContent: @Composable () -> Unit = {
        val actionableTextModel = ActionableTextModel("Reschedule", true, {})
        ElnoViaScreens.driverNotFoundContent(actionableTextModel)
    }

    val errorBodyContent: @Composable () -> Unit = {
        drawContentContainer(frownIconContent)
    }

    val frownIconContent: @Composable (Modifier) -> Unit = { modifier ->
        val imageDimen = Dimens.dimension15
        val icon = IconModel(R.drawable.ic_frown, imageDimen)
        labeledCell(modifier, icon, MaterialTheme.colors.onError)
    }
}
