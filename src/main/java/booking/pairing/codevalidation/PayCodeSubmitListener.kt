/*
 * Passes every edited code string to the view model by posting it to pairingCodeInput.
 */
package booking.pairing.codevalidation

class PayCodeSubmitListener(val viewModel: PairingCodeValidationViewModel) :
    Function1<String, Unit> {
    override fun invoke(code: String) {
        viewModel.pairingCodeInput.postValue(code)
    }
}
