package app.booking.ui3

import i0.rememberConstraintLayoutMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.runtime.internal.composableLambda
import app.toolbar.PrimaryButtonModel
import app.passenger.theme.Dimens
import androidx.compose.ui.Modifier
import booking.model2.BookingDetailsModel as DialogState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState

class DetailsScaffoldLambda(
    val details: DialogState,
    val editButton: PrimaryButtonModel,
    val calendarButton: PrimaryButtonModel,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Builds a constraint layout with a measurer, a scope and a remeasure flag. Each one is
     * remembered so it survives recomposition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize().padding(
                start = Dimens.dimension21,
                top = Dimens.dimension63,
                end = Dimens.dimension21,
                bottom = Dimens.dimension21,
            )
            // Each remember runs in its own group with the same key. Their order must stay fixed,
            // because values are matched by position.
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            var rememberedMeasurer = composer.rememberedValue()
            // Created only on first composition. Later passes reuse the same measurer so its
            // cached constraints remain valid.
            if (rememberedMeasurer === Composer.Empty) {
                rememberedMeasurer = Measurer()
                composer.updateRememberedValue(rememberedMeasurer)
            }
            composer.endReplaceableGroup()
            val measurer = rememberedMeasurer as Measurer
            composer.startReplaceableGroup(-3687241)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === Composer.Empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            composer.endReplaceableGroup()
            val scope = rememberedScope as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureRequester = composer.rememberedValue()
            if (remeasureRequester === Composer.Empty) {
                // Starts as false. The measure policy toggles it to request remeasurement when
                // helpers change.
                remeasureRequester = mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequester)
            }
            composer.endReplaceableGroup()
            // The returned callback is passed to the body, which can report helper changes back to
            // the policy.
            val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                scope,
                remeasureRequester as MutableState<Boolean>,
                measurer,
                composer
            )
            MultiMeasureLayout(
                modifier.semantics(false, SemanticsLambda(measurer)),
                composableLambda(
                    composer,
                    -819894182,
                    DetailsBodyLambda(scope, onHelpersChanged, details, editButton, calendarButton, flags)
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            composer.endReplaceableGroup()
        }
    }
}
