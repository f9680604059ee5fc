/*
 * Renders the pair-and-pay driver lookup with Jetpack Compose. PairCodeScreen reads three LiveData
 * values from ZalveRaViewModel and passes them down to DriverSearchResults: the pairing results,
 * the current query and a confirming flag. A query moves upward only when the user submits it from
 * CodeInputField, through the onQueryChange callback that PairCodeScreen routes to
 * SearchQueryChangedLambda. The observed item list then picks what is shown: an empty state, an
 * error line or a column of ElnoViaPlateInfo cards. Tapping a card reports the item and its index
 * to ItemSelectedLambda, and the toolbar's back icon calls reset on the view model.
 */
package app.zalvera

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalvera.ZalveRaViewModel
import app.zalvera.PairingInfoSuggestionsItem as PairingInfoSuggestion
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppShapes
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTypography
import app.toolbar.ToolbarModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import addcard.ToolbarScaffold
import app.design.DesignTheme
import app.ui.modifier.matchIntrinsicHeight as intrinsicMinHeight
import app.ui.sizing.squareSize

/**
 * Placeholder shown while the result list is null. It fills all available space so the icon and
 * description sit centred in whatever area is left below the input field.
 */
@Composable
fun PairEmptyState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_empty_pair),
                contentDescription = null,
                tint = PassengerAppTheme.colors.colorState05.value
            )
            Text(
                text = stringResource(id = R.string.pair_pay_search_driver_empty_state_description),
                color = PassengerAppTheme.colors.colorState05.value,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Every observed value is null until its LiveData emits, so each use below supplies its own
 * fallback instead of assuming a value.
 */
@Composable
fun PairCodeScreen(viewModel: ZalveRaViewModel) {
    val pairingItems by viewModel.pairingItems.observeAsState()
    val searchQuery by viewModel.searchQuery.observeAsState()
    val isConfirming by viewModel.isConfirmingPairing.observeAsState()
    // Comparing isConfirming with true turns the nullable flag into a plain Boolean, so a null
    // value counts as false.
    ToolbarScaffold(
        Modifier.padding(
            top = Dimens.dimension65
        ),
        isConfirming == true,
        true,
        false,
        ToolbarModel(
            title = stringResource(R.string.pair_pay_code_validation_title),
            toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left) {
                // The back arrow does not navigate anywhere itself; it only asks the view model to
                // reset its state.
                viewModel.reset()
            }
        ),
        PassengerAppTheme.colors.colorState01.value
    ) {
        // The query falls back to an empty string before the first emission, because the input
        // field needs a non-null starting value.
        DriverSearchResults(
            Modifier.padding(
                start = Dimens.dimension65,
                end = Dimens.dimension65
            ),
            pairingItems,
            searchQuery ?: "",
            { query -> SearchQueryChangedLambda(viewModel)(query) },
            ItemSelectedLambda
        )
    }
}

@Composable
fun DriverSearchResults(
    modifier: Modifier = Modifier,
    items: List<PairingInfoSuggestion>?,
    query: String,
    onQueryChange: (String) -> Unit,
    onClick: (pairingInfo: PairingInfoSuggestion, position: Int) -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.pair_pay_search_driver_title),
            color = PassengerAppTheme.colors.colorState02.value
        )
        Spacer(modifier = Modifier.height(Dimens.dimension60))
        CodeInputField(query, onQueryChange)
        // A null list and an empty list are handled differently. Null shows the illustrated empty
        // state, while an empty list shows the error description, so a view model that wants the
        // error line must emit an empty list rather than null.
        if (items == null) {
            PairEmptyState()
        } else if (items.isEmpty()) {
            Text(
                text = stringResource(id = R.string.pair_pay_search_driver_error_description),
                color = PassengerAppTheme.colors.colorState18.value
            )
        } else {
            Spacer(modifier = Modifier.height(Dimens.dimension65))
            Column(modifier = Modifier.fillMaxWidth()) {
                // The index from forEachIndexed is passed to onClick with the item, so handlers
                // receive the position within this exact list. A spacer follows every card,
                // including the last one.
                items.forEachIndexed { position, pairingInfo ->
                    ElnoViaPlateInfo(
                        Modifier
                            .clip(DesignTheme.shapes.medium)
                            .border(1.dp, DesignTheme.colors.border, DesignTheme.shapes.medium)
                            .clickable { onClick(pairingInfo, position) },
                        pairingInfo
                    )
                    Spacer(modifier = Modifier.height(Dimens.dimension65))
                }
            }
        }
    }
}

@Composable
private fun CodeInputField(query: String, onQueryChange: (String) -> Unit) {
    // input field; the typed text is only submitted on search
    var textState by remember { mutableStateOf(query) }
    Row(
        modifier = Modifier
            .intrinsicMinHeight()
            .fillMaxWidth()
    ) {
        OutlinedTextField(
            value = textState,
            onValueChange = { value ->
                textState = value
            },
            modifier = Modifier.weight(0.8f),
            placeholder = {
                Text(text = stringResource(R.string.pair_pay_search_driver_title))
            },
            leadingIcon = {
                Icon(imageVector = Icons.Default.Search, contentDescription = null)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onSearch = { onQueryChange(textState) }),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = PassengerAppTheme.colors.colorState02.value
            )
        )
        Spacer(modifier = Modifier.width(Dimens.dimension65))
        // Pressing this button sends the same local text as the keyboard's Search action, so both
        // ways of submitting behave the same.
        IconButton(
            onClick = { onQueryChange(textState) },
            modifier = Modifier
                .fillMaxHeight()
                .squareSize()
                .clip(PassengerAppShapes.shapes.small)
                .background(MaterialTheme.colors.primary)
        ) {
            Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null)
        }
    }
}

@Composable
fun ElnoViaPlateInfo(modifier: Modifier = Modifier, driverVehicleInfo: PairingInfoSuggestion) {
    val vehicleInfo = driverVehicleInfo.driverVehicleInfo
    Column(
        modifier = modifier
            .padding(vertical = Dimens.dimension65)
    ) {

        Text(
            text = driverVehicleInfo.vehicleTitle?.toString() ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dimension65),
            color = DesignTheme.colors.textPrimary,
            style = PassengerAppTheme.typography.caption
        )
        Divider(modifier = Modifier.padding(vertical = Dimens.dimension60))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dimension65)
        ) {
            // Both columns have weight 0.5f, so the plate and the registration plate each get half
            // of the row's width, whatever the length of their text.
            Column(modifier = Modifier.weight(0.5f)) {
                // Kotlin's uppercase() uses locale-invariant rules, so the label's casing does not
                // depend on the device language.
                Text(
                    text = stringResource(R.string.elnoVia_screen_plate_title).uppercase(),
                    color = DesignTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.caption
                )
                Text(
                    text = vehicleInfo?.plate?.property?.toString() ?: "",
                    color = DesignTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.body1
                )
            }
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_registration_plate_title).uppercase(),
                    color = DesignTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.caption
                )
                Text(
                    text = vehicleInfo?.registrationPlate?.property?.toString() ?: "",
                    color = DesignTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.body1
                )
            }
        }
    }
}
