package app.vehicletypes

import app.domain.DomainEta
import domain.store.DataStore
import state.Status

/**
 * Resets the store of the current ETA that the activity component builds it from.
 */
class VehicleTypesFlowImpl(private val etaStore: DataStore<DomainEta>) : VehicleTypesFlow<DomainEta> {

    override fun getResult(): Status.Empty = etaStore.getFailure()
}
