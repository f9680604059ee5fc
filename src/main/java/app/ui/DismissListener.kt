/*
 * Dismiss listener that runs the given action each time the dialog is dismissed.
 */
package app.ui

import android.content.DialogInterface

class DismissListener(
    private val action: () -> Unit
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        action.invoke()
    }
}
