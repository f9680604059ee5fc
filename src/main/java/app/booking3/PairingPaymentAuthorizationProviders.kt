package app.booking3

import android.app.Application
import app.analytics4.AuthorizationUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BookingConfirmedRef
import app.booking.bindings.DismissCustomTipHandler
import app.booking.bindings.PaymentAuthorizationDismissedCallRef
import app.booking.bindings.PaymentAuthorizationDismissedRef
import app.booking.bindings.PrePaymentAuthorizationDismissedRef
import app.booking2.ConfirmBookingUseCase
import app.booking2.UpdateBookingUseCase
import app.currency.CurrencyAmountFilter
import app.di.BookingViewModelModule
import app.locale.CurrencyLookup
import app.logging.LogTag
import app.navigation5.PairingCoordinatorImpl
import app.payment.validation.CardAmountLimits
import app.settings.CurrencyFormatter
import app.settings.TipSettingsLookup
import app.tip.CustomTipCoordinatorImpl
import app.tips.settip.SetCustomTipMenuViewModel
import com.belronex.passengerapp.AccountViewModelModule
import confirmpayment.ConfirmPaymentUseCase
import pairing2.PairingPaymentAuthorizationViewModel
import booking2.BookingRepositoryImpl
import bookingstatus.BookingStatusUseCase

/**
 * Builds the payment authorisation step of a pairing and the custom tip menu.
 */
object PairingPaymentAuthorizationProviders {
    /**
     * A confirmed booking and every way of dismissing the authorisation go through the pairing
     * coordinator; the booking's status is read from the process-wide booking repository.
     */
    @JvmStatic
    internal fun providePairingPaymentAuthorizationViewModel(
        module: BookingViewModelModule,
        application: Application,
        confirmBooking: ConfirmBookingUseCase,
        updateBooking: UpdateBookingUseCase,
        confirmPayment: ConfirmPaymentUseCase,
        bookingRepository: BookingRepositoryImpl,
        coordinator: PairingCoordinatorImpl,
        authorization: AuthorizationUseCaseImpl,
    ): PairingPaymentAuthorizationViewModel =
        PairingPaymentAuthorizationViewModel(
            application,
            confirmBooking,
            updateBooking,
            confirmPayment,
            BookingStatusUseCase(bookingRepository),
            BookingConfirmedRef(coordinator),
            PaymentAuthorizationDismissedRef(coordinator),
            PrePaymentAuthorizationDismissedRef(coordinator),
            PaymentAuthorizationDismissedCallRef(coordinator),
            authorization,
        )

    /**
     * Dismissing the menu goes through the custom tip coordinator.
     */
    @JvmStatic
    fun provideSetCustomTipMenuViewModel(
        module: AccountViewModelModule,
        application: Application,
        currencyLookup: CurrencyLookup,
        tipSettings: TipSettingsLookup,
        currencyFormatter: CurrencyFormatter,
        logTag: LogTag,
        currencyAmountFilter: CurrencyAmountFilter,
        cardAmountLimits: CardAmountLimits,
        analytics: TrackEventDelegateUseCaseImpl,
        coordinator: CustomTipCoordinatorImpl,
    ): SetCustomTipMenuViewModel =
        SetCustomTipMenuViewModel(
            application,
            currencyLookup,
            tipSettings,
            currencyFormatter,
            logTag,
            currencyAmountFilter,
            cardAmountLimits,
            analytics,
            DismissCustomTipHandler(coordinator),
        )
}
