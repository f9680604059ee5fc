package ui.feedback

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.apcurium.MK.ACTaxi.R

/**
 * Non-cancelable loading dialog with an optional message. The back key runs [onCancel] and
 * dismisses the dialog.
 */
class LoadingDialog(val context: Context?) {

    var messageResId: Int? = null
    var message: String? = null
    var onCancel: (() -> Unit)? = null

    private var messageView: TextView? = null
    var dialog: AlertDialog? = null

    init {
        context?.apply owner@{
            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.layout_loading_dialog, null).apply view@{
                messageView = findViewById(R.id.layout_loading_dialog_text)

                (
                        // Lookup for the resource string or null
                    messageResId?.run { getString(this) }
                        // Fall back to our custom message or null if it's not provided
                        ?: message)?.let { text ->
                    // Set the text only if we have a value, also preserving the layout default if
                    // it exists.
                    messageView?.text = text
                }

                dialog = AlertDialog.Builder(this@owner, R.style.LoadingDialogTheme).apply {
                    setView(this@view)
                    // Touches outside and the system cancel are blocked, so BackKeyListener is the
                    // only way the user can close it.
                    setCancelable(false)
                    setOnKeyListener(BackKeyListener(this@LoadingDialog))
                }.create()
            }
        }
    }

    /**
     * The resource id wins over the string when both are given. Both values are stored even when
     * the view is missing.
     */
    fun setMessage(message: String?, messageResId: Int?) {
        this.messageResId = messageResId
        this.message = message

        val text = messageResId?.run {
            // If context is null, this falls back to the plain message.
            context?.getString(messageResId)
        } ?: this.message

        // When both inputs are null, the shown text is left unchanged.
        if (text != null) {
            // If we have a value, set it. Otherwise keep the previous
            // value from the default xml layout or the existing value
            messageView?.text = text
        }
    }
}
