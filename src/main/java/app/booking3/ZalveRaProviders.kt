package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.CustomTipHandler
import app.booking.bindings.DismissDefaultTipHandler
import app.booking.bindings.EndRideRef3
import app.booking.bindings.GoToCodeValidationRef
import app.booking.bindings.ZalveRaDismissedRef
import app.confirmpairing.ConfirmPairingUseCaseImpl
import app.di.BookingViewModelModule
import app.formatting.CurrencyPriceFormatter
import app.formatting.IntegerFormatter as IntegerPriceFormatter
import app.navigation5.PairingCoordinatorImpl
import app.pairing3.FetchPairingInfoUseCaseImpl
import app.tip.CustomTipCoordinatorImpl
import app.onboarding.source.OnboardingProfileSource as TipRepository
import app.tips.settip.SetDefaultTipMenuViewModel
import app.distance.DistanceSaver as FixedTipUseCase
import app.distance.DistanceSaver as PercentageTipUseCase
import app.zalvera.ZalveRaViewModel
import com.belronex.passengerapp.AccountViewModelModule
import tip.DefaultTipValuesUseCase

/**
 * Builds the pairing information step and the default tip menu.
 */
object ZalveRaProviders {
    /**
     * Confirming goes on to the code validation, retrying ends the ride and dismissing leaves the
     * step, all through the pairing coordinator.
     */
    @JvmStatic
    internal fun provideZalveRaViewModel(
        module: BookingViewModelModule,
        application: Application,
        pairingInfo: FetchPairingInfoUseCaseImpl,
        confirmPairing: ConfirmPairingUseCaseImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        coordinator: PairingCoordinatorImpl,
    ): ZalveRaViewModel =
        ZalveRaViewModel(
            application,
            pairingInfo,
            confirmPairing,
            analytics,
            GoToCodeValidationRef(coordinator),
            EndRideRef3(coordinator),
            ZalveRaDismissedRef(coordinator),
        )

    /**
     * Saving opens the custom tip step and dismissing leaves the menu, both through the custom tip
     * coordinator. The percentage and amount savers come before the formatters, as the fragment
     * component hands them.
     */
    @JvmStatic
    internal fun provideSetDefaultTipMenuViewModel(
        module: AccountViewModelModule,
        application: Application,
        tipRepository: TipRepository,
        tipValues: DefaultTipValuesUseCase,
        percentageTip: PercentageTipUseCase,
        fixedTip: FixedTipUseCase,
        doubleFormatter: CurrencyPriceFormatter,
        integerFormatter: IntegerPriceFormatter,
        analytics: TrackEventDelegateUseCaseImpl,
        coordinator: CustomTipCoordinatorImpl,
    ): SetDefaultTipMenuViewModel =
        SetDefaultTipMenuViewModel(
            application,
            tipRepository,
            tipValues,
            doubleFormatter,
            integerFormatter,
            percentageTip,
            fixedTip,
            analytics,
            CustomTipHandler(coordinator),
            DismissDefaultTipHandler(coordinator),
        )
}
