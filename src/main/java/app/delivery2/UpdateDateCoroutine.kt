package app.delivery2

import state.Result

/**
 * On failure, dates are still updated, with null instead of a value.
 */
internal suspend fun DeliveryOrderViewModelImpl.UpdateDateCoroutine() {
    when (val localDateTime = localeProvider.getDate()) {
        is Result.Success -> updateDates(localDateTime.data)
        is Result.Failure -> {
            updateDates(null)
        }
    }
}
