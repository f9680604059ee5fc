package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.activity.ComponentActivity
import app.analytics.BookingAnalyticsHelper
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.OnCouponSelectedFunction
import app.booking.bindings.OnCouponsDismissedFunction
import app.booking.bindings.SetTipDismissRef
import app.booking.bindings.UoViewModelCreatorAlt
import app.coupon.repo.BookingCouponRepository
import app.coupon.mapper.CouponMapper
import app.currency.CurrencyAmountFilter
import app.formatting.BookingsFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.TimeFormatter
import app.lifecycle.ActivityLifecycleTracker
import app.logging.LogTag
import app.modules.ScreenModule
import app.navigation5.PlaceBookingCoordinator
import app.navigation5.ElnoViaCoordinator
import app.payment.validation.CardAmountLimits
import app.tip.repo.TipRepository
import app.tips.SetTipBookingViewModel
import com.belronex.passengerapp.ViewModelModule
import coupon.CouponRepositoryImpl
import coupon2.CouponListViewModel
import com.belronex.passengerapp.ViewModelFactory
import updatetip.UpdateBookingCurrencyTipUseCase
import updatetip.UpdateBookingPercentageTipUseCase

/**
 * Providers for the coupon list and set-tip screens.
 */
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
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker,
        bookingCouponRepository: BookingCouponRepository
    ): CouponListViewModel {
        // With no current activity, a null store is passed to the creator.
        val activity: ComponentActivity? = contextProvider.getCurrentActivity()
        // Resolved at once through .value below, not deferred until first use.
        val offerViewModelLazy = lazy(
            UoViewModelCreatorAlt(
                activity?.viewModelStore,
                viewModelFactory
            )
        )

        // Selecting a coupon calls back into the ViewModel resolved from the activity's store.
        // Dismissing goes to the coordinator.
        return CouponListViewModel(
            application,
            couponRepository,
            bookingsFormatter,
            timeFormatter,
            currencyPriceFormatter,
            OnCouponsDismissedFunction(coordinator),
            trackBookingCreationContextAnalyticsEvent,
            bookingAnalyticsHelper,
            couponMapper,
            bookingCouponRepository,
            OnCouponSelectedFunction(offerViewModelLazy.value)
        )
    }

    @JvmStatic
    fun provideQuoteService(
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
        // maxTipAmount is a CardAmountLimits and is passed through for tip validation. Dismissal
        // is routed to the ride tracking coordinator.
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
