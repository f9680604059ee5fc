/*
 * Forwards a dialog cancel to the owner's onCancel callback, and does nothing when that callback
 * is null.
 */
package dialog

import android.content.DialogInterface

class DialogCancelListener(
    val owner: OptionalDialog
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        owner.onCancel?.invoke()
    }
}
