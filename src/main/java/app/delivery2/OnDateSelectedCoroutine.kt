package app.delivery2

/**
 * After a date is chosen, the fare is recalculated.
 */
internal suspend fun DeliveryOrderViewModelImpl.OnDateSelectedCoroutine() {
    updateFare()
}
