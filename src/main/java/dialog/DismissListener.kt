/*
 * Wraps a function as a dialog dismiss listener, calling it whenever the dialog reports a
 * dismissal.
 */
package dialog

import android.content.DialogInterface

class DismissListener(val callback: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        callback()
    }
}
