package app.favorites

import eta.datasource.EtaNetworkDataSource

/**
 * Holds the ETA source the activity component builds it from.
 */
class FavoritesRepositoryImpl(private val etaDataSource: EtaNetworkDataSource) : FavoritesRepository
