/*
 * Builds the coupon list view model and the set-tip view model. The coupon list resolves the offer
 * view model from the store of the current activity and binds coupon selection to that instance,
 * while dismissal goes through a wrapper of the booking coordinator. The tip screen only needs its
 * dismissal wrapped. checkNotNull with a message throws IllegalStateException carrying that text
 * when no activity is current.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.activity.ComponentActivity
import fetch.CouponFetcher as BookingAnalyticsHelper
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.OnCouponSelectedFunction
import app.booking.bindings.OnCouponsDismissedFunction
import app.booking.bindings.SetTipDismissRef
import app.booking.bindings.UiStateViewModelInitializer as UoViewModelCreatorAlt
import offer.OfferChecker as BookingCouponRepository
import redeem.Redeemer as CouponMapper
import app.currency.CurrencyAmountFilter
import app.formatting.BookingsFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.DiscountFormatter as TimeFormatter
import app.lifecycle.ActivityLifecycleTracker
import app.logging.LogTag
import app.modules.ScreenModule
import app.navigation5.PlaceBookingCoordinator
import app.navigation5.ElnoViaCoordinator
import app.payment.validation.CardAmountLimits
import pi.TipLookup as TipRepository
import app.tips.SetTipBookingViewModel
import com.belronex.passengerapp.ViewModelModule
import coupon.CouponRepositoryImpl
import coupon2.CouponListViewModel
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl
import updatetip.UpdateBookingCurrencyTipUseCase
import updatetip.UpdateBookingPercentageTipUseCase

object QuoteFeatureModule : FeatureModule {

    @JvmStatic
    fun provideQuoteViewModel(
        module: ViewModelModule,
        application: Application,
        couponRepository: CouponRepositoryImpl,
        coordinator: PlaceBookingCoordinator,
        trackBookingCreationContextAnalyticsEvent: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        bookingAnalyticsHelper: BookingAnalyticsHelper,
        couponMapper: CouponMapper,
        currencyPriceFormatter: CurrencyPriceFormatter,
        bookingsFormatter: BookingsFormatter,
        timeFormatter: TimeFormatter,
        viewModelFactory: ViewModelFactory<OfferViewModelImpl>,
        contextProvider: ActivityLifecycleTracker,
        bookingCouponRepository: BookingCouponRepository
    ): CouponListViewModel {
        // The offer lives in the current activity's store, so one must be current.
        val activity: ComponentActivity = checkNotNull(contextProvider.getCurrentActivity()) {
            "The coupon list needs the activity that holds its offer"
        }
        // UoViewModelCreatorAlt runs as soon as .value is read in the constructor call below, so
        // the offer view model exists before CouponListViewModel does.
        val offerViewModelLazy = lazy(
            UoViewModelCreatorAlt(
                activity,
                viewModelFactory
            )
        )

        // Argument order differs from the parameters: bookingsFormatter and timeFormatter come
        // before currencyPriceFormatter, and the coordinator wrapper is last.
        return CouponListViewModel(
            application,
            couponRepository,
            bookingsFormatter,
            timeFormatter,
            currencyPriceFormatter,
            OnCouponSelectedFunction(offerViewModelLazy.value),
            trackBookingCreationContextAnalyticsEvent,
            bookingAnalyticsHelper,
            couponMapper,
            bookingCouponRepository,
            OnCouponsDismissedFunction(coordinator)
        )
    }

    /**
     * internal keeps this provider visible only inside its own module. Everything but the
     * coordinator passes through in parameter order; SetTipDismissRef wraps the coordinator as the
     * final argument.
     */
    @JvmStatic
    internal fun provideQuoteService(
        module: ScreenModule,
        application: Application,
        tipRepository: TipRepository,
        updatePercentageTip: UpdateBookingPercentageTipUseCase,
        updateCurrencyTip: UpdateBookingCurrencyTipUseCase,
        logTag: LogTag,
        currencyAmountFilter: CurrencyAmountFilter,
        maxTipAmount: CardAmountLimits,
        trackEvent: TrackElnoViaAnalyticsEventUseCaseImpl,
        coordinator: ElnoViaCoordinator
    ): SetTipBookingViewModel {
        return SetTipBookingViewModel(
            application,
            tipRepository,
            updatePercentageTip,
            updateCurrencyTip,
            logTag,
            currencyAmountFilter,
            maxTipAmount,
            trackEvent,
            SetTipDismissRef(coordinator)
        )
    }

}
