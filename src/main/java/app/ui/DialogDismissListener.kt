/*
 * Adapts a plain lambda to a dismiss listener, calling it each time the dialog is dismissed.
 */
package app.ui

import android.content.DialogInterface

internal class DialogDismissListener(private val action: () -> Unit) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        action()
    }
}
