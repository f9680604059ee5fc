package caltarix.ui

import androidx.compose.ui.platform.ViewConfiguration
import com.belronex.passengerapp.presentation.composables.utils.Loaders
import components.StateMessages
import i0.k6_2
import androidx.compose.runtime.SkippableUpdater
import la.d1_2
import app.payment5.PaymentMethod2 as PaymentMethod
import app.passenger.theme.PassengerAppTheme as AppTheme
import app.passenger.theme.Dimens
import androidx.compose.animation.AnimatedContentScope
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode

// Content for each picker load state: indicator, payment method list, or state message
class PaymentSelectionAnimatedContent(
    @JvmField val items: List<PaymentMethod>,
    @JvmField val selectedPayment: PaymentMethod?,
    @JvmField val onPaymentSelected: (PaymentMethod) -> Unit,
    @JvmField val onAddPaymentMethod: () -> Unit,
    @JvmField val changed: Int
) : (AnimatedContentScope, LoadState, Composer, Int) -> Unit {
    override operator fun invoke(
        AnimatedContent: AnimatedContentScope,
        state: LoadState,
        Composer2: Composer,
        i: Int
    ) {
        // The branch follows the ordinal of LoadState, so reordering its constants changes what
        // each state shows. 0 shows the spinner, 1 shows the list, 2 shows the state message, and
        // any other value renders nothing.
        val ordinal = state.ordinal
        val center = Alignment.Center
        val companion = Modifier
        val zero: Int? = 0
        when (ordinal) {
            0 -> {
                Composer2.e(-326530860)
                val boxModifier = p1_2.g(companion)
                Composer2.e(733328855)
                val measurePolicy = z.h_2.c(center, false, Composer2)
                Composer2.e(-1323940314)
                val density = Composer2.I(LocalDensity) as Density
                val layoutDirection = Composer2.I(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = Composer2.I(LocalViewConfiguration) as ViewConfiguration
                val nodeFactory = ComposeUiNode.Constructor
                val skippableContent = p1.r.b(boxModifier)
                // Each branch checks that it runs under the expected applier, creates or reuses
                // its layout node, and sets the measure policy, density, layout direction and view
                // configuration before its children. The closing calls must match the opening
                // groups one for one.
                if (Composer2.w() !is Applier) {
                    b4.a_2.y()
                }
                Composer2.s()
                if (Composer2.n()) {
                    Composer2.A(nodeFactory)
                } else {
                    Composer2.z()
                }
                Composer2.u()
                b30.b_2.r(Composer2, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                b30.b_2.r(Composer2, density, ComposeUiNode.a_2.d_4)
                b30.b_2.r(Composer2, layoutDirection, ComposeUiNode.a_2.f)
                b30.b_2.r(Composer2, viewConfiguration, ComposeUiNode.a_2.g)
                Composer2.h()
                // zero is boxed once as an Int? and passed as the changed flags of the modifier
                // content in all three branches.
                skippableContent.invoke(SkippableUpdater(Composer2), Composer2, zero)
                Composer2.e(2058660585)
                Loaders.LoadingIndicator(0L, 0.0F, 0, 0.0F, Composer2, 0, 15)
                Composer2.F()
                Composer2.G()
                Composer2.F()
                Composer2.F()
                Composer2.F()
            }
            1 -> {
                Composer2.e(-326530534)
                val padding = Dimens.contentPadding
                val columnModifier = companion.padding(padding)
                Composer2.e(-483455358)
                val measurePolicy = z.p.a(Arrangement.Top, Alignment.Start, Composer2)
                Composer2.e(-1323940314)
                val density = Composer2.I(LocalDensity) as Density
                val layoutDirection = Composer2.I(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = Composer2.I(LocalViewConfiguration) as ViewConfiguration
                val nodeFactory = ComposeUiNode.Constructor
                val skippableContent = p1.r.b(columnModifier)
                if (Composer2.w() !is Applier) {
                    b4.a_2.y()
                }
                Composer2.s()
                if (Composer2.n()) {
                    Composer2.A(nodeFactory)
                } else {
                    Composer2.z()
                }
                Composer2.u()
                b30.b_2.r(Composer2, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                b30.b_2.r(Composer2, density, ComposeUiNode.a_2.d_4)
                b30.b_2.r(Composer2, layoutDirection, ComposeUiNode.a_2.f)
                b30.b_2.r(Composer2, viewConfiguration, ComposeUiNode.a_2.g)
                Composer2.h()
                skippableContent.invoke(SkippableUpdater(Composer2), Composer2, zero)
                Composer2.e(2058660585)
                val title = f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.payment_method_selector_title, Composer2)
                Composer2.e(71937340)
                val colors = AppTheme.colors
                Composer2.F()
                k6_2.b(
                    title, companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    AppTheme.typography.h6, Composer2, 48, 0, 65532
                )
                d1_2.d(p1_2.j(companion, padding), Composer2, 6)
                PaymentMethodList(
                    null,
                    items,
                    selectedPayment,
                    onPaymentSelected,
                    onAddPaymentMethod,
                    Composer2,
                    ((changed and 0x1c00) or 0x240) or (changed and 0xe000),
                    1
                )
                Composer2.F()
                Composer2.G()
                Composer2.F()
                Composer2.F()
                Composer2.F()
            }
            2 -> {
                Composer2.e(-326529625)
                val boxModifier = p1_2.g(companion)
                Composer2.e(733328855)
                val measurePolicy = z.h_2.c(center, false, Composer2)
                Composer2.e(-1323940314)
                val density = Composer2.I(LocalDensity) as Density
                val layoutDirection = Composer2.I(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = Composer2.I(LocalViewConfiguration) as ViewConfiguration
                val nodeFactory = ComposeUiNode.Constructor
                val skippableContent = p1.r.b(boxModifier)
                if (Composer2.w() !is Applier) {
                    b4.a_2.y()
                }
                Composer2.s()
                if (Composer2.n()) {
                    Composer2.A(nodeFactory)
                } else {
                    Composer2.z()
                }
                Composer2.u()
                b30.b_2.r(Composer2, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                b30.b_2.r(Composer2, density, ComposeUiNode.a_2.d_4)
                b30.b_2.r(Composer2, layoutDirection, ComposeUiNode.a_2.f)
                b30.b_2.r(Composer2, viewConfiguration, ComposeUiNode.a_2.g)
                Composer2.h()
                skippableContent.invoke(SkippableUpdater(Composer2), Composer2, zero)
                Composer2.e(2058660585)
                StateMessages.StateMessage(null, Composer2, 0, 1)
                Composer2.F()
                Composer2.G()
                Composer2.F()
                Composer2.F()
                Composer2.F()
            }
            else -> {
                // The group is still opened and closed for unknown states, so the group structure
                // stays balanced while nothing is drawn.
                Composer2.e(-326529382)
                Composer2.F()
            }
        }
    }
}
