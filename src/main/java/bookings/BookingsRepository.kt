package bookings

import app.history.HistoryApi
import app.util.ApiCaller

/**
 * The passenger's past and planned bookings, read through the history API.
 */
class BookingsRepository(private val historyApi: ApiCaller<HistoryApi>)
