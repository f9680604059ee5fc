/*
 * Runs one of two deferred tasks chosen by kind. Kind 0 opens the credit card actions screen for a
 * DomainCard through the PairingCoordinatorImpl's nav controller. Any other kind runs the wrapped
 * Runnable and logs whatever it throws.
 */
package app.navigation5

import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.NavGraphPairingPaymentMethodsActionCreditCardActions
import io.sentry.SentryLevel
import io.sentry.SentryOptions

class CallbackRunnable(val kind: Int, val callback: Any, val flow: Any) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (callback as DomainCard).let { card ->
                    (flow as PairingCoordinatorImpl)
                        .let {
                            val callback1 = NavGraphPairingPaymentMethodsActionCreditCardActions(card)
                            it.getNavController()?.navigate(callback1)
                        }
                }
            }

            else -> {
                // callback is Sentry's persisting observer, whose options (private) hold the
                // logger.
                val flow = flow as java.lang.Runnable

                try {
                    flow.run()
                } catch (exc: Throwable) {
                    // getDeclaredField only sees fields declared on the callback's own class, so
                    // options must live there. The Throwable is logged, not rethrown.
                    val options = callback.javaClass.getDeclaredField("options")
                        .apply { isAccessible = true }
                        .get(callback) as SentryOptions
                    options.logger.log(SentryLevel.ERROR, "Serialization task failed", exc)
                }
            }
        }
    }
}
