package detailsmapping

import androidx.compose.ui.platform.r2_2
import app.booking3.MapperDefaults
import app.history.HistoryNetworkDataSource

/**
 * Maps a booking to the details shown of it, reading the booking history and checking its fare.
 */
class BookingDetailsMapper(
    private val historyDataSource: HistoryNetworkDataSource,
    private val fareChecker: r2_2,
    private val defaults: MapperDefaults,
)
