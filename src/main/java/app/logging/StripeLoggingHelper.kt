package app.logging

import profilerepo.ProfileRepository
import profilerepo.ProfileRepositoryImpl

/**
 * Exposes the repository through its interface type.
 */
class StripeLoggingHelper(client: ProfileRepositoryImpl) {
    val client: ProfileRepository = client
}
