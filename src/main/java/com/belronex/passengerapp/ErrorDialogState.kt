/*
 * Abstract holder of what an error message needs: display length, cancelability, message and
 * primary action text, an optional primary action, and dismiss and cancel callbacks.
 */
package com.belronex.passengerapp

import ui.feedback.SnackbarBuilder.DismissReason

/**
 * Every field has a default, so a subclass sets only what differs, for example a SHORT length and
 * cancelable true.
 */
abstract class ErrorDialogState(
    val length: MessageLength = MessageLength.SHORT,
    val isCancelable: Boolean = true,
    val messageRes: Int? = null,
    val messageText: String? = null,
    val primaryActionRes: Int? = null,
    val primaryActionText: String? = null,
    val primaryAction: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
    val onCancel: ((DismissReason) -> Unit)? = null,
)
