/*
 * Click handler that runs an optional action, then dismisses the owner's dialog if it exists.
 */
package app.ui

import android.view.View

class ActionClickListener(
    private val action: (() -> Unit)?,
    private val owner: CheckBoxConfirmationDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        action?.invoke()
        owner.dialog?.dismiss()
    }
}
