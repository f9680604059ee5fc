package app.booking3

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BookingTimePickerRef
import app.booking.bindings.DriverNotFoundLambda
import app.booking.bindings.EmptyStringHandler
import app.booking.bindings.EndRef2
import app.booking.bindings.GoBackRef3
import app.booking.bindings.GoToDatePickerRef
import app.booking.bindings.NotificationsPermissionPromptRef
import app.booking.bindings.ReschedulingRef
import app.booking.bindings.StepCompletedRef2
import app.booking4.BookingActionUseCaseImpl
import app.di.BookingViewModelModule
import app.elnovia.ElnoViaUseCase
import app.formatting.DecimalPriceFormatter
import app.navigation5.ElnoViaCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.permission.PermissionCheck
import app.profile.validation.NameValidatingUpdater
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import bookingstate.BookingRepository
import com.belronex.passengerapp.AccountViewModelModule
import fares.FareRepository
import hilt.drivernotfound.DriverNotFoundViewModel
import onboarding.OnboardingNameViewModel
import profile.name.DefaultNameValidator

/**
 * Builds the driver-not-found screen and the onboarding name step.
 */
object DriverNotFoundProviders {
    /**
     * Completing the step and going back both go through the one onboarding coordinator.
     */
    @JvmStatic
    fun provideOnboardingNameViewModel(
        module: AccountViewModelModule,
        application: Application,
        nameValidator: DefaultNameValidator,
        nameUpdater: NameValidatingUpdater,
        analytics: TrackEventDelegateUseCaseImpl,
        onboardingCoordinator: OnboardingFlowCoordinatorImpl,
    ): OnboardingNameViewModel =
        OnboardingNameViewModel(
            application,
            nameValidator,
            nameUpdater,
            analytics,
            StepCompletedRef2(onboardingCoordinator),
            GoBackRef3(onboardingCoordinator),
        )

    /**
     * The date and time pickers, ending the ride, the notification prompt and the rescheduling
     * confirmation all go through the ride coordinator; a cancelled booking needs no further step.
     */
    @JvmStatic
    fun provideDriverNotFoundViewModel(
        module: BookingViewModelModule,
        application: Application,
        bookingRepository: BookingRepository,
        fareRepository: FareRepository,
        elnoViaUseCase: ElnoViaUseCase,
        coordinator: ElnoViaCoordinator,
        rideEvents: TrackElnoViaAnalyticsEventUseCaseImpl,
        priceFormatter: DecimalPriceFormatter,
        permissionCheck: PermissionCheck,
        bookingActions: BookingActionUseCaseImpl,
        getMaxBookingDate: GetMaxBookingDateUseCaseImpl,
    ): DriverNotFoundViewModel =
        DriverNotFoundViewModel(
            application,
            bookingActions,
            getMaxBookingDate,
            GoToDatePickerRef(coordinator),
            BookingTimePickerRef(coordinator),
            rideEvents,
            EndRef2(coordinator),
            DriverNotFoundLambda(null),
            bookingRepository,
            fareRepository,
            elnoViaUseCase,
            EmptyStringHandler,
            priceFormatter,
            NotificationsPermissionPromptRef(coordinator),
            permissionCheck,
            ReschedulingRef(coordinator),
        )
}
