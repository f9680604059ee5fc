/*
 * When invoked, posts to deliveryChipLiveData a chip built from the given image model and false.
 * The chip's action is a PickupPairingOpenCopyAction for the same delivery mode, so running it
 * later passes that mode's partner URL to partnerDeliveryChipCoroutine.
 */
package app.booking.pickup

import app.domain.DeliveryMode
import app.toolbar.DrawableResourceImageModel
import app.toolbar.ChipModel

class PickupPairingOpenAction(private val pickupViewModel: PickupViewModel,
                              private val message: DrawableResourceImageModel,
                              private val addressSource: DeliveryMode) :
        () -> Unit {
    override fun invoke() =
            pickupViewModel.deliveryChipLiveData.postValue(
                    ChipModel(message,
                            false,
                            PickupPairingOpenCopyAction(pickupViewModel, addressSource)))
}
