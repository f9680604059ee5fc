/*
 * Provides content lambdas for booking notices: a reminder body that shows the payment
 * confirmation, and a reschedule notice that places a check icon cell in a content container.
 */
package app.booking.details

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.header.drawContentContainer
import app.passenger.theme.Dimens
import app.prebook2.PaymentConfirmation
import app.ride.ui.labeledCell
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

object NoticeContents {
    val showReminderBody: @Composable () -> Unit = {PaymentConfirmation()}

    val rescheduleNoticeContent: @Composable () -> Unit = {
        drawContentContainer(checkIconContent)
    }

    /**
     * The icon is sized by Dimens.dimension15 and tinted with the theme's onError colour, the same
     * as the frown icon in the previews.
     */
    val checkIconContent: @Composable (Modifier) -> Unit = { modifier ->
        val imageDimen = Dimens.dimension15
        val icon = IconModel(R.drawable.ic_check, imageDimen)
        labeledCell(modifier, icon, MaterialTheme.colors.onError)
    }

    private val noticeFallbackContent: @Composable () -> Unit = {
        PaymentConfirmation()
    }
}
