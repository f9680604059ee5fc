/*
 * Forwards snackbar show and dismiss events to the callbacks stored on a SnackbarBuilder, turning
 * the dismiss event code into a DismissReason.
 */
package ui.feedback

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarCallback(private val builder: SnackbarBuilder) : Snackbar.Callback() {

    override fun onShown(snackbar: Snackbar?) {
        builder.onShown?.invoke()
    }

    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        val reason = when (event) {
            // Only action taps and swipes count as user dismissals; every other event maps to
            // APP_DISMISSED.
            BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION,
            BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE ->
                SnackbarBuilder.DismissReason.USER_DISMISSED
            else -> SnackbarBuilder.DismissReason.APP_DISMISSED
        }
        builder.onDismissed?.invoke(reason)
    }
}
