/*
 * Compose form fields that share one layout: FormInputFieldLayout draws an optional uppercase
 * label, then the field body passed in as content, then an optional caption. The two text-field
 * composables take their value, title and callbacks from an InputFieldModel. They attach the given
 * FocusRequester, set an optional next focus target, report focus changes back through
 * model.onFocusChanged, and request focus whenever model.isEnabled is true.
 * FormInputDataFieldContent shows read-only text on a flat transparent button, with an optional
 * trailing icon button.
 */
package app.ride.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.toolbar.InputFieldModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.android.awaitFrame

@Composable
fun FormInputTextFieldWithActions(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null,
    onAction: () -> Unit = {}
) {
    val value = model.value
    val title = model.title
    val onValueChange = model.onValueChange
    val onTrailingIconClick = model.onTrailingIconClick
    // Only a non-null, non-empty errorText flags the field as in error. An empty errorText still
    // makes FormInputFieldLayout draw its caption in the error color, while the field itself is
    // not marked.
    val isError = !model.errorText.isNullOrEmpty()
    FormInputFieldLayout(modifier = modifier, model = model) {
        // The focus modifiers are chained on the field so that focusRequester, the next-focus
        // target and focus reporting all apply to the same element. onValueChange receives each
        // new text together with this same model instance.
        AutoCompleteField(
            value = value.orEmpty(),
            title = title.orEmpty(),
            isFocused = model.isFocused,
            suggestions = model.suggestions,
            modifier =
                Modifier
                    .focusRequester(focusRequester)
                    .focusProperties { if (nextFocusRequester != null) next = nextFocusRequester }
                    .onFocusChanged { state -> model.onFocusChanged?.invoke(state.isFocused) },
            callbacks = { text -> onValueChange(text, model) },
            onTrailingIconClick = onTrailingIconClick,
            enabled = enabled,
            isError = isError,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onAction = onAction
        )
    }
    if (model.isEnabled) {
        // Keyed on Unit, this effect runs once each time it enters composition while isEnabled is
        // true. If isEnabled turns false and then true again, it re-enters and requests focus
        // again. Unlike FormInputTextField, it requests focus at once, without waiting a frame or
        // catching IllegalStateException.
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            // Nothing to undo when the effect leaves composition.
            onDispose { }
        }
    }
}

@Composable
fun FormInputDataFieldContent(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    icon: IconModel? = null
) {
    val value = model.value
    val title = model.title
    FormInputFieldLayout(modifier = modifier, model = model) {
        Row {
            // The button is enabled only when model.onClick is set, so the empty fallback lambda
            // is never reached by a click.
            Button(
                onClick = model.onClick ?: {},
                modifier = Modifier.weight(1f),
                enabled = model.onClick != null,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                shape = PassengerAppTheme.shapes.small,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Only a null value falls back to title. For example, value "" shows an empty
                // text, while value null with title "Pickup" shows "Pickup".
                Text(text = value ?: title.orEmpty())
            }
            if (icon != null) {
                // If icon.onClick is null, this button stays enabled but its click does nothing.
                IconButton(
                    modifier =
                        Modifier
                            .defaultMinSize(minWidth = Dimens.iconButtonMinWidth)
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = Dimens.iconButtonPadding),
                    onClick = icon.onClick ?: {}
                ) {
                    Icon(painter = painterResource(id = icon.drawableRes), contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun FormInputFieldLayout(
    modifier: Modifier = Modifier,
    model: InputFieldModel = InputFieldModel(),
    content: @Composable () -> Unit
) {
    val label = model.label
    Column(modifier = modifier) {
        // With no label, the column starts directly with the content.
        if (label != null) {
            Text(
                text = label.uppercase(),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_xsmall)),
                style = PassengerAppTheme.typography.overline,
                color = PassengerAppTheme.colors.colorState01.value
            )
        }
        content()
        val subtitle = model.subtitle
        val errorText = model.errorText
        // errorText takes precedence over subtitle. For example, errorText "Required" with
        // subtitle "Optional" shows "Required" in colorState05, and subtitle alone shows in
        // colorState02. Because this branch needs at least one of them non-null, the "" fallback
        // is never shown.
        if (errorText != null || subtitle != null) {
            Text(
                text = errorText ?: subtitle ?: "",
                style = PassengerAppTheme.typography.caption,
                color =
                    if (errorText != null) {
                        PassengerAppTheme.colors.colorState05.value
                    } else {
                        PassengerAppTheme.colors.colorState02.value
                    },
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_small))
            )
        }
    }
}

@Composable
fun FormInputTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    icon: IconModel? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null
) {
    val value = model.value
    val title = model.title
    val onValueChange = model.onValueChange
    val onTrailingIconClick = model.onTrailingIconClick
    val isError = !model.errorText.isNullOrEmpty()
    FormInputFieldLayout(modifier = modifier, model = model) {
        Row {
            // A trailing-icon action is wrapped so the field takes focus before the action runs.
            // With no onTrailingIconClick, onClick is passed as null. The weight(1f) modifier lets
            // the field fill the row width left over after the optional icon button.
            AutoCompleteFieldCore(
                value = value.orEmpty(),
                title = title.orEmpty(),
                isFocused = model.isFocused,
                onClick =
                    onTrailingIconClick?.let { action ->
                        {
                            focusRequester.requestFocus()
                            action()
                        }
                    },
                visualTransformation = model.visualTransformation,
                modifier =
                    Modifier
                        .weight(1f)
                        .focusRequester(focusRequester)
                        .focusProperties { if (nextFocusRequester != null) next = nextFocusRequester }
                        .onFocusChanged { state -> model.onFocusChanged?.invoke(state.isFocused) },
                callbacks = { text -> onValueChange(text, model) },
                enabled = enabled,
                isError = isError,
                focusRequester = focusRequester,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions
            )
            if (icon != null) {
                IconButton(
                    modifier =
                        Modifier
                            .defaultMinSize(minWidth = Dimens.iconButtonMinWidth)
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = Dimens.iconButtonPadding),
                    onClick = icon.onClick ?: {}
                ) {
                    Icon(painter = painterResource(id = icon.drawableRes), contentDescription = null)
                }
            }
        }
    }
    if (model.isEnabled) {
        // Waiting one frame gives the focusRequester modifier time to attach after the first
        // layout. The catch covers the case where it is still not attached, in which case focus is
        // simply not requested. Keyed on Unit, this runs once each time it enters composition.
        LaunchedEffect(Unit) {
            awaitFrame()
            try {
                focusRequester.requestFocus()
            } catch (e: IllegalStateException) {
                // the requester may not be attached to a focus target yet
            }
        }
    }
}
