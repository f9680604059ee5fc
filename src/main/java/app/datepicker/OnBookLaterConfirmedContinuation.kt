/*
 * Confirming a later booking saves the date that is currently selected.
 */
package app.datepicker

internal suspend fun BookLaterViewModel.onBookLaterConfirmed() {
    saveDate(selectedDate)
}
