package viewmodel

import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import evlarel.CellModel
import kotlinx.coroutines.flow.Flow

/**
 * What the payment methods screen shows: whether it is loading, its toolbar, one cell per payment
 * method and the button that skips the step.
 */
interface PaymentMethodsViewModel {
    val isLoading: Flow<Boolean>
    val toolbar: Flow<ToolbarModel>
    val paymentMethods: Flow<List<CellModel>>
    val skipButton: Flow<PrimaryButtonModel>
}
