/*
 * Assembles three view models from injected dependencies: a DriverNotFoundViewModel, an
 * OnboardingNameViewModel and a PrebookingPaymentAuthorizationViewModel. The first two reach their
 * coordinators only through binding wrappers such as GoToDatePickerRef or StepCompletedRef2, while
 * the third receives its coordinator object unchanged. Each constructor takes positional
 * arguments, so the order written inside each provider, not the order of its parameters, decides
 * which value fills which slot.
 */
package app.di

import android.app.Application
import app.booking.bindings.DriverNotFoundLambda
import app.booking.bindings.EmptyStringHandler
import app.booking.bindings.EndRef2
import app.booking.bindings.GoToDatePickerRef
import app.booking.bindings.BookingTimePickerRef
import app.booking.bindings.ReschedulingRef
import app.booking.bindings.NotificationsPermissionPromptRef
import app.booking.bindings.StepCompletedRef2
import app.booking.bindings.GoBackRef3
import fares.FareRepositoryImpl as BookingUpdateRepository
import app.history2.FetchHistoryDetailsUseCaseImpl
import hilt.drivernotfound.DriverNotFoundViewModel
import onboarding.OnboardingNameViewModel
import app.prebooking2.PrebookingPaymentAuthorizationViewModel
import app.navigation5.PrebookingPaymentAuthorizationCoordinatorImpl
import app.booking4.BookingActionUseCaseImpl
import app.profile.validation.NameValidatingUpdater
import profile.name.DefaultNameValidator
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.fare.AndroidFareDisplayFormatter
import app.formatting.BookingsFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.MonthDayDateFormatter
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import mirito.MiriToUseCaseImpl
import app.booking2.SetDestinationUseCaseImpl as ConfirmBookingUseCase
import bookingstate.BookingRepository as AddressSearchProvider
import fares.FareRepository as GeocoderProvider
import app.elnovia.ElnoViaUseCase
import app.permission.PermissionCheck
import app.modules.ScreenModule
import app.navigation5.ElnoViaCoordinator
import payment.method.UpdatePaymentMethodUseCase
import app.payment.selected.SelectedPaymentMethodUseCase
import belrevo.PrebookingAuthorizationUseCase as PrebookingPaymentAuthorizationUseCase
import paymentmethod.PaymentMethodUseCaseImpl as PrebookingRepository
import cancelbooking.CancelBookingUseCaseImpl as SupportInfoProvider
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import com.belronex.passengerapp.BookingErrorMapper

object BookingRepositoryModule : FeatureModule {

    /**
     * Five wrappers are made from the same elnoViaCoordinator. DriverNotFoundLambda is built with
     * null rather than an injected value. EmptyStringHandler is passed without a constructor call,
     * so every view model built here shares that one instance.
     */
    @JvmStatic
    fun provideBookingStore(
        module: ScreenModule,
        application: Application,
        addressSearchProvider: AddressSearchProvider,
        geocoderProvider: GeocoderProvider,
        supportInfoProvider: ElnoViaUseCase,
        elnoViaCoordinator: ElnoViaCoordinator,
        trackEvent: TrackElnoViaAnalyticsEventUseCaseImpl,
        decimalPriceFormatter: DecimalPriceFormatter,
        updatePaymentMethodUseCase: PermissionCheck,
        bookingActionUseCase: BookingActionUseCaseImpl,
        getMaxBookingDateUseCase: GetMaxBookingDateUseCaseImpl
    ): DriverNotFoundViewModel {
        return DriverNotFoundViewModel(
            application,
            bookingActionUseCase,
            getMaxBookingDateUseCase,
            GoToDatePickerRef(elnoViaCoordinator),
            BookingTimePickerRef(elnoViaCoordinator),
            trackEvent,
            EndRef2(elnoViaCoordinator),
            DriverNotFoundLambda(null),
            addressSearchProvider,
            geocoderProvider,
            supportInfoProvider,
            EmptyStringHandler,
            decimalPriceFormatter,
            NotificationsPermissionPromptRef(elnoViaCoordinator),
            updatePaymentMethodUseCase,
            ReschedulingRef(elnoViaCoordinator)
        )
    }

    /**
     * StepCompletedRef2 and GoBackRef3 both wrap the same onboardingCoordinator. The validator,
     * nameUpdater and trackEvent go in unchanged, in that order, before the two wrappers.
     */
    @JvmStatic
    fun provideVehicleSearch(
        module: BookingErrorMapper,
        application: Application,
        validator: DefaultNameValidator,
        nameUpdater: NameValidatingUpdater,
        trackEvent: TrackEventDelegateUseCaseImpl,
        onboardingCoordinator: OnboardingFlowCoordinatorImpl
    ): OnboardingNameViewModel {
        return OnboardingNameViewModel(
            application,
            validator,
            nameUpdater,
            trackEvent,
            StepCompletedRef2(onboardingCoordinator),
            GoBackRef3(onboardingCoordinator)
        )
    }

    /**
     * Unlike the other two providers, this one passes coordinator straight into the constructor
     * instead of through a wrapper. The argument order is shuffled relative to the parameters:
     * trackEvent and supportInfoProvider come right after application, and getBookingUseCase is
     * last.
     */
    @JvmStatic
    fun provideScheduleService(
        module: ScreenModule,
        application: Application,
        bookingsFormatter: BookingsFormatter,
        monthDayDateFormatter: MonthDayDateFormatter,
        androidFareDisplayFormatter: AndroidFareDisplayFormatter,
        bookingUpdateRepository: BookingUpdateRepository,
        prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
        supportInfoProvider: SupportInfoProvider,
        coordinator: PrebookingPaymentAuthorizationCoordinatorImpl,
        miriToUseCase: MiriToUseCaseImpl,
        trackEvent: TrackEventDelegateUseCaseImpl,
        prebookingRepository: PrebookingRepository,
        confirmBookingUseCase: ConfirmBookingUseCase,
        selectedPaymentMethodUseCase: UpdatePaymentMethodUseCase,
        getBookingUseCase: FetchHistoryDetailsUseCaseImpl
    ): PrebookingPaymentAuthorizationViewModel {
        return PrebookingPaymentAuthorizationViewModel(
            application,
            trackEvent,
            supportInfoProvider,
            confirmBookingUseCase,
            bookingUpdateRepository,
            miriToUseCase,
            prebookingPaymentAuthorizationUseCase,
            selectedPaymentMethodUseCase,
            prebookingRepository,
            monthDayDateFormatter,
            bookingsFormatter,
            androidFareDisplayFormatter,
            coordinator,
            getBookingUseCase
        )
    }

}
