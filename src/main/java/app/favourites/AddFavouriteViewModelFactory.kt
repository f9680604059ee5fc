/*
 * Subclasses AddFavouriteAddressViewModel with no members of its own, forwarding its seven
 * constructor arguments unchanged and in order. Dismissal and confirmation come in as DismissRef
 * and FavouriteTypeConfirmHandler. validator is typed by the AddressValidator alias, which names
 * AddressFormatter.
 */
package app.favourites

import android.app.Application
import app.address.AddressRepository
import app.address.provider.AddressProvider
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DismissRef
import app.booking.bindings.FavouriteTypeConfirmHandler
import app.favourite.AddFavouriteAddressViewModel
import app.booking.addresssearch.AddressFormatter as AddressValidator

class AddFavouriteViewModelFactory(
    application: Application,
    addressRepository: AddressRepository,
    addressProvider: AddressProvider,
    validator: AddressValidator,
    dismissRef: DismissRef,
    trackEventUseCase: TrackEventDelegateUseCaseImpl,
    favouriteTypeConfirmHandler: FavouriteTypeConfirmHandler
): AddFavouriteAddressViewModel(application, addressRepository, addressProvider, validator, dismissRef, trackEventUseCase, favouriteTypeConfirmHandler)
