package app.booking3

import android.app.Application
import app.address.AddressRepository
import app.address.provider.AddressProvider
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AssigningDriverCancellationRef
import app.booking.bindings.DismissFunction
import app.booking.bindings.EndRideRef
import app.booking.bindings.GoToConfirmFavouriteFunction
import app.booking.bindings.NotificationsPermissionRef
import app.booking.bindings.UpdateElnoViaStepRef
import app.di.BookingViewModelModule
import app.elnovia.ElnoViaUseCase
import app.favourites.AddFavouriteConfirmViewModelFactory
import app.favourites.flow.FavouritesRouter
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import app.navigation5.ElnoViaCoordinator
import app.permission.PermissionCheck
import app.validation.AddressValidator
import booking2.BookingRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import elnovia.SearchDriverViewModel
import fares.FareRepository

/**
 * Builds the address step of the manage favourites flow and the ride-tracking screen shown while a
 * driver is being assigned.
 */
object AssigningDriverProviders {
    /**
     * Dismissing and confirming the favourite's type go through the manage favourites flow's
     * router.
     */
    @JvmStatic
    fun provideManageFavouritesAddAddressViewModel(
        module: AccountViewModelModule,
        application: Application,
        addressRepository: AddressRepository,
        addressProvider: AddressProvider,
        addressValidator: AddressValidator,
        manageFavouritesFlow: FavouritesRouter,
        analytics: TrackEventDelegateUseCaseImpl,
    ): AddFavouriteConfirmViewModelFactory =
        AddFavouriteConfirmViewModelFactory(
            application,
            addressRepository,
            addressProvider,
            addressValidator,
            DismissFunction(manageFavouritesFlow),
            analytics,
            GoToConfirmFavouriteFunction(manageFavouritesFlow),
        )

    /**
     * Cancelling goes through the current booking, refreshing reformats the screen's times, and
     * every navigation (end of ride, next step, notification prompt, cancellation reasons) goes
     * through the ride-tracking coordinator. The ride's fare is not shown while no driver is
     * assigned, so the fare store is not read here.
     */
    @JvmStatic
    fun provideAssigningDriverViewModel(
        module: BookingViewModelModule,
        application: Application,
        bookingRepository: BookingRepositoryImpl,
        fareRepository: FareRepository,
        elnoViaUseCase: ElnoViaUseCase,
        coordinator: ElnoViaCoordinator,
        analytics: TrackElnoViaAnalyticsEventUseCaseImpl,
        priceFormatter: DecimalPriceFormatter,
        permissionCheck: PermissionCheck,
    ): SearchDriverViewModel =
        SearchDriverViewModel(
            application,
            analytics,
            elnoViaUseCase,
            bookingRepository,
            UiUtils,
            permissionCheck,
            priceFormatter,
            EndRideRef(coordinator),
            UpdateElnoViaStepRef(coordinator),
            NotificationsPermissionRef(coordinator),
            AssigningDriverCancellationRef(coordinator),
        )
}
