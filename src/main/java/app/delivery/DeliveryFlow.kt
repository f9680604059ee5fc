package app.delivery

/**
 * Loads what a delivery flow needs before it can be offered; the delivery chip shows partner
 * delivery when the load succeeds.
 */
interface DeliveryFlow<T> {
    suspend fun load(): T
}
