package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.GoBackToUserProfileAltRef
import app.booking.bindings.GoBackToUserProfileRef
import app.profile.ProfileRepositoryImpl
import app.profile.validation.NameValidatingUpdater
import app.renvonix.RenvoNixViewModel
import com.belronex.passengerapp.AccountViewModelModule
import profile.UserProfileControllerImpl
import profile.name.DefaultNameValidator

/**
 * Builds the profile's name screen.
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
}
