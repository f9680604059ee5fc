/*
 * Declares the prebooking payment-authorization steps: finding a prebooking that needs
 * authorization, showing it, fetching an authorization URL or payment status, and handling
 * activity results.
 */
package belrevo

import android.content.Intent
import booking.model.DomainBooking
import state.Status

interface PrebookingAuthorizationUseCase {

    suspend fun handleActivityResult(requestCode: Int, data: Intent?): Status

    suspend fun showPrebookingAuthorization()

    suspend fun fetchAuthorizationUrl(booking: DomainBooking): Status

    suspend fun doWeHavePrebookingThatNeedsAuthorization(): Boolean

    suspend fun fetchPaymentStatus(booking: DomainBooking): Status
}
