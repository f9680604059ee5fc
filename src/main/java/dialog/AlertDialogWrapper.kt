/*
 * Builds an AlertDialog from either resource or plain-text title and message, and routes the
 * positive button, dismissal and cancellation to the given callbacks. Cancellation goes through
 * ConfirmDialogCancelListener, which calls onNegative.
 */
package dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

class AlertDialogWrapper(
    context: Context?,
    title: String?,
    @StringRes titleRes: Int?,
    @StringRes messageRes: Int?,
    message: String?,
    @StringRes positiveButtonRes: Int?,
    onPositive: () -> Unit,
    onDismiss: () -> Unit,
    cancelable: Boolean,
    val onConfirm: () -> Unit,
    val onNegative: () -> Unit
) {
    var dialog: AlertDialog? = null

    init {
        // Without a context no builder is made, and dialog stays null.
        if (context != null) {
            val builder = AlertDialog.Builder(context)
            when {
                // A resource id wins over the plain string when both are given.
                titleRes != null -> builder.setTitle(context.getText(titleRes))
                title != null -> builder.setTitle(title)
            }
            builder.setCancelable(cancelable)
            when {
                messageRes != null -> builder.setMessage(context.getText(messageRes))
                message != null -> builder.setMessage(message)
            }
            if (positiveButtonRes != null) {
                builder.setPositiveButton(positiveButtonRes) { _, _ ->
                    onPositive()
                }
            }
            builder.setOnDismissListener(DismissCallbackListener(onDismiss))
            // Passing this during init works because onNegative is a constructor property, already
            // set before init runs.
            builder.setOnCancelListener(ConfirmDialogCancelListener(this))
            dialog = builder.create()
        }
    }
}
