/*
 * Draws the payment-authorization prebooking screen from the view model's uiState. A modal bottom
 * sheet sits over a toolbar scaffold, and both are driven by screenLoadingState. The sheet is
 * shown by an effect each time the state becomes PeldeTro. Pay, cancel and sheet-hidden events go
 * back to the view model. The cancel event posts a confirmation dialog whose positive action
 * cancels the booking. A payment picker overlays the screen while showPaymentMethodSelector is
 * true.
 */
package app.prebooking2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import addcard.ToolbarScaffold as ScreenLayout
import app.toolbar.ToolbarModel
import app.ui.getStringResource
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import app.prebooking2.BottomSheetContent
import app.prebooking2.PaymentAuthorizationAsyncState.ERROR as LoadingError
import app.prebooking2.PaymentAuthorizationAsyncState.LOADED as PeldeTro
import app.prebooking2.PaymentAuthorizationAsyncState.LOADING as Loading
import com.belronex.passengerapp.PreBookingCancellationConfirmationEvent

/**
 * Dismissing the picker sets the loading state to PeldeTro, and the LaunchedEffect in
 * PrebookingBottomSheet then shows the sheet again.
 */
private class SheetHideAction(
    private val viewModel: PrebookingPaymentAuthorizationViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.changeScreenLoadingState(loadingState = PeldeTro)
    }
}

@Composable
fun PrebookingScreen(
    viewModel: PrebookingPaymentAuthorizationViewModel
) {

    // collectAsState recomposes this screen on every uiState emission, so all the branches below
    // read the latest snapshot.
    val state = viewModel.uiState.collectAsState().value

    // The cancel dialog here has no onShownCallback, so showing it runs nothing. When the sheet
    // reports it was hidden, the screen is put into loading.
    PrebookingBottomSheet(state = state,
        onPayButtonClicked = { viewModel.authorizePayment() },
        onCancelButtonClicked = {
            viewModel.infoDialogEvents.postValue(
                Event(
                    PreBookingCancellationConfirmationEvent(
                        titleString = viewModel.getStringResource(R.string.preBookConfirmation_dialog_title_cancel),
                        messageString = viewModel.getStringResource(R.string.preBookConfirmation_dialog_text_cancel),
                        positiveAction = CancelBookingFunction(viewModel),
                        onShownCallback = null
                    )
                )
            )
        },
        onBottomSheetHiddenEvent = { viewModel.setLoading(true) })

    // Choosing a payment method changes it and clears loading. Only dismissing the picker restores
    // the PeldeTro state.
    AnimatedVisibility(visible = state.showPaymentMethodSelector) {

        PaymentPickerDialog(
            selectedPaymentProfile = state.bookingPaymentMethod,
            showManagePaymentItem = false,
            onPaymentChanged = {
                viewModel.changePaymentMethod(it)
                viewModel.setLoading(false)
            },
            onDismiss = SheetHideAction(viewModel)
        )
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
private fun PrebookingBottomSheet(
    state: PrebookingPaymentAuthorizationScreenState,
    onPayButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
    onBottomSheetHiddenEvent: () -> Unit
) {

    // The initial value is read only on first composition; a booking loaded later expands the
    // sheet then.
    val sheetState = rememberModalBottomSheetState(
        initialValue = when (state.screenLoadingState) {
            PeldeTro -> ModalBottomSheetValue.Expanded
            else -> ModalBottomSheetValue.Hidden
        },
        confirmValueChange = { false },
        skipHalfExpanded = false
    )
    // The effect restarts on each change of screenLoadingState and only ever shows the sheet, for
    // PeldeTro. The other states do not hide it.
    LaunchedEffect(state.screenLoadingState) {
        if (state.screenLoadingState == PeldeTro) sheetState.show()
    }

    val roundedShape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp
    )

    ModalBottomSheetLayout(
        sheetContent = {
            AnimatedContent(targetState = state.bottomSheetState, label = "") {
                // BottomSheetContent is built with the three callbacks and then invoked with the
                // AnimatedContent scope and the target bottomSheetState. As a result, a change of
                // bottomSheetState animates between contents.
                BottomSheetContent(
                    state = state,
                    onPrimaryAction = onPayButtonClicked,
                    onSecondaryAction = onCancelButtonClicked,
                    onDismiss = onBottomSheetHiddenEvent
                )(this, it)
            }
        },
        sheetState = sheetState,
        sheetShape = roundedShape
    ) {
        // The three flags compare one value, so at most one is true. For example, Loading gives
        // true, false, false; a state other than the three gives all false.
        ScreenLayout(
            Modifier.fillMaxSize(),
            state.screenLoadingState == Loading,
            state.screenLoadingState == PeldeTro,
            state.screenLoadingState == LoadingError,
            ToolbarModel(stringResource(R.string.prebook_screen_title), null, null, null, null)
        ) {
            PaymentAuthorizationScaffold(state = state)
        }
    }
}
