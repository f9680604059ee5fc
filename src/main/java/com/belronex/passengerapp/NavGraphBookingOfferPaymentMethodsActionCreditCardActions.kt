/*
 * Navigation direction to the credit-card actions screen that passes a non-null DomainCard as the
 * "card" argument.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

data class NavGraphBookingOfferPaymentMethodsActionCreditCardActions(
    val card: DomainCard,
) : NavDirections {
    override val actionId: Int =
        R.id.nav_graph_booking_offer_payment_methods_action_credit_card_actions

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // Parcelable is tried first, so a DomainCard implementing both goes in as
                // Parcelable. The test is on the class, so every card takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
                    putParcelable("card", card as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                    // If DomainCard implements neither, reading arguments throws
                    // UnsupportedOperationException, so the failure appears only when the Bundle
                    // is built, not at construction.
                    putSerializable("card", card as Serializable)
                } else throw UnsupportedOperationException(
                    "${DomainCard::class.java.name} " +
                        "must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
