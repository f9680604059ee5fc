package app.ride.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.passenger.theme.PassengerAppTheme as PassengerTheme

class LabeledTextContent(
    val label: String,
    val enabled: Boolean,
    val text: String,
    val color: Long,
    val changedFlags: Int,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Skips only when the low change bits report everything unchanged and the composer allows
        // skipping.
        if ((flags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1260432900)
            // The text is only shown while the label is empty
            if (label.isEmpty()) {
                // This group wraps only the theme typography read.
                composer.startReplaceableGroup(71937340)
                val typography = PassengerTheme.typography
                composer.endReplaceableGroup()
                val textStyle = typography.subheadSemibold
                // Enabled text is held to one line; disabled text may wrap without limit.
                val maxLines = when (enabled) {
                    true -> 1
                    false -> Int.MAX_VALUE
                }

                // Shifts the caller's change bits into the slot Text expects for its text
                // parameter.
                val i = changedFlags shr 3 and 0xE
                // Overflow 2 is ellipsis; the default mask keeps all other unset parameters at their defaults
                Text(
                    text,
                    null,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    maxLines,
                    0,
                    null,
                    textStyle,
                    composer,
                    i,
                    48,
                    55290
                )
            }
            // The group is closed whether or not the text was emitted, so content always runs
            // after it.
            composer.endReplaceableGroup()
            // Only the low change bits of this lambda's own changed value are passed on.
            content(composer, changed and 0xE)
        }
    }
}
