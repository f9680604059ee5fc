/*
 * Builds the pre-book trip view model for injection. It takes the view model store of the
 * foreground activity, not the activity itself, and resolves a ProfileState through a lazy
 * initializer that is read at once. It then builds three callbacks: two bound to the booking
 * coordinator and one bound to that ProfileState. The nine collaborators come first in the
 * constructor call and the callbacks last.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.FlightInfoUpdatedRef as DismissNotificationsPermissionPromptRef
import app.booking.bindings.DriverViewModelProvider as GoToDatePickerRef2
import app.booking.bindings.CaltaRixDismissedRef as GoToNotificationSettingsRef
import app.booking.bindings.GoToTimePickerRef3 as OnPaymentMethodsDismissFunction
import app.formatting.UiUtils as BookingStateRepository
import app.configuration.ConfigurationRepository as ConfigRepository
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceBookingCoordinator
import app.prebook.PreBookTripViewModel as ProfileService
import app.prebook.PreBookDetailsViewModel as ProfileState
import app.validation.EmailValidatorImpl as PromoRepository
import util.ResultUtils
import datetime.DateTimeProvider as UserRepository
import flightnumber.SavePlacedBookingFlightInfoUseCase as VoucherRepository
import app.caltarix.FlightInfoMapper as WalletRepository
import com.belronex.passengerapp.ViewModelFactory

object ProfileProvidersModule {
    @JvmStatic
    fun createProfileService(
        viewModelModule: ViewModelModule,
        application: Application,
        bookingStateRepository: BookingStateRepository,
        promoRepository: PromoRepository,
        voucherRepository: VoucherRepository,
        userRepository: UserRepository,
        walletRepository: WalletRepository,
        trackBookingCreationUseCase: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        viewModelFactory: ViewModelFactory<ProfileState>,
        contextProvider: ActivityLifecycleTracker,
        resultUtils: ResultUtils,
        configurationRepository: ConfigRepository
    ): ProfileService {
        // The profile state lives in the current activity's store, so one must be current.
        val viewModelStore: ViewModelStore = checkNotNull(contextProvider.getCurrentActivity()?.viewModelStore) {
            "The flight details step needs the activity that holds its confirmation"
        }
        // value is read two lines below, so the initializer runs during this call; a result that
        // is not a ProfileState throws ClassCastException.
        val ref = lazy(GoToDatePickerRef2(viewModelStore, viewModelFactory))

        // The coordinator callbacks are built first, but the constructor takes the ProfileState
        // callback first, then the notification settings callback, then this one.
        val paymentMethodsDismissFunction = OnPaymentMethodsDismissFunction(coordinator)
        val dismissPromptRef = DismissNotificationsPermissionPromptRef(ref.value as ProfileState)
        val notificationSettingsRef = GoToNotificationSettingsRef(coordinator)

        // Arguments are positional, and the constructor order differs from the parameter order
        // above, so any new dependency must be placed by the constructor's signature.
        return ProfileService(
            application,
            configurationRepository,
            trackBookingCreationUseCase,
            userRepository,
            walletRepository,
            promoRepository,
            resultUtils,
            voucherRepository,
            bookingStateRepository,
            dismissPromptRef,
            notificationSettingsRef,
            paymentMethodsDismissFunction
        )
    }
}
