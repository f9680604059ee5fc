/*
 * Describes a dialog error with four optional Int ids from the constructor and callback slots that
 * start as null; subclasses may override the open callbacks and onDismiss, with T typing the
 * checked-change value.
 */
package com.belronex.passengerapp

abstract class BaseDialogError<T>(
    val titleResId: Int? = null,
    val iconResId: Int? = null,
    val buttonTextResId: Int? = null,
    val messageResId: Int? = null
) : ErrorActions(null, null, null, null, null) {
    val imageResId: Int? = null
    val subtitleResId: Int? = null
    val title: String? = null
    val message: String? = null
    val onPositive: (() -> Unit)? = null
    val onTextChanged: ((String) -> Unit)? = null
    open val onNegative: (() -> Unit)? = null
    open val onNeutral: (() -> Unit)? = null
    override val onDismiss: (() -> Unit)? = null
    open val onCheckedChanged: ((T) -> Unit)? = null
}
