package addcard

import i0.a4_2
import androidx.compose.runtime.Composer

object DividerLambda : (Composer, Int) -> Unit {
    override fun invoke(lb: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // The default value 63 keeps the first six arguments at their defaults, and the
            // content is previewPaymentMethods.
            a4_2.a(
                null,
                null,
                0L,
                0L,
                null,
                0.0f,
                previewPaymentMethods,
                lb,
                1572864,
                63,
            )
        }
    }
}
