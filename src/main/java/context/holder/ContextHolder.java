/*
 * Keeps the Hilt application instance as a plain Context in a final field.
 */
package context.holder;

import android.content.Context;

import com.belronex.passengerapp.Hilt_PassengerAppApplication;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Hilt_PassengerAppApplication context) {
        this.context = context;
    }
}
