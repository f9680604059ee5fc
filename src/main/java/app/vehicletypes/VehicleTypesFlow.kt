package app.vehicletypes

import state.Status

/**
 * The cache of the current ETA ([T]) that the booking screen resets before asking for a new one
 * and after a failed request, so a stale estimate is never shown again.
 */
interface VehicleTypesFlow<T> {
    fun getResult(): Status.Empty
}
