/*
 * Adapts a no-argument lambda into a View click listener, ignoring the view.
 */
package ui.feedback

import android.view.View

class ActionClickListener(private val onAction: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        onAction.invoke()
    }
}
