package app.prebooking2

import prebooking.EditPrebookingViewModel

internal class DateSelectedCoroutine(
    private val viewModel: EditPrebookingViewModel,
) {
    suspend fun run() {
        // Picking a date is handled the same way as a successful update.
        viewModel.onPreBookingUpdateSucceeded()
    }
}
