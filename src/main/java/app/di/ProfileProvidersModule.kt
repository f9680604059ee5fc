package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.DismissNotificationsPermissionPromptRef
import app.booking.bindings.GoToDatePickerRef2
import app.booking.bindings.GoToNotificationSettingsRef
import app.booking.bindings.OnPaymentMethodsDismissFunction
import app.bookingdata.BookingStateRepository
import app.domain.ConfigRepository
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceBookingCoordinator
import app.profile.ProfileService
import app.profile.ProfileState
import app.promo.PromoRepository
import app.results.ResultUtils
import app.user.UserRepository
import app.vouchers.VoucherRepository
import app.wallet.WalletRepository
import com.belronex.passengerapp.ViewModelFactory

/**
 * Factory function for the profile service.
 */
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
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker,
        resultUtils: ResultUtils,
        configurationRepository: ConfigRepository
    ): ProfileService {
        // Null when no activity is current; the provider then receives a null store.
        val viewModelStore: ViewModelStore? = contextProvider.getCurrentActivity()?.viewModelStore
        // Read immediately below, so the provider runs eagerly during this call.
        val ref = lazy(GoToDatePickerRef2(viewModelStore, viewModelFactory))

        val paymentMethodsDismissFunction = OnPaymentMethodsDismissFunction(coordinator)
        // Prompt dismissal goes to the profile state; the other two callbacks go to the
        // coordinator.
        val dismissPromptRef = DismissNotificationsPermissionPromptRef(ref.value as ProfileState)
        val notificationSettingsRef = GoToNotificationSettingsRef(coordinator)

        // The constructor expects the three callbacks in this order: dismiss prompt, settings,
        // payment dismiss.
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
