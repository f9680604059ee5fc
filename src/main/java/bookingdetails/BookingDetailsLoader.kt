package bookingdetails

import app.history.HistoryNetworkDataSource

/**
 * Loads the details of a booking from the booking history.
 */
class BookingDetailsLoader(private val historyDataSource: HistoryNetworkDataSource)
