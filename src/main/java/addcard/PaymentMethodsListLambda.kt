/*
 * Body of previewPaymentMethods. It renders PaymentMethodsScaffold with fixed data: an empty
 * toolbar, two payment cells and a skip button, with every action a no-op.
 */
package addcard

import evlarel.CellModel
import evlarel.IconModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object PaymentMethodsListLambda {
    @Composable
    operator fun invoke(lb: Composer, changed: Int) {
        // Rendering is skipped only when the flags masked by 0xB equal 2 and the composer is
        // skipping.
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // isLoading is false, so the panel shows the list rather than the loading indicator.
            // The value changed = 3072 (0xC00) becomes 448 for the panel: (3072 shr 3) and 0x380
            // gives 384, and ((3072 shr 6) and 0xE) or 0x40 gives 64. Both cells share the chevron
            // end icon, and their titles are read through stringResource during composition.
            PaymentMethodsScaffold(
                toolbar = ToolbarModel(),
                paymentMethods = listOf(
                    CellModel(
                        title = stringResource(com.apcurium.MK.ACTaxi.R.string.google_pay),
                        startIcon = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_google_pay),
                        endIcon = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_chevron_right_small),
                        onClick = NoOpDismissAction,
                    ),
                    CellModel(
                        title = stringResource(com.apcurium.MK.ACTaxi.R.string.payment_method_card_label),
                        startIcon = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_generic_card),
                        endIcon = IconModel(com.apcurium.MK.ACTaxi.R.drawable.ic_chevron_right_small),
                        onClick = NoOpRetryAction,
                    ),
                ),
                skipButton = PrimaryButtonModel(
                    title = stringResource(com.apcurium.MK.ACTaxi.R.string.onboarding_payment_methods_skip_button),
                    onClick = NoOpCloseAction,
                ),
                isLoading = false,
                composer = lb,
                changed = 3072,
            )
        }
    }
}
