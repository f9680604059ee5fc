/*
 * Dialog click listener that invokes an optional Kotlin no-argument callback and disregards its
 * dialog and button arguments.
 */
package dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public PositiveClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        Function0 callback = this.callback;
        // A null callback means clicks have no effect.
        if (callback != null) {
            callback.invoke();
        }
    }
}
