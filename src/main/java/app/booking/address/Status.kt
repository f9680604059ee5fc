package app.booking.address

/**
 * The address screen's states by name, as the status codes [app.ui.ScreenViewModel.setStatus]
 * takes: results shown, no results, searching, and the search unreachable.
 */
object Status {
    /** Results are shown (status 0). */
    const val Ready = 0

    /** The search found nothing (status 1, the error state). */
    const val Error = 1

    /** A search is running (status 2). */
    const val Loading = 2

    /** The search could not be run (status 3). */
    const val Offline = 3
}
