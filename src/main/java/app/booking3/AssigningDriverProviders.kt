package app.booking3

import android.app.Application
import app.address.AddressRepository
import app.address.provider.AddressProvider
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DismissFunction
import app.booking.bindings.GoToConfirmFavouriteFunction
import app.favourites.AddFavouriteConfirmViewModelFactory
import app.favourites.flow.FavouritesRouter
import app.validation.AddressValidator
import com.belronex.passengerapp.AccountViewModelModule

/**
 * Builds the address step of the manage favourites flow.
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
}
