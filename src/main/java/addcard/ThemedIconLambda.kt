/*
 * End-icon slot of a payment method cell. It draws the icon with the theme's icon tint on the
 * modifier the cell supplies.
 */
package addcard

import evlarel.IconModel
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.passenger.theme.ColorSet
import app.passenger.theme.localColors as LocalColorSet
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ThemedIconLambda(
    private val icon: IconModel,
) {
    @Composable
    operator fun invoke(modifier: Modifier, lb: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        // When the modifier's flag bits (0xE) are zero, the composer is asked, and 4 (changed) or
        // 2 (same) is merged in.
        if ((changed and 0xE) == 0) {
            changed = changed or (if (lb.changed(modifier)) 4 else 2)
        }
        // Drawing is skipped only when the flags masked by 0x5B equal 18 and the composer is
        // skipping.
        if ((changed and 0x5B) == 18 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            val painter = painterResource(icon.resourceId)
            // The color set read inside this group must be a ColorSet, or the cast throws.
            lb.startReplaceableGroup(41216666)
            val colors = LocalColorSet.current as ColorSet
            lb.endReplaceableGroup()
            // Unlike the start icon, this one has no fixed size and takes the theme tint.
            Icon(
                painter,
                null,
                modifier,
                colors.iconTint,
            )
        }
    }
}
