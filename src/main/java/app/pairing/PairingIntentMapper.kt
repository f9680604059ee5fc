package app.pairing

import android.content.Context
import app.payment5.PaymentMethod2
import app.payments.util.PairingIntentMapper.Companion.getPaymentMethodLabel
import app.payments.util.PairingIntentMapper.Companion.isBusinessAccount
import app.payments.util.PairingIntentMapper.Companion.isPersonalAccount
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard

/**
 * The texts of the payment method cell on the pair & pay offer: its label, the account it is
 * charged to, the text read out for it and the error shown when a card can't be used.
 */
internal object PairingIntentMapper {

    /** The method's label, with the card brand's name for a card; null for an unknown kind. */
    fun toTitle(paymentMethod: PaymentMethod2, context: Context): String? =
        paymentMethod.getPaymentMethodLabel(context, true)

    /** Business or personal for a card of a known account kind; null otherwise. */
    fun toSubtitle(paymentMethod: PaymentMethod2, context: Context): String? =
        when {
            paymentMethod !is DomainCard -> null
            paymentMethod.isBusinessAccount() -> context.getString(R.string.account_type_business)
            paymentMethod.isPersonalAccount() -> context.getString(R.string.account_type_personal)
            else -> null
        }

    /** The label and the account kind, as one text to read out. */
    fun toContentDescription(paymentMethod: PaymentMethod2, context: Context): String? {
        val title = toTitle(paymentMethod, context) ?: return null
        val subtitle = toSubtitle(paymentMethod, context)
        return if (subtitle == null) title else "$title, $subtitle"
    }

    /** The expired-card message for a card that is no longer valid; null for any other method. */
    fun toErrorMessage(paymentMethod: PaymentMethod2, context: Context): String? =
        if (paymentMethod is DomainCard && !paymentMethod.isValid) {
            context.getString(R.string.prebook_authentication_credit_card_expired_message)
        } else {
            null
        }
}
