/*
 * Wraps a BookLaterViewModel as a no-argument callback that calls resetTime on each invocation.
 */
package app.booking.ui2

import app.datepicker.BookLaterViewModel

// Function reference to BookLaterViewModel.resetTime
class ResetTimeRef(private val receiver: BookLaterViewModel) : Function0<Unit> {
    override fun invoke() = receiver.resetTime()
}
