package com.belronex.passengerapp

import app.error.AppError

/**
 * Whether the backend worded this error for the user itself: it sent a display title or message
 * with it, which [GenericDialogErrorEventMessageFromBE] shows as they are.
 */
private fun AppError.hasBackendWording(): Boolean = displayTitle != null || displayMessage != null

/**
 * The dialog for a failed request: the backend's own wording of [error] when it sent one,
 * otherwise the app's dialog for that case, [appDialog].
 */
fun toDialogEvent(error: AppError?, appDialog: () -> DialogEvent): DialogEvent =
    if (error != null && error.hasBackendWording()) {
        GenericDialogErrorEventMessageFromBE(error)
    } else {
        appDialog()
    }

/**
 * Picks the dialog of a field error: when the error concerns a field the app words itself (the
 * backend sent no wording of its own, or no error at all) [onPresent] runs; otherwise
 * [onNotPresent] runs with the error, to show it as the backend worded it.
 */
fun AppError?.invokeIfFieldPresent(onPresent: () -> Unit, onNotPresent: (AppError) -> Unit) {
    if (this != null && hasBackendWording()) {
        onNotPresent(this)
    } else {
        onPresent()
    }
}

/**
 * The dialog of this error, as [BookingErrorMapper.selectOrFallback] picks it: the backend's
 * wording when it sent one, else the dialog that [onErrorSelected] gives.
 */
fun AppError?.selectOrFallback(onErrorSelected: (AppError) -> DialogEvent?): DialogEvent =
    BookingErrorMapper.selectOrFallback(this, onErrorSelected)
