package app.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.passenger.theme.Dimens
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import evlarel.ActionableTextModel

/**
 * A header whose subtitle has one part in bold (see [drawHeaderWithFareDisplay]): [bodyContent],
 * the screen's graphic, sits under the subtitle, [graphicLabelSpacing] below it ends the header,
 * and [messagingContent], the screen's message, follows the header. [secondaryAction] is the
 * header's action text under its graphic, and [title] is drawn beside the title text.
 */
@Composable
fun drawHighlightedHeader(
    titleText: String,
    fareDisplay: FareDisplayModel = FareDisplayModel(),
    bodyContent: (@Composable () -> Unit)? = null,
    messagingContent: (@Composable () -> Unit)? = null,
    graphicLabelSpacing: Dp = Dimens.dimension66,
    secondaryAction: ActionableTextModel? = null,
    title: (@Composable () -> Unit)? = null,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // drawHeader swaps its start and end slots, so the start content given here is the one
        // the layout centres under the subtitle.
        drawHeaderWithFareDisplay(
            titleText = titleText,
            fareDisplay = fareDisplay,
            iconSize = graphicLabelSpacing,
            actionableText = secondaryAction,
            startContent = bodyContent,
            endContent = title,
        )
        messagingContent?.invoke()
    }
}
