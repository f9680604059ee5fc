/*
 * Keeps the app's fixed Dp sizes: first a numbered scale in which many entries copy an earlier
 * one, then named sizes that each point at a scale entry. Following an alias chain back to a
 * literal gives its size. The named sizes repeat a handful of values, mostly 8, 16 and 24 dp, so
 * editing one scale entry resizes every name tied to it.
 */
package app.passenger.theme

import androidx.compose.ui.unit.dp

/**
 * Plain Dp sizes; many entries alias earlier ones, so changing a base value moves all its
 * aliases.
 */
object Dimens {
    val dimension01 = 72.dp
    val dimension02 = 32.dp
    val dimension03 = 48.dp
    val dimension04 = 40.dp
    /**
     * dimension13, 15, 56, 67 and 70 chain back through this entry to dimension02, so each is 32
     * dp.
     */
    val dimension05 = dimension02
    val dimension06 = 18.dp
    val dimension07 = 6.dp
    val dimension08 = 9.dp
    val dimension09 = 5.dp
    val dimension10 = 4.dp
    val dimension11 = 8.dp
    val dimension12 = 16.dp
    val dimension13 = dimension05
    val dimension14 = 24.dp
    val dimension15 = dimension13
    val dimension16 = 64.dp
    val dimension17 = 10.dp
    val dimension18 = dimension03
    val dimension19 = 100.dp
    val dimension20 = 146.dp
    /**
     * dimension21 through 26 chain back to dimension14, so each is 24 dp, and 32, 38, 66 and 69
     * extend the same chain.
     */
    val dimension21 = dimension14
    val dimension22 = dimension21
    val dimension23 = dimension22
    val dimension24 = dimension23
    val dimension25 = dimension24
    val dimension26 = dimension25
    val dimension27 = 36.dp
    /**
     * dimension28, 29, 35 and 65 all trace back to dimension12, 16 dp.
     */
    val dimension28 = dimension12
    val dimension29 = dimension28
    val dimension30 = 14.dp
    val dimension31 = 3.dp
    val dimension32 = dimension26
    val dimension33 = 22.dp
    /**
     * dimension34, 37 and 39 trace through dimension18 to dimension03, 48 dp.
     */
    val dimension34 = dimension18
    val dimension35 = dimension29
    val dimension36 = 20.dp
    val dimension37 = dimension34
    val dimension38 = dimension32
    val dimension39 = dimension37
    val dimension40 = dimension16
    val dimension41 = 88.dp
    val dimension42 = dimension31
    /**
     * Each of these copies a single earlier entry: 43 is 6 dp, 44 is 5 dp, 49 is 56 dp, and 50 and
     * 59 are 100 dp.
     */
    val dimension43 = dimension07
    val dimension44 = dimension09
    val dimension45 = 56.dp
    val dimension46 = 58.dp
    val dimension47 = 50.dp
    val dimension48 = 200.dp
    val dimension49 = dimension45
    val dimension50 = dimension19
    /**
     * dimension51 and 52 trace to dimension36, 20 dp; 55 traces through 42 to dimension31, 3 dp.
     */
    val dimension51 = dimension36
    val dimension52 = dimension51
    val dimension53 = 140.dp
    val dimension54 = 143.dp
    val dimension55 = dimension42
    val dimension56 = dimension15
    val dimension57 = dimension06
    val dimension58 = dimension17
    val dimension59 = dimension50
    val dimension60 = 250.dp
    val dimension61 = 2.dp
    val dimension62 = dimension10
    val dimension63 = dimension11
    val dimension64 = 12.dp
    val dimension65 = dimension35
    val dimension66 = dimension38
    val dimension67 = dimension56
    val dimension68 = dimension27
    val dimension69 = dimension66
    val dimension70 = dimension67
    /**
     * dimension71 traces through 40 to dimension16, 64 dp, and dimension73 copies dimension61, 2
     * dp.
     */
    val dimension71 = dimension40
    val dimension72 = 1.dp
    val dimension73 = dimension61

    /**
     * Named sizes the screens use, each an alias of an entry of the scale above.
     */
    val separatorWidth = dimension72
    /**
     * Stroke and selected-border widths are 2 dp, while separatorWidth and the plain border widths
     * are 1 dp.
     */
    val badgeStrokeWidth = dimension61
    val textSpacing = dimension10
    /**
     * Every name in this run is dimension11, 8 dp, so none can be tuned alone without pointing it
     * at another entry.
     */
    val spacing = dimension11
    val spacingSmall = dimension11
    val spacingS = dimension11
    val small = dimension11
    val itemSpacing = dimension11
    val listSpacing = dimension11
    val dividerSpacing = dimension11
    /**
     * 12 dp, the only named use of dimension64.
     */
    val iconButtonPadding = dimension64
    /**
     * Every name in this run is dimension12, 16 dp.
     */
    val spacingMedium = dimension12
    val spacingM = dimension12
    val medium = dimension12
    val contentPadding = dimension12
    val contentSpacing = dimension12
    val fieldSpacing = dimension12
    val horizontalPadding = dimension12
    val verticalPadding = dimension12
    val screenPadding = dimension12
    val cellPadding = dimension12
    val loadingSpacing = dimension12
    val iconHorizontalPadding = dimension12
    val buttonPadding = dimension12
    val dialogSpacing = dimension12
    /**
     * dimension14, 24 dp, shared by the large spacings, the icon size and the dialog padding.
     */
    val spacingLarge = dimension14
    val spacingL = dimension14
    val large = dimension14
    val sectionSpacing = dimension14
    val iconSize = dimension14
    val dialogPadding = dimension14
    /**
     * Offer icons are 32 dp high by 48 dp wide; the avatar, the minimum button height and the
     * minimum icon button width share the same 48 dp.
     */
    val offerIconHeight = dimension02
    val offerIconWidth = dimension03
    val avatarSize = dimension03
    val minButtonHeight = dimension03
    val iconButtonMinWidth = dimension03
    val borderWidth = dimension72
    val errorBorderWidth = dimension72
    val viaLabelBorder = dimension72
    val selectedBorderWidth = dimension61
    val iconTextSpacing = dimension10
    val badgeIndicatorPadding = dimension10
    val badgeRingPadding = dimension10
    val cornerSmall = dimension10
    /**
     * From here to clearButtonPaddingStart, every name is 8 dp.
     */
    val rowSpacing = dimension11
    val cardSpacing = dimension11
    val bannerSpacing = dimension11
    val detailsSpacing = dimension11
    val avatarSpacing = dimension11
    val fleetListSpacing = dimension11
    val errorContentSpacing = dimension11
    val iconVerticalPadding = dimension11
    val bannerIconPadding = dimension11
    val cardCornerRadius = dimension11
    val buttonCornerRadius = dimension11
    val errorCornerRadius = dimension11
    val fieldPaddingVertical = dimension11
    val cardVerticalPadding = dimension11
    val flightHeaderVerticalPadding = dimension11
    val itemPaddingTop = dimension11
    val itemPaddingBottom = dimension11
    val textPaddingStart = dimension11
    val textPaddingEnd = dimension11
    val clearButtonPaddingStart = dimension11
    /**
     * From cardPadding to clearButtonRippleRadius, every name is 16 dp.
     */
    val cardPadding = dimension12
    val cardHorizontalPadding = dimension12
    val cellHorizontalPadding = dimension12
    val fieldPaddingHorizontal = dimension12
    val fieldBottomPadding = dimension12
    val itemPaddingStart = dimension12
    val itemPaddingEnd = dimension12
    val itemDividerStartPadding = dimension12
    val headerDividerPadding = dimension12
    val detailsStartPadding = dimension12
    val screenEdgePadding = dimension12
    val screenTopPadding = dimension12
    val contentTopPadding = dimension12
    val listTopPadding = dimension12
    val sectionTopSpacing = dimension12
    val actionsTopSpacing = dimension12
    val buttonsTopPadding = dimension12
    val toolbarTopSpacing = dimension12
    val toolbarContentSpacing = dimension12
    val noticePadding = dimension12
    val messageBottomPadding = dimension12
    val errorBottomPadding = dimension12
    val pickupBottomPadding = dimension12
    val loaderBottomPadding = dimension12
    val loadingVerticalPadding = dimension12
    val clearButtonRippleRadius = dimension12
    val menuIconSize = dimension14
    val viaLabelSize = dimension14
    val addressRowHeight = dimension03
    /**
     * Tip items measure 100 by 56 dp with 8 dp corners.
     */
    val tipItemWidth = dimension19
    val tipItemHeight = dimension45
    val tipItemCornerRadius = dimension11
    val screenHorizontalPadding = dimension12
    /** Least height of the payment methods list: room for two cells. */
    val listMinSize = dimension19
    /** Greatest height of the payment methods list; longer lists scroll inside it. */
    val listMaxSize = dimension60
}
