package app.delivery2

import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE
import app.error.AppError

class ViewModelStateMapper(
    private val viewModel: DeliveryOrderViewModel2
) : (AppError) -> State? {
    /**
     * Wraps any error in a backend-message dialog whose primary button runs SecondDateErrorLambda.
     */
    override fun invoke(error: AppError): State {
        return GenericDialogErrorEventMessageFromBE(
            error = error,
            primaryButton = SecondDateErrorLambda(viewModel)
        )
    }
}
