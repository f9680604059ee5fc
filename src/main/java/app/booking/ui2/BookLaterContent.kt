/*
 * Lays out a booking form inside a given ConstraintLayout scope: a scrolling column of input
 * fields above a full-width confirm button pinned to the parent's bottom. The column's bottom is
 * linked to the button's top, so the column takes the remaining height and scrolls when its fields
 * overflow. The FocusRequesters chain each field's Next action from field to field and finally to
 * the button.
 */
package app.booking.ui2

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.passenger.theme.Dimens
import app.ride.ui.FormInputDataFieldContent
import app.ride.ui.FormInputTextField
import app.ride.ui.primaryButtonDefault
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel

// Main layout = content area + footer (confirm button)
class BookLaterContent(
    private val scope: ConstraintLayoutScope,
    private val onDismiss: Function0<Unit>,
    private val paddingHorizontal: FocusRequester,
    private val primaryButton: PrimaryButtonModel,
    private val state: InputFieldModel,
    private val modifier: FocusRequester,
    private val tertiaryActionLabel: FocusRequester,
    private val secondaryActionLabel: InputFieldModel,
    private val paddingVertical: FocusRequester,
    private val onAdjustPrice: InputFieldModel,
    private val onConfirm: InputFieldModel
) {
    /**
     * Must run inside the ConstraintLayout content that owns the scope passed in, because it
     * creates and constrains references on that scope.
     */
    @Composable
    operator fun invoke() {
        // Clearing the scope's reference helpers before createRefs yields the same references on
        // every recomposition instead of adding new ones.
        scope.reset()
        // The first reference is for the scrolling column and the second is for the button.
        val refs = scope.createRefs()
        val contentRef = refs.component1()
        val buttonRef = refs.component2()
        // The content column ends where the confirm button starts
        val anchorBlock = remember(buttonRef) { ConstrainAnchorBlock(buttonRef) }
        // The column's height comes from its constraints, from the parent's top to the button's
        // top. verticalScroll lets fields beyond that height scroll rather than sit under the
        // button.
        Column(
            modifier = with(scope) { Modifier.constrainAs(contentRef, anchorBlock) }.verticalScroll(rememberScrollState())
        ) {
            // First field: it is focused through `modifier`, and its Next action passes
            // `tertiaryActionLabel`, which is the requester of the first field in the row below.
            FormInputTextField(
                Modifier.padding(bottom = Dimens.fieldSpacing),
                true,
                state,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = modifier,
                nextFocusRequester = tertiaryActionLabel
            )
            // focusGroup groups the row's children for focus traversal. Equal weights of 1 give
            // each of the two children half of the width left after the rowSpacing gap.
            Row(
                modifier = Modifier.focusGroup().fillMaxWidth().padding(bottom = Dimens.fieldSpacing),
                horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing)
            ) {
                // Upper-case text entry with autocorrect off. Next passes `paddingVertical`, which
                // is the requester of the field below the row.
                FormInputTextField(
                    Modifier.weight(1.0f, fill = true),
                    true,
                    onAdjustPrice,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        autoCorrect = false,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    focusRequester = tertiaryActionLabel,
                    nextFocusRequester = paddingVertical
                )
                // No focus requester is passed to this field. The chain set above names the field
                // below the row as next.
                FormInputDataFieldContent(Modifier.weight(1.0f, fill = true), true, onConfirm)
            }
            // Last field: Next passes `paddingHorizontal`, and the button's modifier below carries
            // the same requester.
            FormInputTextField(
                Modifier.padding(bottom = Dimens.fieldSpacing),
                true,
                secondaryActionLabel,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = paddingVertical,
                nextFocusRequester = paddingHorizontal
            )
        }
        // ConstrainCenterBlock pins the button to the parent's bottom, centred horizontally. The
        // column's anchor block relies on this position.
        primaryButtonDefault(
            with(scope) { Modifier.constrainAs(buttonRef, ConstrainCenterBlock) }.fillMaxWidth().focusTarget().focusRequester(paddingHorizontal),
            primaryButton
        )
    }
}
