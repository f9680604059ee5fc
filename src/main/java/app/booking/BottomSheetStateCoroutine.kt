/*
 * Publishes the given display mode as the current value of the view model's sheet state flow.
 */
package app.booking

import app.addressfield.AddressFieldDisplayMode

class BottomSheetStateCoroutine(private val viewModel: BookingViewModel, private val state: AddressFieldDisplayMode) {

    suspend operator fun invoke() {
        viewModel.sheetStateFlow.value = state
    }

}
