package app.booking.pickup

import app.toolbar.BannerModel
import app.toolbar.BannerType as BannerAnimationType
import com.belronex.core.data.model.nordalia.PassengerMessageType as AnimationTypes
import evlarel.CellModel
import kotlinx.coroutines.CoroutineScope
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
        AnimationTypes.Success -> BannerAnimationType.Success
        AnimationTypes.Info -> BannerAnimationType.Info
        AnimationTypes.Warning -> BannerAnimationType.Warning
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

/**
 * The launch block that shows the last stored passenger message on the pickup screen. The
 * continuation argument is the one of the launching coroutine; the launch passes null, as a fresh
 * block starts its own.
 */
class GetPassengerMessageCoroutine(
    private val viewModel: PickupViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getPassengerMessageCoroutine()
    }
}
