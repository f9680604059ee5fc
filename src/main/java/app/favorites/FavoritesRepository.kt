package app.favorites

import state.Result

/**
 * The ETA source of the booking screen: how many minutes the nearest vehicle needs to reach a
 * point.
 */
interface FavoritesRepository {
    suspend fun fetchEta(latitude: Double, longitude: Double): Result<Int>
}
