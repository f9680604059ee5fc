package addcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ChangedFlagsWrapper(
    private val changed: Int,
) {
    @Composable
    operator fun invoke(lb: Composer, unused: Int) {
        // RegistrationTitle takes no flags in its source form; the compose compiler keeps its
        // own changed flags for the restart.
        RegistrationTitle()
    }
}
