package app.favourites

import android.app.Application
import app.address.AddressRepository
import app.favourite.address.FavouriteAddressBaseViewModel
import app.navigation4.StartQrPrimaryFlowReference

/**
 * Passes its dependencies unchanged to the base view model and uses StartQrPrimaryFlowReference as
 * the QR entry.
 */
class FavouriteAddressViewModelFactory(
    application: Application,
    addressRepository: AddressRepository,
    startQr: StartQrPrimaryFlowReference
): FavouriteAddressBaseViewModel(application, addressRepository, startQr)
