/*
 * Sealed base for error callbacks, all optional and null by default; only onDismiss is open to
 * override.
 */
package com.belronex.passengerapp

sealed class ErrorActions(
  val onConfirm: (() -> Unit)? = null,
  val onValueChanged: ((String) -> Unit)? = null,
  val onBack: (() -> Unit)? = null,
  open val onDismiss: (() -> Unit)? = null,
  val onRetry: (() -> Unit)? = null
)
