/*
 * Ignores appError and takes the code from the coordinator instead. The coordinator must be a
 * CashPaymentNotAllowedResult; any other BookingAction makes the cast throw ClassCastException.
 * The code, the app name and an OnCancelOfferClick callback go to BookingErrorMapper, and its
 * result is returned.
 */
package offer

import com.belronex.passengerapp.BookingErrorMapper
import action.BookingAction
import app.ui.getStringResource
import app.error.AppError

class ShowAddressDialog(
    private val offerViewModel: OfferViewModelImpl,
    private val coordinator: BookingAction,
) : Function1<AppError, Any?> {
    override fun invoke(appError: AppError): Any? {
        val code: String?
        val coordinator = coordinator as BookingAction.CashPaymentNotAllowedResult
        code = coordinator.error?.code
        return BookingErrorMapper.mapBookingError(
            code,
            offerViewModel.getApplication(),
            offerViewModel.getStringResource(com.apcurium.MK.ACTaxi.R.string.app_name),
            OnCancelOfferClick(offerViewModel),
        )
    }
}
