/*
 * Renders a form of custom fields driven by a CustomFieldsViewModel. showResults observes the view
 * model's LiveData and passes plain values down through showStatus into ToolbarScaffold, which
 * receives the loading, content and error flags and the toolbar model. Inside the scaffold,
 * fieldList lays the fields out in a LazyColumn and gives each field its own focus requester plus
 * the requester of the field after it. Text models become plain input fields, and select models
 * become input fields with an action callback.
 */
package app.booking.details

import addcard.ToolbarScaffold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.FormInputTextField
import app.ride.ui.FormInputTextFieldWithActions
import app.toolbar.ToolbarModel
import customfield.CustomFieldModel
import customfield.CustomFieldSelectModel
import customfield.CustomFieldTextModel
import customfields.CustomFieldsViewModel

@Composable
fun showResults(viewModel: CustomFieldsViewModel) {
    // Until each LiveData emits, these initial values are used: all flags false, an empty
    // ToolbarModel and an empty field list.
    val isLoading = viewModel.isLoading.observeAsState(initial = false)
    val isContent = viewModel.isContent.observeAsState(initial = false)
    val isError = viewModel.isError.observeAsState(initial = false)
    val screenState = viewModel.screenState.observeAsState(initial = ToolbarModel())
    val customFields = viewModel.customFieldsData.observeAsState(initial = listOf())

    PassengerAppTheme.Theme {
        showStatus(
            isLoading.value,
            isContent.value,
            isError.value,
            screenState.value,
            customFields.value
        )
    }
}

@Composable
fun recordItem(
    modifier: Modifier = Modifier,
    model: CustomFieldSelectModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null
) {
    val inputFieldModel = model.inputFieldModel
    // The action callback is the model's own onDismissSuggestions; the text variant below takes no
    // action callback at all.
    FormInputTextFieldWithActions(modifier, enabled = true, model = inputFieldModel,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions.Default,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
        onAction = inputFieldModel.onDismissSuggestions
    )
}

@Composable
fun resultItem(
    modifier: Modifier = Modifier,
    model: CustomFieldTextModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null
) {
    val inputFieldModel = model.inputFieldModel
    FormInputTextField(modifier, enabled = true, model = inputFieldModel,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions.Default,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
    )
}

@Composable
fun showStatus(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    screenState: ToolbarModel,
    customFieldsData: List<CustomFieldModel>
) {
    ToolbarScaffold(
        isLoading = isLoading,
        showContent = isContent,
        isError = isError,
        toolbar = screenState,
    ) {
        fieldList(customFieldsData)
    }
}

@Composable
fun fieldList(items: List<CustomFieldModel>) {
    // One focus requester per field, so each field can hand focus on to the next one.
    val focusRequesters = mutableListOf<FocusRequester>()
    // Each remember is tied to its call position, so index i keeps the same requester across
    // recompositions; requesters belong to positions, not to particular fields.
    items.forEach { _ ->
        focusRequesters.add(remember { FocusRequester() })
    }

    val commonBorderModifier = Modifier
        .padding(
            start = Dimens.dimension21,
            end = Dimens.dimension21,
            bottom = Dimens.dimension21,
        )

    // spacedBy adds the gap only between items, not before the first or after the last.
    LazyColumn(
        modifier = commonBorderModifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.dimension66),
    ) {
        itemsIndexed(items) { index, field ->
            val focusRequester = focusRequesters[index]
            // With 3 fields, index 2 asks for index 3 and gets null, so the last field has no next
            // requester.
            val nextFocusRequester = focusRequesters.getOrNull(index + 1)

            // Fields of any other CustomFieldModel type render nothing but still own a requester,
            // so the field just before one of them is handed a requester that is attached to no
            // field.
            if (field is CustomFieldTextModel) {
                resultItem(model = field, focusRequester = focusRequester, nextFocusRequester = nextFocusRequester,)
            } else if (field is CustomFieldSelectModel) {
                recordItem(model = field, focusRequester = focusRequester, nextFocusRequester = nextFocusRequester,)
            }
        }
    }
}
