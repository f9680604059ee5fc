package app.errors

/**
 * One-shot signal that an operation failed and the generic error should be shown.
 */
object GenericErrorEvent
