package app.booking.pickup

import app.toolbar.BannerModel
import evlarel.CellModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the last stored passenger message and shows it as a banner; does nothing when none is
 * stored.
 */
private suspend fun PickupViewModel.getPassengerMessageCoroutine() {
    pendingDelivery = settingsStore.fetchLastPassengerMessage()
    val lastPassengerMessage = pendingDelivery
    // A null message leaves pendingDelivery null and posts no banner.
    if (lastPassengerMessage == null) return
    val style = when (lastPassengerMessage.type) {
        AnimationTypes.Success -> BannerAnimationType.SUCCESS
        AnimationTypes.Info -> BannerAnimationType.INFO
        AnimationTypes.Warning -> BannerAnimationType.WARNING
    }
    // postValue is used even on Main, so the banner is delivered on the next main-thread pass.
    withContext(Dispatchers.Main) {
        ratingBannerLiveData.postValue(
            BannerModel(
                cellModel = CellModel(
                    title = lastPassengerMessage.title,
                    subtitle = lastPassengerMessage.text
                ),
                bannerType = style
            )
        )
    }
}
