/*
 * Resolves the toast's text and icon, preferring a resource id over a ready value, then wraps them
 * in a padded TextView that a short Toast shows as its own view.
 */
package toast

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.belronex.passengerapp.IconMessageBase

/**
 * Shows an [IconMessageBase] as a short toast: its message, with its icon before the text and the
 * text in its colour.
 */
object ToastHelper {

    fun show(context: Context, message: IconMessageBase) {
        // The string resource wins over the plain message; with neither, the toast shows empty
        // text.
        val text = message.messageRes?.let { context.getString(it) } ?: message.message.orEmpty()
        val icon = message.icon ?: message.iconRes?.let { ContextCompat.getDrawable(context, it) }
        // 12 dp in pixels, so on a density-2.0 screen 24 px is used for both the padding and the
        // icon gap.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val view = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding
            setPadding(padding, padding, padding, padding)
            // The start slot puts the icon left of the text in left-to-right layouts and right of
            // it in right-to-left ones.
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            // Without a colour resource the text keeps the TextView's default colour.
            message.colorRes?.let { setTextColor(ContextCompat.getColor(context, it)) }
        }
        Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            setView(view)
        }.show()
    }
}
