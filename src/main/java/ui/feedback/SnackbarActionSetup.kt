package ui.feedback

import android.text.TextUtils
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.h_2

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
        val actionView = (snackbar.c.getChildAt(0) as SnackbarContentLayout).actionView
        // Null and empty action text are treated the same way, and both hide the action.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.v = true
            actionView.visibility = View.VISIBLE
            actionView.text = actionText
            actionView.setOnClickListener(h_2(snackbar, actionListener))
        } else {
            actionView.visibility = View.GONE
            // Clears the listener so a hidden action keeps no stale callback.
            actionView.setOnClickListener(null)
            snackbar.v = false
        }
        return snackbar
    }
}
