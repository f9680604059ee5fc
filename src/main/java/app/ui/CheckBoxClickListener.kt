/*
 * Click handler that reads the checkbox's checked state at click time and passes it to an optional
 * callback. It then dismisses the owner's dialog.
 */
package app.ui

import android.view.View
import android.widget.CheckBox

class CheckBoxClickListener(
    private val callback: ((Boolean) -> Unit)?,
    private val checkBox: CheckBox,
    private val owner: CheckBoxConfirmationDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        checkBox.let {
            callback?.invoke(it.isChecked)
        }
        owner.dialog?.dismiss()
    }
}
