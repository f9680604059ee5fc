/*
 * Body of previewContent. It shows RegistrationTitle unless the flags mark it unchanged and the
 * composer can skip.
 */
package addcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object PreviewContentLambda {
    @Composable
    operator fun invoke(lb: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            RegistrationTitle()
        }
    }
}
