/*
 * Builds an AlertDialog from a custom layout with an optional icon, title, message and two
 * buttons, and hides each part that has no content. All of this happens in init, and only when a
 * context is given; without one, dialog stays null. Button clicks go to ConfirmClickListener and
 * CancelClickListener, which each receive this wrapper. Cancel goes to DialogCancelListener and
 * dismissal to DialogDismissListener. Creating the dialog does not show it.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.PositiveActionInvoker
import com.belronex.passengerapp.PrimaryActionInvoker
import com.belronex.passengerapp.ResultCallbackInvoker
import com.belronex.passengerapp.SecondaryActionInvoker
import com.belronex.passengerapp.TertiaryActionInvoker

class ConfirmationDialog(
    val context: Context? = null,
    @DrawableRes iconResId: Int? = null,
    title: String? = null,
    @StringRes titleResId: Int? = null,
    message: String? = null,
    @StringRes messageResId: Int? = null,
    @StringRes positiveResId: Int? = null,
    @StringRes negativeResId: Int? = null,
    positiveAction: PositiveActionInvoker? = null,
    negativeAction: ResultCallbackInvoker? = null,
    cancelAction: PrimaryActionInvoker? = null,
    dismissListener: SecondaryActionInvoker? = null,
    dismissAction: TertiaryActionInvoker? = null
) {
    /**
     * Null until init builds it, and it stays null when no context is given.
     */
    var dialog: AlertDialog? = null
    /**
     * Stored as a plain function; whether it is present decides if a cancel listener is
     * registered.
     */
    val cancelAction: (() -> Unit)? = cancelAction
    val dismissAction: (() -> Unit)? = dismissAction

    init {
        context?.let { ctx ->
            val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.layout_custom_confirmation_dialog, null)

            // Each view must exist in the inflated layout; a missing id makes the non-null
            // assertion throw.
            val image = dialogView.findViewById<ImageView>(R.id.layout_custom_confirmation_dialog_image)!!
            val titleView = dialogView.findViewById<TextView>(R.id.layout_custom_confirmation_dialog_title)!!
            val messageView = dialogView.findViewById<TextView>(R.id.layout_custom_confirmation_dialog_message)!!
            val positiveBtn = dialogView.findViewById<Button>(R.id.layout_custom_confirmation_dialog_positive_btn)!!
            val negativeBtn = dialogView.findViewById<Button>(R.id.layout_custom_confirmation_dialog_negative_btn)!!
            val buttonSpace = dialogView.findViewById<Space>(R.id.layout_custom_confirmation_dialog_button_space)!!

            // The icon is shown only when an id is given; otherwise the image is set to GONE.
            iconResId?.let {
                image.setImageResource(it)
                image.visibility = View.VISIBLE
            } ?: run { image.visibility = View.GONE }

            resolveText(title, titleResId)?.let {
                titleView.text = it
                titleView.visibility = View.VISIBLE
            } ?: run { titleView.visibility = View.GONE }

            resolveText(message, messageResId)?.let {
                messageView.text = it
                messageView.visibility = View.VISIBLE
            } ?: run { messageView.visibility = View.GONE }

            // Buttons take only a resource id, so a null id hides the button even when its action
            // is set.
            resolveText(resId = positiveResId)?.let {
                positiveBtn.text = it
                positiveBtn.visibility = View.VISIBLE
                positiveBtn.setOnClickListener(ConfirmClickListener(positiveAction, this))
            } ?: run { positiveBtn.visibility = View.GONE }

            resolveText(resId = negativeResId)?.let {
                negativeBtn.text = it
                negativeBtn.visibility = View.VISIBLE
                negativeBtn.setOnClickListener(CancelClickListener(negativeAction, this))
            } ?: run { negativeBtn.visibility = View.GONE }

            // The spacer is made visible only when both buttons show; otherwise it keeps the
            // visibility the layout gives it.
            if (negativeBtn.visibility == View.VISIBLE && positiveBtn.visibility == View.VISIBLE) {
                buttonSpace.visibility = View.VISIBLE
            }

            val builder = AlertDialog.Builder(ctx).apply {
                setView(dialogView)
                if (this@ConfirmationDialog.cancelAction != null) {
                    // Registered only when a cancelAction is present; without one, a cancel
                    // reaches no listener here.
                    setOnCancelListener(DialogCancelListener(this@ConfirmationDialog))
                }
                if (dismissListener != null) {
                    setOnDismissListener(DialogDismissListener(dismissListener))
                }
            }

            dialog = builder.create()

            val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            // A transparent background, inset on every side by 18 converted with dpToPx, leaves a
            // clear margin around the view.
            val inset = InsetDrawable(backgroundDrawable, 18.dpToPx())
            dialog?.window?.setBackgroundDrawable(inset)
        }
    }

    /**
     * A resource id wins over text: with both a text and an id, the id's string is returned. Text
     * is used only when resId or context is null.
     */
    fun resolveText(text: String? = null, @StringRes resId: Int? = null): String? {
        if (resId != null) {
            return context?.getString(resId) ?: text
        }
        return text
    }
}
