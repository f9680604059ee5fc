/*
 * Loads the saved addresses and reports the pickup address to the view model. The outer
 * continuation starts the lookup in viewModelScope on the IO dispatcher and returns without
 * waiting for it, so the lookup ends when that scope is cancelled.
 */
package app.prebooking2

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import state.Result as DataResult
import prebooking.EditPrebookingViewModel
import androidx.lifecycle.viewModelScope

class PickupAddressSetContinuation(
    private val viewModel: EditPrebookingViewModel
) {
    suspend operator fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PickupAddressLookupContinuation(viewModel)()
        }
    }

    class PickupAddressLookupContinuation(private val viewModel: EditPrebookingViewModel) {
        suspend operator fun invoke() {
            val addresses = when (val response = viewModel.addressRepository.getAddresses()) {
                is DataResult.Success -> response.data
                is DataResult.Failure -> null
            }
            // A failed lookup and a result that has no pickup both reach the view model as null.
            viewModel.onPickupAddressLoaded(addresses?.pickup)
        }
    }
}
