package bindingadapters;

import android.os.Build;

/**
 * Values the generated bindings read when they swap listeners stored in a view's tags.
 */
public final class BindingConstants {
    /**
     * The platform's API level, which decides how a listener is kept in a view's tags.
     */
    public static final int LEVEL = Build.VERSION.SDK_INT;

    private BindingConstants() {
    }
}
