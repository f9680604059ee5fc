package app.confirmpairing

import app.error.AppError
import app.pairing4.PairingRepository
import app.result2.PairingResult
import state.Result

/**
 * Opens the pairing through [PairingRepository.createPairing]. The backend's code for pairing
 * being switched off is told apart from every other failure.
 */
class ConfirmPairingUseCaseImpl(
    private val pairingRepository: PairingRepository,
) : ConfirmPairingUseCase {

    override suspend fun confirmPairing(bookingReferenceId: String, fleetId: String): PairingResult =
        when (val result = pairingRepository.createPairing(bookingReferenceId, fleetId)) {
            is Result.Success -> PairingResult.Success(result.data)
            is Result.Failure -> if (result.error?.code == "BOOKING-PAIRING-SERVICE-19") {
                PairingResult.PairingError(AppError("Pairing is disabled"))
            } else {
                PairingResult.Error(AppError("Failed to confirm pairing."))
            }
        }
}
