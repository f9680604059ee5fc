package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking2.SetDestinationUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import app.formatting.LocationBookingRepository
import app.formatting.MapBookingRepository
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.navigation5.PrebookingPaymentAuthorizationCoordinatorImpl
import app.prebooking2.PrebookingPaymentAuthorizationViewModel
import belrevo.PrebookingAuthorizationUseCase
import cancelbooking.CancelBookingUseCaseImpl
import activitymodule.ActivityContextModule
import fares.FareRepositoryImpl
import mirito.MiriToUseCaseImpl
import payment.method.UpdatePaymentMethodUseCase
import paymentmethod.PaymentMethodUseCaseImpl

/**
 * Provider of the prebooking payment authorization view model, scoped to the activity.
 */
internal object ScheduleProviders {
    /**
     * Arguments go to the view model by position; the coordinator is passed directly, not through
     * callback wrappers. The activity context module is not read.
     */
    @JvmStatic
    fun provideScheduleViewModel(
        activityContextModule: ActivityContextModule,
        application: Application,
        analytics: TrackEventDelegateUseCaseImpl,
        cancelBookingUseCase: CancelBookingUseCaseImpl,
        setDestinationUseCase: SetDestinationUseCaseImpl,
        fareRepository: FareRepositoryImpl,
        fetchFareUseCase: MiriToUseCaseImpl,
        prebookingPaymentAuthorizationUseCase: PrebookingAuthorizationUseCase,
        updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
        paymentMethodUseCase: PaymentMethodUseCaseImpl,
        locationRepository: LocationBookingRepository,
        mapRepository: MapBookingRepository,
        fareFormatter: AndroidFareDisplayFormatter,
        coordinator: PrebookingPaymentAuthorizationCoordinatorImpl,
        fetchHistoryDetailsUseCase: FetchHistoryDetailsUseCaseImpl
    ): PrebookingPaymentAuthorizationViewModel = PrebookingPaymentAuthorizationViewModel(
        application,
        analytics,
        cancelBookingUseCase,
        setDestinationUseCase,
        fareRepository,
        fetchFareUseCase,
        prebookingPaymentAuthorizationUseCase,
        updatePaymentMethodUseCase,
        paymentMethodUseCase,
        locationRepository,
        mapRepository,
        fareFormatter,
        coordinator,
        fetchHistoryDetailsUseCase
    )
}
