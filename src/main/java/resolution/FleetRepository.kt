/*
 * Contract for resolving given fleets or a default set, then reading the resolved fleets back as a
 * Result.
 */
package resolution

import booking.model.DomainFleets as Fleets
import state.Result
import state.Status

interface FleetRepository {
    fun resolve(fleets: Fleets): Status.Empty
    fun resolveDefault(): Status.Empty
    fun getResult(): Result<Fleets>
}
