/*
 * Validates each typed name with the view model's validator. On success it stores the name and
 * enables save. On failure it shows the error text in the field, does not store the name and
 * disables save.
 */
package app.favourites.edit

import app.ui.getFormattedString
import com.apcurium.MK.ACTaxi.R
import state.Result

internal class NameValidationAction(private val viewModel: EditFavouriteViewModel) :
    (String, Any?) -> Unit {

    /**
     * The incoming errorText is ignored; on failure the error is rebuilt from a string resource.
     */
    override fun invoke(name: String, errorText: Any?) {
        when (val result = viewModel.validateNameUseCase.validate(name)) {
            is Result.Success -> {

                viewModel.updateName(name)

                viewModel.actionBarState.postValue(
                    viewModel.actionBarState.value?.copy(toolbarAction = viewModel.createSaveMenuItem(isEnabled = true))
                )

            }
            is Result.Failure -> {

                // Keeps the typed text visible, while selectedFavourite's name keeps its last
                // valid value.
                viewModel.formState.value = viewModel.formState.value.copy(
                    value = name,
                    errorText = viewModel.getFormattedString(
                        stringId = R.string.favourite_detail_screen_name_error,
                        "30"
                    )
                )

                viewModel.actionBarState.postValue(
                    viewModel.actionBarState.value?.copy(toolbarAction = viewModel.createSaveMenuItem(isEnabled = false))
                )
            }
        }
    }

}
