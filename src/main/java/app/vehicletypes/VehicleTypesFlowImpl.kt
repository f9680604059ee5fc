package app.vehicletypes

import app.domain.DomainEta
import domain.store.DataStore

/**
 * Holds the store of the current ETA that the activity component builds it from.
 */
class VehicleTypesFlowImpl(private val etaStore: DataStore<DomainEta>) : VehicleTypesFlow<DomainEta>
