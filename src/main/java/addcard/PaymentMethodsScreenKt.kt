package addcard

import androidx.compose.ui.platform.ViewConfiguration
import evlarel.CellModel
import i0.k6_2
import app.passenger.theme.ColorSet
import app.passenger.theme.Dimens
import app.passenger.theme.localColors as LocalColorSet
import theme.TypographyTokens
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import viewmodel.PaymentMethodsViewModel
import app.ride.ui.LoadingIndicator
import widget.PrimaryButton
import app.ride.ui.SimpleCell
import z.p1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode

/**
 * Payment methods scaffold. Renders the toolbar with the screen title and the payment methods panel.
 */
fun PaymentMethodsScaffold(
    toolbar: ToolbarModel,
    paymentMethods: List<CellModel>,
    skipButton: PrimaryButtonModel,
    isLoading: Boolean,
    composer: Composer,
    changed: Int,
) {
    // Each public composable opens a restart group keyed by its own constant, and that group is
    // closed by X().
    val restartComposer = composer.q(604563551)
    ToolbarLayout(
        toolbar,
        previewTitle,
        composableLambda(restartComposer, 1857308757, true, { contentComposer: Composer, contentChanged: Int ->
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
        }),
        false,
        restartComposer,
        changed and 0xE or 0x1B0,
        8,
    )
    val scope = restartComposer.X()
    if (scope != null) {
        // The restart lambda reruns the scaffold with the same arguments and with bit 1 forced on.
        scope.d = { scopeComposer: Composer, _: Int ->
            PaymentMethodsScaffold(
                toolbar,
                paymentMethods,
                skipButton,
                isLoading,
                scopeComposer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * Stateful route for the payment methods screen.
 * Observes the ViewModel's loading flag, toolbar, payment methods and skip button,
 * then delegates to PaymentMethodsScaffold.
 */
fun PaymentMethodsRoute(
    viewModel: PaymentMethodsViewModel,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.q(1184570472)
    // Each flow is collected with a placeholder value, so the first frame shows an empty,
    // non-loading screen.
    val isLoadingState = ij.b_2.i(viewModel.isLoading, false, restartComposer)
    val toolbarState = ij.b_2.i(viewModel.toolbar, ToolbarModel(), restartComposer)
    val paymentMethodsState = ij.b_2.i(viewModel.paymentMethods, emptyList<CellModel>(), restartComposer)
    val skipButtonState = ij.b_2.i(
        viewModel.skipButton,
        PrimaryButtonModel(title = "", isEnabled = false, onClick = NoOpSkipAction),
        restartComposer,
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
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = { scopeComposer: Composer, _: Int ->
            PaymentMethodsRoute(viewModel, scopeComposer, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * A single payment method cell with optional start and end icons.
 * Bit 1 of [defaults] means [modifier] was not given.
 */
fun PaymentMethodItem(
    item: CellModel,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.q(1060407546)
    var dirty: Int
    // When bit 0 of defaults is set, the item is treated as unchanged (6) and no comparison is
    // made.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xE) == 0) {
        dirty = (if (restartComposer.J(item)) 4 else 2) or changed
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
        dirty = dirty or (if (restartComposer.J(modifier)) 32 else 16)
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
        val cellModifier = currentModifier!!.a0(companion.semantics(true, ContentDescriptionSemantics(item)))
        val startIcon = item.startIcon
        // The start slot is null when the model has no start icon, and in that case no leading
        // content is drawn.
        val start = if (startIcon != null) {
            composableLambda(restartComposer, -263527733, true, IconContentLambda(startIcon))
        } else {
            null
        }
        val content = composableLambda(restartComposer, 885998182, true, PaymentListItemLambda(item, dirty))
        val endIcon = item.endIcon
        SimpleCell(
            cellModifier,
            start,
            content,
            if (endIcon != null) composableLambda(restartComposer, 385065037, true, ThemedIconLambda(endIcon)) else null,
            0.0f,
            null,
            item.onClick,
            null,
            false,
            restartComposer,
            384,
            432,
        )
    }
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = PaymentItemPreviewWrapper(item, currentModifier, changed, defaults)
    }
}

/**
 * Column with the payment methods list (or a loading indicator) and the skip button.
 */
fun PaymentMethodsPanel(
    skipButton: PrimaryButtonModel,
    paymentMethods: List<CellModel>,
    isLoading: Boolean,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.q(351925984)
    val companion = Modifier
    val topPadding = Dimens.screenTopPadding
    val edgePadding = Dimens.screenEdgePadding
    // Top and bottom padding are applied, and the default argument 5 leaves the start and end at
    // 0.
    val columnModifier = companion.padding(top = topPadding, bottom = edgePadding)
    restartComposer.e(-483455358)
    val measurePolicy = z.p.a(Arrangement.Top, Alignment.Start, restartComposer)
    restartComposer.e(-1323940314)
    val density = restartComposer.I(LocalDensity) as Density
    val layoutDirection = restartComposer.I(LocalLayoutDirection) as LayoutDirection
    val viewConfiguration = restartComposer.I(LocalViewConfiguration) as ViewConfiguration
    val factory = ComposeUiNode.Constructor
    val skippableContent = p1.r.b(columnModifier)
    // The composer's applier must be a UI node applier, otherwise this call fails.
    if (restartComposer.a !is Applier) {
        b4.a_2.y()
    }
    restartComposer.s()
    // When inserting, a new layout node is created from the factory; otherwise the existing node
    // is reused.
    if (restartComposer.L) {
        restartComposer.A(factory)
    } else {
        restartComposer.z()
    }
    restartComposer.x = false
    // The measure policy, density and layout direction are written to the node in a fixed order.
    b30.b_2.r(restartComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
    b30.b_2.r(restartComposer, density, ComposeUiNode.a_2.d_4)
    b30.b_2.r(restartComposer, layoutDirection, ComposeUiNode.a_2.f)
    fo.q_2.c(
        0,
        skippableContent,
        a8.c_2.c(restartComposer, viewConfiguration, ComposeUiNode.a_2.g, restartComposer),
        restartComposer,
        2058660585,
    )
    // Each branch opens its own group key, so switching between loading and list content replaces
    // the group cleanly.
    if (isLoading) {
        restartComposer.e(-1193543898)
        val loaderModifier = companion.padding(top = Dimens.sectionSpacing, bottom = Dimens.loaderBottomPadding)
        val centerHorizontally = Alignment.CenterHorizontally
        LoadingIndicator(loaderModifier.a0(z.x_2(centerHorizontally)), 0L, restartComposer, 0, 2)
        restartComposer.U(false)
    } else {
        restartComposer.e(-1193543614)
        // The list height is kept between listMinSize and listMaxSize.
        a0.e_2.b(
            p1_2.k(Dimens.listMinSize, Dimens.listMaxSize),
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            PaymentMethodsListContent(paymentMethods),
            restartComposer,
            6,
            254,
        )
        restartComposer.U(false)
    }
    // This spacer separates the content from the skip button by sectionSpacing.
    la.d1_2.d(p1_2.j(companion, Dimens.sectionSpacing), restartComposer, 6)
    val buttonModifier = p1_2.h(companion, 1.0f).padding(horizontal = edgePadding)
    restartComposer.e(41216666)
    val colors = restartComposer.I(LocalColorSet) as ColorSet
    restartComposer.U(false)
    PrimaryButton(
        buttonModifier,
        skipButton,
        colors.buttonColor,
        0L,
        0L,
        null,
        null,
        false,
        restartComposer,
        changed shl 3 and 0x70 or 6,
        248,
    )
    // This closes the column node and its groups, then ends the restart group.
    val scope = fo.q_2.b(restartComposer, false, true, false, false)
    if (scope != null) {
        scope.d = PaymentMethodsPanelWrapper(skipButton, paymentMethods, isLoading, changed)
    }
}

/**
 * Title text for the payment methods screen.
 */
fun ScreenTitle(composer: Composer, changed: Int) {
    val restartComposer = composer.q(-952875871)
    // When changed is 0 the title has no inputs, so it is skipped whenever the composer allows.
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val title = f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.onboarding_payment_methods_screen_title, restartComposer)
        restartComposer.e(71937340)
        val scale = TypographyTokens.scale
        restartComposer.U(false)
        val titleStyle = TypographyTokens.styles.screenTitle
        restartComposer.e(41216666)
        val colors = restartComposer.I(LocalColorSet) as ColorSet
        restartComposer.U(false)
        k6_2.b(
            title,
            null,
            colors.textPrimary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            restartComposer,
            0,
            0,
            65530,
        )
    }
    val scope = restartComposer.X()
    if (scope != null) {
        // The restart lambda recomposes the title with the same flags.
        scope.d = ScreenTitleWrapper(changed)
    }
}
