package app.places

import app.address.AddressDataSource
import places.PlacesRepositoryImpl

/**
 * The place lookup the address screens of the booking flow are given: the backend's details of a
 * suggested place.
 */
class PlacesRepository(dataSource: AddressDataSource) : PlacesRepositoryImpl(dataSource)
