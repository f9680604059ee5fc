/*
 * Supplies the pairing payment authorization screen with the client secret and payment method ID
 * passed through navigation, overriding the two nullable properties its base class declares.
 */
package com.belronex.passengerapp.presentation.booking.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import pairing2.PairingAuthorizationFragmentBase
import pairing2.PairingPaymentAuthorizationFragmentArgs
import pairing2.PairingPaymentAuthorizationViewModel
import app.booking.BookingDateTimeController

class PairingPaymentAuthorizationFragment : PairingAuthorizationFragmentBase<PairingPaymentAuthorizationViewModel>(
    PairingPaymentAuthorizationViewModel::class.java
) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController
    /**
     * Re-read from the fragment's arguments on each access; navArgs throws if the fragment has no
     * arguments bundle.
     */
    override val authorizationClientSecret: String?
        get() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret

    override val authorizationPaymentMethodId: String?
        get() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
