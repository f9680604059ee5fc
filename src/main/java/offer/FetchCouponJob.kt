/*
 * Reads the coupon from the trip info repository and stores null when the call fails.
 */
package offer

import state.Result

class FetchCouponJob(private val viewModel: OfferViewModelImpl) {
  suspend fun run() {
    viewModel.run {
      coupon = when (val response = tripInfoRepository.getCoupon()) {
        is Result.Success -> response.data
        is Result.Failure -> null
      }
      // Posted after coupon is assigned, so a failed fetch posts false.
      promoCodeSelected.postValue(coupon != null)
    }
  }
}
