/*
 * Loads the stored addresses off the main thread, writes their destination into the view model's
 * booking and then asks the view model to update the destination. If the load fails or returns no
 * data, the destination is set to null.
 */
package app.prebooking2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prebooking.EditPrebookingViewModel
import state.Result

class DestinationAddressSetCoroutine(private val viewModel: EditPrebookingViewModel) {
    fun run() {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            val destinationAddressResult = viewModel.addressRepository.getAddresses()
            val destinationAddress = if (destinationAddressResult is Result.Success) {
                destinationAddressResult.data?.destination
            } else null
            // If the booking is null it stays null, and no update is launched.
            viewModel.booking = viewModel.booking?.copy(destination = destinationAddress)
            viewModel.booking?.run {
                // The update runs as a separate coroutine in the same scope and receives the
                // booking that was just copied.
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.updateDestination(this@run)
                }
            }
        }
    }
}
