package app.formatting

import android.content.Context
import app.payment5.PaymentMethod2
import app.payments.util.PairingIntentMapper.Companion.getPaymentMethodLabel

/**
 * The label of a payment method in the trip summary's payment row: cash, account or card text,
 * with the card brand when [withName] is set. Null for kinds of payment without a label.
 */
fun getFareTypeLabel(paymentMethod: PaymentMethod2, context: Context, withName: Boolean): String? =
    paymentMethod.getPaymentMethodLabel(context, withName)
