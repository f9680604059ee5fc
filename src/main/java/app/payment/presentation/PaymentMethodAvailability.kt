package app.payment.presentation

import app.payment5.PaymentMethod2
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Whether the payment method can be picked as it is: a card only while its saved details are valid
 * (one with missing details has to be updated first); every other method always.
 */
val PaymentMethod2.enabled: Boolean
    get() = this !is DomainCard || isValid
