/*
 * Queries networkStatus and runs onPermissionCheck only when it succeeds with true; false or
 * failure does nothing.
 */
package app.booking.elnovia

import state.Result

internal suspend fun BaseElnoViaViewModel.loadElnoVia() {
    when (val result = networkStatus.fetch()) {
        is Result.Success -> {
            if (result.data) {
                onPermissionCheck()
            }
        }
        // a failed lookup is ignored
        is Result.Failure -> {}
    }
}
