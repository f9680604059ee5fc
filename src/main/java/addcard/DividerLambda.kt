/*
 * Body of previewPaymentScreen. It puts the payment methods list inside a Surface.
 */
package addcard

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object DividerLambda {
    @Composable
    operator fun invoke(lb: Composer, changed: Int) {
        // The Surface is skipped only when the flags masked by 0xB equal 2 and the composer is
        // skipping.
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            Surface(
                content = previewPaymentMethods,
            )
        }
    }
}
