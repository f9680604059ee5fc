/*
 * Bottom sheet that shows the Compose RatingScreen for a RatingViewModel2 subclass. Each time its
 * view is created, it starts LoadRatingCoroutine on the IO dispatcher in the view model's scope.
 * Each resume calls onRatingDone, which the booking view models track as the rating-viewed event.
 * Cancelling resets the view model.
 */
package app.rating2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.BaseBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.rating.ui.RatingScreen

abstract class RatingBottomSheetFragment<T : RatingViewModel2>(
    viewModelClass: Class<T>,
) : BaseBottomSheetFragment<T>(viewModelClass) {

    override fun onCancel(dialog: DialogInterface) {
        with(viewModel) {
            // The base cancel handling runs before the view model is reset.
            super.onCancel(dialog)
            reset()
        }
    }

    @Suppress("TopLevelComposableFunctions")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return with(requireContext()) {
            ComposeView(this).apply {
                setContent {
                    RatingScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the sheet reports it again.
        viewModel.onRatingDone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // The load runs in viewModelScope, so it is not cancelled when the fragment's view is
            // destroyed.
            viewModelScope.launch(Dispatchers.IO) {
                LoadRatingCoroutine(this@with).execute()
            }
        }
        // Opens fully expanded instead of peeking; shown in place as a screen, it has no sheet.
        (dialog as? BottomSheetDialog)?.run {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
