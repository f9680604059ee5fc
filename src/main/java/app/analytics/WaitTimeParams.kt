/*
 * Wait-time params: booking id and median wait may be null; vias is always an Int.
 */
package app.analytics

class WaitTimeParams(
    bookingId: String?,
    medianWaitingTime: Int?,
    vias: Int
) :
    EventParams(
        mapOf(
            "booking_id" to bookingId,
            "median_waiting_time" to medianWaitingTime,
            "vias" to vias
        )
    )
