package addcard

import evlarel.CellModel
import evlarel.IconModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import androidx.compose.runtime.Composer

object PaymentMethodsListLambda : (Composer, Int) -> Unit {
    override operator fun invoke(lb: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // This is sample data: one Google Pay cell and one card cell, each with a click
            // handler that does nothing.
            PaymentMethodsScaffold(
                toolbar = ToolbarModel(),
                paymentMethods = listOf(
                    CellModel(
                        title = f2.k_2.m(com.stripe.android.R.string.google_pay, lb),
                        startIcon = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_google_pay),
                        endIcon = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_chevron_right_small),
                        onClick = NoOpDismissAction,
                    ),
                    CellModel(
                        title = f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.payment_method_card_label, lb),
                        startIcon = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_generic_card),
                        endIcon = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_chevron_right_small),
                        onClick = NoOpRetryAction,
                    ),
                ),
                skipButton = PrimaryButtonModel(
                    title = f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.onboarding_payment_methods_skip_button, lb),
                    onClick = NoOpCloseAction,
                ),
                isLoading = false,
                composer = lb,
                changed = 3072,
            )
        }
    }
}
