/*
 * Builds toolbar headers in Compose from a ToolbarModel. Both ToolbarContent and ToolbarWithTitle
 * pass the model's navigation icon, color and action to TopAppBarFrame. That frame draws a
 * TopAppBar with an empty title and places their title-and-subtitle column below it.
 * ToolbarContent makes the whole text block clickable and adds a chevron beside the subtitle.
 * Missing text is replaced by spacers so the header keeps some height.
 */
package app.ride.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.di.capitalizeWords
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTypography
import app.toolbar.ToolbarModel
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

/**
 * Title and subtitle are checked only for null here, so an empty or blank string still renders an
 * empty Text, unlike ToolbarWithTitle, which uses isNullOrBlank.
 */
@Composable
fun ToolbarContent(model: ToolbarModel, onToolbarContentClick: () -> Unit) {
    TopAppBarFrame(
            navigationIconModel = model.toolbarNavigationIconModel,
            color = model.color,
            toolbarAction = model.toolbarAction) {
        // The click handler covers the whole column, spacers included, so tapping an empty header
        // area also calls onToolbarContentClick.
        Column(modifier = Modifier
                .clickable { onToolbarContentClick() }) {
            if (model.title != null) {
                Text(
                        text = model.title!!.capitalizeWords(),
                        modifier = Modifier.padding(Dimens.dimension21,
                                dimensionResource(R.dimen.padding_xsmall),
                                Dimens.dimension21, 0.dp),
                        color = PassengerAppTheme.localColors.current.colorState06.value,
                        style = PassengerAppTheme.typography.h6)
            } else {
                // With no title, this spacer of padding_default keeps the subtitle row from
                // sitting against the top of the block.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)).fillMaxWidth())
            }
            if (model.subtitle != null) {
                // The subtitle takes weight(1f), so it fills the remaining width and the chevron
                // stays at the end edge even when the subtitle is long.
                Row {
                    Text(
                            text = model.subtitle!!.capitalizeWords(),
                            modifier = Modifier
                                    .padding(Dimens.dimension21,
                                            6.dp,
                                            Dimens.dimension21, 0.dp)
                                    .weight(1f),
                            color = PassengerAppTheme.localColors.current.colorState03.value,
                            style = PassengerAppTheme.typography.subtitle1)
                    Icon(painter = painterResource(id = R.drawable.ic_chevron_right_small),//chevron
                            contentDescription = null,
                            modifier = Modifier
                                    .padding(0.dp,
                                            dimensionResource(R.dimen.padding_xsmall),
                                            Dimens.dimension21, 0.dp),
                            tint = PassengerAppTheme.localColors.current.colorState08.value)
                }
            } else {
                // With no subtitle, this spacer reserves vertical space in place of the subtitle
                // row so the block does not collapse.
                Spacer(modifier = Modifier.height(Dimens.dimension65).fillMaxWidth())
            }
        }
    }
}

/**
 * The height parameter is used only for the spacer drawn when the title is null or blank.
 * Otherwise the title's own padding sets the size. This column is not clickable.
 */
@Composable
fun ToolbarWithTitle(toolbarModel: ToolbarModel, height: Dp = Dimens.dimension67) {
    TopAppBarFrame(
        navigationIconModel = toolbarModel.toolbarNavigationIconModel,
        color = toolbarModel.color,
        toolbarAction = toolbarModel.toolbarAction) {
        Column {
            // Null and blank titles are treated alike, so a whitespace-only title gives the spacer
            // rather than an empty Text.
            if (!toolbarModel.title.isNullOrBlank()) {
                Text(
                        text = toolbarModel.title!!.capitalizeWords(),
                        modifier = Modifier.padding(
                                start = Dimens.dimension21,
                                top = Dimens.dimension21,
                                end = Dimens.dimension21),
                        color = PassengerAppTheme.localColors.current.colorState06.value,
                        style = PassengerAppTheme.typography.h6)
            } else {
                Spacer(modifier = Modifier.height(height).fillMaxWidth())
            }
            // The subtitle is shown as given, without capitalizeWords. When it is null or blank,
            // nothing takes its place.
            if (!toolbarModel.subtitle.isNullOrBlank()) {
                Text(
                        text = toolbarModel.subtitle!!,
                        modifier = Modifier.padding(
                                start = Dimens.dimension21,
                                end = Dimens.dimension21,
                                top = dimensionResource(R.dimen.padding_xsmall)),
                        color = PassengerAppTheme.localColors.current.colorState03.value,
                        style = PassengerAppTheme.typography.subtitle1)
            }
        }
    }
}

/**
 * Content is stacked in a Column below the TopAppBar rather than inside it, and the bar's title
 * slot is left empty. A null color falls back to MaterialTheme.colors.primary, and elevation 0.dp
 * keeps the bar flat against the content below.
 */
@Composable
fun TopAppBarFrame(
        color: Color?,
        navigationIconModel: IconModel?,
        toolbarAction: ActionableTextModel?,
        content: @Composable () -> Unit) {
    Column {
        TopAppBar(title = {},
                navigationIcon = {
                    navigationIconModel?.let { navigationIcon ->
                        Row {
                            // This spacer starts the icon 4.dp short of the dimension21 start
                            // padding that the texts below use.
                            Spacer(modifier = Modifier.width(Dimens.dimension21 - 4.dp))
                            // If onClick is null, tapping does nothing, but the button is still
                            // drawn. The clip comes before the background so the background is
                            // painted as a circle.
                            IconButton(onClick = { navigationIcon.onClick?.invoke() },
                                    Modifier
                                            .size(dimensionResource(R.dimen.min_size))
                                            .clip(CircleShape)
                                            .background(PassengerAppTheme.localColors.current.colorState02.value)
                            ) {
                                Icon(painter = painterResource(id = navigationIcon.resourceId),
                                        contentDescription = navigationIcon.contentDescription,
                                        tint = PassengerAppTheme.localColors.current.colorState08.value
                                )
                            }
                        }
                    }
                },
                actions = {
                    toolbarAction?.let {
                        // This is drawn only when the model has an action; otherwise the actions
                        // slot stays empty.
                        ActionableTextButton(model = it)
                    }
                },
                backgroundColor = color ?: MaterialTheme.colors.primary,
                elevation = 0.dp)
        // This is called after the bar, so the caller's title and subtitle column appears
        // underneath it.
        content()
    }
}
