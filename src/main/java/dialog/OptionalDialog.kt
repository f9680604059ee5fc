/*
 * Builds an AlertDialog whose title, message and two buttons can each come from a string resource
 * or a plain string, with every callback optional. Cancel and dismiss listeners are attached only
 * when their callbacks are supplied. show runs onShow before displaying the dialog.
 */
package dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

class OptionalDialog(
    context: Context? = null,
    title: String? = null,
    @StringRes titleRes: Int? = null,
    message: String? = null,
    @StringRes messageRes: Int? = null,
    positiveButton: String? = null,
    @StringRes positiveButtonRes: Int? = null,
    onPositive: (() -> Unit)? = null,
    negativeButton: String? = null,
    @StringRes negativeButtonRes: Int? = null,
    onNegative: (() -> Unit)? = null,
    secondaryCallback: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
    val onShow: (() -> Unit)? = null
) {
    var dialog: AlertDialog? = null

    init {
        // A null context leaves dialog null, so a later show only runs onShow.
        if (context != null) {
            val builder = AlertDialog.Builder(context)
            when {
                titleRes != null -> builder.setTitle(context.getText(titleRes))
                title != null -> builder.setTitle(title)
            }
            when {
                messageRes != null -> builder.setMessage(context.getText(messageRes))
                message != null -> builder.setMessage(message)
            }
            when {
                // A button is added only when it has text, and a null callback makes the press
                // just close the dialog. Resource ids take precedence: given both
                // negativeButtonRes and negativeButton, the resource text is shown.
                negativeButtonRes != null -> builder.setNegativeButton(negativeButtonRes) { _, _ ->
                    onNegative?.invoke()
                }
                negativeButton != null -> builder.setNegativeButton(negativeButton) { _, _ ->
                    onNegative?.invoke()
                }
            }
            when {
                positiveButtonRes != null -> builder.setPositiveButton(positiveButtonRes) { _, _ ->
                    onPositive?.invoke()
                }
                positiveButton != null -> builder.setPositiveButton(positiveButton) { _, _ ->
                    onPositive?.invoke()
                }
            }
            // The listener reads onCancel from this instance when it fires, so it is attached only
            // when there is something to call.
            if (onCancel != null) {
                builder.setOnCancelListener(DialogCancelListener(this))
            }
            // secondaryCallback runs on any dismissal, including after a button press or a cancel.
            if (secondaryCallback != null) {
                builder.setOnDismissListener(DismissListener(secondaryCallback))
            }
            dialog = builder.create()
        }
    }

    fun show() {
        // onShow is called before the dialog is shown, and it is called even when no dialog was
        // built.
        onShow?.invoke()
        dialog?.show()
    }
}
