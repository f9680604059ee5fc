/*
 * Draws the body of the payment picker for one load state, picked by that state's ordinal. Ordinal
 * 0 shows a centred loading indicator, 1 shows a padded column with a title and the payment method
 * list, and 2 shows a centred state message. The class holds the list, the current selection and
 * two callbacks. It is itself a composable function of an AnimatedContentScope and a LoadState, so
 * pickerSheet can build it inside an AnimatedContent block and call it with each target state.
 */
package caltarix.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme as AppTheme
import app.payment5.PaymentMethod2 as PaymentMethod
import app.ride.ui.GenericErrorView as StateMessage
import app.ride.ui.LoadingIndicator

// Content for each picker load state: indicator, payment method list, or state message
class PaymentSelectionAnimatedContent(
    @JvmField val items: List<PaymentMethod>,
    @JvmField val selectedPayment: PaymentMethod?,
    @JvmField val onPaymentSelected: (PaymentMethod) -> Unit,
    @JvmField val onAddPaymentMethod: () -> Unit,
    @JvmField val changed: Int
) : @Composable (AnimatedContentScope, LoadState) -> Unit {
    @Composable
    override operator fun invoke(
        AnimatedContent: AnimatedContentScope,
        state: LoadState
    ) {
        // The branches follow the declaration order of LoadState's constants, so reordering that
        // enum changes which content each state shows.
        val ordinal = state.ordinal
        val center = Alignment.Center
        val companion = Modifier
        when (ordinal) {
            0 -> {
                // The spinner is centred in a box filling the picker.
                Box(modifier = companion.fillMaxSize(), contentAlignment = center) {
                    LoadingIndicator()
                }
            }
            1 -> {
                // One contentPadding value both insets the column and sets the gap between the
                // title and the list.
                val padding = Dimens.contentPadding
                Column(modifier = companion.padding(padding)) {
                    val title = stringResource(com.apcurium.MK.ACTaxi.R.string.payment_method_selector_title)
                    Text(title, companion, style = AppTheme.typography.h6)
                    Spacer(modifier = companion.height(padding))
                    // The null modifier makes PaymentMethodList use the plain Modifier, and the
                    // selection and add callbacks pass through unchanged.
                    PaymentMethodList(
                        null,
                        items,
                        selectedPayment,
                        onPaymentSelected,
                        onAddPaymentMethod
                    )
                }
            }
            2 -> {
                // The state message is centred in a box filling the picker.
                Box(modifier = companion.fillMaxSize(), contentAlignment = center) {
                    StateMessage()
                }
            }
            else -> {
                // Nothing is drawn for unknown states.
            }
        }
    }
}
