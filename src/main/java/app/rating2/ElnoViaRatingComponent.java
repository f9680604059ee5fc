/*
 * Injection entry point that the ElnoVia rating base casts its component to.
 */
package app.rating2;

import com.belronex.passengerapp.presentation.booking.rating.ElnoViaRatingFragment;

public interface ElnoViaRatingComponent {

    void inject(ElnoViaRatingFragment fragment);
}
