package com.belronex.passengerapp

import app.error.AppError

object ResultMapper: Function1<AppError, Any> {
    /**
     * Wraps every AppError in the generic backend-message dialog event. The result type is Any, so
     * callers must check its type themselves.
     */
    override fun invoke(it: AppError): Any = GenericDialogErrorEventMessageFromBE(appError = it)
}
