/*
 * Reloads the via stops from the address repository on the default dispatcher and puts them on the
 * current booking. The via descriptions are cleared first and the updated booking is stored.
 * Saving then runs in its own coroutine, so LoadViaStops returns before the save ends.
 */
package app.prebooking2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result
import prebooking.EditPrebookingViewModel

class OnViaSetCoroutine(private val viewModel: EditPrebookingViewModel) {
    operator fun invoke() {
        viewModel . viewModelScope . launch (Dispatchers.Default) {
            LoadViaStops(viewModel).invoke()
        }
    }

    class LoadViaStops(private val viewModel: EditPrebookingViewModel) {

        suspend operator fun invoke() {
            // A failed address fetch yields null, so the booking's vias are set to null rather
            // than kept.
            val viaLocations = when (val result = viewModel . addressRepository . getAddresses ()) {
                is Result.Success -> result . data
                is Result.Failure -> null
            }?.vias
            viewModel . viaDescriptions . clear ()
            // With no current booking, booking stays null and nothing is saved.
            val booking = viewModel.booking?.copy(vias = viaLocations)
            viewModel . booking = booking
            booking?.let { it . apply {
                    viewModel . viewModelScope . launch (Dispatchers.Default) {
                        viewModel . saveBooking ( booking = it )
                    }
                }
            }
        }
    }
}
