package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BookingConfirmedRef2
import app.booking.bindings.UserProfileBackHandler
import app.di.BookingViewModelModule
import app.fragment.PaymentAuthorizationConfirmationViewModel
import app.locale2.SupportedLocalesProvider
import app.locale3.UserLocaleFetcher
import app.navigation5.PlaceBookingCoordinator
import app.profile.UserProfileState
import com.belronex.passengerapp.AccountViewModelModule
import languages.UserCommunicationLanguageViewModel
import locale.LocaleUpdaterImpl

/**
 * Builds the payment authorisation confirmation screen of a booking and the profile's
 * communication language screen.
 */
object PaymentAuthorizationConfirmationProviders {
    /**
     * The screen's delayed load tells the booking coordinator that the booking is confirmed.
     */
    @JvmStatic
    internal fun providePaymentAuthorizationConfirmationViewModel(
        module: BookingViewModelModule,
        application: Application,
        coordinator: PlaceBookingCoordinator,
    ): PaymentAuthorizationConfirmationViewModel =
        PaymentAuthorizationConfirmationViewModel(application, BookingConfirmedRef2(coordinator))

    /**
     * The language list comes from the supported locales; going back returns to the user profile.
     */
    @JvmStatic
    internal fun provideUserCommunicationLanguageViewModel(
        module: AccountViewModelModule,
        application: Application,
        analytics: TrackEventDelegateUseCaseImpl,
        supportedLocales: SupportedLocalesProvider,
        userLocaleFetcher: UserLocaleFetcher,
        localeUpdater: LocaleUpdaterImpl,
        userProfile: UserProfileState,
    ): UserCommunicationLanguageViewModel =
        UserCommunicationLanguageViewModel(
            application,
            analytics,
            supportedLocales,
            userLocaleFetcher,
            localeUpdater,
            UserProfileBackHandler(userProfile),
        )
}
