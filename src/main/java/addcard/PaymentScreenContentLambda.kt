package addcard

import evlarel.IconModel
import app.toolbar.PrimaryButtonModel
import uimodel.TextFieldModel
import app.toolbar.ToolbarModel
import androidx.compose.runtime.Composer

object PaymentScreenContentLambda : (Composer, Int) -> Unit {
    override fun invoke(lb: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // This is sample content built from resource strings, and the continue click does
            // nothing.
            RegistrationLayout(
                toolbar = ToolbarModel(
                    navIcon = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_arrow_left),
                ),
                firstName = TextFieldModel(
                    hint = f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.registrationNames_screen_label_firstName, lb),
                ),
                lastName = TextFieldModel(
                    hint = f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.registrationNames_screen_label_lastName, lb),
                ),
                continueButton = PrimaryButtonModel(
                    title = f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.continue_button_input, lb),
                    onClick = NoOpCallback,
                ),
                lb = lb,
                changed = 576,
            )
        }
    }
}
