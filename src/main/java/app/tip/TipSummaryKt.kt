/*
 * Renders the post-trip tip screen from a view model's collected state. While loading it shows a
 * spinner. Otherwise it shows either tip-selection content with a confirmation bottom sheet, when
 * tipping is allowed, or a summary with retry. User actions go back to the view model as
 * callbacks. Two local flags open the custom-tip input dialog and the fare-details dialog. The
 * sheet's height comes from the measured height of the content box.
 */
package app.tip

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.apcurium.MK.ACTaxi.R
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.Dimens
import app.norvatix.CloseableDialog
import app.norvatix.CustomTipInputDialog
import norvatix.ShowNorvaTix
import norvatix.ShowScreenHeader
import norvatix.ShowTipSummary
import app.norvatix.TipSummary as TipSummaryContent
import app.rides.CustomBottomSheet
import app.ride.ui.primaryButtonDefault
import app.toolbar.PrimaryButtonModel

/**
 * Four identical "Fare" rows followed by a bold "TOTAL" row, all with the same amount.
 */
val fares = listOf(
	PaymentDetails(
		name = "Fare",
		value = "$32.00",
	),
	PaymentDetails(
		name = "Fare",
		value = "$32.00",
	),
	PaymentDetails(
		name = "Fare",
		value = "$32.00",
	),
	PaymentDetails(
		name = "Fare",
		value = "$32.00",
	),
	PaymentDetails(
		name = "TOTAL",
		value = "$32.00",
		bold = true,
	),
)

/**
 * Fixed tip choices of 0, 1, 3 and 5, none selected.
 */
val tipOptions = listOf(
    Tip(
        amount = 0.0,
        name = "$0",
        isSelected = false
    ),
    Tip(
        amount = 1.0,
        name = "$1",
        isSelected = false
    ),
    Tip(
        amount = 3.0,
        name = "$3",
        isSelected = false
    ),
    Tip(
        amount = 5.0,
        name = "$5",
        isSelected = false
    )
)

@Composable
fun TipScreen(
    viewModel: TipPostTripViewModel,
) {
    // Each emission of the view model's state recomposes the screen.
    val tipUiState by viewModel.uiState.collectAsState()
	// These two flags live only in this composable and are flipped by child callbacks, not by the
	// view model.
	val showCustomTip = remember { mutableStateOf(false) }
	val showFare = remember { mutableStateOf(false) }
	// Measured pixel height of the tip content, used to size the bottom sheet
	var contentHeight by remember { mutableStateOf(0) }
	PassengerAppTheme {
		// The loading view fills 80% of the available height, with the spinner between two
		// spacers.
		if (tipUiState.isLoading) {
			Column(
				modifier = Modifier.fillMaxHeight(0.8f),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				Spacer(modifier = Modifier.height(Dimens.loadingSpacing))
				CircularProgressIndicator()
				Spacer(modifier = Modifier.height(Dimens.loadingSpacing))
			}
		} else {
			// The height is kept in remembered Compose state, so a size change recomposes the
			// sheet with the new height and it survives later recompositions.
			Box(modifier = Modifier.fillMaxWidth().onSizeChanged { contentHeight = it.height }) {
				// Keyed on the stage, so the flag is recreated whenever the stage changes: false
				// for SELECT_TIP, true for CONFIRM_TIP and THANK_YOU.
				val showSheet = remember(tipUiState.tipState) {
					mutableStateOf(tipUiState.tipState != TipStage.SELECT_TIP)
				}
				if (tipUiState.isTipAllowed) {
					TipContent(
						Modifier.fillMaxWidth().padding(Dimens.dimension35),
						tipUiState,
						{ showCustomTip.value = true },
						viewModel::onTipSelected,
						viewModel::onConfirm,
						viewModel::onBackClick,
						{ showFare.value = true },
					)
					// The measured pixel height is divided by the system density to get dp, for
					// example 1200 px at density 3.0 gives 400 dp. The fraction is truncated by
					// toInt.
					CustomBottomSheet(
						Modifier.height((contentHeight / Resources.getSystem().displayMetrics.density).toInt().dp),
						!showSheet.value,
						false,
					) {
						// Confirmation content gets the whole state and the view model, not single
						// callbacks.
						TipConfirmationSheet(tipUiState, viewModel)
					}
				} else {
					// When tipping is not allowed, the summary offers back and retry instead of
					// tip selection.
					TipSummaryContent(
						Modifier.fillMaxWidth().padding(Dimens.dimension35),
						tipUiState,
						viewModel::onBackClick,
						viewModel::onRetry,
						{ showFare.value = true },
					)
				}
			}
		}
		// The dialogs sit outside the loading branch, so an open dialog stays composed while
		// loading.
		if (showCustomTip.value) {
			// The dismiss callback writes the passed flag straight into showCustomTip.
			CustomTipInputDialog(
				"",
				{ showCustomTip.value = it },
				{ amount ->
					viewModel.onTipAmountChanged(amount)
					showCustomTip.value = false
				},
			)
		}
		if (showFare.value) {
			CloseableDialog(
				{ showFare.value = it },
			) {
				FareDetailsContent(tipUiState)
			}
		}
	}
}

/**
 * A scrollable column stacks the header, payment summary, tip picker and send button, separated by
 * equal spacers.
 */
@Composable
fun TipContent(
	modifier: Modifier = Modifier,
	tipState: TipScreenState,
	onCustomTipClick: () -> Unit,
	onTipSelected: (Double) -> Unit,
	onConfirm: () -> Unit,
	onBackClick: () -> Unit,
	onFareDetailClick: () -> Unit,
) {
	// State fields are copied into locals and passed positionally to ShowNorvaTix below, so their
	// order must match its parameters.
	val tipOptionsList   = tipState.tipsList
	val driverNameState  = tipState.driverName
	val driverPhotoState = tipState.driverImageUrl
	val availableTipsState       = tipState.currentTipAmount
	val currentCardIconRes    = tipState.cardIcon
	val currentMaskedPanState    = tipState.cardName
	val bankStatementTextState    = tipState.bankStatementText

	Column(modifier = modifier.verticalScroll(rememberScrollState())) {
		ShowScreenHeader(
			modifier = Modifier.align(Alignment.End),
			title = stringResource(R.string.ride_summary_trip_complete),
			backButton = onBackClick
		)

		Spacer(modifier = Modifier.height(Dimens.dimension35))
		ShowTipSummary(
			tipState.paymentDetails,
			onFareDetailClick
		)
		Spacer(modifier = Modifier.height(Dimens.dimension35))

		ShowNorvaTix(
			driverNameState,
			driverPhotoState,
			tipOptionsList,
			availableTipsState,
			currentCardIconRes,
			currentMaskedPanState,
			bankStatementTextState,
			onTipSelected,
			onCustomTipClick
		)

		Spacer(modifier = Modifier.height(Dimens.dimension35))

		// The button's enabled flag comes straight from the state, and a click calls onConfirm.
		primaryButtonDefault(
			modifier = Modifier.fillMaxWidth(),
			model = PrimaryButtonModel(
				title = stringResource(R.string.ride_summary_send_tip),
				isEnabled = tipState.isSendTipButtonEnabled,
				onClick = onConfirm
			)
		)
	}
}
