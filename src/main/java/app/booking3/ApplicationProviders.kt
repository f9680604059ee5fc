package app.booking3

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BookingCancelledRef
import app.booking.bindings.DismissCouponsFunction
import app.coupon.list.CouponProvider
import app.coupon.list.PromoCodesListViewModel
import app.formatting.CurrencyPriceFormatter
import app.formatting.PercentFormatterImpl
import branevan.CouponsNavigatorImpl
import com.belronex.passengerapp.AccountViewModelModule
import coupon.CouponRepositoryImpl
import app.booking.bindings.ElnoViaStepUpdateHandler
import app.booking.bindings.EndRideOwnerRef
import app.booking.bindings.GoToAssigningDriverRef
import app.booking.bindings.GoToNotificationsPermissionPromptFunction
import app.booking.bindings.GoToWaitingConfirmationRef
import app.di.BookingViewModelModule
import app.elnovia.ElnoViaUseCase
import app.elnovia.pending.PendingElnoViaViewModel
import app.formatting.DecimalPriceFormatter
import app.navigation5.ElnoViaCoordinator
import app.permission.PermissionCheck
import booking2.BookingRepositoryImpl
import domain.waiting.GetBookingWaitingTypeUseCaseImpl
import fares.FareRepository
import app.di.LocationModule
import app.formatting.BookingsFormatter
import app.formatting.UiUtils
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory

/**
 * Application-level providers that the fragment component reads through the application
 * component, and the ride-tracking screen of a booking still waiting for its next step.
 */
object ApplicationProviders {
    /**
     * The one Application of the process, taken from the context module the application component
     * was built with; it fails rather than return null.
     */
    @JvmStatic
    fun provideApplication(applicationContextModule: ApplicationContextModule): Application =
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)

    /**
     * The booking screens and lists format a booking's day (a promo code's expiry day too) in the
     * default locale's medium date style, as the date picker shows a picked day; its time of day
     * is [UiUtils]'s to format.
     */
    @JvmStatic
    fun provideDistanceFormatter(locationModule: LocationModule): BookingsFormatter = object : BookingsFormatter {
        override fun formatDate(date: ZonedDateTime): String = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(date)
    }

    /**
     * The pending screen polls the booking's waiting type and moves on to the assigning driver or
     * waiting confirmation screen through the ride-tracking coordinator; a completed booking shows
     * the completion, a booking already on its trip goes on to the driver details (the router's
     * active-trip step). The ride's fare is not
     * read before a driver is assigned.
     */
    @JvmStatic
    fun providePendingElnoViaViewModel(
        module: BookingViewModelModule,
        application: Application,
        bookingRepository: BookingRepositoryImpl,
        fareRepository: FareRepository,
        elnoViaUseCase: ElnoViaUseCase,
        analytics: TrackElnoViaAnalyticsEventUseCaseImpl,
        coordinator: ElnoViaCoordinator,
        waitingType: GetBookingWaitingTypeUseCaseImpl,
        priceFormatter: DecimalPriceFormatter,
        permissionCheck: PermissionCheck,
    ): PendingElnoViaViewModel =
        PendingElnoViaViewModel(
            application,
            analytics,
            UiUtils,
            elnoViaUseCase,
            bookingRepository,
            permissionCheck,
            priceFormatter,
            GoToNotificationsPermissionPromptFunction(coordinator),
            EndRideOwnerRef(coordinator),
            ElnoViaStepUpdateHandler(coordinator),
            BookingCancelledRef(coordinator),
            waitingType,
            GoToAssigningDriverRef(coordinator),
            GoToWaitingConfirmationRef(coordinator),
            coordinator::showCompletion,
            coordinator::showActiveTrip,
        )

    /**
     * The user's own coupon list: codes are redeemed through the coupon repository, the list is
     * loaded from the user's coupons, and closing goes through the coupons navigator over the
     * activity in front. Percentage discounts are shown as percentages and currency ones with the
     * currency price formatter; the decimal price formatter the component passes is not read by
     * this list.
     */
    @JvmStatic
    fun provideUserCouponListViewModel(
        module: AccountViewModelModule,
        application: Application,
        couponRepository: CouponRepositoryImpl,
        couponsNavigator: CouponsNavigatorImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        couponProvider: CouponProvider,
        priceFormatter: DecimalPriceFormatter,
        amountFormatter: CurrencyPriceFormatter,
        expiryFormatter: BookingsFormatter,
    ): PromoCodesListViewModel =
        PromoCodesListViewModel(
            application,
            couponRepository,
            expiryFormatter,
            PercentFormatterImpl(application),
            amountFormatter,
            DismissCouponsFunction(couponsNavigator),
            analytics,
            couponProvider,
        )
}
