package com.belronex.passengerapp.presentation.booking.paymentauthorization

import androidx.navigation.fragment.navArgs
import paymentauthorization.BaseDeliveryPaymentAuthorizationFragment
import paymentauthorization.DeliveryPaymentAuthorizationFragmentArgs
import paymentauthorization.DeliveryPaymentAuthorizationViewModel

/**
 * Delivery variant: it passes its own view model class and argument type to the base, while the
 * authorization flow stays shared.
 */
class DeliveryPaymentAuthorizationFragment : BaseDeliveryPaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(
    DeliveryPaymentAuthorizationViewModel::class.java
) {
    /**
     * Read from the navigation arguments on each access; the fragment must already hold its
     * arguments, or the lookup fails here.
     */
    override val authorizationClientSecret: String?
        get() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret

    override val authorizationPaymentMethodId: String?
        get() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
