package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromConfirmFavouriteRef
import app.booking.bindings.DismissConfirmFavouriteRef
import app.booking.bindings.PaymentAuthorizationBackAltHandler
import app.booking.bindings.PaymentAuthorizationBackHandler
import app.booking.bindings.PaymentAuthorizationConfirmedHandler
import app.booking.bindings.PreAuthErrorBackHandler
import app.booking2.ConfirmBookingUseCase
import app.booking2.StandardConfirmBookingUseCase
import app.di.BookingViewModelModule
import app.favourites.ManageFavouritesConfirmViewModelFactory
import app.favourites.flow.FavouritesRouter
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import app.navigation5.PlaceBookingCoordinator
import app.validation.EmailValidatorImpl
import booking2.BookingRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import confirmpayment.ConfirmPaymentUseCaseImpl
import paymentauthorization.BookingPaymentAuthorizationViewModel

/**
 * Builds the payment authorisation screen of a booking and the confirmation step of the manage
 * favourites flow.
 */
object BookingPaymentAuthorizationProviders {
    /**
     * The confirmed, back and pre-authorisation error callbacks all go through the booking
     * coordinator.
     */
    @JvmStatic
    internal fun provideBookingPaymentAuthorizationViewModel(
        module: BookingViewModelModule,
        application: Application,
        standardConfirmBooking: StandardConfirmBookingUseCase,
        confirmBooking: ConfirmBookingUseCase,
        confirmPayment: ConfirmPaymentUseCaseImpl,
        bookingRepository: BookingRepositoryImpl,
        coordinator: PlaceBookingCoordinator,
        analytics: TrackEventDelegateUseCaseImpl,
    ): BookingPaymentAuthorizationViewModel =
        BookingPaymentAuthorizationViewModel(
            application,
            standardConfirmBooking,
            confirmBooking,
            confirmPayment,
            bookingRepository,
            PaymentAuthorizationConfirmedHandler(coordinator),
            PaymentAuthorizationBackHandler(coordinator),
            PaymentAuthorizationBackAltHandler(coordinator),
            PreAuthErrorBackHandler(coordinator),
            analytics,
        )

    /**
     * Going back and dismissing go through the manage favourites flow; [nameValidator] checks the
     * favourite's name before [createFavourite] saves it.
     */
    @JvmStatic
    fun provideManageFavouritesConfirmViewModel(
        module: AccountViewModelModule,
        application: Application,
        createFavourite: CreateFavouriteUseCaseImpl,
        manageFavouritesFlow: FavouritesRouter,
        analytics: TrackEventDelegateUseCaseImpl,
        nameValidator: EmailValidatorImpl,
    ): ManageFavouritesConfirmViewModelFactory =
        ManageFavouritesConfirmViewModelFactory(
            application,
            createFavourite,
            BackFromConfirmFavouriteRef(manageFavouritesFlow),
            DismissConfirmFavouriteRef(manageFavouritesFlow),
            analytics,
            nameValidator,
        )
}
