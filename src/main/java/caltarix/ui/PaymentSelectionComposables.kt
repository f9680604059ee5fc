package caltarix.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ViewConfiguration
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import evlarel.CellModel
import evlarel.HeaderCellModel
import evlarel.IconModel
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.booking.prebooking.paymentselection.PaymentPickerDialogViewModel
import com.belronex.passengerapp.presentation.composables.utils.LifecycleEffects
import components.ListItems
import androidx.lifecycle.viewModelScope
import app.di.t1_2
import events.PaymentEvents
import i0.a4_2
import icons.PaymentMethodIcons
import la.d1_2
import app.paymentmethods.PaymentListItem
import app.paymentmethods.PaymentMethodActionModel
import app.paymentmethods.PaymentMethodItemModel
import app.payments.util.PairingIntentMapper
import kotlinx.coroutines.Dispatchers
import app.payment5.PaymentMethod2 as PaymentMethod
import z.p1_2
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode

// Confirmation dialog shown before a picked payment method is handed back
fun showConfirmDialog(
    changed: Int,
    composer: Composer,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Each argument uses a two-bit field in changed and dirty: onDismiss bits 1-2, onConfirm bits
    // 4-5, title bits 7-8, message bits 10-11. A field already set by the caller is kept;
    // otherwise it is filled from comparing the argument with the value stored at the last
    // composition.
    val restartComposer = composer.q(-803226609)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.m(onDismiss)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.m(onConfirm)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.J(title)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.J(message)) 2048 else 1024
    }
    // 0x16db covers the four fields plus bit 0, and 1170 is the "unchanged" pattern in all four
    // (2+16+128+1024). Only when nothing changed and skipping is allowed is the body left out.
    if ((dirty and 0x16db) == 1170 && restartComposer.t()) {
        restartComposer.x()
    } else {
        restartComposer.e(1157296644)
        val dismissChanged = restartComposer.J(onDismiss)
        var dismissRequest = restartComposer.e0()
        // The dismiss wrapper is rebuilt only when onDismiss changes or the slot is empty, so
        // recomposition reuses one stable lambda for the dialog.
        if (dismissChanged || dismissRequest === Composer.Empty) {
            dismissRequest = DismissRequestAction(onDismiss)
            restartComposer.I0(dismissRequest)
        }
        restartComposer.U(false)
        i0.h_2.a(
            dismissRequest as () -> Unit,
            composableLambda(restartComposer, 467633863, true, ConfirmButtonContent(onConfirm, dirty)),
            null,
            composableLambda(restartComposer, -1498352891, true, DismissButtonContent(onDismiss, dirty)),
            composableLambda(restartComposer, 1813621028, true, DialogTitleContent(title, dirty)),
            composableLambda(restartComposer, 830627651, true, DialogTextContent(message, dirty)),
            null, 0L, 0L, null, restartComposer, 224304, 964
        )
    }
    // The restart lambda calls this function again with the same arguments, so a recompose of this
    // scope renders the dialog again without its parent.
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = ConfirmDialogRestartAction(changed, title, message, onDismiss, onConfirm)
    }
}

// Payment picker driven by PaymentPickerDialogViewModel
fun PaymentPickerDialog(
    selectedPayment: PaymentMethod?,
    visible: Boolean,
    onPaymentSelected: (PaymentMethod?) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.q(-1478177285)
    restartComposer.e(1729797275)
    restartComposer.e(-584162872)
    // The view model owner is read from the composition local first. If that is missing it falls
    // back to the owner attached to the hosting View, and if neither exists the exception below is
    // thrown.
    var owner = restartComposer.I(g4.a_2.a_5) as ViewModelStoreOwner?
    if (owner == null) {
        owner = (restartComposer.I(LocalView) as View).findViewTreeViewModelStoreOwner()
    }
    restartComposer.F()
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
    }
    // Owners that supply a default factory and creation extras use them. Other owners get a
    // provider built from the owner alone, with empty extras.
    val hasDefaultFactory = owner is HasDefaultViewModelProviderFactory
    val extras = if (hasDefaultFactory) {
        (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    restartComposer.e(-1439476281)
    val createdModel = (if (hasDefaultFactory) {
        ViewModelProvider(owner.viewModelStore, (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider(owner)
    }).get(PaymentPickerDialogViewModel::class.java)
    restartComposer.U(false)
    restartComposer.U(false)
    val viewModel = createdModel as PaymentPickerDialogViewModel
    val screenState = d1_2.j(viewModel.uiState, restartComposer)

    // Reload payment methods whenever the screen resumes
    LifecycleEffects.OnLifecycleEvent(
        { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // This reload runs on every ON_RESUME, not only the first, so methods added on
                    // another screen are listed on return. visible is captured as it was during
                    // the latest composition.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = RefreshPaymentMethodsTask(viewModel, visible, null))
                }
                else -> {}
            }
        },
        restartComposer,
        0
    )

    restartComposer.e(-492369756)
    // The clicked method and the confirm flag are kept in remembered state. They survive
    // recomposition and start as null and false.
    var selectedSlot = restartComposer.e0()
    val empty = Composer.Empty
    if (selectedSlot === empty) {
        selectedSlot = mutableStateOf<PaymentMethod?>(null)
        restartComposer.I0(selectedSlot)
    }
    restartComposer.U(false)
    val clickedPayment = selectedSlot as MutableState<PaymentMethod?>
    restartComposer.e(-492369756)
    var confirmSlot = restartComposer.e0()
    if (confirmSlot === empty) {
        confirmSlot = mutableStateOf(false)
        restartComposer.I0(confirmSlot)
    }
    restartComposer.U(false)
    val confirmVisible = confirmSlot as MutableState<Boolean>

    restartComposer.e(-1542346730)
    // The confirm dialog is shown only after a row was clicked. Dismissing it reports null, and
    // confirming reports whatever method was clicked last.
    if (confirmVisible.value) {
        restartComposer.e(1157296644)
        val callbackChanged = restartComposer.J(onPaymentSelected)
        var dismissAction = restartComposer.e0()
        if (callbackChanged || dismissAction === empty) {
            dismissAction = { onPaymentSelected(null) }
            restartComposer.I0(dismissAction)
        }
        restartComposer.U(false)
        showConfirmDialog(
            0,
            restartComposer,
            f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.payment_method_selector_confirm_dialog_title, restartComposer),
            f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.payment_method_selector_confirm_dialog_message, restartComposer),
            dismissAction as () -> Unit,
            { onPaymentSelected(clickedPayment.value) }
        )
    }
    restartComposer.U(false)

    val loadingState = (screenState.value as PaymentPickerDialogScreenState).loadingState
    val paymentMethods = (screenState.value as PaymentPickerDialogScreenState).paymentMethods
    restartComposer.e(511388516)
    // The select lambda is recreated only if either remembered state object changes. Clicking a
    // row stores the method and then opens the confirmation, and does not report a choice yet.
    val statesChanged = restartComposer.J(clickedPayment) or restartComposer.J(confirmVisible)
    var selectAction = restartComposer.e0()
    if (statesChanged || selectAction === empty) {
        selectAction = { method: PaymentMethod ->
            clickedPayment.value = method
            confirmVisible.value = true
        }
        restartComposer.I0(selectAction)
    }
    restartComposer.U(false)
    pickerSheet(
        loadingState,
        paymentMethods,
        selectedPayment,
        selectAction as (PaymentMethod) -> Unit,
        { viewModel.analytics.trackEvent(PaymentEvents.addPaymentMethodClicked, null) },
        onDismiss,
        restartComposer,
        ((changed shl 6) and 0x70000) or 0x240
    )
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            PaymentPickerDialog(selectedPayment, visible, onPaymentSelected, onDismiss, nextComposer, updateChangedFlags(changed or 1))
        }
    }
}

// Dialog hosting the animated picker content
fun pickerSheet(
    state: LoadState,
    items: List<PaymentMethod>,
    selectedPayment: PaymentMethod?,
    onPaymentSelected: (PaymentMethod) -> Unit,
    onAddPaymentMethod: () -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.q(-1479636277)
    // The dialog gets onDismiss as its dismiss request. The shifted field forwards onDismiss's
    // change bits from bits 16-17 down to bits 1-2.
    l2.b_2.a(
        onDismiss,
        l2.q_2(23),
        composableLambda(restartComposer, -617096350, true, { contentComposer: Composer, contentChanged: Int ->
            if ((contentChanged and 0xb) == 2 && contentComposer.t()) {
                contentComposer.x()
            } else {
                a4_2.a(
                    p1_2.g(Modifier), null, 0L, 0L, null, 0.0F,
                    s0.b_2.b(
                        contentComposer,
                        -1880491618,
                        PickerSheetContent(state, changed, items, selectedPayment, onPaymentSelected, onAddPaymentMethod)
                    ),
                    contentComposer, 1572870, 62
                )
            }
        }),
        restartComposer,
        ((changed shr 15) and 0xe) or 0x1b0,
        0
    )
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            pickerSheet(state, items, selectedPayment, onPaymentSelected, onAddPaymentMethod, onDismiss, nextComposer, updateChangedFlags(changed or 1))
        }
    }
}

// Personal methods, the manage action, then business methods under their own heading
fun PaymentMethodList(
    modifier: Modifier?,
    items: List<PaymentMethod>,
    selectedPayment: PaymentMethod?,
    onPaymentSelected: (PaymentMethod) -> Unit,
    onAddPaymentMethod: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.q(-2120943185)
    val companion = Modifier
    // Bit 0 of defaults set means no modifier was passed, and then the plain companion modifier is
    // used. The restart action keeps the resolved value.
    val resolvedModifier = if ((defaults and 1) != 0) companion else modifier
    val scrollModifier = k1.c_2.x(resolvedModifier, k1.c_2.u(restartComposer))
    restartComposer.e(-483455358)
    val measurePolicy = z.p.a(Arrangement.Top, Alignment.Start, restartComposer)
    restartComposer.e(-1323940314)
    val density = restartComposer.I(LocalDensity) as Density
    val layoutDirection = restartComposer.I(LocalLayoutDirection) as LayoutDirection
    val viewConfiguration = restartComposer.I(LocalViewConfiguration) as ViewConfiguration
    val nodeFactory = ComposeUiNode.Constructor
    val skippableContent = p1.r.b(scrollModifier)
    if (restartComposer.a !is Applier) {
        b4.a_2.y()
    }
    restartComposer.s()
    if (restartComposer.L) {
        restartComposer.A(nodeFactory)
    } else {
        restartComposer.z()
    }
    restartComposer.x = false
    b30.b_2.r(restartComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
    b30.b_2.r(restartComposer, density, ComposeUiNode.a_2.d_4)
    b30.b_2.r(restartComposer, layoutDirection, ComposeUiNode.a_2.f)
    a8.e_2.d(
        0,
        skippableContent,
        a8.c_2.c(restartComposer, viewConfiguration, ComposeUiNode.a_2.g, restartComposer),
        restartComposer,
        2058660585,
        1432489130
    )
    restartComposer.e(-1602571154)
    // A method may pass both filters, or neither. Methods matching neither predicate are not
    // listed at all.
    val personalMethods = items.filterTo(ArrayList()) { PairingIntentMapper.isPersonal(it) }
    val businessMethods = items.filterTo(ArrayList()) { PairingIntentMapper.isBusiness(it) }
    val hasBusinessGroup = businessMethods.isNotEmpty()
    val listItems = ArrayList<Any>()
    // The personal heading and the manage action are always added, even when the personal list is
    // empty. The business heading is added only if business methods exist.
    listItems.add(
        HeaderCellModel(
            f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.payment_method_list_section_heading_personal, restartComposer),
            f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.generic_default, restartComposer)
        )
    )
    listItems.addAll(buildListItems(personalMethods, selectedPayment, onPaymentSelected, restartComposer))
    listItems.add(
        PaymentMethodActionModel(
            t1_2.i(f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.payment_method_selector_manage_payment_methods, restartComposer)),
            com.apcurium.MK.ACTaxi.R.drawable.ic_add_card,
            onAddPaymentMethod
        )
    )
    restartComposer.e(-1022505557)
    if (hasBusinessGroup) {
        listItems.add(
            HeaderCellModel(
                f2.k_2.m(com.apcurium.MK.ACTaxi.R.string.payment_method_list_section_heading_business, restartComposer),
                null
            )
        )
    }
    restartComposer.U(false)
    listItems.addAll(buildListItems(businessMethods, selectedPayment, onPaymentSelected, restartComposer))
    restartComposer.U(false)
    // Row order is personal rows, then the manage action, then business rows. The index passed to
    // each row is its position in this combined list.
    listItems.forEachIndexed { index, item ->
        ListItems.ListItemRow(p1_2.h(companion, 1.0F), item as PaymentListItem, false, index, null, restartComposer, 6, 20)
    }
    u.b_2.d(restartComposer, false, false, true, false)
    restartComposer.U(false)
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = PaymentMethodListRestartAction(
            resolvedModifier, items, selectedPayment, onPaymentSelected, onAddPaymentMethod, changed, defaults
        )
    }
}

// Sample data
fun sampleCards(composer: Composer): List<DomainCard> {
    composer.e(2062272663)
    val cards = listOf(
        DomainCard(id = "1", lastFour = "1234"),
        DomainCard(id = "2", lastFour = "2345"),
        DomainCard(id = "3", lastFour = "3456")
    )
    composer.F()
    return cards
}

fun buildListItems(
    itemsVar: ArrayList<PaymentMethod>,
    selectedPayment: PaymentMethod?,
    onClick: (PaymentMethod) -> Unit,
    composer: Composer
): ArrayList<PaymentMethodItemModel> {
    composer.e(-1698597392)
    val context = composer.I(LocalContext) as Context
    // The list is pre-sized to the input size, and each method becomes exactly one cell, in input
    // order.
    val listItems = itemsVar.mapTo(ArrayList(itemsVar.size)) { method ->
        val id = method.id
        val iconRes = PaymentMethodIcons.iconRes(method)
        val icon = IconModel(iconRes)
        val title = PairingIntentMapper.getTitle(method, context)
        val subtitle = PairingIntentMapper.getSubtitle(method, context)
        val description = PairingIntentMapper.getDescription(method, context)
        val accessibilityId = PairingIntentMapper.getAccessibilityLabel(method, context)
        val action = PaymentMethodClickAction(onClick, method)
        val cell = CellModel(
            id = id,
            title = title,
            subtitle = subtitle,
            description = description,
            prefix = icon,
            action = action,
            accessibilityId = accessibilityId
        )
        // A row counts as selected by id, not by identity. A null selectedPayment selects nothing.
        val isSelected = method.id == selectedPayment?.id
        PaymentMethodItemModel(cell, isSelected)
    }
    composer.F()
    return listItems
}
