package addcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.paymentmethods.PaymentMethodItemModel

/**
 * A payment method row of a form: draws the row's cell the way the payment methods list draws its
 * cells, with the given [modifier].
 */
@Composable
fun PaymentMethodItem(
    modifier: Modifier,
    model: PaymentMethodItemModel,
) {
    PaymentMethodItem(model.cellModel, modifier, currentComposer, 0, 0)
}
