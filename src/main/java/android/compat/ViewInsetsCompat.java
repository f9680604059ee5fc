/*
 * Two one-call wrappers: one sets a view's transition visibility, the other sets stable insets on
 * a WindowInsets.Builder.
 */
package android.compat;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class ViewInsetsCompat {

    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
}
