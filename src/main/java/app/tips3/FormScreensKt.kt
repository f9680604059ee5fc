/*
 * Builds a tip-selection form with Jetpack Compose. ViewModelScreen reads LiveData and a
 * text-field state from SetCustomTipMenuViewModel and passes plain values down to FormBody.
 * FormBody lays out a list of tip rows and a submit bar inside ToolbarScaffold. Each row draws one
 * TipItem as a button whose colours follow its selection flag and whose click calls the item's own
 * callback. The submit bar pairs a numeric entry field with the primary button, sends each edit
 * back through entryFieldUpdated, and asks for focus once when it first enters composition.
 */
package app.tips3

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.launch
import tipitems.TipItem
import evlarel.HeaderCellModel
import app.tips.settip.SetCustomTipMenuViewModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.headerText
import app.ride.ui.primaryButtonDefault
import addcard.ToolbarScaffold
import app.passenger.theme.appTypography
import app.formatting.fieldColors

/**
 * Draws one TipItem as a full-width button holding a title, a label and a check icon. Every colour
 * switches on item.isSelected: selected rows use the theme's primary and onPrimary colours, and
 * unselected rows use app palette states.
 */
@Composable
fun ItemsRow(
    modifier: Modifier = Modifier,
    item: TipItem,
) {
    Box(
        modifier = modifier
            .padding(top = Dimens.dimension01, bottom = Dimens.dimension01)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        Button(
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = Dimens.minButtonHeight),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (item.isSelected) MaterialTheme.colors.primary else PassengerAppTheme.colors.colorState12.value
            ),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            border = BorderStroke(
                1.dp,
                if (item.isSelected) MaterialTheme.colors.primary else PassengerAppTheme.colors.colorState07.value
            ),
            enabled = item.isEnabled,
            onClick = { item.onClick?.invoke() },
        ) {
            androidx.compose.foundation.layout.Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                androidx.compose.material.Text(
                    modifier = Modifier.padding(start = Dimens.textPaddingStart, end = Dimens.textPaddingEnd),
                    text = item.title ?: "",
                    style = appTypography.body1,
                    color = if (item.isSelected) MaterialTheme.colors.onPrimary else PassengerAppTheme.colors.colorState02.value,
                    textAlign = TextAlign.Center,
                )
                androidx.compose.material.Text(
                    modifier = Modifier.weight(1f),
                    text = item.label,
                    style = appTypography.caption,
                    color = if (item.isSelected) MaterialTheme.colors.onPrimary else PassengerAppTheme.colors.colorState02.value,
                    textAlign = TextAlign.Start,
                )
                // The check icon is drawn on every row and only its tint changes. With a null
                // contentDescription, accessibility services treat it as decorative.
                androidx.compose.material.Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = if (item.isSelected) MaterialTheme.colors.onPrimary else PassengerAppTheme.colors.colorState07.value,
                )
            }
        }
    }
}

/**
 * Until each LiveData emits, the screen composes with these initial values: all three flags false,
 * an empty ToolbarModel, no items, and a button with empty text.
 */
@Composable
fun ViewModelScreen(viewModel: SetCustomTipMenuViewModel) {
    val isLoading    by viewModel.isLoading.observeAsState(false)
    val isContent    by viewModel.isContent.observeAsState(false)
    val isError      by viewModel.isError.observeAsState(false)
    val toolbar      by viewModel.toolbarState.observeAsState(ToolbarModel())
    val items        by viewModel.tipMenuItems.observeAsState(arrayListOf())
    val submitButton by viewModel.footerState.observeAsState(PrimaryButtonModel(""))
    // Read through the Compose getValue delegate rather than observeAsState, so a change to this
    // state recomposes the screen directly.
    val tipFieldValue by viewModel.tipFieldValue

    PassengerAppTheme {
        FormBody(
            isLoading    = isLoading, isContent = isContent, isError = isError,
            toolbar      = toolbar, items = items, submitButton = submitButton,
            tipFieldValue = tipFieldValue,
            onValueChange = viewModel::entryFieldUpdated,
        )
    }
}

/**
 * Holds no state and only forwards its arguments. The scaffold receives the loading, content and
 * error flags together with the toolbar, and its content places the item list before the submit
 * bar.
 */
@Composable
internal fun FormBody(
    isLoading: Boolean, isContent: Boolean, isError: Boolean,
    toolbar: ToolbarModel,
    items: List<TipItem>,
    submitButton: PrimaryButtonModel,
    tipFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    ToolbarScaffold(
        isLoading = isLoading,
        showContent = isContent,
        isError   = isError,
        toolbar   = toolbar,
    ){
        ItemsList(items = items)
        SubmitBar(submitButton = submitButton, tipFieldValue = tipFieldValue, onValueChange = onValueChange)
    }
}

/**
 * The column is not scrollable, and rows appear in list order. An empty list leaves only the 20 dp
 * top padding and the Dimens.dimension04 bottom padding.
 */
@Composable
fun ItemsList(
    items: List<TipItem>,
) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.padding(
            start  = 0.dp,
            top    = 20.dp,
            end    = 0.dp,
            bottom = Dimens.dimension04
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        for (item in items) {
            ItemsRow(item = item)
        }
    }
}

/**
 * Shows the header text in colorState27 with a 0 dp argument, followed by a divider in the same
 * colour as the row borders.
 */
@Composable
fun SectionHeader(header: HeaderCellModel) {
    androidx.compose.foundation.layout.Column {
        headerText(header, PassengerAppTheme.colors.colorState27.value, 0.dp)
        Divider(color = PassengerAppTheme.colors.colorState07.value)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SubmitBar(
    submitButton: PrimaryButtonModel,
    tipFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // Remembered so the requester attached to the field is the same one the LaunchedEffect later
    // asks for focus.
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    // Not wrapped in remember, so each recomposition builds a new instance. The modifier and the
    // focus callback both capture the instance from the same pass.
    val bringIntoViewRequester = BringIntoViewRequester()

    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.dimension04, bottom = Dimens.dimension04),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(Dimens.minButtonHeight)
                .border(1.dp, PassengerAppTheme.colors.colorState07.value, PassengerAppTheme.shapes.small)
        ) {
            BasicTextField(
                value = tipFieldValue,
                modifier = Modifier
                    .align(Alignment.Center)
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged {
                        // bringIntoView suspends, so it runs in the remembered scope. It asks
                        // scrollable ancestors to move until the field is visible each time the
                        // field gains focus.
                        if (it.isFocused) {
                            scope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                textStyle = appTypography.body1.copy(
                    color = PassengerAppTheme.colors.colorState02.value,
                    textAlign = TextAlign.Center,
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (submitButton.isEnabled) ImeAction.Done else ImeAction.None,
                ),
                keyboardActions = KeyboardActions(onDone = { submitButton.onClick() }),
                cursorBrush = SolidColor(fieldColors().outline),
                onValueChange = { onValueChange(it) },
            )
        }
        Spacer(Modifier.width(Dimens.dimension01))
        // Weight 1f lets the button take the width left after the fixed 100 dp field and the
        // spacer.
        primaryButtonDefault(
            Modifier
                .defaultMinSize(minHeight = Dimens.minButtonHeight)
                .weight(1f),
            submitButton,
        )
    }

    // Focus the tip field as soon as the bar is shown
    LaunchedEffect(true) {
        // The constant key runs this effect once each time the bar enters composition, not on
        // every recomposition, by which point the focusRequester modifier is attached to the
        // field.
        focusRequester.requestFocus()
    }
}
