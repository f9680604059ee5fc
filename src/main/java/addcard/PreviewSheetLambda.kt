package addcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object PreviewSheetLambda {
    @Composable
    operator fun invoke(lb: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // Both optional arguments are left at their defaults.
            LogoWithTitle()
        }
    }
}
