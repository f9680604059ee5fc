package app.delivery2

/**
 * After a date is chosen, the fare is recalculated.
 */
internal suspend fun DeliveryOrderViewModel2.OnDateSelectedCoroutine() {
    updateFare()
}
