/*
 * Suspends while the view model sends the delivery request; PrepareAndSendDeliveryRequestCoroutine
 * runs it inside submitJob.
 */
package app.delivery2

internal suspend fun DeliveryOrderViewModel2.SendDeliveryRequestCoroutine() {
    requestDelivery()
}
