/*
 * Injection entry point that the Play Store rating base casts its generated component to.
 */
package app.rating2;

import com.belronex.passengerapp.presentation.booking.rating.BookingPlayStoreRatingDialogFragment;

public interface BookingPlayStoreRatingComponent {

    void inject(BookingPlayStoreRatingDialogFragment fragment);
}
