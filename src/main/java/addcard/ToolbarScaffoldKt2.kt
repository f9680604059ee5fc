/*
 * Builds a screen of a toolbar above a scrollable panel whose two slots are supplied by the
 * caller. ToolbarLayout stacks a spacer, the toolbar and CollapsiblePanel in a column.
 * CollapsiblePanel puts the top slot in ContentContainer, which adds horizontal padding, and the
 * bottom slot in ContentBox, which draws a tinted curve image above a primary-coloured box. The
 * bottom slot is pinned to the panel's bottom edge and the top slot is anchored to the bottom
 * slot's top, so the top's position follows the bottom's height. The useConstraintLayout flag only
 * changes how the top slot is constrained.
 */
package addcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.apcurium.MK.ACTaxi.R
import modifiers.curveImage
import app.ride.ui.ToolbarWithTitle
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.toolbar.ToolbarModel

@Composable
fun ContentBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // The curve is tinted with the same primary colour as the box below it, so it reads as the
        // rounded top edge of the coloured area.
        Image(
            painterResource(id = R.drawable.ic_background_curve),
            "",
            modifier = Modifier.fillMaxWidth().wrapContentHeight().curveImage(mode = 1),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
        )

        // Padding comes after background, so the coloured area also covers the top gap that
        // separates the content from the curve.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colors.primary)
                .padding(top = Dimens.contentTopPadding)
                .fillMaxSize()
        ) {
            content()
        }
    }
}

@Composable
fun ToolbarLayout(
    toolbar: ToolbarModel,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    useConstraintLayout: Boolean = false
) {
    Column(
        modifier = Modifier.fillMaxHeight().background(MaterialTheme.colors.background)
    ) {
        // The spacer pushes the toolbar down by the default padding dimension.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)))
        ToolbarWithTitle(toolbar)
        CollapsiblePanel(
            topContent = topContent,
            bottomContent = bottomContent,
            useConstraintLayout = useConstraintLayout
        )
    }
}

@Composable
fun ContentContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.then(Modifier.padding(horizontal = Dimens.dimension66))
    ) {
        content()
    }
}

@Composable
fun CollapsiblePanel(
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    useConstraintLayout: Boolean = false
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        // The top branch links to bottomRef before ContentBox is emitted; this works because
        // ConstraintLayout resolves references when it measures, not in call order.
        val (topRef, bottomRef) = createRefs()
        val topModifier = if (useConstraintLayout) {
            // Top content is stretched between the parent top and the bottom content
            Modifier.constrainAs(topRef) {
                top.linkTo(parent.top)
                bottom.linkTo(bottomRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        } else {
            // Top content only sits directly above the bottom content
            Modifier.constrainAs(topRef) {
                bottom.linkTo(bottomRef.top)
                start.linkTo(parent.start)
            }
        }
        ContentContainer(modifier = topModifier, content = topContent)
        ContentBox(
            modifier = Modifier.constrainAs(bottomRef) {
                // Bottom, start and end links make the bottom slot the fixed anchor that the top
                // slot's constraints are measured from.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            content = bottomContent
        )
    }
}
