package addcard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ChangedFlagsWrapper(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(lb: Composer, unused: Int) {
        // Bit 1 is set on the forwarded flags before they are passed on to the restarted
        // RegistrationTitle.
        RegistrationTitle(lb, updateChangedFlags(changed or 1))
    }
}
