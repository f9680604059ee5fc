package app.ride.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class LongArgComposable(
    val changed: Int,
    val elapsed: Long
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 1 is forced on so the recomposed call is not skipped; the incoming flags are
        // ignored.
        val updatedFlags = updateChangedFlags(changed or 1)
        spacer(elapsed, composer, updatedFlags)
    }
}
