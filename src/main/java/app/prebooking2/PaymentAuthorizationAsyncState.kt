package app.prebooking2

/**
 * Loading state of the prebooking payment authorization screen and of its bottom sheet.
 */
enum class PaymentAuthorizationAsyncState {

    /** The booking is being fetched. */
    LOADING,

    /** The booking is loaded and shown; the screen keeps its bottom sheet expanded. */
    LOADED,

    /** Fetching the booking failed. */
    ERROR,
}
