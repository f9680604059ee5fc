/*
 * Declares the observable state of the delivery order screen: LiveData holders for a toolbar
 * model, an optional payment method item, a schedule model and a primary button model, and Compose
 * MutableState holders for four input fields, plus the isError and isContent flags.
 */
package app.delivery2

import androidx.lifecycle.MutableLiveData
import app.toolbar.PrimaryButtonModel
import androidx.compose.runtime.MutableState
import app.booking.model.DeliveryScheduleModel
import app.toolbar.InputFieldModel
import app.paymentmethods.PaymentMethodItemModel
import app.toolbar.ToolbarModel
import app.ui.ScreenToggles

interface DeliveryOrderViewModel : ScreenToggles {
    fun getCardState(): MutableLiveData<ToolbarModel>
    fun getOfferState(): MutableLiveData<PaymentMethodItemModel?>
    fun getErrorState(): MutableLiveData<DeliveryScheduleModel>
    fun getAddressState(): MutableLiveData<PrimaryButtonModel>

    /**
     * Writing a new InputFieldModel to any of these MutableState holders is what recomposes the
     * Compose readers of that field.
     */
    fun getPaymentState(): MutableState<InputFieldModel>

    fun getLoadingState(): MutableState<InputFieldModel>

    fun getFormState(): MutableState<InputFieldModel>
    fun getFormErrorState(): MutableState<InputFieldModel>

    /** Whether the screen shows its error state (set by status 1). */
    val isError: MutableLiveData<Boolean>

    /** Whether the screen shows its content (set by status 0). */
    val isContent: MutableLiveData<Boolean>
}
