/*
 * Subclasses FavouriteAddressBaseViewModel with no members, forwarding all three arguments.
 * StartQrFlowReference aliases StartFavouritesReference, and AddressRepository aliases
 * GetNavigationParamsUseCase.
 */
package app.favourites

import android.app.Application
import usecase.GetNavigationParamsUseCase as AddressRepository
import app.favourite.address.FavouriteAddressBaseViewModel
import app.navigation4.StartFavouritesReference as StartQrFlowReference

class FavouriteAddressViewModelFactoryAlt(
    application: Application,
    addressRepository: AddressRepository,
    startQr: StartQrFlowReference
): FavouriteAddressBaseViewModel(application, addressRepository, startQr)
