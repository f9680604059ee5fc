/*
 * Makes the back key run the loading dialog's cancel callback and then dismiss it.
 */
package ui.feedback

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val owner: LoadingDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                owner.onCancel?.invoke()
                owner.dialog?.dismiss()
                // Returning true consumes back; other keys fall through.
                true
            }
            else -> false
        }
    }
}
