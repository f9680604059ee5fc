package app.delivery2

/**
 * After a date is chosen, the form's schedule shows it (as the booking holds it) and the fare is
 * recalculated.
 */
internal suspend fun DeliveryOrderViewModel2.OnDateSelectedCoroutine() {
    UpdateDateCoroutine()
    updateFare()
}
