/*
 * Declares a suspending save for an optional integer ETA that reports a Status.
 */
package app.eta

import state.Status

interface BookingEtaSaver {
    suspend fun save(eta: Int?): Status
}
