/*
 * Copies the current pickup field model into pickupFormState, keeping every property but clearing
 * the input field's focus unless the view model is on the ADDRESS step.
 */
package pickupaddress.support

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel.PickupStep

class PickupAddressStateUpdateCoroutine(
    private val viewModel: PickupAddressViewModel
) {
    suspend fun run() {
        val currentModel = viewModel.addressViewModel.pickupField.value

        // Focus survives only when both conditions hold: a focused field on the ADDRESS step stays
        // focused, while a focused field on any other step becomes unfocused.
        viewModel.pickupFormState.value = currentModel.copy(
            inputFieldModel = currentModel.inputFieldModel.copy(
                isFocused = currentModel.inputFieldModel.isFocused && viewModel.step == PickupStep.ADDRESS
            ),
        )
    }
}
