package app.payment.rules

import app.payment5.PaymentMethod2
import app.payments.util.PairingIntentMapper.Companion.isBusinessAccount
import app.payments.util.PairingIntentMapper.Companion.isPersonalAccount

/**
 * True for a payment method billed to a business: a business account payment, or a card
 * registered on a business account.
 */
fun isBusinessPayment(paymentMethod: PaymentMethod2): Boolean = paymentMethod.isBusinessAccount()

/**
 * True for a payment method the rider pays personally: cash, Google Pay, Apple Pay, or a card
 * registered on a personal account.
 */
fun isPersonalPayment(paymentMethod: PaymentMethod2): Boolean = paymentMethod.isPersonalAccount()
