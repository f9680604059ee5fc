package app.favourites

import android.app.Application
import app.address.AddressRepository
import app.favourite.address.FavouriteAddressBaseViewModel
import app.navigation4.StartQrFlowReference

/**
 * Identical to FavouriteAddressViewModelFactory except that StartQrFlowReference is the QR entry.
 */
class FavouriteAddressViewModelFactoryAlt(
    application: Application,
    addressRepository: AddressRepository,
    startQr: StartQrFlowReference
): FavouriteAddressBaseViewModel(application, addressRepository, startQr)
