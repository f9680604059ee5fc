package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndCallFunctionAlt
import app.booking.bindings.GoBackToUserProfileAltRef
import app.booking.bindings.GoBackToUserProfileRef
import app.booking.bindings.GoToWaitingConfirmationCustomCancellationReasonFunction
import app.email2.EmailViewModel
import app.email3.UpdateEmailUseCaseImpl
import app.navigation5.ElnoViaCoordinator
import app.profile.ProfileRepositoryImpl
import app.reasons.BookingReasonSourceImpl
import app.waitingconfirmation.WaitingConfirmationCancellationReasonListViewModel
import cancellationreason2.CancellationReasonRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import preferences.EmailPreferencesImpl
import profile.UserProfileControllerImpl
import push.PushRegistrarImpl
import time.TimeModule
import validation.EmailValidatorImpl
import verification.EmailVerifierImpl

/**
 * Builds the cancellation reason list shown while a booking waits for confirmation, and the
 * profile's email screen.
 */
object WaitingConfirmationCancellationProviders {
    /**
     * The end and custom-reason callbacks both go through the ride coordinator.
     */
    @JvmStatic
    fun provideWaitingConfirmationCancellationReasonListViewModel(
        module: TimeModule,
        application: Application,
        coordinator: ElnoViaCoordinator,
        reasons: BookingReasonSourceImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): WaitingConfirmationCancellationReasonListViewModel =
        WaitingConfirmationCancellationReasonListViewModel(
            application,
            EndCallFunctionAlt(coordinator),
            GoToWaitingConfirmationCustomCancellationReasonFunction(coordinator),
            reasons,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )

    /**
     * Both ways out of the email screen return to the user profile through the profile
     * controller.
     */
    @JvmStatic
    fun provideEmailViewModel(
        module: AccountViewModelModule,
        application: Application,
        emailValidator: EmailValidatorImpl,
        profileRepository: ProfileRepositoryImpl,
        emailUpdater: UpdateEmailUseCaseImpl,
        emailVerifier: EmailVerifierImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        emailPreferences: EmailPreferencesImpl,
        profileController: UserProfileControllerImpl,
    ): EmailViewModel =
        EmailViewModel(
            application,
            emailValidator,
            profileRepository,
            emailUpdater,
            emailVerifier,
            analytics,
            emailPreferences,
            GoBackToUserProfileRef(profileController),
            GoBackToUserProfileAltRef(profileController),
        )
}
