/*
 * Builds composable pieces of the about screen. Two cell rows each get a CellModel with a
 * localized title; the privacy policy title goes through capitalizeWords, while the feedback row
 * keeps its text as is and adds a subtitle.
 */
package about

import androidx.compose.runtime.Composable
import evlarel.CellModel
import com.apcurium.MK.ACTaxi.R
import androidx.compose.ui.res.stringResource
import app.ride.ui.cellRow
import app.di.capitalizeWords
import androidx.compose.ui.Modifier as ItemModifier

object AboutComposables {

    val privacyPolicyButtonLambda: @Composable (modifier: ItemModifier) -> Unit = {
        cellRow(
            model = CellModel(
                title = stringResource(R.string.about_screen_button_privacyPolicy).capitalizeWords(),
            ),
        )
    }

    val feedbackButtonLambda: @Composable (modifier: ItemModifier) -> Unit = {
        cellRow(
            model = CellModel(
                title = stringResource(R.string.give_app_feedback_text),
                subtitle = stringResource(R.string.give_app_feedback_subtitle),
            ),
        )
    }

    /**
     * Renders AboutScreenContent with a fixed version string and the two do-nothing callbacks, so
     * no click has any effect here.
     */
    @Composable
    private fun AppVersionText() {
        AboutScreenContent(
            appVersionInfo = "3.3.0 -3.3.0 (90)",
            privacyPolicyClick = NoopCallback,
            appFeedbackClick = NoopCallbackTwo,
        )
    }
}
