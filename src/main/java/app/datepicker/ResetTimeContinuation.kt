package app.datepicker

/**
 * A null date clears the saved time.
 */
internal suspend fun DateViewModel.resetTime() {
    saveDate(null)
}
