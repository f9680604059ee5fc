/*
 * Suspending action that runs showDeliveryChipIfNecessary and then showPairPayBannerIfNecessary,
 * in that order, in the caller's coroutine.
 */
package app.booking.pickup

class PickupFetchFeaturesAction(private val pickupViewModel: PickupViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        pickupViewModel.run {
            showDeliveryChipIfNecessary()
            showPairPayBannerIfNecessary()
        }
    }
}
