/*
 * Loads the form, passing true only when neither address is set yet, then sets status 0.
 */
package app.delivery2

internal suspend fun DeliveryOrderViewModel2.LoadCoroutine() {
    loadForm(pickupAddress == null && destinationAddress == null)
    setStatus(0)
}
