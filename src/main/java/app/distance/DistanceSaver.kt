/*
 * Declares a suspending save for a distance value that reports a Status.
 */
package app.distance

import state.Status

interface DistanceSaver {
    suspend fun save(distance: Double): Status
}
