/*
 * Fetches the profile through the helper's client and returns its id, or null when the result is
 * not a success.
 */
package app.logging

import profile.EmailDraft
import state.Result

class StripeLogIdLambda(
    private val helper: StripeLoggingHelper
) {
    suspend operator fun invoke(): String? {
        val result = helper.client.getProfile(false)

        return (result as? Result.Success<EmailDraft>)?.data?.id
    }
}
