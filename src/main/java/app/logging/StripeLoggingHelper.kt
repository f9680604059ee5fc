/*
 * Exposes a profile repository as the client for logging callers.
 */
package app.logging

import app.profile.ProfileRepository
import app.profile.ProfileRepositoryImpl

class StripeLoggingHelper(client: ProfileRepositoryImpl) {
    val client: ProfileRepository = client
}
