/*
 * Declares the Retrofit endpoint that posts a cancellation reason body for one booking, with the
 * booking id filled into the path and no response body expected.
 */
package cancellationreason2

import com.belronex.core.data.model.cancellationreason.CancellationReasonBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CancellationReasonApi {
    @POST("/v1/bookings/{bookingId}/cancellation-reason")
    suspend fun sendCancellationReason(
        @Path("bookingId") bookingId: String,
        @Body cancellationReasonBody: CancellationReasonBody
    ): Response<Void>
}
