/*
 * Dialog event built from an AppError, using its displayTitle and displayMessage as plain strings
 * instead of string resources.
 */
package com.belronex.passengerapp

import app.error.AppError

/**
 * As a data class, equality also compares the four callbacks, so the same error with different
 * lambdas is unequal.
 */
data class GenericDialogErrorEventMessageFromBE(
    val appError: AppError,
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val positiveAction: (() -> Unit)? = null,
    override val onCancel: (() -> Unit)? = null,
) : DialogEvent(
    titleString = appError.displayTitle,
    messageString = appError.displayMessage,
)
