/*
 * Builds the banner the pickup screen shows for a booking state and posts it to
 * ratingBannerLiveData. BookingFlowManager.select is the entry point: it hands the state to
 * handleCurrentLocationCoroutine. That function picks one of five error banners by the state's
 * type, or for any other state takes the result of resolveRatingBannerIfNecessary on the IO
 * dispatcher. Of the five shown cases, only the EmptyState one also logs an analytics event. The
 * location and precise-location banners carry a chevron whose tap goes to location settings or app
 * settings.
 */
package app.booking.pickup

import app.analytics.events2.CoverageToastViewed
import app.booking.BookingStateThree
import app.booking.BookingStateTwo
import app.booking.BaseState
import app.booking.EmptyState
import app.booking.IdleState
import app.booking.NoneState
import app.toolbar.BannerModel
import app.toolbar.BannerType as BannerAnimationType
import app.ui.getStringResource
import app.ui.trackAsync
import androidx.lifecycle.viewModelScope
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun PickupViewModel.handleCurrentLocationCoroutine(bookingState: BaseState) {
    // The is checks run top to bottom, so a state matching more than one listed type gets the
    // banner of the first matching branch.
    val bannerModel = when (bookingState) {
        is EmptyState -> {
            // The coverage event is logged while the banner is built, so it is logged again each
            // time an EmptyState is handled.
            trackAsync(analytics, CoverageToastViewed)
            BannerModel(
                cellModel = CellModel(
                    title = getStringResource(R.string.coverage_pickup_message_title),
                    subtitle = getStringResource(R.string.coverage_pickup_message_description)
                ),
                bannerType = BannerAnimationType.Error
            )
        }
        is NoneState -> BannerModel(
            cellModel = CellModel(
                title = getStringResource(R.string.pickup_screen_locationError_title),
                subtitle = getStringResource(R.string.pickup_screen_locationError_description),
                endIcon = IconModel(R.drawable.ic_chevron_right),
                onClick = {
                    viewModelScope.launch(Dispatchers.IO) {
                        // The chevron runs onLocationSettingsSelected on IO so the click handler never blocks
                        // the main thread.
                        onLocationSettingsSelected()
                    }
                }
            ),
            bannerType = BannerAnimationType.Error
        )
        is IdleState -> BannerModel(
            cellModel = CellModel(
                title = getStringResource(R.string.pickup_screen_preciselocationError_title),
                subtitle = getStringResource(R.string.pickup_screen_preciselocationError_description),
                endIcon = IconModel(R.drawable.ic_chevron_right),
                onClick = onAppSettingsSelected
            ),
            bannerType = BannerAnimationType.Error
        )
        is BookingStateThree -> BannerModel(
            cellModel = CellModel(
                title = getStringResource(R.string.pickup_screen_locationError_title),
                subtitle = getStringResource(R.string.pickup_screen_locationError_description),
                endIcon = IconModel(R.drawable.ic_chevron_right),
                onClick = onAppSettingsSelected
            ),
            bannerType = BannerAnimationType.Error
        )
        is BookingStateTwo -> BannerModel(
            cellModel = CellModel(
                title = getStringResource(R.string.generic_gpsError_title),
                subtitle = getStringResource(R.string.generic_gpsError_description)
            ),
            bannerType = BannerAnimationType.Error
        )
        else -> withContext(Dispatchers.IO) {
            /* Any other event is resolved on the IO dispatcher */
            resolveRatingBannerIfNecessary()
        }
    }

    // postValue may be called from any thread, which is needed because the coroutine's dispatcher
    // is whatever the caller uses; withContext returns here on that dispatcher.
    ratingBannerLiveData.postValue(bannerModel)
}

/**
 * Told which state the booking flow is in (the booking screen's selection on the address step);
 * the pickup screen then shows that state's banner.
 */
class BookingFlowManager internal constructor(private val viewModel: PickupViewModel) {
    /**
     * Suspends until the banner for bookingState has been handed to postValue, so it must be
     * called from a coroutine.
     */
    suspend fun select(bookingState: BaseState) {
        viewModel.handleCurrentLocationCoroutine(bookingState)
    }
}
