/*
 * Click handler that invokes the optional action first and only then dismisses the wrapped dialog,
 * when that dialog exists.
 */
package app.ui

import android.view.View

internal class ConfirmClickListener(private val action: (() -> Unit)?, private val dialog: ConfirmationDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog
            ?.also { action?.invoke() }
            ?.dialog
            ?.dismiss()
    }
}
