/*
 * Screen observes the view model's toolbar and button LiveData, reads its two form states, and
 * passes all four models to Scaffold. Scaffold places ListContent inside a scrollable
 * ToolbarScaffold with no back button and no loading indicator. ListContent stacks a text field, a
 * data field and a full-width button in a padded column.
 */
@file:JvmName("PrebookingScreens")

package prebooking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.favourites.edit.EditFavouriteViewModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.FormInputDataFieldContent
import app.ride.ui.FormInputTextField
import app.ride.ui.primaryButtonColors
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import addcard.ToolbarScaffold

@Composable
fun Screen(viewModel: EditFavouriteViewModel) {
    // observeAsState returns the ToolbarModel() default until the LiveData emits.
    val toolbarModel by viewModel.actionBarState.observeAsState(ToolbarModel())
    // Until screenState emits, a placeholder model is used, built from an empty string, null, two
    // false values and an empty lambda.
    val deleteButtonModel by viewModel.screenState.observeAsState(PrimaryButtonModel("", null, false, false) {})
    // formState goes to the text field and initialFormState to the data field.
    Scaffold(toolbarModel, viewModel.formState.value, viewModel.initialFormState.value, deleteButtonModel)
}

@Composable
fun Scaffold(
    actionBarModel: ToolbarModel,
    formInputModel: InputFieldModel,
    dataInputModel: InputFieldModel,
    buttonModel: PrimaryButtonModel
) {
    ToolbarScaffold(
        showBackButton = false,
        scrollable = true,
        showLoading = false,
        toolbarModel = actionBarModel,
        content = { ListContent(formInputModel, dataInputModel, buttonModel) }
    )
}

@Composable
fun ListContent(
    formInputModel: InputFieldModel,
    dataInputModel: InputFieldModel,
    buttonModel: PrimaryButtonModel
) {
    val padding = Dimens.dimension21
    Column(
        Modifier.padding(
            start = padding,
            end = padding,
            bottom = Dimens.dimension21
        )
    ) {
        // itemSpacing pads below both fields and also sets the spacer's height, so the gap above
        // the button is twice dimension65.
        val itemSpacing = Dimens.dimension65
        FormInputTextField(
            Modifier.fillMaxWidth().padding(bottom = itemSpacing),
            true,
            formInputModel,
            focusRequester = FocusRequester(),
            nextFocusRequester = FocusRequester()
        )
        FormInputDataFieldContent(Modifier.fillMaxWidth().padding(bottom = itemSpacing), true, dataInputModel)
        Spacer(Modifier.height(itemSpacing))
        // Both the fill and the border read colorState13 from the theme's local colors.
        primaryButtonColors(
            Modifier.fillMaxWidth(),
            buttonModel,
            backgroundColor = PassengerAppTheme.localColors.current.colorState13.value,
            borderColor = PassengerAppTheme.localColors.current.colorState13.value
        )
    }
}
