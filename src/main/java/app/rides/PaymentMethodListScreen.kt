/*
 * Renders the payment method screen in Compose. showPaymentMethodList observes the view model's
 * LiveData for loading, idle, error and list state. It builds a toolbar whose back icon requests
 * dismissal and whose action toggles an edit flag. It then hands everything to a ToolbarScaffold.
 * The content keeps three remembered states: the modal's visibility, its action buttons and its
 * amount text. Each list row receives these states, and the modal reads them to draw its title,
 * bolded message and buttons.
 */
package app.rides

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.paymentmethods.PaymentListItem
import app.paymentmethods.PaymentMethodListViewModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.primaryButtonDefault
import app.ride.ui.primaryButtonColors
import app.ui.getStringResource
import addcard.ToolbarScaffold
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

/**
 * Each observeAsState call starts from an initial value (false or an empty list), so the first
 * frame renders before the LiveData emits.
 */
@Composable
internal fun showPaymentMethodList(paymentMethodListViewModel: PaymentMethodListViewModel) {
    val isLoading = paymentMethodListViewModel.inProgressState.observeAsState(initial = false)
    val isContent = paymentMethodListViewModel.idleState.observeAsState(initial = false)
    val isError = paymentMethodListViewModel.errorState.observeAsState(initial = false)
    val paymentMethods = paymentMethodListViewModel.paymentListLiveData.observeAsState(emptyList())
    // This is local UI state only: toggling it changes the toolbar label and the isListEditing
    // value passed to each row, and nothing is written back to the view model.
    val isListEditing = remember { mutableStateOf(false) }
    val paymentMethodsTitle = stringResource(R.string.payment_methods_screen_title)

    // Back navigation is delegated entirely to the view model's requestDismiss.
    val backIcon =
        IconModel(resourceId = R.drawable.ic_arrow_left, onClick = {
            paymentMethodListViewModel.requestDismiss()
        })
    val toolbarModel =
        ToolbarModel(
            title = paymentMethodsTitle,
            toolbarNavigationIconModel = backIcon,
            toolbarAction = ActionableTextModel(
                text = when (isListEditing.value) {
                    // The action reads "Save" while editing and "Edit" otherwise, and each tap
                    // flips the flag, so the two labels alternate.
                    true -> paymentMethodListViewModel.getStringResource(R.string.generic_save)
                    else -> paymentMethodListViewModel.getStringResource(R.string.edit)
                },
                enabled = true, onClick = {
                    isListEditing.value = !isListEditing.value
                }
            ),
        )
    // The theme wraps the sheet so that PassengerAppTheme.dimens, colors and typography used
    // further down resolve inside it.
    PassengerAppTheme {
        showPaymentMethodsSheet(
            isListEditing.value,
            isLoading.value,
            isContent.value,
            isError.value,
            toolbarModel, paymentMethods.value
        )
    }
}

/**
 * Forwards the three status flags to ToolbarScaffold, which takes them as isLoading, isContent and
 * isError. The list content is passed as the scaffold's trailing lambda.
 */
@Composable
private fun showPaymentMethodsSheet(
    isListEditing: Boolean = false,
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarModel: ToolbarModel,
    paymentMethods: List<PaymentListItem>
) {

    ToolbarScaffold(
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbarModel = toolbarModel,
        padding = PassengerAppTheme.dimens.dimension27
    ) {
        showPaymentMethodsContent(paymentMethods, isListEditing)
    }
}

/**
 * The labels and the three remembered states are created once here and passed by reference to
 * every row. Any row can therefore set the amount, the actions and the visibility of the one
 * shared modal below.
 */
@Composable
internal fun showPaymentMethodsContent(
    paymentMethods: List<PaymentListItem>,
    isListEditing: Boolean
) {
    val addLabel = stringResource(R.string.generic_confirm)
    val defaultLabel = stringResource(R.string.dialog_button_cancel)
    // All three states survive recomposition through remember. They are reset only when this
    // composable leaves the composition.
    val amount = remember { mutableStateOf("") }
    val loadMobileNumber = remember { mutableStateOf(false) }
    val actionState = remember { mutableStateOf(listOf<CustomBottomSheetAction>()) }
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.align(Alignment.TopCenter)) {
            items(paymentMethods) { paymentMethod ->
                paymentMethodItemContent(
                    paymentMethod = paymentMethod,
                    isPaymentListEditing = isListEditing,
                    defaultLabel, addLabel, loadMobileNumber,
                    actionState, amount
                )
            }
        }
        // The modal sits in the same Box as the list, and its visibility follows
        // loadMobileNumber.value, so it overlays the list while that value is true.
        ModalContent(Modifier.fillMaxSize(), loadMobileNumber.value) {
            val title = stringResource(R.string.payment_methods_screen_title)
            val amountText = amount.value
            val deleteText = stringResource(R.string.payment_method_delete_text, amountText)
            // The inserted payment method text is shown in bold
            val start = deleteText.indexOf(amountText)
            // The bold span covers the first occurrence of the amount in the formatted message.
            // For example, with "Delete 1200?" and amount "1200", start is 7 and the span runs
            // from 7 to 11.
            showPaymentMethodRows(
                title,
                AnnotatedString(
                    deleteText,
                    listOf(
                        AnnotatedString.Range(
                            SpanStyle(fontWeight = FontWeight.SemiBold),
                            start,
                            start + amountText.length
                        )
                    )
                ),
                actionState.value
            )
        }
    }
}

/**
 * Lays out the modal body from top to bottom: the title, a 1 dp light-gray divider with vertical
 * padding, the annotated message, a gap, then one full-width button per action.
 */
@Composable
internal fun showPaymentMethodRows(
    title: String,
    text: AnnotatedString,
    actionsList: List<CustomBottomSheetAction>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PassengerAppTheme.dimens.dialogPadding)
    ) {
        Text(
            text = title,
            color = PassengerAppTheme.colors.colorState27.value,
            style = PassengerAppTheme.typography.h5,
        )

        Spacer(
            modifier = Modifier
                .padding(vertical = PassengerAppTheme.dimens.dialogPadding)
                .height(1.dp)
                .fillMaxWidth()
                .background(Color.LightGray)
        )

        Text(
            text = text,
            color = PassengerAppTheme.colors.colorState27.value,
            style = PassengerAppTheme.typography.caption
        )
        Spacer(modifier = Modifier.height(PassengerAppTheme.dimens.dialogSpacing))
        Column(modifier = Modifier.fillMaxWidth()) {
            // Buttons are drawn in list order. primaryAction picks primaryButtonDefault for true
            // and primaryButtonColors for false. A null action makes the button's click do
            // nothing.
            actionsList.forEach { action ->
                when (action.primaryAction) {
                    true ->
                        primaryButtonDefault(
                            Modifier
                                .fillMaxWidth()
                                .padding(PassengerAppTheme.dimens.buttonPadding),
                            PrimaryButtonModel(
                                title = action.buttonText,
                                onClick = {
                                    action.action?.invoke()
                                }
                            )
                        )
                    else -> primaryButtonColors(
                        Modifier
                            .fillMaxWidth()
                            .padding(PassengerAppTheme.dimens.buttonPadding),
                        PrimaryButtonModel(
                            title = action.buttonText,
                            onClick = {
                                action.action?.invoke()
                            }
                        )
                    )
                }

            }
        }
    }
}
