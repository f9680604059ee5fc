package device

import state.Status

/**
 * Registers this device, with its new messaging [token], with the backend.
 */
interface UpdateDeviceUseCase {
    suspend fun updateDevice(token: String): Status
}
