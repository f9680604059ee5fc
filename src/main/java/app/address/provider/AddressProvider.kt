package app.address.provider

import app.address.AddressDataSource
import app.booking.addresssearch.FetchDetailsUseCase

/**
 * The address search of the favourite screens: the same backend search and details lookup as the
 * booking flow's address screens.
 */
class AddressProvider(dataSource: AddressDataSource) : FetchDetailsUseCase(dataSource)
