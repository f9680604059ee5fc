/*
 * Builds the review input from observed models: a padded editable field, and a button that wraps
 * the same field disabled so taps go to the button's action. Both end in reviewTextField, a
 * single-line bordered field whose text lives in model state and changes only through model
 * callbacks.
 */
package app.ride.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.design.DesignTheme
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerTypography
import app.toolbar.PickupSearchItemButtonModel
import app.toolbar.SearchItemCellModel
import androidx.compose.runtime.livedata.observeAsState
import com.apcurium.MK.ACTaxi.R

object ReviewForm {

    @Composable
    fun reviewField(model: LiveData<SearchItemCellModel>) {
        // Nothing is drawn until the LiveData holds a value; each new value recomposes with the
        // latest model.
        val cellModel = model.observeAsState().value ?: return
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(id = R.dimen.padding_default)
            )
        ) {
            reviewTextField(cellModel)
        }
    }

    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun reviewButton(model: LiveData<PickupSearchItemButtonModel>) {
        // Same rule: no button until the LiveData has a value.
        val cellModel = model.observeAsState().value ?: return

        // A missing onClick becomes an empty lambda, so the button stays clickable but does
        // nothing.
        val onClick = cellModel.onClick ?: {}

        // Transparent background, no elevation and no content padding make the button look like
        // the bare field inside it.
        Button(
            onClick = onClick,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(id = R.dimen.padding_default)
            ),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            shape = PassengerAppTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            val text = cellModel.text ?: ""
            // Rebuilt unremembered on each recomposition, hence the lint suppression; enabled =
            // false hides the clear icon and skips auto-focus, so taps reach the button.
            val cell = SearchItemCellModel(text = mutableStateOf(TextFieldValue(text)), isFocused = false, enabled = false)
            reviewTextField(model = cell)
        }
    }

    @Composable
    fun reviewTextField(model: SearchItemCellModel, modifier: Modifier = Modifier) {

        // value handed to the focus callback
        val focusState = remember { mutableStateOf(model.focusValue) }

        // Remembered so the clear button and the auto-focus effect use the requester attached to
        // the TextField.
        val focusRequester = remember { FocusRequester() }

        val text = model.text
        val value by text

        val enabled = model.enabled

        // Without a hint there is no placeholder slot; a hint shows on one line, ellipsized.
        val placeholder: (@Composable () -> Unit)? = model.hint?.let { hint ->
            {
                Text(
                    text = hint,
                    color = PassengerAppTheme.localColors.current.colorState03.value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerTypography.styles.body
                )
            }
        }

        // clear button, only while there is text to clear
        val trailingIcon: (@Composable () -> Unit)? =
            if (text.value.text.isNotEmpty() && model.onClear != null && enabled) {
                {
                    // Clears through the model first, then takes focus back so typing can
                    // continue.
                    IconButton(onClick = {
                        model.onClear?.invoke()
                        focusRequester.requestFocus()
                    }) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            } else {
                null
            }

        // Indicator lines are transparent because the border modifier draws the outline; disabled
        // text keeps the normal color so the copy in reviewButton reads like a live field.
        val colors = TextFieldDefaults.textFieldColors(
            textColor = DesignTheme.colors.text,
            disabledTextColor = DesignTheme.colors.text,
            backgroundColor = DesignTheme.colors.background,
            cursorColor = DesignTheme.inputColors.cursor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )

        // Controlled field: typed text appears only if onTextChanged updates model.text; with no
        // callback it is dropped.
        TextField(
            value = value,
            onValueChange = { updatedText ->
                model.onTextChanged?.invoke(updatedText)
            },
            modifier = modifier
                .fillMaxWidth()
                .border(1.dp, DesignTheme.colors.outline, DesignTheme.shapes.small)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Only gaining focus calls onFocus, with the value captured in focusState;
                    // losing focus is not reported.
                    if (it.isFocused) {
                        model.onFocus?.invoke(focusState.value)
                    }
                },
            enabled = model.enabled,
            textStyle = PassengerTypography.defaultStyles.body,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            singleLine = true,
            shape = DesignTheme.shapes.small,
            colors = colors
        )


        // Focus is requested once when this block enters composition; recompositions keep key Unit
        // and do not repeat it, but isFocused going false then true re-enters and requests again.
        if (model.isFocused && enabled) {
            DisposableEffect(Unit) {
                // Effects run after composition is applied, so the requester is already attached
                // here.
                focusRequester.requestFocus()
                onDispose { }
            }
        }
    }
}
