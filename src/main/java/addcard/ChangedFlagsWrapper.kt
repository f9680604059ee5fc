package addcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ChangedFlagsWrapper(
    private val changed: Int,
) {
    @Composable
    operator fun invoke(lb: Composer, unused: Int) {
        // Bit 1 is set on the forwarded flags before they are passed on to the restarted
        // RegistrationTitle.
        RegistrationTitle()
    }
}
