/*
 * Builds the payment method picker dialog and its list. PaymentPickerDialog gets
 * PaymentPickerDialogViewModel from the nearest ViewModelStoreOwner, collects its UI state and
 * passes the load state and methods to pickerSheet, which animates PaymentSelectionAnimatedContent
 * inside a Dialog. A tapped method is not returned at once: it is stored and a confirmation dialog
 * opens, whose confirm passes the stored method to onPaymentSelected and whose dismiss passes
 * null. PaymentMethodList splits the methods into personal and business sections, and
 * buildListItems turns each method into a selectable cell model.
 */
package caltarix.ui

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.capitalizeWords
import app.payment5.PaymentMethod2 as PaymentMethod
import app.paymentmethods.PaymentListItem
import app.paymentmethods.PaymentMethodActionModel
import app.paymentmethods.PaymentMethodItemModel
import app.payments.util.PairingIntentMapper
import app.ride.ui.renderModel as ListItemRow
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.booking.prebooking.paymentselection.PaymentPickerDialogViewModel
import com.belronex.passengerapp.presentation.composables.utils.LifecycleEffects
import evlarel.CellModel
import evlarel.HeaderCellModel
import evlarel.IconModel
import app.ui.getCardBrandIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Confirmation dialog shown before a picked payment method is handed back
@Composable
fun showConfirmDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The dismiss wrapper is rebuilt only when onDismiss changes, so recomposition reuses one
    // stable lambda for the dialog.
    val dismissRequest = remember(onDismiss) { { onDismiss() } }
    // The Cancel button calls onDismiss directly, and an outside tap or back press reaches the
    // same onDismiss through the remembered wrapper.
    AlertDialog(
        onDismissRequest = dismissRequest,
        confirmButton = { TextButton(onClick = onConfirm, content = ComposableSingletons.okButtonContent) },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletons.cancelButtonContent) },
        title = { Text(title) },
        text = { Text(message) },
    )
}

// Payment picker driven by PaymentPickerDialogViewModel
@Composable
fun PaymentPickerDialog(
    selectedPayment: PaymentMethod?,
    visible: Boolean,
    onPaymentSelected: (PaymentMethod?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The owner comes from the composition local first, then from the current view's tree, and if
    // neither gives one an IllegalStateException stops composition.
    var owner: ViewModelStoreOwner? = LocalViewModelStoreOwner.current
    if (owner == null) {
        owner = (LocalView.current as View).findViewTreeViewModelStoreOwner()
    }
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
    }
    // Only an owner with a default factory supplies its creation extras and factory, and in the
    // other branch the provider is built from the owner alone, so CreationExtras.Empty is never
    // passed on.
    val hasDefaultFactory = owner is HasDefaultViewModelProviderFactory
    val extras = if (hasDefaultFactory) {
        (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // Keyed on the owner, the provider lookup runs again only when the owner changes, and the
    // store gives back the same view model instance for the same class.
    val createdModel = remember(owner) {
        (if (hasDefaultFactory) {
            ViewModelProvider(owner.viewModelStore, (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory, extras)
        } else {
            ViewModelProvider(owner)
        }).get(PaymentPickerDialogViewModel::class.java)
    }
    val viewModel = createdModel
    // Each new uiState value recomposes this function, and the loadingState and paymentMethods
    // read from it below feed the sheet.
    val screenState = viewModel.uiState.collectAsState()

    // Reload payment methods whenever the screen resumes
    LifecycleEffects.OnLifecycleEvent { _: LifecycleOwner, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // On each ON_RESUME event, filterAvailable is launched in the view model's scope
                // on the IO dispatcher with this composition's visible flag.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.filterAvailable(visible) }
            }
            else -> {}
        }
    }

    // Both states survive recomposition and together hold a tapped method until the user confirms
    // or dismisses.
    val clickedPayment: MutableState<PaymentMethod?> = remember { mutableStateOf<PaymentMethod?>(null) }
    val confirmVisible: MutableState<Boolean> = remember { mutableStateOf(false) }

    if (confirmVisible.value) {
        // Dismissing the confirmation reports null through onPaymentSelected, not through the
        // picker's onDismiss, and neither button sets confirmVisible back to false here, so what
        // follows is up to the caller.
        val dismissAction = remember(onPaymentSelected) { { onPaymentSelected(null) } }
        showConfirmDialog(
            stringResource(com.apcurium.MK.ACTaxi.R.string.payment_method_selector_confirm_dialog_title),
            stringResource(com.apcurium.MK.ACTaxi.R.string.payment_method_selector_confirm_dialog_message),
            dismissAction,
            { onPaymentSelected(clickedPayment.value) }
        )
    }

    val loadingState = screenState.value.loadingState
    val paymentMethods = screenState.value.paymentMethods
    // Tapping method X stores X in clickedPayment and sets confirmVisible, the next recomposition
    // shows the confirmation, and confirming calls onPaymentSelected(X).
    val selectAction = remember(clickedPayment, confirmVisible) {
        { method: PaymentMethod ->
            clickedPayment.value = method
            confirmVisible.value = true
        }
    }
    // The manage action goes to viewModel.onManagePaymentMethods, and onDismiss becomes the
    // dialog's dismiss request.
    pickerSheet(
        loadingState,
        paymentMethods,
        selectedPayment,
        selectAction,
        { viewModel.onManagePaymentMethods() },
        onDismiss,
    )
}

// Dialog hosting the animated picker content
@Composable
fun pickerSheet(
    state: LoadState,
    items: List<PaymentMethod>,
    selectedPayment: PaymentMethod?,
    onPaymentSelected: (PaymentMethod) -> Unit,
    onAddPaymentMethod: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The dialog gets onDismiss as its dismiss request; its surface animates between the load
    // states.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(),
    ) {
        Surface(modifier = Modifier.fillMaxWidth()) {
            // Each content slot builds a PaymentSelectionAnimatedContent with the current list and
            // callbacks and calls it with its own target, so outgoing and incoming contents each
            // draw their own state during the transition.
            AnimatedContent(targetState = state, label = "paymentPicker") { target ->
                PaymentSelectionAnimatedContent(items, selectedPayment, onPaymentSelected, onAddPaymentMethod, 0)
                    .invoke(this, target)
            }
        }
    }
}

// Personal methods, the manage action, then business methods under their own heading
@Composable
fun PaymentMethodList(
    modifier: Modifier?,
    items: List<PaymentMethod>,
    selectedPayment: PaymentMethod?,
    onPaymentSelected: (PaymentMethod) -> Unit,
    onAddPaymentMethod: () -> Unit,
) {
    val companion = Modifier
    // Without a modifier the plain companion modifier is used.
    val resolvedModifier = modifier ?: companion
    // The column scrolls vertically, so a long list stays reachable inside the dialog.
    Column(modifier = resolvedModifier.verticalScroll(rememberScrollState())) {
        // Each filter runs on its own, so a method that PairingIntentMapper counts as both
        // personal and business appears in both sections, and one that is neither is not shown.
        val personalMethods = items.filterTo(ArrayList()) { PairingIntentMapper.isPersonal(it) }
        val businessMethods = items.filterTo(ArrayList()) { PairingIntentMapper.isBusiness(it) }
        val hasBusinessGroup = businessMethods.isNotEmpty()
        val listItems = ArrayList<Any>()
        // Rows go in this order: personal heading, personal cells, manage action, business heading
        // only when business methods exist, then business cells; two personal and no business
        // methods give four rows.
        listItems.add(
            HeaderCellModel(
                stringResource(com.apcurium.MK.ACTaxi.R.string.payment_method_list_section_heading_personal),
                stringResource(com.apcurium.MK.ACTaxi.R.string.generic_default)
            )
        )
        listItems.addAll(buildListItems(personalMethods, selectedPayment, onPaymentSelected))
        listItems.add(
            PaymentMethodActionModel(
                stringResource(com.apcurium.MK.ACTaxi.R.string.payment_method_selector_manage_payment_methods).capitalizeWords(),
                com.apcurium.MK.ACTaxi.R.drawable.ic_add_card,
                onAddPaymentMethod
            )
        )
        if (hasBusinessGroup) {
            listItems.add(
                HeaderCellModel(
                    stringResource(com.apcurium.MK.ACTaxi.R.string.payment_method_list_section_heading_business),
                    null
                )
            )
        }
        listItems.addAll(buildListItems(businessMethods, selectedPayment, onPaymentSelected))
        // Each entry is cast to PaymentListItem, so headers, action and cell models must all
        // implement it or the cast throws ClassCastException, and the running index is passed as
        // the row position.
        listItems.forEachIndexed { index, item ->
            ListItemRow(companion.fillMaxWidth(1.0F), item as PaymentListItem, false, index, null)
        }
    }
}

// Sample data
@Composable
fun sampleCards(): List<DomainCard> {
    // Returns three fixed cards with ids "1" to "3" and distinct last four digits.
    val cards = listOf(
        DomainCard(id = "1", last4 = "1234"),
        DomainCard(id = "2", last4 = "2345"),
        DomainCard(id = "3", last4 = "3456")
    )
    return cards
}

/**
 * Maps each method, in input order, to one PaymentMethodItemModel, taking title, subtitle and
 * accessibility label from PairingIntentMapper with the current Context and the icon from
 * getCardBrandIcon.
 */
@Composable
fun buildListItems(
    itemsVar: ArrayList<PaymentMethod>,
    selectedPayment: PaymentMethod?,
    onClick: (PaymentMethod) -> Unit,
): ArrayList<PaymentMethodItemModel> {
    val context = LocalContext.current
    val listItems = itemsVar.mapTo(ArrayList(itemsVar.size)) { method ->
        val id = method.id
        val iconRes = getCardBrandIcon(method)
        val icon = IconModel(iconRes)
        val title = PairingIntentMapper.getTitle(method, context)
        val subtitle = PairingIntentMapper.getSubtitle(method, context)
        val accessibilityId = PairingIntentMapper.getAccessibilityLabel(method, context)
        // The click action is built from onClick and this method, so each cell carries its own
        // method.
        val action = MethodSelectLambda(onClick, method)
        val cell = CellModel(
            id = id,
            title = title,
            subtitle = subtitle,
            contentDescription = accessibilityId,
            startIcon = icon,
            onClick = action
        )
        // Selection is matched by id, so when selectedPayment is null no method with a non-null id
        // is marked selected.
        val isSelected = method.id == selectedPayment?.id
        PaymentMethodItemModel(cell, isSelected)
    }
    return listItems
}
