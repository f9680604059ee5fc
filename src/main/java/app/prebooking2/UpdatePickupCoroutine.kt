/*
 * Replaces the pickup address on the view model's booking straight away, then saves the changed
 * booking in a coroutine on the IO dispatcher.
 */
package app.prebooking2

import booking.model.DomainBooking
import com.belronex.core.domain.model.address.DomainAddress
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prebooking.EditPrebookingViewModel

internal class UpdatePickupCoroutine(
    private val viewModel: EditPrebookingViewModel,
    private val address: DomainAddress,
) {
    fun run() {
        // If there is no booking, copy is skipped, booking stays null, and the let block below
        // starts no save.
        viewModel.booking = viewModel.booking?.copy(pickup = address)
        viewModel.booking?.let { booking ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The save receives the booking captured at launch, so later changes to
                // viewModel.booking do not change what this save writes.
                UpdatePickupSaveCoroutine(viewModel, booking).run()
            }
        }
    }

    private class UpdatePickupSaveCoroutine(
        private val viewModel: EditPrebookingViewModel,
        private val booking: DomainBooking,
    ) {
        suspend fun run() {
            viewModel.saveBooking(booking)
        }
    }
}
