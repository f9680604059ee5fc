/*
 * Renders the about screen. AboutScreen collects the view model's state flow and passes the
 * version text and two click callbacks to the stateless AboutScreenContent. That content draws a
 * privacy-policy row, a feedback header with one feedback row, and the version caption below them.
 * Taps go back to the view model's click methods, and the version text arrives through the state
 * that loadAboutScreen fills in.
 */
package about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import evlarel.HeaderCellModel
import app.ride.ui.clickableCell
import app.ride.ui.headerText
import com.apcurium.MK.ACTaxi.R
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme as AppTheme

@Composable
fun AboutScreen(aboutViewModel: AboutViewModel){

    // Recomposes each time the flow emits; until loadAboutScreen updates appVersion, the caption
    // shows the default empty string.
    val aboutScreenState by aboutViewModel.stateFlow.collectAsState()

    AboutScreenContent(
        appVersionInfo = aboutScreenState.appVersion,
        privacyPolicyClick={aboutViewModel.onPrivacyPolicyClicked()},
        appFeedbackClick={aboutViewModel.onAppFeedbackClicked()}
    )
}

@Composable
fun AboutScreenContent(
    appVersionInfo: String,
    privacyPolicyClick:()->Unit,
    appFeedbackClick:()->Unit,

) {
    Column {
        // weight(1f) lets this inner column take all the height left over, which pushes the
        // version caption to the bottom of the outer column.
        Column(modifier = Modifier.weight(1f)) {
            Divider(color = AppTheme.colors.colorState07.value)
            clickableCell(
                Modifier.padding(horizontal = Dimens.cellPadding),
                content = { Text(stringResource(R.string.privacy_policy_menu_title)) },
                onClick=privacyPolicyClick)
            Divider(color = AppTheme.colors.colorState07.value)
            Spacer(Modifier.height(Dimens.sectionSpacing))
            headerText(
                HeaderCellModel(

                    column1 = stringResource(R.string.give_feedback_menu_title),
                    column2 = null
                ),
                AppTheme.colors.colorState03.value)
            Divider(color = AppTheme.colors.colorState07.value)
            // This gives the same padding as the privacy row's horizontal padding, written here as
            // separate start and end values.
            clickableCell(
                Modifier.padding(start = Dimens.cellPadding, end = Dimens.cellPadding),
                content = { Text(stringResource(R.string.app_feedback_menu_title)) },
                onClick=appFeedbackClick)
            Divider(color = AppTheme.colors.colorState07.value)
        }
        // Because this sits outside the weighted column, it stays at the bottom however few rows
        // are above it.
        Text(
            appVersionInfo,
            modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.cellPadding),
            color = AppTheme.colors.colorState03.value,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption
        )
    }
}
