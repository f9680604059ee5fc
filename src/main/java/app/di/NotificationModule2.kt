package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.activity.ComponentActivity
import app.booking.bindings.BackFromConfirmFavouriteHandler
import app.booking.bindings.ManageFavouritesDismissHandler
import app.booking.bindings.OfferListDismissedRef
import app.booking.bindings.OfferSelectedRef
import app.booking.bindings.CreateUoViewModel
import app.favourites.ManageFavouritesViewModelFactory
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import app.favourites.flow.AddFavouriteRouter
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.validation.EmailValidatorImpl
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import domain.fleet.FetchCurrentSelectedFleetByIdUseCaseImpl
import app.coupon.GetBookingCouponUseCaseImpl
import app.booking.date.BookingDateRepository
import app.support.SupportRepository
import app.formatting.TimeFormatter
import app.formatting.CurrencyPriceFormatter
import app.navigation5.PlaceBookingCoordinator
import app.offer.vehiclelist.OfferVehicleListViewModel
import app.coupon.repo.BookingCouponRepository
import app.payment.card.PaymentCardRepository
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import com.belronex.passengerapp.BookingErrorMapper

/**
 * Providers for favourites management and the offer vehicle list.
 */
object NotificationModule2 : FeatureModule {

    @JvmStatic
    fun provideDriverTracker(
        module: BookingErrorMapper,
        application: Application,
        createFavouriteUseCase: CreateFavouriteUseCaseImpl,
        addFavouriteRouter: AddFavouriteRouter,
        trackEvent: TrackEventDelegateUseCaseImpl,
        emailValidator: EmailValidatorImpl
    ): ManageFavouritesViewModelFactory {
        // Both handlers wrap the same router instance.
        return ManageFavouritesViewModelFactory(
            application,
            createFavouriteUseCase,
            BackFromConfirmFavouriteHandler(addFavouriteRouter),
            ManageFavouritesDismissHandler(addFavouriteRouter),
            trackEvent,
            emailValidator
        )
    }

    @JvmStatic
    fun provideNotificationViewModel(
        module: ViewModelModule,
        application: Application,
        trackBookingCreationAnalytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        fetchCurrentlySelectedFleetById: FetchCurrentSelectedFleetByIdUseCaseImpl,
        bookingCouponRepository: BookingCouponRepository,
        paymentCardRepository: PaymentCardRepository,
        bookingCouponUseCase: GetBookingCouponUseCaseImpl,
        bookingDateRepository: BookingDateRepository,
        supportRepository: SupportRepository,
        androidFareDisplayFormatter: AndroidFareDisplayFormatter,
        timeFormatter: TimeFormatter,
        currencyPriceFormatter: CurrencyPriceFormatter,
        coordinator: PlaceBookingCoordinator,
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker
    ): OfferVehicleListViewModel {
        // A null activity gives a null store to the creator.
        val activity: ComponentActivity? = contextProvider.getCurrentActivity()
        // Resolved through .value below, so creation happens during this call.
        val offerViewModelLazy = lazy(
            CreateUoViewModel(
                activity?.viewModelStore,
                viewModelFactory
            )
        )

        // A selected offer goes to the ViewModel resolved from the activity's store. Dismissal
        // goes to the coordinator.
        return OfferVehicleListViewModel(
            application,
            trackBookingCreationAnalytics,
            fetchCurrentlySelectedFleetById,
            bookingCouponRepository,
            paymentCardRepository,
            bookingCouponUseCase,
            bookingDateRepository,
            supportRepository,
            androidFareDisplayFormatter,
            timeFormatter,
            currencyPriceFormatter,
            OfferSelectedRef(offerViewModelLazy.value),
            OfferListDismissedRef(coordinator)
        )
    }

}
