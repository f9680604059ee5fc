/*
 * Body of previewComposable. It renders RegistrationLayout with a back-arrow toolbar, first and
 * last name fields that carry only hints, and a continue button whose click does nothing.
 */
package addcard

import evlarel.IconModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.InputFieldModel as TextFieldModel
import app.toolbar.ToolbarModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object PaymentScreenContentLambda {
    @Composable
    operator fun invoke(lb: Composer, changed: Int) {
        // Rendering is skipped only when the flags masked by 0xB equal 2 and the composer is
        // skipping.
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // The hints and the button title are resolved with stringResource, so they follow the
            // current locale on each recomposition.
            RegistrationLayout(
                toolbar = ToolbarModel(
                    toolbarNavigationIconModel = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_arrow_left),
                ),
                firstName = TextFieldModel(
                    hint = stringResource(com.apcurium.MK.ACTaxi.R.string.registrationNames_screen_label_firstName),
                ),
                lastName = TextFieldModel(
                    hint = stringResource(com.apcurium.MK.ACTaxi.R.string.registrationNames_screen_label_lastName),
                ),
                continueButton = PrimaryButtonModel(
                    title = stringResource(com.apcurium.MK.ACTaxi.R.string.continue_button_input),
                    onClick = NoOpCallback,
                ),
            )
        }
    }
}
