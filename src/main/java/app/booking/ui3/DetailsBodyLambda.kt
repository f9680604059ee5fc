package app.booking.ui3

import addcard.TripActionButtons
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.booking.ui2.BookingDetails
import app.toolbar.PrimaryButtonModel
import app.passenger.theme.Dimens
import androidx.compose.ui.Modifier
import booking.model2.BookingDetailsModel as DialogState

class DetailsBodyLambda(
    val motionLayout: ConstraintLayoutScope,
    val onBack: () -> Unit,
    val details: DialogState,
    val editButton: PrimaryButtonModel,
    val calendarButton: PrimaryButtonModel,
    val layoutFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Lays out the scrollable details above the trip action buttons inside the constraint layout.
     */
    override fun invoke(c: Composer, flags: Int) {
        if (((flags and 0xb) xor 2) == 0 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val motionLayout = motionLayout
            // Clears the references left from the previous pass before creating new ones, so old
            // constraints do not accumulate.
            motionLayout.reset()
            val (constraints, tripActionButtons) = motionLayout.createRefs()
            // The details constraints depend on the buttons reference, so they are remembered per reference.
            c.startReplaceableGroup(1157296644)
            val referenceChanged = c.changed(tripActionButtons)
            var constrain = c.rememberedValue()
            // Builds a new lambda when the buttons reference changes or on first composition;
            // otherwise the remembered one is reused.
            if (referenceChanged || constrain === Composer.Empty) {
                constrain = ConstraintToAnchorLambda(tripActionButtons)
                c.updateRememberedValue(constrain)
            }
            c.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val detailsModifier = with(motionLayout) {
                Modifier.constrainAs(constraints, constrain as Function1<ConstrainScope, Unit>)
            }
            BookingDetails(
                detailsModifier.verticalScroll(rememberScrollState(c)),
                details,
                false,
                false,
                null,
                c,
                64,
                28,
            )
            val buttonsModifier = with(motionLayout) {
                Modifier.padding(top = Dimens.actionsTopSpacing)
                    .constrainAs(tripActionButtons, FillConstraintLambda)
            }
            // Moving 12 bits right maps the parent's slots for the two button models onto 0x70 and
            // 0x380.
            val shifted = layoutFlags shr 12
            TripActionButtons(
                buttonsModifier,
                editButton,
                calendarButton,
                c,
                (shifted and 0x70) or (shifted and 0x380),
                0,
            )
        }
    }
}
