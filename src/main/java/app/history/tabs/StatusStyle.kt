package app.history.tabs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import com.apcurium.MK.ACTaxi.R

/**
 * The badge a ride's status gets in the ride lists: an outlined label whose text and outline share
 * one colour. [modifier] is the inset of the text inside its outline.
 */
sealed class StatusStyle(@StringRes private val textId: Int) {

    val modifier: Modifier = Modifier.padding(horizontal = Dimens.spacingSmall)

    /**
     * The badge text, upper case.
     */
    @Composable
    fun text(): String = stringResource(textId).uppercase()

    /**
     * The colour of the text and of its outline.
     */
    @Composable
    abstract fun foregroundColor(): Color

    @Composable
    fun style(): TextStyle = PassengerAppTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
}

/**
 * A driver is being looked for.
 */
object WaitingStatus : StatusStyle(R.string.history_status_waiting) {
    @Composable
    override fun foregroundColor(): Color = PassengerAppTheme.colors.colorState03.value
}

/**
 * The driver is on the way to the pickup.
 */
object EnRouteStatus : StatusStyle(R.string.history_status_en_route) {
    @Composable
    override fun foregroundColor(): Color = MaterialTheme.colors.primary
}

/**
 * The driver waits at the pickup.
 */
object ArrivedStatus : StatusStyle(R.string.history_status_arrived) {
    @Composable
    override fun foregroundColor(): Color = MaterialTheme.colors.primary
}

/**
 * The passenger is on board.
 */
object OnboardStatus : StatusStyle(R.string.history_status_onboard) {
    @Composable
    override fun foregroundColor(): Color = MaterialTheme.colors.primary
}

/**
 * The ride was cancelled or found no driver.
 */
object CancelledStatus : StatusStyle(R.string.history_status_cancelled) {
    @Composable
    override fun foregroundColor(): Color = PassengerAppTheme.colors.colorState18.value
}

/**
 * The passenger did not show up, so no-show fees apply.
 */
object NoShowFeesStatus : StatusStyle(R.string.history_status_no_show_fees) {
    @Composable
    override fun foregroundColor(): Color = PassengerAppTheme.colors.colorState18.value
}
