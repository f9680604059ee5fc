/*
 * Lets the view model's retry be passed as a plain function; each call triggers one retry.
 */
package app.booking.details

import app.prebook.PrebookingConfirmationViewModel

class RetryPresenterAction(private val presenter: PrebookingConfirmationViewModel) : () -> Unit{
    override operator fun invoke() {
        presenter.retry()
    }
}
