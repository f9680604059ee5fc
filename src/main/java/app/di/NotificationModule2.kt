/*
 * Builds the manage-favourites view model factory and the vehicle list view model from injected
 * dependencies. Router and coordinator objects are wrapped in binding types before they reach a
 * constructor. The vehicle list provider also resolves an offer view model from the activity
 * currently in front, so it fails when no such activity exists. Constructor arguments are
 * positional, and the order inside each call decides their slots.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.activity.ComponentActivity
import app.booking.bindings.BackFromConfirmFavouriteHandler
import app.booking.bindings.DismissHandler as ManageFavouritesDismissHandler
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
import aj.EtaUseCaseImpl as BookingDateRepository
import offerselection.OfferSelectionUseCaseImpl as SupportRepository
import app.formatting.PercentFormatterImpl as TimeFormatter
import app.formatting.CurrencyPriceFormatter
import app.navigation5.PlaceBookingCoordinator
import app.offer.vehiclelist.OfferVehicleListViewModel
import yh.VehicleRepositoryImpl as BookingCouponRepository
import bi.GetFareUseCaseImpl as PaymentCardRepository
import offer.OfferViewModelImpl
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import com.belronex.passengerapp.BookingErrorMapper

object NotificationModule2 : FeatureModule {

    /**
     * BackFromConfirmFavouriteHandler and the dismiss handler both wrap the same
     * addFavouriteRouter, so both wrappers drive one router. The use case, tracker and email
     * validator pass through unchanged.
     */
    @JvmStatic
    fun provideDriverTracker(
        module: BookingErrorMapper,
        application: Application,
        createFavouriteUseCase: CreateFavouriteUseCaseImpl,
        addFavouriteRouter: AddFavouriteRouter,
        trackEvent: TrackEventDelegateUseCaseImpl,
        emailValidator: EmailValidatorImpl
    ): ManageFavouritesViewModelFactory {
        return ManageFavouritesViewModelFactory(
            application,
            createFavouriteUseCase,
            BackFromConfirmFavouriteHandler(addFavouriteRouter),
            ManageFavouritesDismissHandler(addFavouriteRouter),
            trackEvent,
            emailValidator
        )
    }

    /**
     * checkNotNull without a message throws IllegalStateException when no activity is current.
     */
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
        viewModelFactory: ViewModelFactory<OfferViewModelImpl>,
        contextProvider: ActivityLifecycleTracker
    ): OfferVehicleListViewModel {
        // The activity in front holds the offer's store; there must be one.
        val activity: ComponentActivity = checkNotNull(contextProvider.getCurrentActivity())
        // CreateUoViewModel is the lazy initializer. Reading .value in the constructor call below
        // runs it straight away, so a failure to create the offer view model surfaces from this
        // provider.
        val offerViewModelLazy = lazy(
            CreateUoViewModel(
                activity,
                viewModelFactory
            )
        )

        // OfferSelectedRef is bound to the resolved offer view model itself, while
        // OfferListDismissedRef goes to the coordinator, so selection and dismissal reach
        // different objects.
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
