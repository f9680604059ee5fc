/*
 * Click handler that runs an optional action, then dismisses the confirmation dialog's underlying
 * dialog if it has one.
 */
package app.ui

import android.view.View

internal class CancelClickListener(private val action: (() -> Unit)?, private val dialog: ConfirmationDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog
            ?.also { action?.invoke() }
            ?.dialog
            ?.dismiss()
    }
}
