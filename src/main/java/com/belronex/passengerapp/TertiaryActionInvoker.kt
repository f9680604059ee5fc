/*
 * Function object that runs the event's onShownCallback when invoked, and does nothing if it is
 * null.
 */
package com.belronex.passengerapp

class TertiaryActionInvoker(private val event: DialogEvent) : () -> Unit by {
  event.onShownCallback?.invoke()
}
