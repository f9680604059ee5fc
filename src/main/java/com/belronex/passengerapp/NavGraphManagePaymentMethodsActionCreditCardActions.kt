/*
 * Navigation action to the credit-card actions destination that packs the given DomainCard into
 * the argument Bundle under the key "card".
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

internal data class NavGraphManagePaymentMethodsActionCreditCardActions(
    val card: DomainCard
    ) : NavDirections {
    override val actionId = R.id.nav_graph_manage_payment_methods_action_credit_card_actions

    /**
     * Builds a new Bundle on each read, so changing one returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check depends only on DomainCard's declared type, so every call takes the same
            // branch, and Parcelable wins if both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putParcelable("card", card as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putSerializable("card", card as Serializable)
            } else {
                // Reached only when DomainCard implements neither interface, so navigating fails
                // at runtime.
                throw UnsupportedOperationException(DomainCard::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
