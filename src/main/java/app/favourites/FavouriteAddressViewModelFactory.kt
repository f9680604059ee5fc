/*
 * Subclasses FavouriteAddressBaseViewModel with no members, forwarding all three arguments in
 * order. AddressRepository and StartQrPrimaryFlowReference are import aliases naming
 * GetNavigationParamsUseCase and StartAddFavouriteReference.
 */
package app.favourites

import android.app.Application
import usecase.GetNavigationParamsUseCase as AddressRepository
import app.favourite.address.FavouriteAddressBaseViewModel
import app.navigation4.StartAddFavouriteReference as StartQrPrimaryFlowReference

class FavouriteAddressViewModelFactory(
    application: Application,
    addressRepository: AddressRepository,
    startQr: StartQrPrimaryFlowReference
): FavouriteAddressBaseViewModel(application, addressRepository, startQr)
