package paymentlabel

import android.content.Context
import app.payment5.ApplePayPayment
import app.payment5.BusinessSolutionPayment
import app.payment5.CardBrand
import app.payment5.CashPayment
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard

/**
 * The text a payment method is shown with: a card by its own display name, else its brand (or
 * "Card"), with "ending in" and its last four digits when [includeLastFour] is set and they are
 * known; cash, Google Pay and Apple Pay by their names; a business solution by its display name.
 * A missing method, or one of none of these kinds, gives an empty text.
 */
fun paymentMethodDescription(
    paymentMethod: PaymentMethod2?,
    context: Context,
    includeLastFour: Boolean,
): String = when (paymentMethod) {
    is DomainCard -> {
        val cardName = paymentMethod.displayName?.takeIf { it.isNotBlank() }
            ?: paymentMethod.brand.takeIf { it != CardBrand.UNKNOWN }?.name
                ?.lowercase()?.replaceFirstChar { it.uppercase() }
            ?: context.getString(R.string.payment_method_card_label)
        val last4 = paymentMethod.last4
        if (includeLastFour && !last4.isNullOrEmpty()) {
            context.getString(R.string.payment_method_card_ending_with_accessibility, cardName, last4)
        } else {
            cardName
        }
    }
    is CashPayment -> context.getString(R.string.payment_method_pay_by_cash)
    is GooglePayPayment -> "Google Pay"
    is ApplePayPayment -> "Apple Pay"
    is BusinessSolutionPayment -> paymentMethod.displayName.orEmpty()
    else -> ""
}
