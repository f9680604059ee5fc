/*
 * Start-icon slot of a payment method cell. It draws the item's start icon at a fixed size and
 * keeps the modifier that the cell passes in.
 */
package addcard

import evlarel.IconModel
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import app.passenger.theme.Dimens
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class IconContentLambda(
    private val icon: IconModel,
) {
    @Composable
    operator fun invoke(modifier: Modifier, lb: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        // When the modifier's flag bits (0xE) are zero, the composer is asked whether the modifier
        // changed, and 4 (changed) or 2 (same) is merged in.
        if ((changed and 0xE) == 0) {
            changed = changed or (if (lb.changed(modifier)) 4 else 2)
        }
        // Drawing is skipped only when the flags masked by 0x5B equal 18 and the composer is
        // skipping.
        if ((changed and 0x5B) == 18 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // The icon has no content description, and Color.Unspecified leaves the painter's
            // colors untinted.
            Icon(
                painterResource(icon.resourceId),
                null,
                modifier.size(Dimens.iconSize),
                Color.Unspecified,
            )
        }
    }
}
