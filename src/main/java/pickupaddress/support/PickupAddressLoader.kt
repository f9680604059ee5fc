/*
 * Copies the address view model's current destination field into the pickup form state each time
 * it is invoked.
 */
package pickupaddress.support

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

class PickupAddressLoader(
    private val viewModel: PickupAddressViewModel,
) {
    operator fun invoke() {
        with(viewModel) {
            // Only the focus flag is altered; every other field value carries over by copy. The
            // value is read once per call, so later changes to destinationField need another
            // invoke.
            addressViewModel.destinationField.value
                .let { state ->
                    // The field keeps its focus only while the address step is shown.
                    addressFormState.value = state.copy(
                        inputFieldModel = state.inputFieldModel.copy(
                            isFocused = state.inputFieldModel.isFocused && step == PickupAddressViewModel.PickupStep.ADDRESS,
                        ),
                    )
                }
        }
    }

}
