/*
 * Job bound to one address field type. It reports that field to the view model as changed, passing
 * true.
 */
package offer

import com.belronex.core.presentation.AddressFieldType

class RequestAddressChangeJob(private val viewModel: OfferViewModelImpl,
                              private val addressFieldType: AddressFieldType) {
  suspend fun run() = viewModel.onAddressFieldChanged(addressFieldType, true)
}
