/*
 * Holds composable lambdas: an icon drawn from a drawable resource, a text label read from a
 * string resource, and a private form filled with fixed sample driver data. The form's callbacks
 * throw away their input, so typing or submitting changes nothing. Because each lambda is a val in
 * an object, it is created once and shared by every caller.
 */
package booking.pairing.codevalidation

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.apcurium.MK.ACTaxi.R

internal object PairingCodeComposables {
    /**
     * With contentDescription set to null, accessibility services treat the icon as decorative and
     * do not announce it.
     */
    val pairingIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_pairing),
            contentDescription = null
        )
    }

    val payCodeFieldLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.pair_pay_code_field_input))
    }

    // Preview content for the pay code form with sample driver data
    private val DriverInfoFieldsContent: @Composable () -> Unit = {
        PayCodeForm(
            driverImageUrl = "",
            driverName = "Driver name",
            vehicleDescription = "car info",
            inlineError = null,
            isEnabled = true,
            onCodeChange = IgnoreStringCallback,
            onSubmit = IgnoreStringCallbackAlt
        )
    }
}
