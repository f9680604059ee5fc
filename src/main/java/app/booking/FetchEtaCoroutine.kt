/*
 * Waits 500 ms, then fetches an ETA for the coordinates. On success it pushes the ETA to
 * vehicleFlow and caches it in lastEstimate; on failure it clears lastEstimate.
 */
package app.booking

import app.domain.DomainEta
import state.Result

internal suspend fun BookingViewModel.fetchEtaForCoordinates(latitude: Double, longitude: Double) {
  kotlinx.coroutines.delay(500L)
  vehicleTypesFlow.getResult()
  when (val etaResponse = favoritesRepository.fetchEta(latitude, longitude)) {
    is Result.Success -> {
      vehicleFlow.handle(DomainEta(etaResponse.data))
      lastEstimate = etaResponse.data
    }
    is Result.Failure -> {
      vehicleTypesFlow.getResult()
      lastEstimate = null
    }
  }
}
