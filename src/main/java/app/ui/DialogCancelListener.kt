/*
 * On cancel, calls the confirmation dialog's cancelAction, which must be set or a
 * NullPointerException is thrown.
 */
package app.ui

import android.content.DialogInterface

internal class DialogCancelListener(private val dialog: ConfirmationDialog) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        this.dialog.cancelAction!!.invoke()
    }
}
