/*
 * Builds themed Compose text fields and an optional suggestion dropdown that opens beneath the
 * field. AutoCompleteFieldCore is the full renderer: a bordered BasicTextField with a hint,
 * colours that switch on error, scrolling into view on focus, and either a caller slot or a clear
 * button at the end. AutoCompleteTextField is a simpler field whose text colour the caller picks.
 * The AutoCompleteField overloads put one of these in a Column, remember its laid-out size, and
 * show a non-focusable DropdownMenu while the suggestion list is non-empty. Choosing an item sends
 * its text through the same callback as typing. The title/isFocused overloads map their parameters
 * onto the fuller ones and use RequestFocusWhen to pull focus in each time isFocused turns true.
 */
package app.ride.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import app.passenger.theme.ColorSet
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme as ComposeTheme
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.launch

/**
 * Only suggestions controls the dropdown: it is expanded while the list is non-empty, so the
 * caller must pass an empty list to close it, and onDismissRequest (a no-op by default) is only
 * notified. Choosing a suggestion calls onValueChange with that text, so the menu stays open
 * unless the caller then clears the list. Because the popup is not focusable, the keyboard stays
 * with the field while the list is shown.
 */
@Composable
fun AutoCompleteField(
    value: String, hint: String, onValueChange: (String) -> Unit, suggestions: List<String>,
    modifier: Modifier = Modifier, onClear: (() -> Unit)? = null, textModifier: Modifier = Modifier,
    singleLine: Boolean = false, isError: Boolean = false, enabled: Boolean = true,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
    onDismissRequest: () -> Unit = {},
) {
    // Kept with remember so the last measured size survives recomposition, and each write from
    // layout recomposes the dropdown. For example, a field 1080 px wide at density 2.75 gives a
    // menu about 392.7 dp wide.
    var width by remember { mutableStateOf(Size.Zero) }
    val colors = ColorSet.current
    // The view is read only for its pixel height, which caps the list: a 2400 px view gives 800
    // px, about 290.9 dp at density 2.75.
    val view = LocalView.current
    val density = LocalDensity.current
    Column(modifier) {
        // The field's measured size is stored in pixels and starts as Size.Zero, so on the first
        // frame the dropdown gets zero width until layout reports the real size. onClear is
        // passed as is, so the core shows its clear button only when the caller gave one, the
        // text is non-empty and the field is enabled.
        AutoCompleteFieldCore(value, hint, { onValueChange(it) }, textModifier.onGloballyPositioned { c -> width = c.size.toSize() },
            onClear, singleLine, isError, enabled,
            focusRequester = focusRequester, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions)
        // The suggestion list matches the field's width and takes at most a third of the view's height
        DropdownMenu(
            expanded = suggestions.isNotEmpty(),
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .width(with(density) { width.width.toDp() })
                .sizeIn(maxHeight = with(density) { (view.height / 3f).toDp() })
                .border(1.dp, colors.border, RectangleShape)
                .background(colors.background),
            properties = PopupProperties(focusable = false),
        ) {
            // Items carry no keys, so a duplicate string shows up twice and both copies send the
            // same text.
            suggestions.forEachIndexed { index, s ->
                DropdownMenuItem(onClick = { onValueChange(s) }) { Text(s) }
                // The last item gets no divider, so n suggestions give n − 1 dividers: three items
                // give two, and a single item gives none.
                if (index < suggestions.size - 1) Divider(Modifier.fillMaxWidth(), color = colors.border)
            }
        }
    }
}

/**
 * Colours come from isError, focus scrolls the field into view, and the end of the row shows
 * either trailing or the clear button. showTrailing takes precedence: when it is true, the clear
 * button never appears, even if onClear is set, and a null trailing leaves the end empty. Without
 * it, the clear button needs onClear, non-empty text and enabled, all three. The opt-in is for the
 * BringIntoViewRequester API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AutoCompleteFieldCore(
    value: String, hint: String, onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClear: (() -> Unit)? = null,
    singleLine: Boolean = false, isError: Boolean = false, enabled: Boolean = true,
    showTrailing: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
    backgroundColor: Color = ColorSet.current.background,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // isError changes the background, border, cursor, hint and clear-icon colours but not the
    // typed text, which always uses colorState02.
    val c = ColorSet.current
    // On error the caller's backgroundColor is ignored in favour of the theme's error background.
    val fieldBackground = if (isError) c.errorBackground else backgroundColor
    val borderColor = if (isError) c.error else c.border
    val cursorColor = if (isError) c.error else MaterialTheme.colors.primary
    val hintColor = if (isError) c.errorHint else c.secondaryText
    // The clear icon's tint is inverted on error: secondary text colour instead of the normal icon
    // tint.
    val clearIconTint = if (isError) c.secondaryText else c.iconTint
    // Remembered so that the same requester stays attached through recompositions; a fresh one on
    // each pass would not be the one the modifier holds.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // The scope belongs to this composition, so a pending bringIntoView is cancelled when the
    // field leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .border(1.dp, borderColor, ComposeTheme.shapes.small)
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester)
            // Scroll the field into view once it gains focus
            .onFocusChanged { if (it.isFocused) coroutineScope.launch { bringIntoViewRequester.bringIntoView() } },
        enabled = enabled,
        textStyle = ComposeTheme.typography.body1.copy(color = ComposeTheme.colors.colorState02.value),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { field ->
            Box(
                modifier = Modifier
                    .background(fieldBackground, RoundedCornerShape(Dimens.cornerSmall))
                    .padding(horizontal = Dimens.fieldPaddingHorizontal, vertical = Dimens.fieldPaddingVertical)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The text area takes weight 1f, so it fills whatever width the end element
                // leaves, and long text never pushes the clear icon out of the row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) {
                        // The hint sits under the editable field in the same Box; in single-line
                        // mode it is cut to one line, otherwise it may wrap without limit.
                        if (value.isEmpty()) Text(hint, color = hintColor, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
                        field()
                    }
                    // This branch blocks the clear button even when trailing is null.
                    if (showTrailing) {
                        trailing?.invoke()
                    } else if (onClear != null && value.isNotEmpty() && enabled) {
                        // The clickable area is the padded box around the icon. It has its own
                        // remembered interaction source and an unbounded ripple of fixed radius,
                        // and Role.Button so accessibility services treat it as a button.
                        Box(
                            modifier = Modifier
                                .padding(start = Dimens.clearButtonPaddingStart)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false, radius = Dimens.clearButtonRippleRadius),
                                    role = Role.Button,
                                    onClick = onClear,
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(painterResource(R.drawable.ic_clear), contentDescription = null,
                                modifier = Modifier.size(Dimens.iconSize), tint = clearIconTint)
                        }
                    }
                }
            }
        },
    )
}

/**
 * A single text field without suggestions, styled as [AutoCompleteFieldCore]: the hint shows while
 * [value] is empty and the entered text is drawn in [textColor].
 */
@Composable
fun AutoCompleteTextField(
    value: String,
    hint: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textColor: Color = ColorSet.current.textPrimary,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // This field has no enabled, error or clear-button support; the border, background, hint
    // colour and primary cursor come from the theme alone.
    val c = ColorSet.current
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier
            .border(1.dp, c.border, ComposeTheme.shapes.small)
            .focusRequester(focusRequester),
        textStyle = ComposeTheme.typography.body1.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        cursorBrush = SolidColor(MaterialTheme.colors.primary),
        decorationBox = { field ->
            Box(
                modifier = Modifier
                    .background(c.background, RoundedCornerShape(Dimens.cornerSmall))
                    .padding(horizontal = Dimens.fieldPaddingHorizontal, vertical = Dimens.fieldPaddingVertical)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The hint is drawn first so the field and its cursor paint over it.
                if (value.isEmpty()) Text(hint, color = c.secondaryText, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
                // The field comes after the hint in the Box, so typed text and the cursor are
                // drawn on top.
                field()
            }
        },
    )
}

/**
 * The form fields' form of [AutoCompleteField]: [title] is the hint, [callbacks] receives the
 * typed text and the suggestions, [onTrailingIconClick] is the clear action, [onAction] runs on
 * the keyboard's done action unless [keyboardActions] are given, and [isFocused] moves the focus
 * into the field when it turns true.
 */
@Composable
fun AutoCompleteField(
    value: String,
    title: String,
    isFocused: Boolean,
    suggestions: List<String>,
    modifier: Modifier = Modifier,
    callbacks: (String) -> Unit,
    onTrailingIconClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onAction: () -> Unit = {},
) {
    // This is called before the field is composed, and the effect runs after composition, so by
    // then the field's focusRequester modifier is normally attached.
    RequestFocusWhen(isFocused, focusRequester)
    // singleLine is always true here, and onDismissRequest keeps its no-op default. onAction is
    // wired to the keyboard's Done only when keyboardActions equals KeyboardActions.Default, as it
    // does when left at its default; any other value is passed through and onAction is never
    // called.
    AutoCompleteField(
        value = value,
        hint = title,
        onValueChange = callbacks,
        suggestions = suggestions,
        modifier = modifier,
        onClear = onTrailingIconClick,
        singleLine = true,
        isError = isError,
        enabled = enabled,
        focusRequester = focusRequester,
        keyboardOptions = keyboardOptions,
        keyboardActions = if (keyboardActions == KeyboardActions.Default) KeyboardActions(onDone = { onAction() }) else keyboardActions,
    )
}

/**
 * The form fields' form of [AutoCompleteFieldCore]: [title] is the hint, [callbacks] receives the
 * typed text, a tap on the field runs [onClick] when there is one, and [isFocused] moves the focus
 * into the field when it turns true.
 */
@Composable
fun AutoCompleteFieldCore(
    value: String,
    title: String,
    isFocused: Boolean,
    onClick: (() -> Unit)?,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier = Modifier,
    callbacks: (String) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Focus works as in the suggestion form: the effect re-requests only when isFocused flips from
    // false to true.
    RequestFocusWhen(isFocused, focusRequester)
    // onClick is chained onto the caller's modifier with the same enabled flag, so taps on a
    // disabled field do not run it; with no onClick the modifier passes through unchanged.
    AutoCompleteFieldCore(
        value = value,
        hint = title,
        onValueChange = callbacks,
        modifier = if (onClick != null) modifier.clickable(enabled = enabled, onClick = onClick) else modifier,
        singleLine = true,
        isError = isError,
        enabled = enabled,
        focusRequester = focusRequester,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
    )
}

/** Requests the focus for [focusRequester] each time [isFocused] turns true. */
@Composable
private fun RequestFocusWhen(isFocused: Boolean, focusRequester: FocusRequester) {
    // Keyed on isFocused, the effect restarts only when the value changes. If it stays true across
    // recompositions, focus is requested once. If the user moves focus away while it is still
    // true, nothing is requested again until it goes false and then true.
    LaunchedEffect(isFocused) {
        // A false value never clears focus; the field keeps it until something else takes it.
        if (isFocused) {
            // The requester may not be attached yet on the first frame; the field then keeps its state.
            runCatching { focusRequester.requestFocus() }
        }
    }
}

/**
 * The form of [AutoCompleteField] whose typed text is drawn in [textColor]: the field of
 * [AutoCompleteTextField] with the same suggestion dropdown under it.
 */
@Composable
fun AutoCompleteField(
    value: String, hint: String, onValueChange: (String) -> Unit, suggestions: List<String>,
    modifier: Modifier = Modifier, singleLine: Boolean = false, textColor: Color,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
    onDismissRequest: () -> Unit = {},
) {
    // Same width state as the first overload, here measured on AutoCompleteTextField; px-to-dp
    // conversion and the third-of-view cap work the same way.
    var width by remember { mutableStateOf(Size.Zero) }
    val colors = ColorSet.current
    val view = LocalView.current
    val density = LocalDensity.current
    // The caller's modifier applies to the Column that holds the field and the menu, not to the
    // field itself.
    Column(modifier) {
        // The only modifier on the field reports its size, so the menu's width follows this
        // field's laid-out width.
        AutoCompleteTextField(
            value = value,
            hint = hint,
            onValueChanged = onValueChange,
            modifier = Modifier.onGloballyPositioned { c -> width = c.size.toSize() },
            singleLine = singleLine,
            textColor = textColor,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
        // As in AutoCompleteField: as wide as the field, at most a third of the view's height.
        DropdownMenu(
            expanded = suggestions.isNotEmpty(),
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .width(with(density) { width.width.toDp() })
                .sizeIn(maxHeight = with(density) { (view.height / 3f).toDp() })
                .border(1.dp, colors.border, RectangleShape)
                .background(colors.background),
            properties = PopupProperties(focusable = false),
        ) {
            // As in the first overload, choosing an item calls onValueChange, and the list stays
            // open until the caller empties suggestions.
            suggestions.forEachIndexed { index, s ->
                DropdownMenuItem(onClick = { onValueChange(s) }) { Text(s) }
                // Dividers go only between items: four suggestions give three.
                if (index < suggestions.size - 1) Divider(Modifier.fillMaxWidth(), color = colors.border)
            }
        }
    }
}
