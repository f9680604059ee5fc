/*
 * Common contract for use cases that resolve a single location asynchronously.
 */
package app.location.fetch

import location.FetchLocationResult

interface FetchLocationUseCase {
    suspend fun fetchLocation() : FetchLocationResult
}
