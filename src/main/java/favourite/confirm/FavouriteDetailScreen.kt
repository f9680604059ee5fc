/*
 * Renders the screen where a favourite address is named and saved. FavouriteDetailScreen turns the
 * view model's LiveData into Compose state and passes plain values and callbacks to
 * FavouriteDetailContent, which keeps only the text typed into the name field. Each edit goes back
 * through onNameChanged, where validation of custom favourites sets the view model's isLoading and
 * isSaving flags. Those flags come back as the field's error highlight and the save action's
 * enabled state. Saving passes the favourite type, the address and the typed name on to
 * FavouriteSaveHandler2 through runIfBothNonNull.
 */
package favourite.confirm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import state.Result
import addcard.ToolbarScaffold
import app.toolbar.ToolbarModel
import evlarel.ActionableTextModel
import evlarel.IconModel
import app.ride.ui.AutoCompleteField
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTypography
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.getValue
import app.util.runIfBothNonNull

@Composable
fun FavouriteDetailScreen(viewModel: ConfirmFavouriteViewModel) {

    // State observation
    val errorState by viewModel.errorState.observeAsState(false)
    val idleState by viewModel.idleState.observeAsState(false)
    val inProgressState by viewModel.inProgressState.observeAsState(false)
    val addressText by viewModel.addressText.observeAsState("")
    val isSaving by viewModel.isSaving.observeAsState(false)
    val displayNameText by viewModel.displayNameText.observeAsState("")
    val title by viewModel.title.observeAsState("")
    // Until the view model emits anything, the name field is editable and marked invalid, because
    // isCustomType and isLoading both default to true.
    val isCustomType by viewModel.isCustomType.observeAsState(true)
    val isLoading by viewModel.isLoading.observeAsState(true)
    val errorText by viewModel.errorText.observeAsState()

    PassengerAppTheme {
        // inProgressState drives isLoading, idleState drives isContent, errorState drives isError,
        // and the view model's isLoading drives isDisplayNameInvalid.
        FavouriteDetailContent(
            title = title,
            isLoading = inProgressState,
            isContent = idleState,
            isError = errorState,
            isCustomType = isCustomType,
            isSaving = isSaving,
            displayName = displayNameText,
            addressText = addressText,
            isDisplayNameInvalid = isLoading,
            errorText = errorText,
            onBackClick = { viewModel.reset() },
            onNameChanged = { name ->
                // Only custom favourites have an editable name to validate
                if (viewModel.favouriteType == DomainFavouriteType.CUSTOM) {
                    // For example, a name that validates as Success posts isLoading false and
                    // isSaving true, which clears the field error and enables Save. A Failure
                    // posts the opposite pair. Non-custom favourites skip validation, so both
                    // flags keep their last values.
                    val validationResult = viewModel.dispatchers.validate(name)
                    when (validationResult) {
                        is Result.Success<String> -> {
                            // postValue delivers on the main thread later, so the new flags reach
                            // this screen on a following recomposition, not during this callback.
                            viewModel.isLoading.postValue(false)
                            viewModel.isSaving.postValue(true)
                        }

                        is Result.Failure -> {
                            viewModel.isLoading.postValue(true)
                            viewModel.isSaving.postValue(false)
                        }
                    }
                }
            },
            onSaveClick = { name ->
                runIfBothNonNull(
                    viewModel.favouriteType,
                    viewModel.address,
                    FavouriteSaveHandler2(viewModel, name)
                )
            }
        )
    }
}

/**
 * Stateless apart from the typed name. Every other value arrives as a parameter, and every user
 * action goes out through the three callbacks.
 */
@Composable
fun FavouriteDetailContent(
    title: String,
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    isCustomType: Boolean,
    isSaving: Boolean,
    displayName: String,
    addressText: String,
    isDisplayNameInvalid: Boolean,
    errorText: String?,
    onBackClick: () -> Unit,
    onNameChanged: (String) -> Unit,
    onSaveClick: (String) -> Unit,
) {
    // The typed name resets to displayName whenever the view model posts a new one. Between such
    // posts, local edits survive recomposition. For example, "Home" edited to "Home 2" stays until
    // displayName changes.
    var name = remember(displayName) { mutableStateOf(displayName) }
    // This can be null when no keyboard controller is available, which is why hide() is called
    // with ?. below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Save sends the current field text, not displayName, after hiding the keyboard. It stays
    // clickable only while isSaving is true.
    ToolbarScaffold(
        toolbar = ToolbarModel(
            title = title,
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_arrow_left,
                onClick = onBackClick
            ),
            toolbarAction = ActionableTextModel(
                text = stringResource(R.string.generic_save),
                onClick = {
                    keyboardController?.hide()
                    onSaveClick(name.value)
                },
                enabled = isSaving
            )
        ),
        isLoading = isLoading,
        showContent = isContent,
        isError = isError
    ) {
        Column(
            modifier = Modifier
                .padding(Dimens.dimension21),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            Icon(
                painterResource(id = R.drawable.ic_bookmark),
                "",
                Modifier.size(Dimens.dimension71),
                tint = PassengerAppTheme.colors.getColorState13()
            )

            Spacer(Modifier.height(Dimens.dimension67))

            Text(
                text = addressText,
                style = PassengerAppTheme.typography.subtitle1,
                color = PassengerAppTheme.colors.getColorState02(),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(Dimens.dimension66))

            // With an empty suggestion list, this works as a plain text field. It is read-only
            // when the favourite is not a custom type.
            AutoCompleteField(
                value = name.value,
                onValueChange = {
                    name.value = it
                    onNameChanged(it)
                },
                onClear = {
                    name.value = ""
                    onNameChanged("")
                },
                hint = stringResource(id = R.string.favourite_detail_screen_name_placeholder),
                suggestions = emptyList(),
                isError = isDisplayNameInvalid,
                enabled = isCustomType
            )

            // The message appears only when the field is flagged invalid and a message exists. If
            // either is missing, it animates out.
            AnimatedVisibility(visible = isDisplayNameInvalid && errorText != null) {
                // Checked again because the outer condition does not smart-cast errorText inside
                // this content lambda. The check also keeps the content empty if errorText turns
                // null while the exit animation is running.
                if (errorText != null) {
                    Text(
                        text = errorText,
                        color = Color.Red
                    )
                }
            }
        }
    }
}
