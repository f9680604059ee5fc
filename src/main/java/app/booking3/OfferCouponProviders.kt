package app.booking3

import android.app.Application
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.OnCouponSelectedFunction
import app.booking.bindings.OnCouponsDismissedFunction
import app.booking.bindings.SetTipDismissRef
import app.booking.bindings.UiStateViewModelInitializer
import app.currency.CurrencyAmountFilter
import app.di.BookingViewModelModule
import app.formatting.BookingsFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.DiscountFormatter
import app.lifecycle.ActivityLifecycleTracker
import app.logging.LogTag
import app.navigation5.ElnoViaCoordinator
import app.navigation5.PlaceBookingCoordinator
import app.payment.validation.CardAmountLimits
import app.tips.SetTipBookingViewModel
import com.belronex.passengerapp.ViewModelFactory
import coupon.CouponRepositoryImpl
import coupon2.CouponListViewModel
import fetch.CouponFetcher
import offer.OfferChecker
import offer.OfferViewModelImpl
import pi.TipLookup
import redeem.Redeemer
import time.TimeModule
import updatetip.UpdateBookingCurrencyTipUseCase
import updatetip.UpdateBookingPercentageTipUseCase

/**
 * Builds the coupon list of an offer and the tip sheet of the ride in progress.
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

    /**
     * A chosen coupon is reported to the offer view model that the current activity holds, so the
     * list and the offer screen share one instance; dismissing goes through the booking
     * coordinator. The arguments come in the order the quote feature module takes them.
     */
    @JvmStatic
    fun provideOfferCouponListViewModel(
        module: TimeModule,
        application: Application,
        couponRepository: CouponRepositoryImpl,
        coordinator: PlaceBookingCoordinator,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        couponFetcher: CouponFetcher,
        redeemer: Redeemer,
        priceFormatter: CurrencyPriceFormatter,
        expiryFormatter: BookingsFormatter,
        discountFormatter: DiscountFormatter,
        offerFactory: ViewModelFactory<OfferViewModelImpl>,
        activityTracker: ActivityLifecycleTracker,
        offerChecker: OfferChecker,
    ): CouponListViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The offer coupon list needs the activity that holds its offer"
        }
        val offer = UiStateViewModelInitializer(activity, offerFactory).invoke()
        return CouponListViewModel(
            application,
            couponRepository,
            expiryFormatter,
            discountFormatter,
            priceFormatter,
            OnCouponSelectedFunction(offer),
            analytics,
            couponFetcher,
            redeemer,
            offerChecker,
            OnCouponsDismissedFunction(coordinator),
        )
    }
}
