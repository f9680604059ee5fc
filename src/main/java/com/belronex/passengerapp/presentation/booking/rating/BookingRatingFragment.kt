/*
 * Rating screen that passes the navigation argument bookingId to BookingRatingViewModel before the
 * base class sets up its view.
 */
package com.belronex.passengerapp.presentation.booking.rating

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.rating2.BaseBookingRatingFragment
import app.rating2.BookingRatingFragmentArgs
import app.rating2.BookingRatingViewModel

class BookingRatingFragment :
    BaseBookingRatingFragment<BookingRatingViewModel>(
        BookingRatingViewModel::class.java,
    ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: BookingRatingFragmentArgs by navArgs()
        // Assigned before super.onViewCreated, so the base setup already sees the booking id.
        viewModel.bookingId = args.bookingId
        super.onViewCreated(view, savedInstanceState)
    }
}
