/*
 * Navigation direction to edit-card payment validation carrying one string id, which arguments
 * stores under the key id in a new Bundle on each read.
 */
package com.belronex.passengerapp

import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import androidx.navigation.NavDirections as NavigationAction

data class PaymentValidationAction(
    val id: String,
) : NavigationAction {
    override val actionId: Int = R.id.nav_graph_pairing_action_edit_card_payment_validation

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

    override fun toString(): String = "NavGraphPairingActionEditCardPaymentValidation(id=$id)"
}
