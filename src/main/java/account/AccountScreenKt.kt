/*
 * Renders the account screen from a UserProfileViewModel. AccountScreen turns the view model's
 * LiveData streams into Compose state, AccountScaffold hands the three status flags and the
 * toolbar to ToolbarScaffold, and FieldList lays out the profile fields followed by the logout and
 * delete-account buttons. An emission on any observed stream recomposes the tree with the new
 * value. The composables keep no state of their own except the scroll position.
 */
package account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import addcard.ToolbarScaffold
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.ShapeSet
import app.ride.ui.ActionableTextButton
import app.ride.ui.FormInputDataFieldContent
import app.ride.ui.primaryButtonDefault
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import evlarel.ActionableTextModel
import userprofile.UserProfileViewModel

@Composable
fun AccountScreen(viewModel: UserProfileViewModel) {
    // Until each LiveData emits, the screen draws with these defaults: all three flags false, a
    // default ToolbarModel and an empty field list.
    val isLoading by viewModel.inProgressState.observeAsState(false)
    val isError by viewModel.errorState.observeAsState(false)
    val isContent by viewModel.idleState.observeAsState(false)
    val toolbar by viewModel.screenState.observeAsState(ToolbarModel())
    val fields by viewModel.userFields.observeAsState(emptyList())
    // These placeholder buttons have an empty label and a click that does nothing, so the layout
    // can draw before the view model supplies the real models.
    val logoutButton by viewModel.logoutState.observeAsState(PrimaryButtonModel("") {})
    val deleteAccountButton by viewModel.deleteAccountState.observeAsState(ActionableTextModel("", true) {})

    // FieldList reads PassengerAppTheme.localColors.current, so it has to compose inside this
    // theme to get the theme's colors.
    PassengerAppTheme {
        AccountScaffold(isLoading, isError, isContent, toolbar, fields, logoutButton, deleteAccountButton)
    }
}

@Composable
fun AccountScaffold(isLoading: Boolean, isError: Boolean, isContent: Boolean, toolbar: ToolbarModel, fields: List<InputFieldModel>, logoutButton: PrimaryButtonModel, deleteAccountButton: ActionableTextModel) {
    ToolbarScaffold(isLoading = isLoading, showContent = isContent, isError = isError, toolbar = toolbar) {
        FieldList(fields = fields, logoutButton = logoutButton, deleteAccountButton = deleteAccountButton)
    }
}

@Composable
fun FieldList(fields: List<InputFieldModel>, logoutButton: PrimaryButtonModel, deleteAccountButton: ActionableTextModel) {
    val colors = PassengerAppTheme.localColors.current
    // One scrolling column holds every field and both buttons, so a long field list pushes the
    // buttons further down instead of cutting them off.
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(start = Dimens.dimension21, end = Dimens.dimension21, bottom = Dimens.dimension21)) {
        for (model in fields) {
            // Each field spans the full width and has bottom spacing; the unnamed true fills the
            // second parameter of FormInputDataFieldContent.
            FormInputDataFieldContent(modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.dimension65),
                true,
                model = model)
        }

        primaryButtonDefault(model = logoutButton, modifier = Modifier
            .padding(top = Dimens.dimension65)
            .fillMaxWidth())

        // wrapContentWidth keeps the text button only as wide as its label, which lets align
        // center it in the column.
        ActionableTextButton(model = deleteAccountButton,
                             modifier = Modifier
                                 .wrapContentWidth()
                                 .align(Alignment.CenterHorizontally),
                             color = colors.getColorState18(),
                             style = PassengerAppTheme.typography.subtitle1)
    }
}
