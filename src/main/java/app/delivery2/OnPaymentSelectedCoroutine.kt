/*
 * Suspends while the view model refreshes its payment info after a payment choice.
 */
package app.delivery2

internal suspend fun DeliveryOrderViewModel2.OnPaymentSelectedCoroutine() { updatePaymentInfo() }
