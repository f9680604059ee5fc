package app.vehicle

import app.domain.DomainEta
import domain.store.DataStore
import geo.Coordinates
import state.Result

/**
 * Keeps the current ETA in [etaStore] and gives it back; null while none is stored.
 */
class VehicleFlowImpl(private val etaStore: DataStore<DomainEta>) : VehicleFlow<DomainEta> {

    override suspend fun fetch(coordinates: Coordinates): DomainEta? =
        when (val stored = etaStore.load()) {
            is Result.Success -> stored.data
            is Result.Failure -> null
        }

    override fun handle(value: DomainEta) {
        etaStore.save(value)
    }
}
