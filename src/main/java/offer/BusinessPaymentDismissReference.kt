/*
 * Dismiss callback that resets the view model's isLocationPermissionAsked flag to false.
 */
package offer

class BusinessPaymentDismissReference(private val receiver: OfferViewModelImpl) :
  () -> Unit {
  override fun invoke() {
    receiver.isLocationPermissionAsked = false
  }
}
