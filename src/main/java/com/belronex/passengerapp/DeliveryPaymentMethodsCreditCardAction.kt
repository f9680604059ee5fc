/*
 * Navigation direction to the credit card actions screen of delivery payment methods, carrying one
 * card as its only argument.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import androidx.navigation.NavDirections as NavigationAction
import java.io.Serializable

data class DeliveryPaymentMethodsCreditCardAction(
    val card: DomainCard,
) : NavigationAction {
    override val actionId: Int = R.id.nav_graph_delivery_payment_methods_action_credit_card_actions

    /**
     * Builds a new Bundle on every read, so changes to a returned Bundle do not carry over.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle method is chosen from the card's class at run time: Parcelable first,
            // Serializable next, and a class with neither makes reading arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putParcelable("card", this.card as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                    throw UnsupportedOperationException(
                        DomainCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("card", this.card as Serializable)
            }
            return result
        }

    /**
     * Prints a fixed name for the navigation action with the card, in place of the data class's
     * generated text.
     */
    override fun toString(): String = "NavGraphDeliveryPaymentMethodsActionCreditCardActions(card=$card)"
}
