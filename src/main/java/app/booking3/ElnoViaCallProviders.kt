package app.booking3

import android.app.Application
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.GoBackToUserProfileAltRef
import app.booking.bindings.GoBackToUserProfileRef
import app.elnovia.calling.ElnoViaCallViewModel
import app.navigation5.ElnoViaCoordinator
import app.profile.ProfileRepositoryImpl
import app.profile.validation.NameValidatingUpdater
import app.renvonix.RenvoNixViewModel
import booking2.BookingRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import profile.UserProfileControllerImpl
import profile.name.DefaultNameValidator
import time.TimeModule

/**
 * Builds the profile's name screen and the call sheet of a ride being tracked.
 */
object ElnoViaCallProviders {
    /**
     * Saving and cancelling both return to the user profile through the profile controller.
     */
    @JvmStatic
    fun provideRenvoNixViewModel(
        module: AccountViewModelModule,
        application: Application,
        nameValidator: DefaultNameValidator,
        profileRepository: ProfileRepositoryImpl,
        nameUpdater: NameValidatingUpdater,
        analytics: TrackEventDelegateUseCaseImpl,
        profileController: UserProfileControllerImpl,
    ): RenvoNixViewModel =
        RenvoNixViewModel(
            application,
            nameValidator,
            profileRepository,
            nameUpdater,
            analytics,
            GoBackToUserProfileRef(profileController),
            GoBackToUserProfileAltRef(profileController),
        )

    /**
     * The call sheet reads the driver from the current booking; calling support or the driver
     * and closing the sheet go through the ride-tracking coordinator.
     */
    @JvmStatic
    fun provideElnoViaCallViewModel(
        module: TimeModule,
        application: Application,
        bookingRepository: BookingRepositoryImpl,
        analytics: TrackElnoViaAnalyticsEventUseCaseImpl,
        coordinator: ElnoViaCoordinator,
    ): ElnoViaCallViewModel =
        ElnoViaCallViewModel(
            application,
            bookingRepository,
            analytics,
            coordinator::supportDialer,
            coordinator::callDriver,
            coordinator::onCallDismissed,
        )
}
