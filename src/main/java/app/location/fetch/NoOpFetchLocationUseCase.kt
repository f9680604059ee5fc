/*
 * Implementation that performs no lookup and always reports Unavailable.
 */
package app.location.fetch

import location.FetchLocationResult

class NoOpFetchLocationUseCase : FetchLocationUseCase {
    override suspend fun fetchLocation(): FetchLocationResult {
        return FetchLocationResult.Unavailable
    }
}
