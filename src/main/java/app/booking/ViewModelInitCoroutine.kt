package app.booking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.o0_2

class ViewModelInitCoroutine(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        // Waits three seconds, then starts the screen only when no prebooking awaits
        // authorization.
        delay(3_000)
        if (!viewModel.locationServices.doWeHavePrebookingThatNeedsAuthorization()) {
            viewModel.viewModelScope.launch(o0_2.b) {
                StartScreenCoroutine(viewModel).invoke()
            }
        }
    }
}
