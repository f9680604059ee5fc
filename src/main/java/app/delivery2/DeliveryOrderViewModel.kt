package app.delivery2

import androidx.lifecycle.m0_2
import app.toolbar.PrimaryButtonModel
import l0.l1_2
import l0.q1_2
import app.booking.model.DeliveryScheduleModel
import app.toolbar.InputFieldModel
import app.paymentmethods.PaymentMethodItemModel
import app.toolbar.ToolbarModel
import app.ui.ScreenToggles

/**
 * State holders exposed by the delivery order screen.
 */
interface DeliveryOrderViewModel : ScreenToggles {
    val cardState: m0_2<ToolbarModel>
    val offerState: m0_2<PaymentMethodItemModel>
    val errorState: m0_2<DeliveryScheduleModel>
    val addressState: m0_2<PrimaryButtonModel>

    val paymentState: q1_2

    val loadingState: q1_2

    val formState: l1_2<InputFieldModel>
    val formErrorState: l1_2<InputFieldModel>
}
