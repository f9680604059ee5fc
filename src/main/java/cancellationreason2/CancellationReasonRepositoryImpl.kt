/*
 * Sends a booking's cancellation reason through the ApiCaller-wrapped Retrofit service and turns
 * the call outcome into a Status.
 */
package cancellationreason2

import remote.RemoteService

import app.error.AppError
import app.util.ApiCaller
import app.util.ApiResult

import com.belronex.core.data.model.cancellationreason.toCancellationReasonBody

import domain.cancellation.DomainCancellationReason

import app.image.ErrorMapper

import state.Status

class CancellationReasonRepositoryImpl(private val api: ApiCaller<CancellationReasonApi>) :
    RemoteService {

    /**
     * The domain reason becomes the request body inside the safeExecute block. Success gives
     * Status.Empty, a Failure has its error mapped by ErrorMapper, and any other result becomes an
     * error with a fixed message.
     */
    override suspend fun sendCancellationReason(bookingId: String, reason: DomainCancellationReason): Status =
        when (val result = api.safeExecute {
            api.service.sendCancellationReason(bookingId, reason.toCancellationReasonBody())
        }) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(
                ErrorMapper.toAppError(result.error),
            )
            else -> Status.Error(
                AppError("network error - unable to create booking rating"),
            )
        }
}
