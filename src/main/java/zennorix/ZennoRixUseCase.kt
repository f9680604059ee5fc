package zennorix

import state.Result

/**
 * Returns the notes of the current booking, or a failure when there is none.
 */
interface ZennoRixUseCase {
    suspend fun getNotes(): Result<String>
}
