/*
 * Holds the single injection method that a BookingActivity's generated component is cast to.
 */
package app.booking;

import com.belronex.passengerapp.presentation.booking.BookingActivity;

public interface BookingActivityInjector {
    void injectBookingActivity(BookingActivity bookingActivity);
}
