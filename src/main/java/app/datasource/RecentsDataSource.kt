package app.datasource

import app.recents.DomainRecents
import state.Result

/**
 * Where the user's recent addresses come from.
 */
interface RecentsDataSource {
    /**
     * Fetches at most [max] recents (no limit when null); an empty list is a success.
     */
    suspend fun fetchRecents(max: Int?): Result<DomainRecents>
}
