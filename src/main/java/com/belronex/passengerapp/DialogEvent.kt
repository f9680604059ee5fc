/*
 * Holds the content and callbacks for one dialog: subclasses fill in resource ids or literal
 * strings, button labels and lambdas, and the code that shows the dialog reads them.
 */
package com.belronex.passengerapp

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Every field defaults to null and cancelable defaults to true, so a subclass sets only what it
 * uses; onShownCallback, negativeAction, neutralAction and onDismiss also go to ErrorActions, with
 * null in its second slot.
 */
abstract class DialogEvent(
    @DrawableRes val iconRes: Int? = null,
    @StringRes val titleRes: Int? = null,
    open val titleString: String? = null,
    @StringRes val messageRes: Int? = null,
    open val messageString: String? = null,
    @StringRes val positiveButtonRes: Int? = null,
    @StringRes val negativeButtonRes: Int? = null,
    open val onShownCallback: (() -> Unit)? = null,
    open val negativeAction: (() -> Unit)? = null,
    open val neutralAction: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    val cancelable: Boolean = true,
    open val positiveAction: (() -> Unit)? = null,
    open val onCancel: (() -> Unit)? = null,
) : ErrorActions(onShownCallback, null, negativeAction, neutralAction, onDismiss) {
    /**
     * Always null and not a constructor parameter, so no DialogEvent carries a text-change
     * handler.
     */
    val onTextChanged: ((String) -> Unit)? = null
}
