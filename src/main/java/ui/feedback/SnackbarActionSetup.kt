package ui.feedback

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

/**
 * Shows or hides the action view on an already built snackbar and returns that same snackbar, so
 * calls can be chained.
 */
class SnackbarActionSetup(private val snackbar: Snackbar, private val actionText: String?) : (String, () -> Unit) -> Snackbar {
    override operator fun invoke(text: String, onAction: () -> Unit): Snackbar {
        // Add the action to the snackbar, if there's one. Otherwise hide it.
        val actionListener = ActionClickListener(onAction)
        // Assumes the first child is a SnackbarContentLayout; any other layout makes this cast
        // throw.
        val actionView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
        // Null and empty action text are treated the same way, and both hide the action.
        if (!TextUtils.isEmpty(actionText)) {
            // setAction marks the snackbar as having an action and installs the click listener
            // that runs the action and dismisses the snackbar with DISMISS_EVENT_ACTION.
            snackbar.setAction(actionText, actionListener)
            actionView.visibility = View.VISIBLE
            actionView.text = actionText
        } else {
            actionView.visibility = View.GONE
            // Clears the listener so a hidden action keeps no stale callback.
            actionView.setOnClickListener(null)
            snackbar.setAction(null as CharSequence?, null)
        }
        return snackbar
    }
}
