/*
 * Draws a bottom-anchored sheet over a darkening gradient backdrop, both driven by one animated
 * alpha value. The isHidden flag sets alpha's target of 0 or 1, and that value scales both the
 * scrim's darkness and the sheet's maximum height. Hiding therefore fades the backdrop while the
 * sheet shrinks down toward the bottom edge. The caller's content sits in a full-width row,
 * optionally below a drag handle.
 */
package app.rides

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens

@Composable
fun CustomBottomSheet(modifier: Modifier = Modifier, isHidden: Boolean, showDivider: Boolean = true, content: @Composable () -> Unit) {
    // The default TweenSpec moves alpha toward 1 when shown and 0 when hidden, and the scrim and
    // height cap below both read this one value.
    val alpha: Float by animateFloatAsState(if (isHidden) 0f else 1f, animationSpec = TweenSpec())
    // Scrim darkens as the sheet shows: at alpha 1 it runs from clear to 0.8 black, at 0 fully
    // clear.
    val brush = Brush.linearGradient(
        listOf(
            Color.Black.copy(alpha = 0f * alpha),
            Color.Black.copy(alpha = 0.8f * alpha),
        ),
        Offset(0f,0f), Offset(0f,Float.POSITIVE_INFINITY)
    )

    // While shown, a click handler with no indication swallows taps so they never reach views
    // beneath.
    BoxWithConstraints(modifier =
        modifier.background(brush, shape = RectangleShape)
            .applyIf(!isHidden) { clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = EmptyAction) },
        propagateMinConstraints = false
    ){
        // The height cap is the container's max height times alpha, so with maxHeight 600dp and
        // alpha 0.5 the sheet is at most 300dp tall, padding included, and at alpha 0 it has no
        // height. BottomCenter alignment keeps it pinned to the bottom, so shrinking lowers its
        // top edge.
        Box(
            modifier = Modifier
                .heightIn(max = maxHeight * alpha)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp))
                .background(MaterialTheme.colors.background)
                .padding(Dimens.dimension66)
                .align(Alignment.BottomCenter)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // showDivider defaults to true, so the handle and its gap appear unless a caller
                // passes false.
                if (showDivider){
                    // drag handle
                    Spacer(modifier = Modifier.width(32.dp).height(4.dp).clip(RoundedCornerShape(2.dp)).background(Color.Gray))
                    Spacer(modifier = Modifier.height(Dimens.dimension63))
                }
                // Content goes into a Row, so several emitted children lay out side by side across
                // the full width.
                Row(modifier = Modifier.fillMaxWidth()) {
                    content()
                }
            }
        }
    }
}
