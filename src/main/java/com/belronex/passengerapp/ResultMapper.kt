package com.belronex.passengerapp

import android.content.Context
import app.error.AppError
import com.apcurium.MK.ACTaxi.R

object ResultMapper: Function1<AppError, Any> {
    /**
     * Wraps every AppError in the generic backend-message dialog event. The result type is Any, so
     * callers must check its type themselves.
     */
    override fun invoke(it: AppError): Any = GenericDialogErrorEventMessageFromBE(appError = it)

    /** Shows [error]'s backend-message dialog through [showDialog]; its positive button runs [retry]. */
    fun handleError(error: AppError, showDialog: (DialogEvent) -> Unit, retry: () -> Unit) {
        showDialog(GenericDialogErrorEventMessageFromBE(appError = error, positiveAction = retry))
    }

    /** A backend-message dialog for [error] that asks to go on: [onConfirm] on accept, [onCancel] on cancel. */
    fun promptDialog(error: AppError, onConfirm: () -> Unit, onCancel: () -> Unit): DialogEvent =
        GenericDialogErrorEventMessageFromBE(appError = error, positiveAction = onConfirm, onCancel = onCancel)

    /** An error dialog showing [message] under [title] (the generic error title when null); [onDismiss] runs on close. */
    fun errorDialog(message: String, context: Context, title: String?, onDismiss: () -> Unit): DialogEvent =
        object : DialogEvent(
            titleString = title ?: context.getString(R.string.generic_error_title),
            messageString = message,
            onDismiss = onDismiss,
        ) {}
}
