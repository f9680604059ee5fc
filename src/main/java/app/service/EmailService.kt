package app.service

import bookingfields.CustomFieldSet
import state.Result

interface EmailService {
    /**
     * Suspending call to send an email, returning a CustomFieldSet Result.
     */
    suspend fun sendEmail(to: String, subject: String): Result<CustomFieldSet>
}
