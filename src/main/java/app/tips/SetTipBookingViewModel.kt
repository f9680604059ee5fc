/*
 * Configures SetTipBaseViewModel for tipping on a booking. It forwards the injected lookups,
 * tip-update use cases, limits and the dismiss ref to the base class, and it supplies its own
 * labels and analytics. Both labels are read from string resources. Both tracking calls launch in
 * viewModelScope on Dispatchers.IO, so they don't block the caller and are cancelled with the
 * ViewModel. onStop and onReset are left empty, and onTrackPageView overrides nothing, so the
 * screen must call it itself to record a view.
 */
package app.tips

import android.app.Application
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.SetTipDismissRef
import app.currency.CurrencyAmountFilter
import androidx.lifecycle.viewModelScope
import app.payment.validation.CardAmountLimits
import app.tips.settip.SetTipBaseViewModel
import app.ui.getStringResource
import app.logging.LogTag
import com.apcurium.MK.ACTaxi.R
import analytics.ride.RideTipSavedEvent
import analytics.ride.RideTipViewedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pi.TipLookup
import updatetip.UpdateBookingCurrencyTipUseCase
import updatetip.UpdateBookingPercentageTipUseCase

internal class SetTipBookingViewModel(
    app: Application,
    tipLookup: TipLookup,
    updatePercentageTipUseCase: UpdateBookingPercentageTipUseCase,
    updateCurrencyTipUseCase: UpdateBookingCurrencyTipUseCase,
    logTag: LogTag,
    currencyAmountFilter: CurrencyAmountFilter,
    cardAmountLimits: CardAmountLimits,
    trackElnoVia: TrackElnoViaAnalyticsEventUseCaseImpl,
    setTipDismissRef: SetTipDismissRef,
) : SetTipBaseViewModel(
    app = app,
    tipLookup = tipLookup,
    updatePercentageTipUseCase = updatePercentageTipUseCase,
    updateCurrencyTipUseCase = updateCurrencyTipUseCase,
    logTag = logTag,
    currencyAmountFilter = currencyAmountFilter,
    cardAmountLimits = cardAmountLimits,
    dismissRef = setTipDismissRef,
) {
    private val tracker: TrackAnalyticsEventUseCase = trackElnoVia

    override fun getTitle(): String =
        getStringResource(R.string.generic_save)

    override fun getAmountText(): String =
        getStringResource(R.string.tips_in_ride_screen_title)

    override fun trackTipSavedEvent() {
        // Returns at once, and the event is sent later on an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(RideTipSavedEvent)
        }
    }

    override fun onStop() {
        // Nothing to do.
    }

    override fun onReset() {
        // Nothing to do.
    }

    fun onTrackPageView() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(RideTipViewedEvent)
        }
    }
}
