/*
 * Builds a dialog from the error's code, or from null when there is no error, and shows it.
 */
package offer

import app.util.Event
import app.error.AppError

class OnDropoffSelected(private val offerViewModel: OfferViewModelImpl) : Function1<AppError?, Unit> {
    override fun invoke(error: AppError?) {
        offerViewModel.createDialog(error?.code).also { dialog ->
            offerViewModel.showDialogEvent(Event(dialog))
        }
    }
}
