package app.booking3

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.SetTipDismissRef
import app.currency.CurrencyAmountFilter
import app.di.BookingViewModelModule
import app.logging.LogTag
import app.navigation5.ElnoViaCoordinator
import app.payment.validation.CardAmountLimits
import app.tips.SetTipBookingViewModel
import pi.TipLookup
import updatetip.UpdateBookingCurrencyTipUseCase
import updatetip.UpdateBookingPercentageTipUseCase

/**
 * Builds the tip sheet of the ride in progress.
 */
object OfferCouponProviders {
    /**
     * The tip is checked against the card amount limits; dismissing goes through the ride
     * coordinator, as the quote feature module wires the same screen.
     */
    @JvmStatic
    internal fun provideTipBottomSheetViewModel(
        module: BookingViewModelModule,
        application: Application,
        tipLookup: TipLookup,
        updatePercentageTip: UpdateBookingPercentageTipUseCase,
        updateCurrencyTip: UpdateBookingCurrencyTipUseCase,
        logTag: LogTag,
        currencyAmountFilter: CurrencyAmountFilter,
        maxTipAmount: CardAmountLimits,
        analytics: TrackElnoViaAnalyticsEventUseCaseImpl,
        coordinator: ElnoViaCoordinator,
    ): SetTipBookingViewModel =
        SetTipBookingViewModel(
            application,
            tipLookup,
            updatePercentageTip,
            updateCurrencyTip,
            logTag,
            currencyAmountFilter,
            maxTipAmount,
            analytics,
            SetTipDismissRef(coordinator),
        )
}
