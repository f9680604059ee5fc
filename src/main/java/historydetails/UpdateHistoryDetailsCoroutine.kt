/*
 * Builds the booking summary and posts it to summaryState.
 */
package historydetails

import booking.model.DomainBooking

internal suspend fun HistoryDetailsViewModel.updateHistoryDetailsCoroutine(booking: DomainBooking) {
    summaryState.postValue(buildDetails(booking))
}
