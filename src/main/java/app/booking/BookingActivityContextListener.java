/*
 * Injects a BookingActivity the first time its context becomes available. It casts the activity's
 * generated component to BookingActivityInjector, and the activity's injected flag stops later
 * callbacks from injecting again.
 */
package app.booking;

import android.content.Context;

import com.belronex.passengerapp.presentation.booking.BookingActivity;

public final class BookingActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltBookingActivity activity;

    public BookingActivityContextListener(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((BookingActivityInjector) activity.generatedComponent()).injectBookingActivity((BookingActivity) activity);
        }
    }
}
