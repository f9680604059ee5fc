/*
 * Subclasses AddFavouriteAddressViewModel without adding members, passing all seven constructor
 * arguments through unchanged and in order. Dismissal and the move to confirmation arrive as
 * DismissFunction and GoToConfirmFavouriteFunction. AddressFormatter is imported under the alias
 * AddressValidator, so validator is an AddressFormatter.
 */
package app.favourites

import android.app.Application
import app.address.AddressRepository
import app.address.provider.AddressProvider
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DismissFunction
import app.booking.bindings.GoToConfirmFavouriteFunction
import app.favourite.AddFavouriteAddressViewModel
import app.booking.addresssearch.AddressFormatter as AddressValidator

class AddFavouriteConfirmViewModelFactory(
    application: Application,
    addressRepository: AddressRepository,
    addressProvider: AddressProvider,
    validator: AddressValidator,
    dismissFunction: DismissFunction,
    trackEventUseCase: TrackEventDelegateUseCaseImpl,
    goToConfirm: GoToConfirmFavouriteFunction
): AddFavouriteAddressViewModel(application, addressRepository, addressProvider, validator, dismissFunction, trackEventUseCase, goToConfirm)
