/*
 * Contract for saving delivery info, reporting the outcome as a Status.
 */
package app.deliveryinfo

import booking.model.DeliveryInfo
import state.Status

interface SaveDeliveryInfoUseCase {
    suspend fun save(deliveryInfo: DeliveryInfo?): Status
}
