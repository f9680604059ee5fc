package app.booking3

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.DismissNotificationsPermissionPromptRef
import app.booking.bindings.GoToNotificationSettingsRef
import app.di.PaymentModule
import app.navigation5.ElnoViaCoordinator
import app.notification.NotificationPermissionViewModelImpl
import app.permissions.NotificationPermissionRequest
import app.permissions.PermissionRequester
import countries.AvailableCountriesProvider
import countries.LocaleProvider
import dialogs.DialogViewModelModule

/**
 * Builds the notification permission prompt shown during a ride and the country locales of the
 * card screens.
 */
object NotificationPermissionProviders {
    /**
     * Dismissing the prompt and opening the notification settings both go through the ride
     * coordinator.
     */
    @JvmStatic
    fun provideBookingNotificationPermissionViewModel(
        module: DialogViewModelModule,
        application: Application,
        permissionRequest: NotificationPermissionRequest,
        rideEvents: TrackElnoViaAnalyticsEventUseCaseImpl,
        coordinator: ElnoViaCoordinator,
        permissionChecker: PermissionRequester,
    ): NotificationPermissionViewModelImpl =
        NotificationPermissionViewModelImpl(
            application,
            permissionRequest,
            permissionChecker,
            rideEvents,
            DismissNotificationsPermissionPromptRef(coordinator),
            GoToNotificationSettingsRef(coordinator),
        )

    /**
     * The card screens offer the countries of the available locales.
     */
    @JvmStatic
    fun provideCardBrandResolver(module: PaymentModule): LocaleProvider = AvailableCountriesProvider()
}
