/*
 * Runs as a suspend step that only forwards a no-field address change to the view model.
 */
package offer

import app.addressfield.NoneFieldType

class FetchFleetsCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        viewModel.onAddressFieldChanged(NoneFieldType, false)
    }
}
