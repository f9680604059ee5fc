package app.locationservices

/**
 * The device's location services as the booking screen sees them.
 */
interface LocationServices {
    /**
     * True when location can be read now.
     */
    suspend fun check(): Boolean

    /**
     * Asks for a new location fix.
     */
    fun refresh()
}
