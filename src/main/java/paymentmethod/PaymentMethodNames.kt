package paymentmethod

import android.content.Context
import app.payment5.AccountType
import app.payment5.BusinessSolutionPayment
import app.payment5.PaymentMethod2
import app.payments.util.PairingIntentMapper.Companion.getPaymentMethodLabel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard

/**
 * The name of a payment method as the user sees it: the name the user gave a card or account,
 * followed by the card's last four digits when [includeLastFour] is set; without a given name, the
 * method's label. Null when there is no method or it has no label.
 */
fun PaymentMethod2?.displayName(context: Context, includeLastFour: Boolean): String? {
    if (this == null) return null
    val givenName = when (this) {
        is DomainCard -> displayName
        is BusinessSolutionPayment -> displayName
        else -> null
    }?.takeIf { it.isNotEmpty() } ?: return getPaymentMethodLabel(context, includeLastFour)
    val last4 = (this as? DomainCard)?.last4
    return if (includeLastFour && last4 != null) {
        "$givenName - ${context.getString(R.string.credit_card_display_format, last4)}"
    } else {
        givenName
    }
}

/** True for a card registered on the user's personal account. */
fun PaymentMethod2?.isPersonalAccount(): Boolean =
    this is DomainCard && accountType == AccountType.PERSONAL

/** True for a business account payment, or a card registered on a business account. */
fun PaymentMethod2?.isBusinessAccount(): Boolean =
    this is BusinessSolutionPayment || (this is DomainCard && accountType == AccountType.BUSINESS)
