/*
 * Waits three seconds, then, unless location services report a prebooking needing authorization,
 * launches the start-screen routine on the IO dispatcher in the view model's scope.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ViewModelInitCoroutine(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        delay(3_000)
        if (!viewModel.locationServices.doWeHavePrebookingThatNeedsAuthorization()) {
            // The routine is launched separately, so invoke returns without waiting for it.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                StartScreenCoroutine(viewModel).run()
            }
        }
    }
}
