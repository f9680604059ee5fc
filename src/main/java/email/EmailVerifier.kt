package email

import state.Result

/**
 * Tells whether the passenger's e-mail address is verified.
 */
interface EmailVerifier {
    /** Success carries whether the address is verified; a failure means it could not be read. */
    suspend fun verify(): Result<Boolean>
}
