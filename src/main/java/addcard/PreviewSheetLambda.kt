package addcard

import androidx.compose.runtime.Composer

object PreviewSheetLambda : (Composer, Int) -> Unit {
    override operator fun invoke(lb: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // Defaults mask 3 leaves both optional arguments at their defaults.
            LogoWithTitle(null, null, lb, 0, 3)
        }
    }
}
