/*
 * Sets system window insets on a WindowInsets.Builder by forwarding to the platform setter.
 */
package android.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsSystemCompat {

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }
}
