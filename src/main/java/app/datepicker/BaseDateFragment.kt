/*
 * A bottom-sheet base for picking a booking date. Creating the view starts a background load of a
 * stored date into the shared view model, then fills in the view model's date and time texts. The
 * screen itself is drawn by Compose through PreBookScreen. Cancelling the sheet calls the view
 * model's onCancelled, and each resume calls its refresh.
 */
package app.datepicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.booking.ui2.PreBookScreen
import com.belronex.passengerapp.BaseBottomSheetFragment
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result

abstract class BaseDateFragment<T : BookLaterViewModel>(viewModelClass: Class<T>) : BaseBottomSheetFragment<T>(viewModelClass) {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCancelled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs in the view model's scope rather than the view's, so the load can outlive this
        // view and starts again on every onCreateView.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val result = viewModel.dateSource.fetchDate()) {
                is Result.Success -> {
                    viewModel.hasDate.postValue(true)
                    viewModel.selectedDate = result.data
                }
                is Result.Failure -> {
                    viewModel.hasDate.postValue(false)
                    // With no stored date, the default is 15 minutes from now, so 10:00 becomes
                    // 10:15.
                    viewModel.selectedDate = ZonedDateTime.now().plusMinutes(15L)
                }
            }
        }.invokeOnCompletion {
            // This runs once the job ends, even if it was cancelled, on whichever thread finished
            // it, hence postValue. A null selectedDate gives empty texts.
            viewModel.dateText.postValue(viewModel.selectedDate?.let { viewModel.dateFormatter.format(it) } ?: "")
            viewModel.timeText.postValue(viewModel.selectedDate?.let { viewModel.timeFormatter.format(it) } ?: "")
        }
        return ComposeView(requireContext()).apply {
            setContent {
                PreBookScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
