/*
 * Navigation direction to pairing payment authorization, passing a payment method id and a client
 * secret, both optional and null by default.
 */
package com.belronex.passengerapp

import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import androidx.navigation.NavDirections as NavigationAction

data class PairingPaymentAuthorizationAction(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null,
) : NavigationAction {
    override val actionId: Int = R.id.nav_graph_pairing_action_pairing_payment_authorization

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Both keys are always written, so a null value is stored under its key rather than
            // left out of the Bundle.
            result.putString("authorizationPaymentMethodId", this.authorizationPaymentMethodId)
            result.putString("authorizationClientSecret", this.authorizationClientSecret)
            return result
        }

    override fun toString(): String =
        "NavGraphPairingActionPairingPaymentAuthorization(authorizationPaymentMethodId=$authorizationPaymentMethodId, authorizationClientSecret=$authorizationClientSecret)"
}
