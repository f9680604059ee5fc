@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider
import com.stripe.android.ui.core.elements.menu.DropdownMenuContent
import com.stripe.android.ui.core.elements.menu.calculateTransformOrigin

/**
 * A dropdown menu shown in a popup next to its anchor, scrolled so that [menuIndex] is the first
 * visible item. [modifier], [offset] and [properties] may be left out: the menu then uses no
 * modifier, no offset and a focusable popup.
 */
@Composable
public fun DropdownMenu(
    expanded: Boolean,
    menuIndex: Int,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    // This value is the default used when properties is left out.
    properties: PopupProperties = PopupProperties(focusable = true),
    content: LazyListScope.() -> Unit,
) {
    val transitionState: MutableTransitionState<Boolean> = remember { MutableTransitionState<Boolean>(false) }
    // The target follows expanded on every run. The stored transition state itself is created
    // only once.
    transitionState.targetState = expanded
    // The popup stays composed while either field of transitionState is true. This lets the
    // menu keep showing after expanded turns false, until the other field also becomes false.
    if (transitionState.currentState || transitionState.targetState) {
        val transformOriginState: MutableState<TransformOrigin> =
            remember { mutableStateOf(TransformOrigin.Center) }
        val density: Density = LocalDensity.current
        // The position callback is rebuilt only when transformOriginState differs from the
        // stored one, or when nothing is stored yet.
        val calculatePosition: (IntRect, IntRect) -> Unit = remember(transformOriginState) {
            // It receives both bounds and writes the computed transform origin into
            // transformOriginState.
            { parentBounds: IntRect, menuBounds: IntRect ->
                transformOriginState.value = calculateTransformOrigin(
                    parentBounds,
                    menuBounds
                )
            }
        }
        Popup(
            DropdownMenuPositionProvider(offset, density, calculatePosition),
            onDismissRequest,
            properties,
        ) {
            DropdownMenuContent(
                transitionState,
                transformOriginState,
                menuIndex,
                modifier,
                content,
            )
        }
    }
}
