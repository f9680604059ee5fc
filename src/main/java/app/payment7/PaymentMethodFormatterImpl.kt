/*
 * Builds a display label for a payment method. Personal and business accounts get an account-type
 * string combined with the name through a shared format resource.
 */
package app.payment7

import app.lifecycle.getCurrentContext
import app.lifecycle.ActivityLifecycleTracker
import app.payment5.PaymentMethod2
import com.apcurium.MK.ACTaxi.R
import paymentmethod.displayName
import paymentmethod.isBusinessAccount
import paymentmethod.isPersonalAccount

class PaymentMethodFormatterImpl(
    private val contextProvider: ActivityLifecycleTracker,
) : PaymentMethodFormatter {
    /**
     * Returns null when displayName gives null. Personal is tested before business, so a method
     * matching both gets the personal label, and any other method keeps its plain name. The
     * current context is read from the tracker on each call.
     */
    override fun format(paymentMethod: PaymentMethod2?, includeLastFour: Boolean): String? =
        paymentMethod.displayName(contextProvider.getCurrentContext(), includeLastFour)
            ?.let { method ->
                if (paymentMethod.isPersonalAccount()) contextProvider.getCurrentContext().run { contextProvider.getCurrentContext().getString(R.string.detailed_payment_method_format, getString(R.string.account_type_personal), method) }
                else if (paymentMethod.isBusinessAccount()) contextProvider.getCurrentContext().run { contextProvider.getCurrentContext().getString(R.string.detailed_payment_method_format, getString(R.string.account_type_business), method) }
                else method
            }
}
