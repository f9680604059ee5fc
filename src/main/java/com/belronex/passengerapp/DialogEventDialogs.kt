package com.belronex.passengerapp

import android.content.Context
import com.apcurium.MK.ACTaxi.R
import dialog.OptionalDialog

/**
 * Shows [event] as an alert dialog: its texts, an OK button unless the event names its own
 * positive button, its negative button when it has one, and its callbacks for the buttons, for
 * showing, cancelling and dismissing. The event decides whether back or an outside touch may
 * cancel it.
 */
fun Context.showDialog(event: DialogEvent): OptionalDialog {
    val optionalDialog = OptionalDialog(
        context = this,
        title = event.titleString,
        titleRes = event.titleRes,
        message = event.messageString,
        messageRes = event.messageRes,
        positiveButtonRes = event.positiveButtonRes ?: R.string.dialog_button_ok,
        onPositive = PositiveActionInvoker(event),
        negativeButtonRes = event.negativeButtonRes,
        onNegative = NegativeActionInvoker(event),
        secondaryCallback = event.onDismiss,
        onCancel = event.onCancel,
        onShow = event.onShownCallback,
    )
    optionalDialog.dialog?.setCancelable(event.cancelable)
    optionalDialog.show()
    return optionalDialog
}
