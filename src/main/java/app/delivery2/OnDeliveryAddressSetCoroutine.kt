/*
 * Refreshes the address, then hands the fare update to invokeWithNonNullPair with both addresses,
 * whose values the update ignores.
 */
package app.delivery2

import app.util.invokeWithNonNullPair

internal suspend fun DeliveryOrderViewModel2.OnDeliveryAddressSetCoroutine() {
    updateAddress()
    invokeWithNonNullPair(pickupAddress, destinationAddress) { _, _ -> updateFare() }
}
