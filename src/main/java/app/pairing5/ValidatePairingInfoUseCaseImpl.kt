/*
 * Checks a pairing code with a local rule, sends it with the intent id to the pairing repository,
 * and maps the outcome to a CheckResult. On success, the intent id is written onto the returned
 * booking. That booking then goes to the booking updater before Done is returned.
 */
package app.pairing5

import app.booking4.BookingActionUseCase
import app.error.AppError
import app.payment.validation.ValidationRule
import app.pairing4.PairingRepository
import app.result2.CheckResult
import state.Result
import app.util.invokeWithNonNullPair

class ValidatePairingInfoUseCaseImpl(
    val pairingService: PairingRepository,
    val pairingCodeValidator: ValidationRule,
    val bookingUpdater: BookingActionUseCase,
) : ValidatePairingInfoUseCase {
    /**
     * An invalid code returns before any repository call is made. Unlisted failure codes,
     * including a null error, give a generic error. A null result from the helper gives the
     * missing-input error.
     */
    override suspend fun validatePairingInfo(
        cryptogramInfo: String?,
        pairingIntentId: String?,
    ): CheckResult =
        invokeWithNonNullPair(cryptogramInfo, pairingIntentId) { info, id ->
            return@invokeWithNonNullPair if (pairingCodeValidator.isValidCountryCode(info).not()) CheckResult.Error(AppError("Invalid pairing code."))
            else when (val result = pairingService.updatePairing(info, id)) {
                is Result.Failure -> when (result.error?.code) {
                    "BOOKING-PAIRING-SERVICE-16" -> CheckResult.Idle
                    "BOOKING-PAIRING-SERVICE-17" -> CheckResult.Loading
                    "BOOKING-PAIRING-SERVICE-18" -> CheckResult.PairingError(AppError("Pairing intent expired."))
                    "BOOKING-PAIRING-SERVICE-19" -> CheckResult.PairingError(AppError("Pairing is disabled"))
                    else -> CheckResult.Error(AppError("Failed to validate pairing info."))
                }
                is Result.Success -> {
                    // apply and also both return the booking itself, so the early return fires
                    // only when the booking is null, and the updater is then skipped.
                    result.data.booking?.apply {
                        this.pairingIntentId = id
                    }?.also {
                        bookingUpdater.execute(it)
                    } ?: return@invokeWithNonNullPair CheckResult.PairingError(AppError("Unable to update paired booking."))
                    CheckResult.Done
                }
            }
        } ?: CheckResult.Error(AppError("Missing code or pairing intent id."))
}
