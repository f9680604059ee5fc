/*
 * Renders the prebooking edit screen from an EditPrebookingViewModel. BookingScreen turns each of
 * the view model's LiveData into Compose state and passes plain values to BookingCard, which holds
 * no view model reference. BookingCard puts BookingDetails and then BottomActions inside the
 * scaffold. BookingDetails draws the date and stop fields, then flight, payment, banner, vehicle
 * and fare sections, each only when its value is non-null. The only direct call back into the view
 * model here is onPaymentMethodChange, reached from the payment picker through
 * onPaymentMethodSelected.
 */
package app.booking.ui2

import androidx.compose.material.MaterialTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import components.AddressField
import app.ride.ui.Banner as BannerContent
import addcard.PaymentMethodItem
import app.ride.ui.primaryButtonDefault
import components.SecondaryButton
import booking.model2.FlightInfoModel
import java.util.Locale
import kotlinx.coroutines.launch
import app.booking.offer.OfferCellModel
import app.booking.ui2.OfferContent
import app.payment5.PaymentMethod2
import app.ui.getCardBrandIcon as paymentMethodIconRes
import app.paymentmethods.PaymentMethodItemModel
import paymentlabel.paymentMethodDescription
import addcard.ToolbarScaffold as ScreenScaffold
import app.passenger.theme.PassengerAppShapes.shapes as AppShapes
import app.passenger.theme.PassengerAppTheme as AppTheme
import app.passenger.theme.Dimens
import app.toolbar.AddressInputFieldModel
import app.toolbar.BannerModel
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import prebooking.EditPrebookingViewModel

@Composable
fun BookingScreen(
    viewModel: EditPrebookingViewModel,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
) {
    // Each LiveData becomes Compose state. The value given to observeAsState is what the screen
    // shows until the first emission, and calls without one yield null until then.
    val isLoading by viewModel.inProgressState.observeAsState(false)
    val isContent by viewModel.idleState.observeAsState(false)
    val isError by viewModel.errorState.observeAsState(false)
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarModel())
    val paymentMethod by viewModel._selectedOfferLiveData.observeAsState()
    val banner by viewModel._fareState.observeAsState()
    val date by viewModel.dateState.observeAsState(InputFieldModel())
    val addresses by viewModel._viaStopsState.observeAsState(emptyList())
    val flightInfo by viewModel._flightState.observeAsState(FlightInfoModel())
    val vehicleState by viewModel._vehicleState.observeAsState()
    val fareExpiration by viewModel.infoMessage.observeAsState()
    // Until the view model emits, the title and save buttons show an empty title and click into a
    // do-nothing object.
    val title by viewModel.titleState.observeAsState(PrimaryButtonModel(title = "", onClick = NoOpAction))
    val saveButton by viewModel.saveButtonState.observeAsState(PrimaryButtonModel(title = "", onClick = NoOpCallback))
    AppTheme {
        // Only plain values reach the card. Its one callback forwards a picked payment method to
        // onPaymentMethodChange unchanged.
        BookingCard(
            modifier = modifier,
            onBack = onBack,
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbar = toolbar,
            paymentMethod = paymentMethod,
            banner = banner,
            date = date,
            addresses = addresses,
            flightInfo = flightInfo,
            offer = vehicleState,
            fare = fareExpiration,
            title = title,
            saveButton = saveButton,
            onPaymentMethodSelected = {
                viewModel.onPaymentMethodChange(it)
            }
        )
    }
}
/**
 * A stateless layer that passes the three status flags and the toolbar to the scaffold. It then
 * emits the details followed by the bottom actions as the scaffold's content.
 */
@Composable
fun BookingCard(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    paymentMethod: PaymentMethod2?,
    banner: BannerModel?,
    date: InputFieldModel,
    addresses: List<AddressInputFieldModel>,
    flightInfo: FlightInfoModel?,
    offer: OfferCellModel?,
    fare: String?,
    title: PrimaryButtonModel?,
    saveButton: PrimaryButtonModel,
    onPaymentMethodSelected: (PaymentMethod2) -> Unit,
) {
    ScreenScaffold(modifier, isLoading, isContent, isError, toolbar) {
        BookingDetails(
            paymentMethod = paymentMethod,
            banner = banner,
            date = date,
            addresses = addresses,
            flightInfo = flightInfo,
            offer = offer,
            fareText = fare,
            onPaymentMethodSelected = onPaymentMethodSelected
        )
        BottomActions(title = title, saveButton = saveButton)
    }
    onBack?.invoke()
}
/**
 * Stacks the nullable title model as a secondary button above the save button, with
 * Dimens.itemSpacing between them.
 */
@Composable
fun BottomActions(
    modifier: Modifier = Modifier,
    title: PrimaryButtonModel?,
    saveButton: PrimaryButtonModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        // Border and text both use MaterialTheme's primary colour rather than an AppTheme colour.
        SecondaryButton(
            Modifier.fillMaxWidth(),
            title,
            borderColor = MaterialTheme.colors.primary,
            textColor = MaterialTheme.colors.primary
        )
        primaryButtonDefault(modifier = Modifier.fillMaxWidth(), model = saveButton)
    }
}
/**
 * A vertically scrolling list of the booking's fields. The date and stop fields are always drawn.
 * The flight, payment and vehicle sections each start with an uppercased header and a divider,
 * while the banner and fare have none.
 */
@Composable
fun BookingDetails(
    modifier: Modifier = Modifier,
    paymentMethod: PaymentMethod2?,
    banner: BannerModel?,
    date: InputFieldModel,
    addresses: List<AddressInputFieldModel>,
    flightInfo: FlightInfoModel?,
    offer: OfferCellModel?,
    fareText: String?,
    onPaymentMethodSelected: (PaymentMethod2) -> Unit,
) {
    // The scope and the scroll state are shared with the fare text, which uses them to scroll this
    // column to its end. The context feeds paymentMethodDescription.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    Column(modifier = modifier.verticalScroll(scrollState)) {
        AddressField(Modifier.padding(bottom = Dimens.itemSpacing), true, date)
        // One field per via stop, in list order, each with its own action. An empty list adds
        // nothing after the date.
        addresses.forEach {
            AddressField(Modifier.padding(bottom = Dimens.itemSpacing), true, it.inputFieldModel, it.action)
        }
        if (flightInfo != null) {
            // Locale.ROOT keeps the uppercasing independent of the device language, so the
            // header's casing does not change with the user's locale.
            val flightHeader = stringResource(R.string.generic_header_flight_details).uppercase(Locale.ROOT)
            Text(
                text = flightHeader,
                modifier = Modifier.padding(bottom = Dimens.sectionSpacing),
                color = AppTheme.colors.colorState02.value,
                style = AppTheme.typography.subtitle2
            )
            Divider(color = AppTheme.colors.colorState07.value)
            InfoCard(
                Modifier.padding(top = Dimens.sectionTopSpacing, bottom = Dimens.sectionSpacing),
                flightInfo
            )
        }
        if (paymentMethod != null) {
            val paymentHeader = stringResource(R.string.generic_header_payment_method).uppercase(Locale.ROOT)
            Text(
                text = paymentHeader,
                modifier = Modifier.padding(bottom = Dimens.sectionSpacing),
                color = AppTheme.colors.colorState02.value,
                style = AppTheme.typography.subtitle2
            )
            Divider(color = AppTheme.colors.colorState07.value)
            // The open flag is remembered only while a payment method is shown. If paymentMethod
            // turns null and then returns, the flag is dropped and the picker starts collapsed.
            val expanded = remember { mutableStateOf(false) }
            AnimatedVisibility(visible = expanded.value) {
                // Picking an entry collapses the list first and then reports the choice, so it
                // closes whatever the parent does with it.
                PaymentMethodPicker(paymentMethod) { selected ->
                    expanded.value = false
                    onPaymentMethodSelected(selected)
                }
            }
            // Tapping the current method's row toggles the picker drawn above it.
            Box(
                modifier = Modifier
                    .padding(vertical = Dimens.sectionSpacing)
                    .background(AppTheme.colors.colorState07.value, AppShapes.small)
                    .border(1.dp, AppTheme.colors.colorState07.value, AppShapes.small)
                    .clickable { expanded.value = !expanded.value }
            ) {
                // The row is rebuilt from paymentMethod on each composition. Its label comes from
                // paymentMethodDescription with the screen context, and its icon from
                // paymentMethodIconRes.
                PaymentMethodItem(
                    Modifier,
                    PaymentMethodItemModel(
                        cellModel = CellModel(
                            title = paymentMethodDescription(paymentMethod, context, false),
                            startIcon = IconModel(resourceId = paymentMethodIconRes(paymentMethod))
                        )
                    )
                )
            }
        }
        if (banner != null) {
            BannerContent(Modifier.padding(bottom = Dimens.itemSpacing), banner, 2)
        }
        if (offer != null) {
            val vehicleHeader = stringResource(R.string.generic_header_vehicle_type).uppercase(Locale.ROOT)
            Text(
                text = vehicleHeader,
                modifier = Modifier.padding(bottom = Dimens.sectionSpacing),
                color = AppTheme.colors.colorState02.value,
                style = AppTheme.typography.subtitle2
            )
            Divider(color = AppTheme.colors.colorState07.value)
            OfferContent(model = offer)
        }
        if (fareText != null) {
            // Remembered inside this branch, so the flag resets if fareText turns null and back.
            // The column then scrolls to the fare once more.
            val scrolledToFare = remember { mutableStateOf(false) }
            Text(
                text = fareText,
                // Scrolls the details to the end once the fare text is laid out.
                modifier = Modifier.onGloballyPositioned {
                    // onGloballyPositioned runs after every layout pass, not just the first, so
                    // a flag limits the scroll to the first one. The scroll
                    // is launched in the composition's scope so it is cancelled when the details
                    // leave the screen.
                    if (!scrolledToFare.value) {
                        // The flag is set before launching, so a layout pass during the running
                        // animation does not start a second scroll.
                        scrolledToFare.value = true
                        // maxValue is the full scroll range. With 600 px of overflow, for example,
                        // the column animates from its current offset to 600, bringing the fare,
                        // its last child, into view.
                        coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                    }
                },
                color = MaterialTheme.colors.primary,
                style = AppTheme.typography.body1
            )
        }
    }
}
