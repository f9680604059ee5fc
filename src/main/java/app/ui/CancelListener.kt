/*
 * Cancel listener that forwards to the owner's cancelAction, which must be non-null when a cancel
 * fires.
 */
package app.ui

import android.content.DialogInterface

class CancelListener(
    private val owner: CheckBoxConfirmationDialog
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        owner.cancelAction!!.invoke()
    }
}
