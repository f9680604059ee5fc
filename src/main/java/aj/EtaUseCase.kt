package aj

import state.Result

/**
 * The pickup ETA of the booking in progress; the vehicle list shows an offer's own ETA only when
 * this lookup fails.
 */
interface EtaUseCase {
    suspend fun getEta(): Result<Int>
}
