/*
 * Loads the available tip options and the currently set tip, saves a chosen tip, and formats tip
 * amounts for display. refresh replaces tipOptions and then re-reads selectedTip. updateTip saves
 * the tip through one of two savers, depending on the amount type, and then re-reads selectedTip.
 * Subclasses must supply setLoading and can override the onTipUpdated, onTipUpdateFailed and
 * onRefreshError hooks. The coroutines run on Dispatchers.IO, so both the shared state and the
 * hooks are touched off the main thread.
 */
package app.tips2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.distance.DistanceSaver
import app.formatting.CurrencyPriceFormatter
import app.formatting.IntFormatter
import app.formatting.IntegerFormatter
import app.formatting.PriceFormatter
import app.onboarding.source.OnboardingProfileSource
import app.tip2.Tip
import app.ui.ScreenViewModel
import kotlinx.coroutines.launch
import app.pricing.AmountType as MonetaryAmountType
import kotlinx.coroutines.Dispatchers
import state.Result
import state.Status
import tip.TipValuesUseCase
import tipitems.TipItem

abstract class TipOptionsViewModel(
    application: Application,
    private val tipRepository: OnboardingProfileSource,
    private val tipValuesSource: TipValuesUseCase,
    doubleFormatter: CurrencyPriceFormatter,
    integerFormatter: IntegerFormatter,
    private val percentageTipUseCase: DistanceSaver, //use case to save percent tip
    private val fixedTipUseCase: DistanceSaver //use case to save fixed tip
) : ScreenViewModel(application) {

    val tipOptionsState = MutableLiveData<List<TipItem>>()
    /**
     * Replaced in full when the tip list loads successfully, and left unchanged when the load
     * fails.
     */
    internal val tipOptions = ArrayList<Tip>()
    private val doubleFormatter: PriceFormatter = doubleFormatter
    private val integerFormatter: IntFormatter = integerFormatter

    /**
     * Set from the profile fetch after a refresh or a successful save, and reset to null when that
     * fetch fails.
     */
    var selectedTip: Tip? = null

    abstract fun setLoading(isLoading: Boolean)

    open fun onTipUpdated() {

    }

    /**
     * By default this only clears the loading state, so an override that skips the super call must
     * clear it itself.
     */
    open fun onTipUpdateFailed() {
        setLoading(false)
    }

    open fun onRefreshError() {}

    /**
     * Returns without doing anything if the tip, its monetaryAmount or its amountAsType is null. A
     * PERCENTAGE tip with amount 15 is saved as 15.0 through percentageTipUseCase. Any amount type
     * other than PERCENTAGE or CURRENCY is ignored.
     */
    open fun updateTip(tip: Tip?) {
        val amountAsType = tip?.monetaryAmount?.amountAsType ?: return

        val amount = amountAsType.toDouble()
        viewModelScope.launch(Dispatchers.IO) {
            when (tip.monetaryAmount.type) {
                MonetaryAmountType.PERCENTAGE -> {
                    val result = percentageTipUseCase.save(amount)
                    when (result) {
                        is Status.Empty -> {
                            // Re-reads the set tip before onTipUpdated runs, so the hook sees the
                            // saved value in selectedTip.
                            fetchSetTipValue()
                            onTipUpdated()
                        }
                        is Status.Error -> onTipUpdateFailed()
                    }
                }

                MonetaryAmountType.CURRENCY -> {
                    val result = fixedTipUseCase.save(amount)
                    when (result) {
                        is Status.Empty -> {
                            fetchSetTipValue()
                            onTipUpdated()
                        }
                        is Status.Error -> onTipUpdateFailed()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * On Success, the fetched data becomes selectedTip. On Failure, selectedTip is cleared.
     */
    private suspend fun fetchSetTipValue() {
        selectedTip = when (val tipValueResult = tipRepository.fetchProfile(false)) {
            is Result.Success -> tipValueResult.data
            is Result.Failure -> null
        }
    }

    /**
     * Clears the list before adding the new data so that options from earlier loads do not remain.
     * Any result other than Success leaves the list as it was.
     */
    private suspend fun fetchTipValues() {
        var tipValuesResult = tipValuesSource.fetchTips()
        if (tipValuesResult is Result.Success) {
            tipOptions.clear()
            tipOptions.addAll(tipValuesResult.data)
        } else {
            val isFailure = tipValuesResult is Result.Failure

        }
    }

    /**
     * The tips load first and the set tip second, one after the other in a single IO coroutine.
     * The completion handler runs whether the job finishes normally, fails or is cancelled. It
     * always calls setLoading(false) and then onRefreshError, including after a successful
     * refresh.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchTipValues()
            fetchSetTipValue()
        }.invokeOnCompletion {
            setLoading(false)
            onRefreshError()
        }
    }

    /**
     * CURRENCY amounts go through the price formatter. PERCENTAGE amounts are converted with toInt
     * and then go through the count formatter. A null tip or any other type gives "", and orEmpty
     * turns a null formatter result into "" as well.
     */
    internal fun formatTipAmount(tip: Tip?): String {
        val tipAmount = tip?.monetaryAmount
        val type = tipAmount?.type

        return when (type) {
            MonetaryAmountType.CURRENCY -> doubleFormatter.formatPrice(tipAmount?.amountAsType).orEmpty()
            MonetaryAmountType.PERCENTAGE -> integerFormatter.formatCount(tipAmount?.amountAsType?.toInt()).orEmpty()
            else -> ""
        }
    }
}
