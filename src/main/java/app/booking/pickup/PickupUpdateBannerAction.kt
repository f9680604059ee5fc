/*
 * Resolves the rating banner on the IO dispatcher. It then posts the result to
 * ratingBannerLiveData from the calling coroutine, including when the result is null.
 */
package app.booking.pickup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.toolbar.BannerModel

class PickupUpdateBannerAction(private val viewModel: PickupViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val bannerModel: BannerModel? = withContext(Dispatchers.IO) {
            viewModel.resolveRatingBannerIfNecessary()
        }
        viewModel.ratingBannerLiveData.postValue(bannerModel)
    }
}
