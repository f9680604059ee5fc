/*
 * Sets mandatory system gesture insets on a WindowInsets.Builder by passing the Insets straight to
 * the builder's setter.
 */
package android.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class GestureInsetsCompat {

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }
}
