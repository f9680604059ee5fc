/*
 * Loads the next page of bookings into a HistoryListPageViewModel and turns each booking into a
 * list cell. On success it formats the addresses, appends to both the booking list and the cell
 * list, and publishes a snapshot through pageState. Each cell's selection callback routes the
 * chosen booking to one of the view model's callbacks. On either outcome it calls onHistoryLoaded
 * on the main thread.
 */
package app.history3

import app.formatting.isCompleted
import app.formatting.isInProgress
import app.formatting.isOnTheWayStatus
import app.ui.address.AddressInfoCellModel
import booking.model.BookingStatus2
import androidx.lifecycle.viewModelScope
import app.fetch.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun HistoryListPageViewModel.fetchHistory() {
    // The page index assumes pages of 50. For example, 100 loaded cells request page 2. A partial
    // page such as 120 cells also gives 2.
    when (val result = historyRepository.fetch(pageItems.size / 50)) {
        // FIXME what about empty ones ???
        is FetchResult.FetchSuccess -> {
            // Status 3 is set only when this page and everything loaded before are both empty. A
            // later empty page leaves status 0.
            if (result.bookings.isEmpty() && bookings.isEmpty()) {
                setStatus(3)
            } else {
                // Here we take for granted that we'll have result.bookings OR an actual error
                setStatus(0)
            }

            // apply changes the same booking objects that the cell mapping below reads, so the
            // cells get the formatted descriptions. This step must stay before that mapping.
            bookings.addAll(result.bookings.map {
                it.apply {
                    pickup?.description = addressFormatter.formatText(pickup?.description)
                    destination?.description = addressFormatter.formatText(destination?.description)
                }
            })

            // Cells are appended in the same order as the bookings. The selection callback later
            // finds a booking by id, not by index.
            pageItems.addAll(result.bookings.map { booking ->
                val itemId = booking.bookingId
                // A missing pickup date gives empty date and time strings, not null.
                val pickupDate = booking.pickupDate?.run {
                    dateFormatter.formatDate(this).orEmpty()
                }.orEmpty()
                val time = booking.pickupDate?.run {
                    timeFormatter.formatTime(this).orEmpty()
                }.orEmpty()
                // A null status counts as not on the way, so only completion or DRIVER_NOT_FOUND
                // can still make such a booking inactive.
                val isInactive = booking.isCompleted() ||
                        booking.status?.isOnTheWayStatus() ?: false ||
                        booking.status == BookingStatus2.DRIVER_NOT_FOUND

                // Inactive bookings show no pickup (null). Active ones show an empty string when
                // the pickup is missing.
                val pickupDescription = if (!isInactive) booking.pickup?.description.orEmpty() else null
                val destinationDescription = booking.destination?.description
                val isInProgress = booking.isInProgress()
                // The price label stays empty while the booking is in progress, when pricing is
                // missing, or when the total is exactly 0.0. A null total also ends up empty
                // through orEmpty.
                val totalPrice =
                    if (!isInProgress && booking.pricing != null && booking.pricing!!.totalPrice != 0.0)
                        booking.pricing!!.totalPrice?.let(priceFormatter::formatPrice).orEmpty()
                    else ""

                AddressInfoCellModel(
                    id = itemId,
                    time = time,
                    date = pickupDate,
                    pickup = pickupDescription,
                    destination = destinationDescription,
                    vias = booking.vias?.mapNotNull { it.description }?.filter { it.isNotEmpty() } ?: emptyList(),
                    isInProgress = isInProgress,
                    label = totalPrice,
                    status = booking.status ?: BookingStatus2.UNKNOWN,
                    scheduleType = booking.scheduleType,
                    requiresPaymentAuthorization = booking.requiresPaymentAuthorization == true
                            && this is UpcomingBookingsViewModel,
                    onItemSelected = { index ->
                        this.trackItemSelection()
                        val id = pageItems[index].id
                        if (id != null) {
                            // The cell index is read from pageItems at click time. If no loaded
                            // booking has that id, nothing happens.
                            bookings.find { it.bookingId == id }?.let { selected ->
                                viewModelScope.launch(Dispatchers.IO) {
                                    // The checks run in order, so an in-progress booking goes to
                                    // bookingItemSelectedHandler even if it would also match the
                                    // inactive test.
                                    if (selected.isInProgress()) {
                                        viewModelScope.launch(Dispatchers.IO) {
                                            bookingItemSelectedHandler(selected)
                                        }
                                    } else if (selected.isCompleted() ||
                                        selected.status?.isOnTheWayStatus() ?: false ||
                                        selected.status == BookingStatus2.DRIVER_NOT_FOUND
                                    ) {
                                        // This callback, like the two below, is invoked on an IO
                                        // thread, not the main thread.
                                        onInactiveBookingSelected(selected)
                                    } else if (selected.pickupDate != null && !selected.isCompleted()) {
                                        // This checks the booking's own flag for every page type,
                                        // while the cell's flag above is true only on
                                        // UpcomingBookingsViewModel.
                                        if (selected.requiresPaymentAuthorization == true) {
                                            onNoDriverAction()
                                        } else {
                                            onBookingDetailsSelected(selected)
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
            })
            // A copy is posted so observers never see the live list grow. postValue allows a call
            // from a background thread.
            pageState.postValue(pageItems.toList())
            // Replaced on each successful page; a failure leaves the previous value.
            hasMoreItems = result.hasMore
            // Invoked on Main after the post, which may run before observers receive the new
            // pageState.
            viewModelScope.launch(Dispatchers.Main) {
                onHistoryLoaded?.invoke()
            }
        }
        is FetchResult.FetchFailure -> {
            // A failure keeps all previously loaded items and only changes the status.
            setStatus(1)
            viewModelScope.launch(Dispatchers.Main) {
                onHistoryLoaded?.invoke()
            }
        }
    }
}
