/*
 * Intercepts the back key on the payment authorization dialog and resets the fragment's view model
 * when the key is released.
 */
package paymentauthorization

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(
    private val fragment: PaymentAuthorizationDialogFragment<*>
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the release is consumed; key-down returns false.
            if (event.action == KeyEvent.ACTION_UP) {
                fragment.viewModel.reset()
                return true
            }
        }
        return false
    }
}
