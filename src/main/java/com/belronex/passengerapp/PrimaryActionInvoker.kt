/*
 * Function object that runs the event's onCancel when invoked, and does nothing if onCancel is
 * null.
 */
package com.belronex.passengerapp

class PrimaryActionInvoker(private val event: DialogEvent) : () -> Unit by {
  event.onCancel?.invoke()
}
