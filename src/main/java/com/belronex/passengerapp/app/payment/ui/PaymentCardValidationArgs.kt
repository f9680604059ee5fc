package com.belronex.passengerapp.app.payment.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.payment.DomainCard

/**
 * The navigation arguments of the pairing flow's card payment validation screen: the card to
 * validate.
 */
data class PaymentCardValidationArgs(
    val cardInfo: DomainCard
) : NavArgs {
    companion object {
        /**
         * The card is required: the pairing coordinator's action carries its id under "id"; a
         * bundle without it fails here, when the screen reads its arguments.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentCardValidationArgs {
            bundle.classLoader = PaymentCardValidationArgs::class.java.classLoader
            require(bundle.containsKey("id")) {
                "Required argument \"id\" is missing and does not have an android:defaultValue"
            }
            val id = bundle.getString("id")
                ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            return PaymentCardValidationArgs(DomainCard(id))
        }
    }
}
