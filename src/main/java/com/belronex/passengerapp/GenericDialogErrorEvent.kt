/*
 * Generic error dialog with fixed title and subtitle resources and an optional callback run on
 * dismiss. Equality, hashing and text are hand-written over the two callbacks.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

class GenericDialogErrorEvent(
    override val onDismiss: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.generic_error_subtitle
) {
    /**
     * Always null here, so equality and hashing in practice depend only on onDismiss.
     */
    override val onShownCallback: (() -> Unit)? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericDialogErrorEvent) return false
        if (onShownCallback != other.onShownCallback) return false
        if (onDismiss != other.onDismiss) return false
        return true
    }

    override fun hashCode(): Int {
        val result = (onShownCallback?.hashCode() ?: 0) * 31
        return result + (onDismiss?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "GenericDialogErrorEvent(onShownCallback=$onShownCallback, onDismiss=$onDismiss)"
}
