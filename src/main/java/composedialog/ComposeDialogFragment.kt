/*
 * A bottom sheet dialog that shows its view model through a Compose view. onCreateView builds a
 * ComposeView that renders the view model, and onViewCreated then has the view model post its
 * title, header, content and button. Cancelling the sheet calls the view model's requestDismiss.
 * onCancel, onCreateView and onResume are final, so subclasses cannot change these steps.
 */
package composedialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ride.ui.renderScreen
import com.belronex.passengerapp.BaseBottomSheetFragment

internal abstract class ComposeDialogFragment<T : ComposeDialogViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by the superclass is not used; the ComposeView below is returned in
        // its place.
        super.onCreateView(inflater, container, savedInstanceState)

        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                renderScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after onCreateView has set the Compose content, so the state is posted once
        // the screen is in place.
        viewModel.publishState()
    }

    final override fun onResume() {
        super.onResume()
    }

}
