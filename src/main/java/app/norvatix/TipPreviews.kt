/*
 * Groups composable lambdas that each show one string resource as Text. It also holds a private
 * lambda that renders CustomTipInputDialog with value "1" and empty callbacks.
 */
package app.norvatix

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.apcurium.MK.ACTaxi.R

object TipPreviews {

    val currencyCodeContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.currency_iso_code))
    }
    val customTipInputContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.elnoVia_screen_custom_tip_input))
    }

    private val sampleInputContent: @Composable () -> Unit = {
        CustomTipInputDialog(value = "1", { }, { })
    }
}
