package etatracking

import eta.datasource.EtaDataSource

/**
 * Follows the arrival estimate of a booking through the ETA data source.
 */
class EtaTrackingUseCase(private val etaDataSource: EtaDataSource)
