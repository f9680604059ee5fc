/*
 * Resetting the time clears the saved date by saving null.
 */
package app.datepicker

internal suspend fun BookLaterViewModel.resetTime() {
    saveDate(null)
}
