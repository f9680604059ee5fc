package addcard

import evlarel.CellModel
import androidx.compose.material.Text
import app.passenger.theme.ColorSet
import app.passenger.theme.Dimens
import app.passenger.theme.localColors as LocalColorSet
import theme.TypographyTokens
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import onboarding.paymentmethod.OnboardingPaymentMethodViewModel as PaymentMethodsViewModel
import app.ride.ui.LoadingIndicator
import app.ride.ui.primaryButtonColors as PrimaryButton
import addcard.SimpleCell
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Arrangement

/**
 * Payment methods scaffold. Renders the toolbar with the screen title and the payment methods panel.
 */
@Composable
fun PaymentMethodsScaffold(
    toolbar: ToolbarModel,
    paymentMethods: List<CellModel>,
    skipButton: PrimaryButtonModel,
    isLoading: Boolean,
    composer: Composer,
    changed: Int,
) {
    // Each public composable opens a restart group keyed by its own constant; the compose
    // compiler writes that group (and its restart lambda) for this @Composable function.
    val restartComposer = composer
    ToolbarLayout(
        toolbar,
        previewTitle,
        {
            val contentComposer = currentComposer
            val contentChanged = 0
            if ((contentChanged and 0xB) == 2 && contentComposer.skipping) {
                contentComposer.skipToGroupEnd()
            } else {
                PaymentMethodsPanel(
                    skipButton,
                    paymentMethods,
                    isLoading,
                    contentComposer,
                    changed shr 3 and 0x380 or (changed shr 6 and 0xE or 0x40),
                )
            }
        },
        false,
    )
}

/**
 * Stateful route for the payment methods screen.
 * Observes the ViewModel's loading flag, toolbar, payment methods and skip button,
 * then delegates to PaymentMethodsScaffold.
 */
@Composable
fun PaymentMethodsRoute(
    viewModel: PaymentMethodsViewModel,
) {
    val composer = currentComposer
    val restartComposer = composer
    // Each LiveData is observed with a placeholder value, so the first frame shows an empty,
    // non-loading screen.
    val isLoadingState = viewModel.isLoading.observeAsState(false)
    val toolbarState = viewModel.toolbar.observeAsState(ToolbarModel())
    val paymentMethodsState = viewModel.paymentMethods.observeAsState(emptyList<CellModel>())
    val skipButtonState = viewModel.skipButton.observeAsState(
        PrimaryButtonModel(title = "", isEnabled = false, onClick = NoOpSkipAction),
    )
    val toolbar = toolbarState.value
    val paymentMethods = paymentMethodsState.value
    val skipButton = skipButtonState.value
    val isLoading = isLoadingState.value
    PaymentMethodsScaffold(
        toolbar,
        paymentMethods,
        skipButton,
        isLoading,
        restartComposer,
        64,
    )
}

/**
 * A single payment method cell with optional start and end icons.
 * Bit 1 of [defaults] means [modifier] was not given.
 */
@Composable
fun PaymentMethodItem(
    item: CellModel,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer
    var dirty: Int
    // When bit 0 of defaults is set, the item is treated as unchanged (6) and no comparison is
    // made.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xE) == 0) {
        dirty = (if (restartComposer.changed(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bit 1 of defaults means the caller left out the modifier.
    val modifierDefaulted = defaults and 2
    var currentModifier: Modifier?
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x70) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    if ((dirty and 0x5B) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val companion = Modifier
        // The default modifier is substituted only inside the rendering branch, so the restart
        // lambda still gets the caller's value.
        if (modifierDefaulted != 0) {
            currentModifier = companion
        }
        // The semantics are merged into one node with the item's content description, so the cell
        // is read out as a whole.
        val cellModifier = currentModifier!!.then(companion.semantics(true, ContentDescriptionSemantics(item)))
        val startIcon = item.startIcon
        // The start slot is null when the model has no start icon, and in that case no leading
        // content is drawn.
        val start = if (startIcon != null) {
            IconContentLambda(startIcon).let { lambda -> @Composable { iconModifier: Modifier -> lambda(iconModifier, currentComposer, 0) } }
        } else {
            null
        }
        val content = PaymentListItemLambda(item, dirty).let { lambda -> @Composable { contentModifier: Modifier -> lambda(contentModifier, currentComposer, 0) } }
        val endIcon = item.endIcon
        SimpleCell(
            cellModifier,
            start,
            content,
            if (endIcon != null) ThemedIconLambda(endIcon).let { lambda -> @Composable { iconModifier: Modifier -> lambda(iconModifier, currentComposer, 0) } } else null,
            onClick = item.onClick,
        )
    }
}

/**
 * Column with the payment methods list (or a loading indicator) and the skip button.
 */
@Composable
fun PaymentMethodsPanel(
    skipButton: PrimaryButtonModel,
    paymentMethods: List<CellModel>,
    isLoading: Boolean,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer
    val companion = Modifier
    val topPadding = Dimens.screenTopPadding
    val edgePadding = Dimens.screenEdgePadding
    // Top and bottom padding are applied, and the default argument 5 leaves the start and end at
    // 0.
    val columnModifier = companion.padding(top = topPadding, bottom = edgePadding)
    // The column node gets the top arrangement and start alignment; its measure policy, density,
    // layout direction and view configuration are written to the node by Column itself.
    Column(columnModifier, Arrangement.Top, Alignment.Start) {
        // Each branch opens its own group key, so switching between loading and list content replaces
        // the group cleanly.
        if (isLoading) {
            restartComposer.startReplaceableGroup(-1193543898)
            val loaderModifier = companion.padding(top = Dimens.sectionSpacing, bottom = Dimens.loaderBottomPadding)
            val centerHorizontally = Alignment.CenterHorizontally
            LoadingIndicator(loaderModifier.then(companion.align(centerHorizontally)))
            restartComposer.endReplaceableGroup()
        } else {
            restartComposer.startReplaceableGroup(-1193543614)
            // The list height is kept between listMinSize and listMaxSize.
            LazyColumn(
                companion.heightIn(Dimens.listMinSize, Dimens.listMaxSize),
                content = PaymentMethodsListContent(paymentMethods),
            )
            restartComposer.endReplaceableGroup()
        }
        // This spacer separates the content from the skip button by sectionSpacing.
        Spacer(companion.height(Dimens.sectionSpacing))
        val buttonModifier = companion.fillMaxWidth(1.0f).padding(horizontal = edgePadding)
        restartComposer.startReplaceableGroup(41216666)
        val colors = LocalColorSet.current as ColorSet
        restartComposer.endReplaceableGroup()
        PrimaryButton(
            buttonModifier,
            skipButton,
            colors.buttonColor,
        )
    }
    // Column closes the column node and its groups.
}

/**
 * Title text for the payment methods screen.
 */
@Composable
fun ScreenTitle(composer: Composer, changed: Int) {
    val restartComposer = composer
    // When changed is 0 the title has no inputs, so it is skipped whenever the composer allows.
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val title = stringResource(com.apcurium.MK.ACTaxi.R.string.onboarding_payment_methods_screen_title)
        restartComposer.startReplaceableGroup(71937340)
        val scale = TypographyTokens.scale
        restartComposer.endReplaceableGroup()
        val titleStyle = TypographyTokens.styles.screenTitle
        restartComposer.startReplaceableGroup(41216666)
        val colors = LocalColorSet.current as ColorSet
        restartComposer.endReplaceableGroup()
        Text(
            title,
            color = colors.textPrimary,
            style = titleStyle,
        )
    }
}
