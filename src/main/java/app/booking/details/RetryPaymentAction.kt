/*
 * Adapts the view model's retry to a function value; each invocation calls retry once.
 */
package app.booking.details

import app.prebook.PrebookingConfirmationViewModel

class RetryPaymentAction(private val presenter: PrebookingConfirmationViewModel) : () -> Unit{
    override operator fun invoke() {
        presenter.retry()
    }
}
