/*
 * Builds a horizontal swipe-to-reveal row in which dragging the content left uncovers an actions
 * row drawn behind it. DragToReveal stacks the end-aligned actions under a Draggable that holds
 * the content. Draggable keeps an offset and a revealed flag as state, moves the content by the
 * animated offset and turns raw drags into one of two rest points, closed at 0 or open at
 * -maxReveal. A delayed effect returns a partial drag to closed.
 */
package app.ride.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * A drag past this distance to the left while closed snaps the row fully open.
 */
val snapThreshold = 20f // in dp

/**
 * Default distance the content slides left when revealed.
 */
val revealWidth = 100f // in dp

@Composable
fun DragToReveal(
    modifier: Modifier,
    maxReveal: Dp = revealWidth.dp,
    enabled: Boolean,
    actionsRow: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Clipping keeps the shifted content and its shadow inside the row's bounds.
    Box(
        modifier = modifier.clipToBounds()
    ) {
        // The actions are placed first so the content box covers them until the offset moves left.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
            actionsRow()
        }

        Draggable(
            maxReveal = maxReveal,
            enabled = enabled
        ) {
            content()
        }
    }
}

@Composable
fun Draggable(
    maxReveal: Dp,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    // Target offset, kept between -maxReveal and 0 by the drag handler.
    var offset by remember { mutableStateOf(0.dp) }

    // A 100 ms tween turns the jumps to 0 or -maxReveal into short slides.
    val animatedOffset by animateDpAsState(
        targetValue = offset,
        animationSpec = tween(durationMillis = 100), label = "DpAnimation"
    )

    var revealed by remember { mutableStateOf(false) }

    val density = LocalDensity.current

    Box(
        modifier = Modifier
            .offset(x = animatedOffset)
            .shadow(elevation = if (revealed) 10.dp else 0.dp)
            .pointerInput(enabled) {
                detectHorizontalDragGestures(
                    onHorizontalDrag = { _, dragAmount ->
                        if (enabled) {
                            // The drag amount arrives in pixels and is converted with the pointer
                            // scope's density.
                            offset += dragAmount.toDp()
                            if (offset > 0.dp) {
                                offset = 0.dp
                            }
                            // With maxReveal 100 dp, a 25 dp drag left gives -25 dp, which passes
                            // -20 dp and snaps to -100 dp.
                            if (!revealed && offset < -snapThreshold.dp) {
                                offset = -maxReveal
                                revealed = true
                            }
                            if (revealed && offset < -maxReveal) {
                                offset = -maxReveal
                            }
                            // While open, dragging right by more than 20 dp, to above -80 dp with
                            // the default width, closes the row.
                            if (revealed && offset > -maxReveal + 20.dp) {
                                offset = 0.dp
                                revealed = false
                            }
                        } else {
                            // When disabled, any drag only returns the content to 0.
                            offset = 0.dp
                        }
                    }
                )
            }
    ) {
        Box {
            content()
        }
    }

    // Resets a partial drag that did not reach the revealed state
    LaunchedEffect(revealed, offset) {
        // A change to either key restarts the effect and cancels the pending delay, so the reset
        // comes only after 5 seconds without changes.
        delay(5000)
        // This runs 5 seconds after revealed or the offset changes. It only clears an offset left while not
        // revealed; a full reveal stays open.
        if (!revealed && offset > -maxReveal) {
            offset = 0.dp
        }
    }
}
