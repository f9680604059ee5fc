package com.belronex.passengerapp

import app.error.AppError

/**
 * Turns a coded backend error into the dialog that shows the backend's own title and message; an
 * error that is missing after all gets the generic dialog.
 */
object DefaultErrorAction : (AppError?) -> DialogEvent {
    override fun invoke(error: AppError?): DialogEvent =
        if (error != null) GenericDialogErrorEventMessageFromBE(appError = error) else GenericDialogErrorEvent()
}
