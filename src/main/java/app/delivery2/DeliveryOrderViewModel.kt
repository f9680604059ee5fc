package app.delivery2

import androidx.lifecycle.MutableLiveData
import app.toolbar.PrimaryButtonModel
import androidx.compose.runtime.MutableState
import app.booking.model.DeliveryScheduleModel
import app.toolbar.InputFieldModel
import app.paymentmethods.PaymentMethodItemModel
import app.toolbar.ToolbarModel
import app.ui.ScreenToggles

/**
 * State holders exposed by the delivery order screen.
 */
interface DeliveryOrderViewModel : ScreenToggles {
    val cardState: MutableLiveData<ToolbarModel>
    val offerState: MutableLiveData<PaymentMethodItemModel>
    val errorState: MutableLiveData<DeliveryScheduleModel>
    val addressState: MutableLiveData<PrimaryButtonModel>

    val paymentState: MutableState

    val loadingState: MutableState

    val formState: MutableState<InputFieldModel>
    val formErrorState: MutableState<InputFieldModel>
}
