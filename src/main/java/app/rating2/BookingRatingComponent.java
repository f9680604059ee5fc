/*
 * Injection entry point that the booking rating base casts its component to.
 */
package app.rating2;

import com.belronex.passengerapp.presentation.booking.rating.BookingRatingFragment;

public interface BookingRatingComponent {

    void inject(BookingRatingFragment fragment);
}
