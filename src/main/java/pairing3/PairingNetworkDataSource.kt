/*
 * Implements the pairing repository over a network API. Each method runs one API call through the
 * caller's safeExecute wrapper and turns the ApiResult into a domain Result or Status. A success
 * with a usable body becomes a success. An ApiResult.Failure is translated by ErrorMapper, and any
 * other outcome becomes an AppError with a fixed message. The methods keep no state of their own
 * beyond the injected caller.
 */
package pairing3

import app.booking.mapping.toDomainDriver
import app.booking.mapping.toDomainVehicle
import app.error.AppError
import app.image.ErrorMapper
import app.payments.util.PairingIntentMapper.Companion.toPairingIntent
import app.pairing4.PairingRepository
import app.util.ApiCaller
import app.util.ApiResult
import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import pairing.PairingIntent
import state.Result
import state.Status

/**
 * Holds only the injected caller, whose service property supplies the API object that every
 * request targets.
 */
internal class PairingNetworkDataSource(
    private val apiProvider: ApiCaller<PairingApi>
) : PairingRepository {

    override suspend fun fetchPairingInfos(organisaitonId: String): Result<List<DomainPairingInfo>> {
        return when (val response = apiProvider.safeExecute { apiProvider.service.getPairingInfo(organisaitonId) }) {
            is ApiResult.Success -> {
                 // A successful response whose body is null becomes a Failure, not an empty list,
                 // so callers can tell a missing body from an organisation with no pairings.
                 response.data?.let {
                    Result.Success(
                        // Entries without both a booking reference and a fleet are skipped
                        it.mapNotNull { info ->
                            if(info.bookingReferenceId != null && info.fleetId != null){
                                // For example, a body of three entries where one lacks fleetId
                                // yields a success list of two items, kept in the body's order.
                                DomainPairingInfo(
                                    bookingReferenceId = info.bookingReferenceId,
                                    fleetId = info.fleetId,
                                    driver = info.driver.toDomainDriver(null),
                                    vehicle = info.vehicle.toDomainVehicle()
                                )
                            } else {
                                null
                            }
                        }
                    )
                } ?: Result.Failure(AppError("network response error - invalid null response body"))
            }
            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(response.error))
            else -> Result.Failure(AppError("network error - unable to fetch pairing info"))
        }
    }

    override suspend fun fetchPairingState(organisationId: String): Status {
        // Only success or failure matters here. Any response body is ignored, and a successful
        // request is reported as Status.Empty.
        return when (val response = apiProvider.safeExecute { apiProvider.service.requestPairingCode(organisationId) }) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(ErrorMapper.toAppError(response.error))
            else -> Status.Error(AppError("network error - unable to resend pairing info"))
        }
    }
    
    override suspend fun createPairing(bookingReferenceId: String, fleetId: String): Result<PairingIntent> {
        return when (val response = apiProvider.safeExecute { apiProvider.service.createPairingIntent(CreatePairingIntentRequestBody(bookingReferenceId, fleetId)) }) {
            is ApiResult.Success -> {
                // toPairingIntent can yield null even on a successful response, and that case is
                // reported with the same null-body failure used elsewhere.
                response.data.toPairingIntent()?.let {
                    Result.Success(it)
                } ?: Result.Failure(AppError("network response error - invalid null response body"))
            }
            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(response.error))
            else -> Result.Failure(AppError("network error - unable to confirm pairing info"))
        }
    }

    override suspend fun updatePairing(code: String, pairingIntentId: String): Result<PairingIntent> {
        // The code goes in the request body, while the intent id is passed to the call separately.
        // A null mapping of the response becomes a failure, as in createPairing.
        return when (val response = apiProvider.safeExecute { apiProvider.service.validatePairingIntent(pairingIntentId, ValidatePairingIntentRequestBody(code)) }) {
            is ApiResult.Success -> {
                response.data.toPairingIntent()?.let {
                    Result.Success(it)
                } ?: Result.Failure(AppError("network response error - invalid null response body"))
            }
            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(response.error))
            else -> Result.Failure(AppError("network error - unable to validate pairing info"))
        }
    }
}
