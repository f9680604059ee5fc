/*
 * Navigation directions that carry one DomainCard to the credit-card-actions destination; the
 * Navigation library reads actionId for the route and arguments for the payload.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

data class NavGraphPairingPaymentMethodsActionCreditCardActions(
    val card: DomainCard
) : NavDirections {
    override val actionId = R.id.nav_graph_pairing_payment_methods_action_credit_card_actions

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, and the receiving side must read the value under
            // the key card.
            val result = Bundle()
            // The check uses the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putParcelable("card", card as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putSerializable("card", card as Serializable)
            } else {
                // Reached only when DomainCard is neither Parcelable nor Serializable, and then
                // every read of arguments throws.
                throw UnsupportedOperationException(DomainCard::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
