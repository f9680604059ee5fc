// Stand-in for Google's Instant Apps library (com.google.android.instantapps:instantapps), which no
// registry serves; Stripe's SDK asks it whether the app runs as an instant app. Only that member.
package com.google.android.instantapps;

import android.content.Context;
import android.os.Build;

/** Whether the app runs as an instant app. */
public final class InstantApps {
    private InstantApps() {
    }

    /** As the platform says: instant apps exist from Android 8.0 (API 26) on. */
    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
