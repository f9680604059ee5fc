package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paymentmethods.PaymentMethodItemModel

/**
 * The ride message cards as the booking screens call them by their file's name: the card of
 * [renderCard] in this package.
 */
object RideMessageView {

    /** The card of [model]: see the top-level [app.ride.ui.renderCard]. */
    @Composable
    fun renderCard(modifier: Modifier = Modifier, model: PaymentMethodItemModel) {
        app.ride.ui.renderCard(modifier = modifier, model = model)
    }
}
