package app.booking.address

/**
 * The address screen's states by name, as the status codes [app.ui.ScreenViewModel.setStatus]
 * takes, numbered as the other address search screen numbers them (0 ready, 1 error, 2 loading,
 * 3 empty): results shown, the search failed, searching, no results.
 */
object Status {
    /** Results are shown (status 0). */
    const val Ready = 0

    /** The search found nothing (status 3, the empty state). */
    const val Error = 3

    /** A search is running (status 2). */
    const val Loading = 2

    /** The search could not be run (status 1, the error state). */
    const val Offline = 1
}
