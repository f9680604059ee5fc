package context.holder;

import android.content.Context;

import com.belronex.passengerapp.HiltBaseApplication;

/**
 * Holds the application as a plain Context, so it lives as long as the process.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(HiltBaseApplication context) {
        this.context = context;
    }
}
