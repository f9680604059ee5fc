/*
 * Shows a list of tip options with a save button for the default tip, on top of
 * TipOptionsViewModel, which supplies tipOptions, selectedTip, tipOptionsState, formatTipAmount
 * and updateTip. setLoading rebuilds the items from tipOptions, adds one trailing entry, and
 * enables the footer only when the chosen tip differs from selectedTip. Pressing save locks the
 * items, sets the footer to loading and calls updateTip with selectedTip2. The parent then calls
 * onTipUpdated or onTipUpdateFailed, which unlock the screen and record the outcome as an
 * analytics event on Dispatchers.Default.
 */
package app.tips.settip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.DefaultTipViewedEvent
import app.analytics.events.UpdateDefaultTipFailedEvent
import app.analytics.events.UpdateDefaultTipSucceededEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.CustomTipHandler
import app.booking.bindings.DismissDefaultTipHandler
import androidx.lifecycle.viewModelScope
import app.formatting.CurrencyPriceFormatter
import app.formatting.IntegerFormatter as IntegerPriceFormatter
import app.tip2.Tip
import tipitems.TipItem
import app.onboarding.source.OnboardingProfileSource as TipRepository
import app.tips2.TipOptionsViewModel
import app.distance.DistanceSaver as FixedTipUseCase
import app.distance.DistanceSaver as PercentageTipUseCase
import tip.DefaultTipValuesUseCase
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.getFormattedString
import app.ui.getStringResource
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetDefaultTipMenuViewModel internal constructor(
    application: Application,
    tipRepository: TipRepository,
    tipValuesSource: DefaultTipValuesUseCase,
    doubleFormatter: CurrencyPriceFormatter,
    integerFormatter: IntegerPriceFormatter,
    percentageTipUseCase: PercentageTipUseCase,
    fixedTipUseCase: FixedTipUseCase,
    updateTipUseCase: TrackEventDelegateUseCaseImpl,
    onSaved: CustomTipHandler,
    onDismiss: DismissDefaultTipHandler,
) : TipOptionsViewModel(
    application,
    tipRepository,
    tipValuesSource,
    doubleFormatter,
    integerFormatter,
    percentageTipUseCase,
    fixedTipUseCase
) {
    /**
     * Keeps the constructor's implementation under the TrackAnalyticsEventUseCase type; in this
     * class it records the viewed, failed and succeeded events.
     */
    internal val updateTipUseCase: TrackAnalyticsEventUseCase = updateTipUseCase
    internal val onSaved: () -> Unit = onSaved
    private val onDismiss: () -> Unit = onDismiss

    /**
     * When non-null, setLoading treats this as the chosen tip instead of selectedTip, and save
     * sends it to updateTip.
     */
    var selectedTip2: Tip? = null

    val toolbarState = MutableLiveData<ToolbarModel>()
    val footerState = MutableLiveData<PrimaryButtonModel>()

    init {
        // The footer starts disabled; setLoading enables it once a selection differs from
        // selectedTip.
        footerState.value = PrimaryButtonModel(
            title = getStringResource(R.string.default_tips_screen_save),
            isLoading = false,
            isEnabled = false,
            onClick = {
                if (selectedTip2?.monetaryAmount?.amountAsType?.toDouble() != null) {
                    // Items are disabled while the update runs so no other tip can be picked;
                    // onTipUpdated enables them again.
                    tipOptionsState.postValue(
                        tipOptionsState.value?.map { tipItem ->
                            tipItem.copy(isEnabled = false)
                        }
                    )
                    // Only the loading flag changes here; the enabled flag set by setLoading is
                    // kept.
                    footerState.postValue(
                        footerState.value?.copy(
                            isLoading = true
                        )
                    )
                    updateTip(selectedTip2)
                }
            }
        )
    }

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    /**
     * Rebuilds the whole item list from tipOptions and always ends with the footer not loading.
     */
    override fun setLoading(isLoading: Boolean) {
        // A pending choice in selectedTip2 wins over the parent's selectedTip.
        val selected = selectedTip2 ?: selectedTip

        // Each option becomes an enabled, one-line item, marked selected when it equals the chosen
        // tip.
        val tipOptions = tipOptions
            .mapIndexed { i, tip ->
                TipItem(
                    title = formatTipAmount(tip),
                    isEnabled = true,
                    isVisible = true,
                    isSelected = tip == selected,
                    onClick = SelectTipAction(this, tip),
                    maxLines = 1
                )
            }
            .let { optionsList ->
                if (optionsList.isNotEmpty()) {
                    // Decides the trailing entry: with options 10, 15 and 20 and a chosen 12, no
                    // option matches, so the extra item is selected and titled with the formatted
                    // selectedTip; with a chosen 15, it is unselected and shows the "other" text.
                    val isSelectedTipInOptions = tipOptions.firstOrNull { tip ->
                        tip == selected
                    } != null
                    optionsList + TipItem(
                        isEnabled = true,
                        isSelected = !isSelectedTipInOptions,
                        // Check if old selected item is in new list. (If not show selected tip as last option)
                        title = if (!isSelectedTipInOptions) {
                            getFormattedString(
                                R.string.elnoVia_screen_button_tips,
                                formatTipAmount(selectedTip)
                            )
                        } else {
                            getStringResource(R.string.elnoVia_screen_tips_other_entry)
                        },
                        onClick = ClearAndDismissAction(viewModel = this),
                        maxLines = 2
                    )
                } else {
                    // With no options, no trailing entry is added either.
                    emptyList()
                }
            }
        tipOptionsState.postValue(tipOptions)
        // Save is enabled only when the chosen tip differs from selectedTip, which needs
        // selectedTip2 to be set to another tip.
        footerState.postValue(
            footerState.value?.copy(
                isLoading = false,
                isEnabled = selected != selectedTip
            )
        )
    }

    /**
     * Only the status is set after a refresh error; items and footer are left as they were.
     */
    override fun onRefreshError() {
        setStatus(status = 0)
    }

    override fun refresh() {
        super.refresh()
        // Each refresh records one viewed event, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            DefaultTipViewedEvent.let { event: DefaultTipViewedEvent ->
                updateTipUseCase.track(event)
            }
        }
    }

    override fun onTipUpdateFailed() {
        // Rebuilds the items through setLoading, which enables them again, clears the footer's
        // loading flag and recomputes its enabled flag, so the user can retry.
        setLoading(true)
        viewModelScope.launch(Dispatchers.Default) {
            updateTipUseCase.track(UpdateDefaultTipFailedEvent)
        }
    }

    override fun onTipUpdated() {
        viewModelScope.launch(Dispatchers.Default) {
            updateTipUseCase.track(UpdateDefaultTipSucceededEvent)
        }
        // On success the items are enabled again and the footer is disabled until another tip is
        // chosen.
        tipOptionsState.postValue(
            tipOptionsState.value?.map { tipItem ->
                tipItem.copy(isEnabled = true)
            }
        )
        footerState.postValue(
            footerState.value?.copy(
                isLoading = false,
                isEnabled = false
            )
        )
    }
}
