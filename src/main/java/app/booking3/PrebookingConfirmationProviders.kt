package app.booking3

import android.app.Application
import app.account.FetchUserAccountUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddToCalendarFunction
import app.booking.bindings.BookingConfirmationDismissRef
import app.booking.bindings.CommunicationLanguageRef
import app.booking.bindings.DismissProfileRef
import app.booking.bindings.GoToEditPrebookingFunction
import app.booking.bindings.RenvoNixRef
import app.booking.bindings.UserEmailEntryRef
import app.booking4.BookingActionUseCaseImpl
import app.di.BookingViewModelModule
import app.fare.AndroidFareDisplayFormatter
import app.formatting.BookingsFormatter
import app.formatting.UiUtils
import app.locale2.LocaleProvider
import app.navigation5.PlaceBookingCoordinator
import app.payment.validation.ValidationRule
import app.prebook.PrebookingConfirmationViewModel
import app.userprofile.UserProfileController
import booking2.BookingRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import deleteaccount.ProfileLoader
import email.EmailVerifier
import logout.LogoutUseCase
import pricing.FareUseCaseImpl
import userprofile.UserProfileViewModel

/**
 * Builds the confirmation screen of a prebooking and the user profile screen.
 */
object PrebookingConfirmationProviders {
    /**
     * Editing the prebooking, adding it to the calendar and dismissing the confirmation all go
     * through the booking coordinator.
     */
    @JvmStatic
    fun providePrebookingConfirmationViewModel(
        module: BookingViewModelModule,
        application: Application,
        coordinator: PlaceBookingCoordinator,
        bookingsFormatter: BookingsFormatter,
        uiUtils: UiUtils,
        fareDisplayFormatter: AndroidFareDisplayFormatter,
        bookingRepository: BookingRepositoryImpl,
        bookingActions: BookingActionUseCaseImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        fareUseCase: FareUseCaseImpl,
    ): PrebookingConfirmationViewModel =
        PrebookingConfirmationViewModel(
            application,
            bookingsFormatter,
            uiUtils,
            fareDisplayFormatter,
            bookingActions,
            GoToEditPrebookingFunction(coordinator),
            AddToCalendarFunction(coordinator),
            BookingConfirmationDismissRef(coordinator),
            bookingRepository,
            fareUseCase,
            analytics,
        )

    /**
     * The name, email and language rows open their screens through the profile controller, which
     * also takes the user back.
     */
    @JvmStatic
    internal fun provideUserProfileViewModel(
        module: AccountViewModelModule,
        application: Application,
        fetchUserAccount: FetchUserAccountUseCase,
        logout: LogoutUseCase,
        analytics: TrackEventDelegateUseCaseImpl,
        emailVerifier: EmailVerifier,
        languageSupport: ValidationRule,
        locales: LocaleProvider,
        profileLoader: ProfileLoader,
        profileController: UserProfileController,
    ): UserProfileViewModel =
        UserProfileViewModel(
            application,
            fetchUserAccount,
            logout,
            analytics,
            emailVerifier,
            languageSupport,
            locales,
            profileLoader,
            RenvoNixRef(profileController),
            UserEmailEntryRef(profileController),
            CommunicationLanguageRef(profileController),
            DismissProfileRef(profileController),
        )
}
