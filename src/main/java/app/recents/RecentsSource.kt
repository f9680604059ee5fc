package app.recents

import state.Result

/**
 * Where the user's recent addresses come from.
 */
interface RecentsSource {
    /**
     * The recent addresses, or a failure when they could not be read.
     */
    suspend fun load(): Result<DomainRecents>
}
