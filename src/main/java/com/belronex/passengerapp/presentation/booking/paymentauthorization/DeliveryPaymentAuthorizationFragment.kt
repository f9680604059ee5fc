/*
 * Supplies the delivery payment authorization screen with the client secret and payment method ID
 * passed through navigation, overriding the two nullable properties its base class declares.
 */
package com.belronex.passengerapp.presentation.booking.paymentauthorization

import androidx.navigation.fragment.navArgs
import paymentauthorization.BaseDeliveryPaymentAuthorizationFragment
import paymentauthorization.DeliveryPaymentAuthorizationFragmentArgs
import paymentauthorization.DeliveryPaymentAuthorizationViewModel
import app.booking.BookingDateTimeController

class DeliveryPaymentAuthorizationFragment : BaseDeliveryPaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(
    DeliveryPaymentAuthorizationViewModel::class.java
) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController
    /**
     * Each access calls navArgs anew and reads the current arguments bundle, throwing if none is
     * attached.
     */
    override val authorizationClientSecret: String?
        get() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret

    override val authorizationPaymentMethodId: String?
        get() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
