/*
 * Declares positive, negative and dismissed callbacks that an error dialog implementer must
 * handle.
 */
package com.belronex.passengerapp

interface ErrorDialogActions {
    fun onPositive()
    fun onNegative()
    fun onDismissed()
}
