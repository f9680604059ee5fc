/*
 * Supplies the booking payment authorization screen with the client secret and payment method ID
 * passed through navigation, overriding the two nullable properties its base class declares.
 */
package com.belronex.passengerapp.presentation.booking.paymentauthorization

import androidx.navigation.fragment.navArgs
import paymentauthorization.BaseBookingPaymentAuthorizationFragment
import paymentauthorization.BookingPaymentAuthorizationFragmentArgs
import paymentauthorization.BookingPaymentAuthorizationViewModel
import app.booking.BookingDateTimeController

class BookingPaymentAuthorizationFragment : BaseBookingPaymentAuthorizationFragment<BookingPaymentAuthorizationViewModel>(
    BookingPaymentAuthorizationViewModel::class.java
) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController
    /**
     * Read from the fragment's arguments bundle on each access, so it must not be used before
     * arguments are set.
     */
    override val authorizationClientSecret: String?
        get() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret

    override val authorizationPaymentMethodId: String?
        get() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
