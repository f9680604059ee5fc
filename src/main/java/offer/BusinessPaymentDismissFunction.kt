/*
 * Dismiss callback that resets the view model's isLocationPermissionAsked flag to false.
 */
package offer

class BusinessPaymentDismissFunction(private val receiver: OfferViewModelImpl) :
  () -> Unit {
  override fun invoke() {
    receiver.isLocationPermissionAsked = false
  }
}
