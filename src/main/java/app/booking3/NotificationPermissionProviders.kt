package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DateDismissedRef
import app.booking.bindings.DateSelectedRef2
import app.booking.bindings.DismissNotificationsPermissionPromptRef
import app.booking.bindings.GoToDatePickerRef2
import app.booking.bindings.GoToNotificationSettingsRef
import app.booking.bindings.GoToTimePickerRef2
import app.di.PaymentModule
import app.formatting.TimeFormatter
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.location.LocationRepository
import app.navigation5.ElnoViaCoordinator
import app.notification.NotificationPermissionViewModelImpl
import app.permissions.NotificationPermissionRequest
import app.permissions.PermissionRequester
import booking.HistoryViewModel
import booking.PreBookDateTimePickerViewModel
import booking.date.PlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import app.locale.PostalCodeLookupUseCaseImpl
import dialogs.DialogViewModelModule
import history.navigation.HistoryCoordinatorImpl

/**
 * Builds the notification permission prompt shown during a ride, the date step of a prebooking
 * edited from the history and the country locales of the card screens.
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
     * The card screens ask it whether the card's locale has a postal code field, and its format.
     */
    @JvmStatic
    fun provideCardBrandResolver(module: PaymentModule): PostalCodeLookupUseCaseImpl = PostalCodeLookupUseCaseImpl()

    /**
     * A chosen date is reported to the history edit view model that the current activity holds,
     * so the date step and the edit screen share one instance; the pickers and the dismiss go
     * through the history coordinator.
     */
    @JvmStatic
    internal fun provideHistoryEditPrebookingDateViewModel(
        module: AccountViewModelModule,
        application: Application,
        timeFormatter: TimeFormatter,
        uiUtils: UiUtils,
        coordinator: HistoryCoordinatorImpl,
        locationRepository: LocationRepository,
        getMaxBookingDate: GetMaxBookingDateUseCaseImpl,
        placedBookingDateSaver: PlacedBookingDateSaver,
        analytics: TrackEventDelegateUseCaseImpl,
        historyEditPrebookingFactory: ViewModelFactory<HistoryViewModel>,
        activityTracker: ActivityLifecycleTracker,
    ): PreBookDateTimePickerViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The history edit date step needs the activity that holds its prebooking"
        }
        val historyEdit = ViewModelProvider(activity, historyEditPrebookingFactory)[HistoryViewModel::class.java]
        return PreBookDateTimePickerViewModel(
            application,
            timeFormatter,
            uiUtils,
            GoToDatePickerRef2(coordinator),
            GoToTimePickerRef2(coordinator),
            locationRepository,
            getMaxBookingDate,
            placedBookingDateSaver,
            analytics,
            DateSelectedRef2(historyEdit),
            DateDismissedRef(coordinator),
        )
    }
}
