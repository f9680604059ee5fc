/*
 * Adapts a plain function into a dialog dismiss listener and ignores the dialog argument.
 */
package dialog

import android.content.DialogInterface

class DismissCallbackListener(val callback: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        callback()
    }
}
