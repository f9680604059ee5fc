/*
 * Refreshes the schedule from localeProvider's date: a Success passes its data, and a Failure
 * clears the schedule with null.
 */
package app.delivery2

import state.Result

internal suspend fun DeliveryOrderViewModel2.UpdateDateCoroutine() {
    when (val localDateTime = localeProvider.getDate()) {
        is Result.Success -> updateSchedule(localDateTime.data)
        is Result.Failure -> {
            updateSchedule(null)
        }
    }
}
