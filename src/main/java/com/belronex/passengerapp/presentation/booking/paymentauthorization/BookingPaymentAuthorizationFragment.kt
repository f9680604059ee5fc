package com.belronex.passengerapp.presentation.booking.paymentauthorization

import androidx.navigation.fragment.navArgs
import paymentauthorization.BaseBookingPaymentAuthorizationFragment
import paymentauthorization.BookingPaymentAuthorizationFragmentArgs
import paymentauthorization.BookingPaymentAuthorizationViewModel

/**
 * Supplies the booking view model class and the navigation-provided secret and payment method id
 * to the shared base screen.
 */
class BookingPaymentAuthorizationFragment : BaseBookingPaymentAuthorizationFragment<BookingPaymentAuthorizationViewModel>(
    BookingPaymentAuthorizationViewModel::class.java
) {
    /**
     * Read from the navigation arguments on each access rather than cached, so use it only after
     * the arguments are attached.
     */
    override val authorizationClientSecret: String?
        get() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret

    override val authorizationPaymentMethodId: String?
        get() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
