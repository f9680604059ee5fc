/*
 * Fetches pairing info for a post code and turns the outcome into a PairingStatus. A code rejected
 * by the gate, or an empty result, gives Idle, and returned data gives Success. A failure becomes
 * PairingError or Error, depending on its error code.
 */
package app.pairing3

import app.error.AppError
import app.payment.validation.ValidationRule
import app.pairing4.PairingRepository
import app.result2.PairingStatus
import state.Result

class FetchPairingInfoUseCaseImpl(
    private val pairingRepository: PairingRepository,
    private val pairingGate: ValidationRule
) : PairingInfoUseCase {
    override suspend fun fetchPairingInfo(postCode: String): PairingStatus {
        // The repository is not called at all when the gate rejects the code.
        if (!pairingGate.isValidCountryCode(postCode)) {
            return PairingStatus.Idle
        }
        return when (val result = pairingRepository.fetchPairingInfos(postCode)) {
            is Result.Success -> {
                if (result.data.isEmpty()) PairingStatus.Idle
                else PairingStatus.Success(result.data)
            }
            is Result.Failure -> {
                // Only this one service error code maps to PairingError. Any other failure,
                // including one with a null error, becomes the generic Error.
                if(result.error?.code == "BOOKING-PAIRING-SERVICE-19") {
                    PairingStatus.PairingError(
                        AppError("Pairing is disabled")
                    )
                } else {
                    PairingStatus.Error(
                        AppError("Failed to fetch pairing info.")
                    )
                }
            }
        }
    }
}
