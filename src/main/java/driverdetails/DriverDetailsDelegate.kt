package driverdetails

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.bindings.GoToSetTipRef
import app.formatting.CurrencyPriceFormatter
import app.formatting.PriceFormatter
import app.tip2.Tip
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import evlarel.CellModel
import pi.TipLookup
import state.Result
import tipsettings.TipSettingsService
import updatetip.UpdateBookingCurrencyTipUseCase
import updatetip.UpdateBookingPercentageTipUseCase

/**
 * The tip part of the driver details screen: it reads the tip the ride carries, shows it in the
 * screen's tip cell and opens the set-tip screen when that cell is tapped. The tip itself is
 * changed on the set-tip screen; the formatters and tip savers are the ones that screen's flow
 * is built with, held here as the fragment component hands them over.
 */
class DriverDetailsDelegate(
    private val application: Application,
    private val tipLookup: TipLookup,
    private val tipSettings: TipSettingsService,
    private val currencyFormatter: CurrencyPriceFormatter,
    private val priceFormatter: PriceFormatter,
    private val percentageTipSaver: UpdateBookingPercentageTipUseCase,
    private val currencyTipSaver: UpdateBookingCurrencyTipUseCase,
    private val goToSetTip: GoToSetTipRef,
) {

    private val tipDefaults: MutableLiveData<Event<Tip>> = MutableLiveData()

    /** The tip the ride carries, posted once per load when it carries one. */
    val tipDefaultsEvent: LiveData<Event<Tip>>
        get() = tipDefaults

    /** The ride's tip as the tip cell shows it; null until loaded or while the ride has no tip. */
    private var tipText: String? = null

    /**
     * Reads the ride's tip: its text for the tip cell, and the tip itself, posted as a one-shot
     * event so that the screen builds its tip options once per load.
     */
    suspend fun loadTip() {
        tipText = tipSettings.currentTipText()
        when (val result = tipLookup.fetchProfile(true)) {
            is Result.Success -> tipDefaults.postValue(Event(result.data))
            // No tip on the ride yet: the cell shows the bare label, and the set-tip screen
            // starts from an empty tip.
            is Result.Failure -> Unit
        }
    }

    /**
     * The tip cell: the label, then the ride's tip in bold when it has one. Tapping it opens the
     * set-tip screen.
     */
    fun tipCell(): CellModel =
        CellModel(
            // The label's placeholder is left empty: the tip follows it as the bold subtitle.
            title = application.getString(R.string.elnoVia_screen_button_tips, ""),
            subtitle = tipText,
            onClick = goToSetTip,
        )
}
