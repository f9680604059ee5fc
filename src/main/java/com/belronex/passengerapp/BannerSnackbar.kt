package com.belronex.passengerapp

import com.google.android.material.snackbar.Snackbar
import ui.feedback.SnackbarBuilder
import ui.feedback.SnackbarCallback

/**
 * Builds the banner the builder describes and shows it: its text (the resource wins over the
 * string), its action when it has an action text, its show and dismiss hooks, and, when it may
 * not be dismissed, a behaviour that ignores swipes. The banner hangs from [SnackbarBuilder.anchorView]
 * (or the custom view when there is no anchor) and sits above the custom view. Without either view
 * there is nothing to show it in, and null is returned.
 */
fun SnackbarBuilder.show(): Snackbar? {
    val host = anchorView ?: customView ?: return null
    val message = textResId?.let { context.getString(it) } ?: text.orEmpty()
    val duration = when (gravity) {
        MessageLength.SHORT, null -> Snackbar.LENGTH_SHORT
    }
    val banner = Snackbar.make(context, host, message, duration)
    val label = actionTextResId?.let { context.getString(it) } ?: actionText
    if (!label.isNullOrEmpty()) {
        banner.setAction(label) { onAction?.invoke() }
    }
    customView?.takeIf { it !== host }?.let { banner.setAnchorView(it) }
    if (!dismissible) {
        banner.setBehavior(SnackbarBuilder.NonSwipeBehavior())
    }
    banner.addCallback(SnackbarCallback(this))
    snackbar = banner
    banner.show()
    return banner
}
