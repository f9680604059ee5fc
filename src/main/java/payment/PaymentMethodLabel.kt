package payment

import android.content.Context
import app.payment5.PaymentMethod2
import app.payments.util.PairingIntentMapper.Companion.getPaymentMethodLabel

/**
 * The label shown for a payment method in booking details: cash, account or card text, with the
 * card brand added when [withName] is set. Null for kinds of payment without a label.
 */
fun paymentMethodLabel(paymentMethod: PaymentMethod2, context: Context, withName: Boolean): String? =
    paymentMethod.getPaymentMethodLabel(context, withName)
