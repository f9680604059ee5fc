package detailsmapping

import app.eligibility.FareValidatorImpl
import app.booking3.MapperDefaults
import app.history.HistoryNetworkDataSource

/**
 * Maps a booking to the details shown of it, reading the booking history and checking its fare.
 */
class BookingDetailsMapper(
    private val historyDataSource: HistoryNetworkDataSource,
    private val fareChecker: FareValidatorImpl,
    private val defaults: MapperDefaults,
)
