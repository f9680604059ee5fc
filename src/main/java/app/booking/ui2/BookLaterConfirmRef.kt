/*
 * Adapts a BookLaterViewModel into a no-argument callback that forwards each call to
 * onBookLaterConfirmed.
 */
package app.booking.ui2

import app.datepicker.BookLaterViewModel

// Function reference to BookLaterViewModel.onBookLaterConfirmed
class BookLaterConfirmRef(private val receiver: BookLaterViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.onBookLaterConfirmed()
    }
}
