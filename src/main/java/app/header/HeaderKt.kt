/*
 * Composable helpers that draw a header card with rounded top corners, laid out with
 * ConstraintLayout: a title, an animated subtitle, two optional content slots and an optional
 * actionable text. drawHeaderWithFareDisplay turns a fare model into a subtitle with one bold span
 * and passes it to drawHeader. drawHeader forwards everything to drawHeaderLayout with its start
 * and end slots exchanged. drawLoadingSpinner draws a rotating icon inside the circular container
 * that drawContentContainer provides.
 */
package app.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.apcurium.MK.ACTaxi.R
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import app.ride.ui.ActionableText
import app.ride.ui.IconImage
import app.passenger.theme.PassengerAppTheme as ComposeTheme
import app.passenger.theme.Dimens
import evlarel.ActionableTextModel
import app.toolbar.DrawableResourceImageModel

/**
 * The startContent slot sits in a row to the right of the title. The endContent slot sits
 * horizontally centred below the subtitle, and the actionable text, when given, goes below that.
 * iconSize only sets the bottom padding of the whole card.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun drawHeaderLayout(
    titleText: String,
    subtitleText: AnnotatedString,
    actionableText: ActionableTextModel? = null,
    iconSize: Dp = Dimens.dimension66,
    startContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // clickable comes before padding in the modifier chain, so the padded area is part of the
    // touch target. With a null onClick no click handling is added at all.
    ConstraintLayout(
        modifier = Modifier
            .background(
                MaterialTheme.colors.surface,
                RoundedCornerShape(topStart = Dimens.dimension12, topEnd = Dimens.dimension12)
            )
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(top = Dimens.dimension66, bottom = iconSize)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val (startRef, titleRef, subtitleRef, endRef, actionRef) = createRefs()
        // The row's start links to the title's end and the title's end links back to the row's
        // start. This pairs them horizontally, so the title gets the width the row leaves free.
        if (startContent != null) {
            Row(
                modifier = Modifier
                    .constrainAs(startRef) {
                        start.linkTo(titleRef.end)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .padding(end = Dimens.dimension36)
            ) {
                // Gives a fixed gap between the end of the title and the slot content.
                Spacer(Modifier.width(Dimens.dimension35))
                startContent()
            }
        }
        Text(
            text = titleText,
            modifier = Modifier
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // When no start content is composed, startRef is never constrained, so the
                    // title and subtitle link to the parent's end instead.
                    end.linkTo(if (startContent != null) startRef.start else parent.end)
                    // fillToConstraints keeps a long title inside the space between the parent
                    // start and the row, so it wraps instead of running under the slot.
                    width = Dimension.fillToConstraints
                }
                .padding(start = Dimens.dimension35),
            color = MaterialTheme.colors.onSurface,
            style = ComposeTheme.typography.h6
        )
        // Keyed on the whole AnnotatedString, so a change in either the text or its spans runs the
        // default transition from the old subtitle to the new one.
        AnimatedContent(
            targetState = subtitleText,
            modifier = Modifier
                .constrainAs(subtitleRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(if (startContent != null) startRef.start else parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = Dimens.dimension35, top = Dimens.dimension65, end = Dimens.dimension65),
            label = ""
        ) {
            Text(text = it, style = MaterialTheme.typography.caption)
        }
        // This box is composed even when endContent is null, so actionRef always has an anchor
        // below the subtitle. Empty, it adds no height.
        Box(
            modifier = Modifier.constrainAs(endRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(subtitleRef.bottom)
            }
        ) {
            endContent?.invoke()
        }
        // Anchored to endRef's bottom, so the actionable text always sits below the centred slot
        // and spans the full width.
        if (actionableText != null) {
            Box(
                modifier = Modifier
                    .padding(start = Dimens.dimension63, top = Dimens.dimension65)
                    .constrainAs(actionRef) {
                        start.linkTo(parent.start)
                        top.linkTo(endRef.bottom)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            ) {
                // The actionable text is always shown enabled, whatever onClick is.
                ActionableText(Modifier, actionableText, enabled = true)
            }
        }
    }
}

/**
 * Because of the exchange, a caller's startContent ends up centred under the subtitle, and its
 * endContent ends up beside the title.
 */
@Composable
fun drawHeader(
    titleText: String,
    subtitleText: AnnotatedString,
    actionableText: ActionableTextModel? = null,
    iconSize: Dp = Dimens.dimension66,
    startContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Start and end content go into the layout's slots in swapped order
    drawHeaderLayout(
        titleText,
        subtitleText,
        actionableText,
        iconSize,
        endContent,
        startContent,
        onClick
    )
}

/**
 * The parameter order differs from drawHeader (onClick comes before the slots). Since this goes
 * through drawHeader, the same slot exchange applies.
 */
@Composable
fun drawHeaderWithFareDisplay(
    titleText: String,
    fareDisplay: FareDisplayModel = FareDisplayModel(),
    iconSize: Dp = Dimens.dimension66,
    actionableText: ActionableTextModel? = null,
    onClick: (() -> Unit)? = null,
    startContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null
) {
    val text = fareDisplay.displayValue
    val highlight = fareDisplay.textToFormatWithinDisplayValue
    var start = 0
    // Only the first occurrence of the highlight is bolded. For example, with displayValue "Fare:
    // $12.50" and highlight "$12.50", index is 6 and end is 12, so characters 6 to 12 are bold.
    val index = text.indexOf(highlight)
    if (index >= 0) {
        start = index
    }
    val highlightStyle = SpanStyle(fontWeight = FontWeight.Bold)
    // The end is clamped to the text length below, so the span range never runs past the display
    // text.
    val end = highlight.length + start
    val textLength = fareDisplay.displayValue.length
    val subtitle = AnnotatedString(
        text = fareDisplay.displayValue,
        spanStyles = listOf(
            AnnotatedString.Range(highlightStyle, start, if (end > textLength) textLength else end)
        )
    )
    drawHeader(titleText, subtitle, actionableText, iconSize, startContent, endContent, onClick)
}

/**
 * content receives a modifier that centres it in the 37-size circle, and it must apply that
 * modifier to be centred.
 */
@Composable
fun drawContentContainer(
    content: @Composable (Modifier) -> Unit
) {
    Box(
        modifier = Modifier
            .width(Dimens.dimension37)
            .height(Dimens.dimension37)
            .clip(CircleShape)
            .background(MaterialTheme.colors.onSurface)
    ) {
        content(Modifier.align(Alignment.Center))
    }
}

@Composable
fun drawLoadingSpinner() {
    val infiniteTransition = rememberInfiniteTransition()
    // One full turn every 3000 ms at constant speed. With Restart, each cycle jumps back to 0
    // instead of reversing.
    val degrees by infiniteTransition.animateFloat(
        initialValue = 0.0f, targetValue = 360.0f,
        animationSpec = infiniteRepeatable(animation = tween(3000, easing = LinearEasing), repeatMode = RepeatMode.Restart)
    )
    // The rotation is applied in graphicsLayer, so each frame only redraws the icon and does not
    // re-measure the layout.
    drawContentContainer { mod ->
        IconImage(
            mod.then(Modifier.size(Dimens.dimension15).graphicsLayer { rotationZ = degrees }),
            DrawableResourceImageModel(null, R.drawable.ic_settings),
            MaterialTheme.colors.onError
        )
    }
}
