/*
 * Body of previewTitle, which PaymentMethodsScaffold passes to ToolbarLayout as its title. It
 * draws ScreenTitle with zero flags.
 */
package addcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object PreviewTitleLambda {
    @Composable
    operator fun invoke(lb: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            ScreenTitle(lb, 0)
        }
    }
}
