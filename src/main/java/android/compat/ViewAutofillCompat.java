/*
 * Sets a view's autofill importance; the flags argument comes before the view.
 */
package android.compat;

import android.view.View;

public final class ViewAutofillCompat {

    public static void setImportantForAutofill(int flags, View view) {
        view.setImportantForAutofill(flags);
    }
}
