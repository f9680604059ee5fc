package device

import state.Status

/**
 * Registers this device, with its current messaging token, with the backend.
 */
interface UpdateDeviceUseCase {
    suspend fun updateDevice(): Status
}
