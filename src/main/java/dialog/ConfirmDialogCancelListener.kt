/*
 * Turns a dialog cancel into a call to the owning wrapper's onNegative.
 */
package dialog

import android.content.DialogInterface

class ConfirmDialogCancelListener(
    val owner: AlertDialogWrapper
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        owner.onNegative()
    }
}
