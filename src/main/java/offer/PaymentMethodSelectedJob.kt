/*
 * Reloads the payment method, then the fleets with true passed in.
 */
package offer

class PaymentMethodSelectedJob(private val viewModel: OfferViewModelImpl) {
  suspend fun run() =
    viewModel.run {
      fetchPaymentMethod()
      fetchFleets(true)
      // The preferred offer is fetched only when no selected offer has an id.
      if (selectedOffer?.id == null) {
        fetchPreferredOffer()
      }
    }
}
