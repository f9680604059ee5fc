package app.vehicle

import app.domain.DomainEta
import domain.store.DataStore
import geo.Coordinates
import state.Result

/**
 * Gives the ETA the app currently holds for the pickup; null while none is stored.
 */
class VehicleFlowImpl(private val etaStore: DataStore<DomainEta>) : VehicleFlow<DomainEta> {

    override suspend fun fetch(coordinates: Coordinates): DomainEta? =
        when (val stored = etaStore.load()) {
            is Result.Success -> stored.data
            is Result.Failure -> null
        }
}
