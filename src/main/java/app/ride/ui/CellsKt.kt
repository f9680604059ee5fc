/*
 * Renders rounded, colored cells for a ride screen with Jetpack Compose. A banner model,
 * optionally read from LiveData by observeBanner, goes to Banner, which picks a background and
 * styling from the ordinal of its banner type and calls Cell. Cell packs its colors into
 * BannerColors and hands everything to CellContent, which draws the bordered, filled box and fills
 * the start, middle and end slots of clickableCell. Theme colors and typography come from
 * RideCellTheme, imported here under the alias BookingsFormatter.
 */
package app.ride.ui

import app.passenger.theme.PassengerAppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.ride.ui.RideCellTheme as BookingsFormatter
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTypography
import app.toolbar.BannerColors
import app.toolbar.BannerModel
import androidx.compose.runtime.livedata.observeAsState
import evlarel.CellModel
import com.apcurium.MK.ACTaxi.R

/**
 * A banner is shown only while the LiveData holds a value, because observeAsState yields null
 * before the first value arrives. onBannerUpdated runs on every composition of this function,
 * whether or not a banner was drawn.
 */
@Composable
fun observeBanner(modifier: Modifier = Modifier, liveData: LiveData<BannerModel>, onBannerUpdated: () -> Unit) {
    liveData.observeAsState().value?.let {
        Banner(modifier, it)
    }
    onBannerUpdated()
}

/**
 * Packs the three colors into a BannerColors, passed positionally as cell colors, background and
 * border, and forwards the rest unchanged to CellContent. The border defaults to
 * Color.Unspecified, and every Banner case except type 7 relies on that default.
 */
@Composable
fun Cell(
    modifier: Modifier = Modifier,
    model: CellModel,
    leadingIcon: (@Composable (modifier: Modifier) -> Unit)? = null,
    backgroundColor: Color,
    leadingIconPadding: Dp = Dimens.dimension64,
    arrowFlag: Boolean = false,
    titleLineCount: Int = 1,
    subTitle1LineCount: Int = 1,
    shape: CornerBasedShape = RoundedCornerShape(Dimens.dimension10),
    borderColor: Color = Color.Unspecified,
    cellColors: SimpleCellColors,
    titleStyle: TextStyle = PassengerAppTheme.typography.subtitle1,
    subTitle1Style: TextStyle = PassengerAppTheme.typography.body1,
) {
    val bannerColors = BannerColors(cellColors, backgroundColor, borderColor)
    CellContent(
        modifier,
        leadingIconPadding,
        model,
        leadingIcon,
        bannerColors,
        arrowFlag,
        titleLineCount,
        subTitle1LineCount,
        shape,
        titleStyle,
        subTitle1Style
    )
}

@Composable
fun Banner(
    modifier: Modifier = Modifier,
    model: BannerModel,
    titleLineCount: Int = 2,
    subTitle1LineCount: Int = 2,
    tintColor: Color? = null,
    arrowFlag: Boolean? = null,
    shape: CornerBasedShape? = null,
    titleStyle: TextStyle = PassengerAppTheme.typography.subtitle1
) {
    // A null shape falls back to corners of Dimens.dimension11, not the dimension10 that Cell and
    // CellContent use by default. Every Banner case passes this value, so Cell's own default never
    // applies here.
    val cellShape = shape ?: RoundedCornerShape(Dimens.dimension11)
    // These are the text and icon colors for ordinals 0 through 6. All four colors are onPrimary
    // unless tintColor is given, and then tintColor replaces only the two icon tints.
    val colors = SimpleCellColors(
        titleColor = BookingsFormatter.colors().onPrimary,
        subtitleColor = BookingsFormatter.colors().onPrimary,
        startIconTint = tintColor ?: BookingsFormatter.colors().onPrimary,
        endIconTint = tintColor ?: BookingsFormatter.colors().onPrimary
    )
    // The look of the banner depends on the position of its type in the type's declaration.
    when (model.bannerType.ordinal) {
        // Ordinals 0 and 5 use the primary background, 1 and 3 use secondary, and 2 and 6 use
        // tertiary. Any ordinal outside 0 to 7 reaches the else branch and draws nothing.
        0 -> Cell(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = BookingsFormatter.colors().primary,
            titleLineCount = titleLineCount,
            subTitle1LineCount = subTitle1LineCount,
            shape = cellShape,
            cellColors = colors,
            titleStyle = titleStyle
        )
        1 -> Cell(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = BookingsFormatter.colors().secondary,
            titleLineCount = titleLineCount,
            subTitle1LineCount = subTitle1LineCount,
            shape = cellShape,
            cellColors = colors,
            titleStyle = titleStyle
        )
        2 -> Cell(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = BookingsFormatter.colors().tertiary,
            titleLineCount = titleLineCount,
            subTitle1LineCount = subTitle1LineCount,
            shape = cellShape,
            cellColors = colors,
            titleStyle = titleStyle
        )
        3 -> Cell(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = BookingsFormatter.colors().secondary,
            titleLineCount = titleLineCount,
            subTitle1LineCount = subTitle1LineCount,
            shape = cellShape,
            cellColors = colors,
            titleStyle = titleStyle
        )
        5 -> Cell(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = BookingsFormatter.colors().primary,
            titleLineCount = titleLineCount,
            subTitle1LineCount = subTitle1LineCount,
            shape = cellShape,
            cellColors = colors,
            titleStyle = titleStyle
        )
        // Only this case reads arrowFlag, and a null value becomes true, so the text is centered
        // in CellContent. For example, ordinal 4 with no arrowFlag argument gives true, while
        // arrowFlag = false keeps the text start-aligned. The other cases ignore the parameter and
        // get Cell's default of false.
        4 -> Cell(
            modifier = modifier,
            model = model.cellModel,
            arrowFlag = arrowFlag ?: true,
            backgroundColor = BookingsFormatter.colors().accent,
            titleLineCount = titleLineCount,
            subTitle1LineCount = subTitle1LineCount,
            shape = cellShape,
            cellColors = colors,
            titleStyle = titleStyle
        )
        6 -> Cell(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = BookingsFormatter.colors().tertiary,
            titleLineCount = titleLineCount,
            subTitle1LineCount = subTitle1LineCount,
            shape = cellShape,
            cellColors = colors,
            titleStyle = titleStyle
        )
        // This is the outlined style: a primary border around primary at 10% alpha, its own title
        // and subtitle styles, a wider icon padding and BannerIcons.leadingIcon. It builds its own
        // colors, so it ignores the shared colors, tintColor and the titleStyle argument. The line
        // counts and the shape still apply.
        7 -> Cell(
            modifier = modifier,
            model = model.cellModel,
            cellColors = SimpleCellColors(
                BookingsFormatter.textColors().primary,
                BookingsFormatter.textColors().primary
            ),
            backgroundColor = BookingsFormatter.colors().primary.copy(alpha = 0.1f),
            leadingIconPadding = Dimens.bannerIconPadding,
            borderColor = BookingsFormatter.colors().primary,
            titleStyle = BookingsFormatter.typography().title,
            subTitle1Style = BookingsFormatter.typography().subHead,
            leadingIcon = BannerIcons.leadingIcon,
            titleLineCount = titleLineCount,
            subTitle1LineCount = subTitle1LineCount,
            shape = cellShape
        )
        else -> {}
    }
}

/**
 * The border and the background use the same shape, so the fill follows the rounded corners. The
 * three slot lambdas built below go to clickableCell, together with leadingIconPadding.
 */
@Composable
fun CellContent(
    modifier: Modifier = Modifier,
    leadingIconPadding: Dp = Dimens.dimension64,
    cellModel: CellModel,
    leadingIcon: (@Composable (modifier: Modifier) -> Unit)? = null,
    bannerColors: BannerColors,
    arrowFlag: Boolean = false,
    titleLineCount: Int = 1,
    subTitle1LineCount: Int = 1,
    shape: CornerBasedShape = RoundedCornerShape(Dimens.dimension10),
    titleStyle: TextStyle = PassengerAppTheme.typography.subtitle1,
    subTitle1Style: TextStyle = PassengerAppTheme.typography.body1
) {
    Box(
        modifier = modifier
            .border(1.dp, bannerColors.borderColor, shape)
            .background(bannerColors.backgroundColor, shape),
        contentAlignment = Alignment.TopStart
    ) {
        // The start slot exists only when the model has a start icon. Its modifier from
        // clickableCell gets start padding of leadingIconPadding, and the icon is tinted with
        // startIconTint.
        val startContent: (@Composable (Modifier) -> Unit)? = if (cellModel.startIcon != null) {
            {
                labeledCell(
                    it.then(Modifier.padding(start = leadingIconPadding)),
                    cellModel.startIcon,
                    bannerColors.cellColors.startIconTint
                )
            }
        } else {
            null
        }

        // A given icon composable takes the end slot before the model's end icon.
        val endContent: (@Composable (Modifier) -> Unit)? = if (leadingIcon != null) {
            {
                // When a leadingIcon composable is given, the model's endIcon is never shown. Both
                // end variants pad their end by leadingIconPadding.
                leadingIcon(it.then(Modifier.padding(end = leadingIconPadding)))
            }
        } else {
            // Copying endIcon into a local val lets Kotlin smart-cast it to non-null inside the
            // lambda below.
            val endIcon = cellModel.endIcon
            if (endIcon != null) {
                {
                    labeledCell(
                        it.then(Modifier.padding(end = leadingIconPadding)),
                        endIcon,
                        bannerColors.cellColors.endIconTint
                    )
                }
            } else {
                // With neither a leadingIcon nor an endIcon, the end slot is null.
                null
            }
        }

        // The click and long-press handlers are passed straight from the model to clickableCell.
        clickableCell(
            Modifier.fillMaxWidth(),
            startContent,
            {
                val colors = bannerColors.cellColors
                // Both values stay null unless arrowFlag is set, so CellRow receives centered
                // alignment and centered text together.
                val horizontalAlignment = if (arrowFlag) Alignment.CenterHorizontally else null
                val textAlign = if (arrowFlag) TextAlign.Center else null
                // Without a start icon, the text gets leadingIconPadding at its start and
                // padding_default at its end. For example, type 7 is inset by
                // Dimens.bannerIconPadding. With a start icon, both sides use padding_default. In
                // both cases the slot modifier from clickableCell is appended after the padding.
                val rowModifier = if (cellModel.startIcon == null) {
                    Modifier.padding(
                        start = leadingIconPadding,
                        end = dimensionResource(R.dimen.padding_default)
                    ).then(it)
                } else {
                    Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(it)
                }
                CellRow(
                    rowModifier,
                    cellModel,
                    colors,
                    horizontalAlignment = horizontalAlignment,
                    textAlign = textAlign,
                    titleLineCount = titleLineCount,
                    subTitle1LineCount = subTitle1LineCount,
                    titleStyle = titleStyle,
                    subTitle1Style = subTitle1Style
                )
            },
            endContent,
            leadingIconPadding,
            onClick = cellModel.onClick,
            onLongClick = cellModel.onLongPress
        )
    }
}

/**
 * The icons that banner cells draw before their text; the highlighted banner (type 7) shows the
 * warning icon in its outline color.
 */
object BannerIcons {

    /** The warning icon, tinted with the theme's primary color. */
    val leadingIcon: @Composable (modifier: Modifier) -> Unit = { modifier ->
        Icon(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = modifier,
            tint = BookingsFormatter.colors().primary,
        )
    }
}
