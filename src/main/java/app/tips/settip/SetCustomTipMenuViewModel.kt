/*
 * Drives the custom tip screen on top of SetTipBaseViewModel. It supplies the title and the amount
 * placeholder, reports page views and save progress to analytics, and publishes a two-entry menu
 * for choosing between a currency tip and a percentage tip. The menu is rebuilt whenever the tip
 * loads, the amount type changes or loading toggles. Each menu entry calls setTipType from the
 * base class.
 */
package app.tips.settip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.CustomTipPageViewEvent
import app.analytics.events.CustomTipSaveFailedEvent
import app.analytics.events.CustomTipSaveSelectedEvent
import app.analytics.events.CustomTipSaveSuccessEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl as TrackAnalyticsEventUseCaseImpl
import app.booking.bindings.DismissCustomTipHandler
import app.currency.CurrencyAmountFilter
import androidx.lifecycle.viewModelScope
import app.locale.CurrencyLookup
import app.logging.LogTag
import tipitems.TipItem
import app.payment.validation.CardAmountLimits
import app.pricing.AmountType
import app.settings.CurrencyFormatter
import app.settings.TipSettingsLookup
import app.ui.getStringResource
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
class SetCustomTipMenuViewModel(
	application: Application,
	currencyLookup: CurrencyLookup,
	tipSettingsLookup: TipSettingsLookup,
	currencyFormatter: CurrencyFormatter,
	logTag: LogTag,
	currencyAmountFilter: CurrencyAmountFilter,
	cardAmountLimits: CardAmountLimits,
	trackAnalyticsEventUseCase: TrackAnalyticsEventUseCaseImpl,
	dismissHandler: DismissCustomTipHandler,
): SetTipBaseViewModel(application, currencyLookup, tipSettingsLookup, currencyFormatter, logTag, currencyAmountFilter, cardAmountLimits, dismissHandler) {
	private val tracker: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase
	val tipMenuItems = MutableLiveData<List<TipItem>>()

	override fun getTitle() = getStringResource(R.string.custom_tips_screen_save)

	override fun getAmountText() = getStringResource(R.string.custom_tips_screen_placeholder)

	override fun onTipLoaded() = updateTipItems(true)

	override fun onTypeChanged() = updateTipItems(true)

	/**
	 * Items are rebuilt before the base class records the loading state. For example,
	 * setLoading(true) posts both entries with isEnabled false, and setLoading(false) re-enables
	 * them.
	 */
	override fun setLoading(isLoading: Boolean) {
		updateTipItems(!isLoading)
		super.setLoading(isLoading)
	}

	/**
	 * Each tracking call launches in viewModelScope on Dispatchers.IO and returns without waiting
	 * for the event to be sent.
	 */
	override fun trackTipSavedEvent() {
		viewModelScope.launch(Dispatchers.IO) {
			tracker.track(CustomTipSaveSelectedEvent)
		}
	}

	override fun trackTipSavedFailedEvent() {
		viewModelScope.launch(Dispatchers.IO) {
			tracker.track(CustomTipSaveFailedEvent)
		}
	}

	override fun trackTipSavedSuccessEvent() {
		viewModelScope.launch(Dispatchers.IO) {
			tracker.track(CustomTipSaveSuccessEvent)
		}
	}

	/**
	 * isSelected follows the current tipType, so one entry is marked when tipType is CURRENCY or
	 * PERCENTAGE, and neither is marked otherwise.
	 */
	private fun updateTipItems(enabled: Boolean) {
		val items = listOf(
			TipItem(
				title = getStringResource(R.string.tip_type_currency_label),
				label = getSuffix(AmountType.CURRENCY),
				isEnabled = enabled,
				isSelected = tipType == AmountType.CURRENCY,
				onClick = { setTipType(AmountType.CURRENCY) }
			),
			TipItem(
				title = getStringResource(R.string.tip_type_percentage_label),
				label = getSuffix(AmountType.PERCENTAGE),
				isEnabled = enabled,
				isSelected = tipType == AmountType.PERCENTAGE,
				onClick = { setTipType(AmountType.PERCENTAGE) }
			)
		)
		// postValue allows calls off the main thread. Only the latest list posted before delivery
		// reaches observers.
		tipMenuItems.postValue(items)
	}

	fun onTrackPageView() {
		viewModelScope.launch(Dispatchers.IO) {
			tracker.track(CustomTipPageViewEvent)
		}
	}
}
