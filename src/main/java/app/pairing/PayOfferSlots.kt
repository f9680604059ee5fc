package app.pairing

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.apcurium.MK.ACTaxi.R

/**
 * The fixed parts of the pair & pay offer's two read-only fields: their labels, the destination's
 * leading pin and the payment method's trailing chevron. The icons are decorative: the labels
 * already name the fields.
 */
object PayOfferSlots {

    val destinationLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.destination_address_title))
    }

    val destinationIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_destination), contentDescription = null)
    }

    val paymentMethodLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.payment_method_selector_title))
    }

    val paymentMethodTrailingIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null)
    }
}
