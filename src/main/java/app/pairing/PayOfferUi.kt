/*
 * Renders the pay-offer step of pairing with a driver in Jetpack Compose. showPayOfferScreen
 * observes six LiveData streams on PairingFinalizationViewModel and turns each nullable value into
 * a plain string or icon id. It hands them to showPayOfferContent inside a ToolbarScaffold.
 * showPayOfferContent stacks the driver card from showDriverDetails (which uses showDriverImage
 * for the avatar), two tappable read-only fields, an optional fare row and a pay button. User taps
 * flow back up as lambdas that call the view model, so these composables hold no state of their
 * own and redraw whenever an observed value changes.
 */
package app.pairing

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.LoadingState
import app.ride.ui.primaryButtonDefault
import evlarel.IconModel
import app.passenger.theme.PassengerAppTheme
import app.util.Event
import app.addressfield.FareViewModel as FareModel
import imaging.avatarSize
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.paymentmethods.PaymentMethodItemModel
import addcard.ToolbarScaffold
import androidx.compose.runtime.livedata.observeAsState
import app.passenger.theme.PassengerAppTheme as AppTheme
import app.passenger.theme.Dimens
import app.formatting.fieldColors
import app.ui.modifier.matchIntrinsicHeight as matchContentHeight
import app.driver.DriverVehicleInfoViewModel as VehicleDetails
import app.pairing.PairingLoadingState as DriverVehicleInfo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loads a remote avatar with Coil, showing the placeholder drawable until the image arrives and
 * then cross-fading to it. The caller's modifier is applied before avatarSize and the circular
 * clip, so weights or heights from the caller shape the slot while the clip trims the cropped
 * image to a circle. contentDescription is null, which marks the image as decorative for
 * accessibility services.
 */
@Composable
public fun showDriverImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier
            .avatarSize()
            .clip(CircleShape),
        placeholder = painterResource(R.drawable.ic_driver_placeholder),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Draws the paired-driver card: a bordered, rounded box with the avatar and details on top, a
 * divider, then plate and registration plate side by side. Values are shown exactly as given, so
 * the screen's empty-string fallbacks leave blank text rather than hiding anything.
 */
@Composable
internal fun showDriverDetails(
    modifier: Modifier = Modifier,
    driverAndCarDetails: String,
    plate: String,
    imageUrl: String,
    registrationPlate: String,
) {
    // The clip comes before the border and padding, so the border follows the same medium shape
    // and the content sits inside the padded area within it.
    Column(
        modifier = modifier
            .clip(PassengerAppTheme.shapes.medium)
            .border(1.dp, PassengerAppTheme.colors.colorState07.value, PassengerAppTheme.shapes.medium)
            .padding(Dimens.contentPadding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .matchContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 0.1 and 0.9 split the width left after the fixed spacer, so the avatar gets
            // a tenth and the text column nine tenths. For example, 300 dp of remaining width
            // gives 30 dp and 270 dp. fillMaxHeight asks for the row's height.
            showDriverImage(
                imageUrl = imageUrl,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.1f)
            )
            Spacer(modifier = Modifier.width(Dimens.contentPadding))
            Column(
                modifier = Modifier.weight(0.9f)
            ) {
                // Kotlin's uppercase() is locale-invariant, so the label's casing does not change
                // with the device language.
                Text(
                    text = stringResource(R.string.pair_pay_offer_driver_card_paired_input).uppercase(),
                    color = PassengerAppTheme.colors.colorState02.value,
                    style = PassengerAppTheme.typography.body2,
                )
                Text(
                    text = driverAndCarDetails,
                    color = PassengerAppTheme.colors.colorState02.value,
                    style = PassengerAppTheme.typography.body2,
                )
            }
        }
        // Equal spacers above and below the divider keep it centred between the two rows.
        Spacer(modifier = Modifier.height(Dimens.dividerSpacing))
        Divider()
        Spacer(modifier = Modifier.height(Dimens.dividerSpacing))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding)
        ) {
            // Both columns use weight 0.5, so plate and registration plate each get half of the
            // horizontally padded row width.
            Column(
                modifier = Modifier.weight(0.5f)
            ) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_plate_title).uppercase(),
                    color = PassengerAppTheme.colors.colorState02.value,
                    style = PassengerAppTheme.typography.body2,
                )
                Text(
                    text = plate,
                    color = PassengerAppTheme.colors.colorState02.value,
                    style = PassengerAppTheme.typography.subtitle2,
                )
            }
            Column(
                modifier = Modifier.weight(0.5f)
            ) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_registration_plate_title).uppercase(),
                    color = PassengerAppTheme.colors.colorState02.value,
                    style = PassengerAppTheme.typography.body2,
                )
                Text(
                    text = registrationPlate,
                    color = PassengerAppTheme.colors.colorState02.value,
                    style = PassengerAppTheme.typography.subtitle2,
                )
            }
        }
    }
}

/**
 * Connects the view model to the UI. Each observeAsState call returns null until its LiveData has
 * a value and recomposes this function on every later change, which is why every value below has a
 * fallback.
 */
@Composable
public fun showPayOfferScreen(
    viewModel: PairingFinalizationViewModel,
) {
    // pickerEvents supplies the Event that drives the loader, while the view model's loadingState
    // supplies the driver data.
    val loadingState: Event<LoadingState>? by viewModel.pickerEvents.observeAsState()
    val driverInfo: DriverVehicleInfo? by viewModel.loadingState.observeAsState()
    val paymentMethod: PaymentMethodItemModel? by viewModel.paymentStateLiveData.observeAsState()
    val vehicleDetails: VehicleDetails? by viewModel.riderInfo.observeAsState()
    val destination: String? by viewModel.headerText.observeAsState()
    val fare: FareModel? by viewModel.priceLiveData.observeAsState()

    // Worked cases: with no event yet or with DefaultLoader content, isLoading is false. Any other
    // LoadingState content makes it true, and that value is passed to ToolbarScaffold.
    val state = loadingState?.content
    // The loader is shown for every state except the default one
    val isLoading = !(state is DefaultLoader || state == null)
    val backgroundColor = AppTheme.colors.colorState12.value

    // The toolbar's back arrow calls viewModel.onBack. The screen body goes in the trailing
    // content lambda.
    ToolbarScaffold(
        Modifier.padding(top = Dimens.contentPadding),
        isLoading,
        true,
        false,
        ToolbarModel(
            title = stringResource(R.string.pair_pay_offer_screen_title),
            toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = { viewModel.onBack() }),
        ),
        backgroundColor,
    ) {
            // Every nullable chain falls back to an empty string, except paymentMethodIcon, which
            // stays null so the content can skip the image. A missing fare becomes "", which hides
            // the fare row further down. The three click lambdas forward to
            // onPaymentMethodSelected, goToDestination and sendBookingRequest on the view model.
            showPayOfferContent(
                modifier = Modifier.padding(start = Dimens.contentPadding, end = Dimens.contentPadding),
                driverAndCarDetails = driverInfo?.details?.toString() ?: "",
                imageUrl = driverInfo?.imageUrl ?: "",
                plate = vehicleDetails?.plate?.property ?: "",
                registrationPlate = vehicleDetails?.registrationPlate?.property ?: "",
                paymentMethod = paymentMethod?.cellModel?.title ?: "",
                paymentMethodIcon = paymentMethod?.cellModel?.startIcon?.resourceId,
                destination = destination ?: "",
                fare = fare?.estimatedFare ?: "",
                onPaymentMethodClick = { viewModel.onPaymentMethodSelected() },
                onDestinationClick = { viewModel.goToDestination() },
                onPayNowClick = { viewModel.sendBookingRequest() },
            )
    }
}

/**
 * Stateless body that depends only on its parameters: display strings, an optional drawable id and
 * three callbacks.
 */
@Composable
public fun showPayOfferContent(
    modifier: Modifier = Modifier,
    driverAndCarDetails: String,
    imageUrl: String,
    plate: String,
    registrationPlate: String,
    paymentMethod: String,
    paymentMethodIcon: Int?,
    destination: String,
    fare: String,
    onPaymentMethodClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onPayNowClick: () -> Unit
) {
    Column(
            modifier = modifier
    ) {
        // No modifier is passed here, so the card takes its default and fills only what its
        // content needs within the padded column.
        showDriverDetails(
            driverAndCarDetails = driverAndCarDetails,
            plate = plate,
            imageUrl = imageUrl,
            registrationPlate = registrationPlate
        )

        Spacer(
            modifier = Modifier
                .height(Dimens.fieldSpacing)
        )

        // The fields are disabled and read-only; taps go through the clickable modifier
        TextField(
            value = destination,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onDestinationClick() }
                ),
            enabled = false,
            readOnly = true,
            label = PayOfferSlots.destinationLabel,
            leadingIcon = PayOfferSlots.destinationIcon,
            maxLines = 2,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = PassengerAppTheme.colors.colorState02.value,
                disabledIndicatorColor = fieldColors().muted,
                disabledLeadingIconColor = fieldColors().muted,
                disabledLabelColor = fieldColors().muted,
            ),
        )

        Spacer(
            modifier = Modifier
                .height(Dimens.fieldSpacing)
        )

        // Like the destination field it ignores edits. singleLine keeps a long payment name on one
        // line, whereas the destination may wrap to two.
        TextField(
            value = paymentMethod,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onPaymentMethodClick() }
                ),
            enabled = false,
            readOnly = true,
            label = PayOfferSlots.paymentMethodLabel,
            leadingIcon = {
                if (paymentMethodIcon != null) {
                    // The leading-icon slot is always supplied but draws a painter only when an
                    // icon id is present. painterResource needs a valid drawable id.
                    Image(
                        painter = painterResource(paymentMethodIcon),
                        contentDescription = null,
                    )
                }
            },
            trailingIcon = PayOfferSlots.paymentMethodTrailingIcon,
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = PassengerAppTheme.colors.colorState02.value,
                disabledIndicatorColor = fieldColors().muted,
                disabledLeadingIconColor = fieldColors().muted,
                disabledTrailingIconColor = fieldColors().muted,
                disabledLabelColor = fieldColors().muted,
            ),
        )

        Spacer(
            modifier = Modifier
                .height(Dimens.fieldSpacing)
        )

        // isNotBlank treats both "" and whitespace-only fares as absent, so the whole
        // label-and-amount row is omitted. The spacer below still renders.
        if (fare.isNotBlank()) {
            // SpaceBetween pins the label to the start and the amount to the end of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(R.string.pair_pay_offer_estimated_fare),
                    color = PassengerAppTheme.colors.colorState02.value,
                    style = PassengerAppTheme.typography.body1,
                )
                Text(
                    text = fare,
                    color = PassengerAppTheme.colors.colorState02.value,
                    style = PassengerAppTheme.typography.body1,
                )
            }
        }

        // This gap uses contentPadding rather than fieldSpacing, setting the button apart from the
        // fields above.
        Spacer(
            modifier = Modifier
                .height(Dimens.contentPadding)
        )

        // The button calls onPayNowClick directly; on this screen that triggers sendBookingRequest
        // on the view model.
        primaryButtonDefault(
            Modifier
                .fillMaxWidth(),
            PrimaryButtonModel(
                title = stringResource(R.string.pair_pay_offer_pay_button),
                onClick = onPayNowClick,
            ),
        )
    }
}
