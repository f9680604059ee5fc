/*
 * Function object that runs the event's onDismiss when invoked, and does nothing if onDismiss is
 * null.
 */
package com.belronex.passengerapp

class SecondaryActionInvoker(private val event: DialogEvent) : () -> Unit by {
  event.onDismiss?.invoke()
}
