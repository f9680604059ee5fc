package ui.feedback

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.belronex.passengerapp.MessageLength as Gravity

/**
 * Holds the settings of a [Snackbar] and the callbacks for its action, show and dismiss events.
 */
class SnackbarBuilder(val context: Context) {
    /**
     * The snackbar last shown from these settings; null until one is shown.
     */
    var snackbar: Snackbar? = null

    /**
     * The text can come from a resource id or a plain string, and both may stay null.
     */
    var textResId: Int? = null
    var text: String? = null

    var actionTextResId: Int? = null
    var actionText: String? = null
    var onAction: (() -> Unit)? = null

    var onShown: (() -> Unit)? = null
    var onDismissed: ((DismissReason) -> Unit)? = null

    var customView: View? = null
    var dismissible: Boolean = true
    var anchorView: View? = null
    var gravity: Gravity? = null

    /**
     * Whether the user or the app ended the snackbar, so callers need not handle raw dismiss event
     * codes.
     */
    enum class DismissReason {
        USER_DISMISSED,
        APP_DISMISSED
    }

    // Prevents the snackbar from being dismissed by swiping
    class NonSwipeBehavior(): BaseTransientBottomBar.Behavior() {

        /**
         * Always false, whatever the child view.
         */
        override fun canSwipeDismissView(child: View): Boolean {
            return false
        }
    }
}
