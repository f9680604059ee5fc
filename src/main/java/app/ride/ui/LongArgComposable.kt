package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * The restart of a [spacer] of a given size; [elapsed] is that size as the compiled call passes
 * it, its width and height packed in one value (the width's bits high, the height's low).
 */
class LongArgComposable(
    val changed: Int,
    val elapsed: Long
) {
    @Composable
    operator fun invoke(composer: Composer, flags: Int) {
        // The spacer takes no flags in its source form; the compose compiler keeps its own
        // changed flags for the restart.
        spacer(DpSize(Float.fromBits((elapsed shr 32).toInt()).dp, Float.fromBits(elapsed.toInt()).dp))
    }
}
