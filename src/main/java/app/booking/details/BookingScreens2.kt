/*
 * Renders a booking form screen in Jetpack Compose from the state exposed by
 * DeliveryOrderViewModel. bookingScreen reads the view model's LiveData and state holders, unwraps
 * them to plain values and hands them to bookingContent inside the app theme. bookingContent
 * places bookingDetails inside ToolbarScaffold, which also receives the loading, content and error
 * flags and the toolbar model. bookingDetails lays out a scrolling column with two data fields,
 * two text inputs linked by keyboard focus, the schedule section from deliveryForm, an optional
 * card and the book button. Apart from remembered focus requesters and scroll state, the
 * composables keep no state, so everything they display comes from the parameters passed down.
 */
package app.booking.details

import addcard.ToolbarScaffold
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.delivery2.DeliveryOrderViewModel
import app.booking.model.DeliveryScheduleModel
import app.paymentmethods.PaymentMethodItemModel
import app.passenger.theme.Dimens
import app.passenger.theme.localColors as LocalColors
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTypography
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ride.ui.RideMessageView
import app.ride.ui.StateAndPrimaryButton
import app.ride.ui.primaryButtonDefault
import app.ride.ui.FormInputTextField
import app.ride.ui.FormInputDataFieldContent
import com.apcurium.MK.ACTaxi.R

object BookingScreens2 {
    @Composable
    fun bookingScreen(viewModel: DeliveryOrderViewModel) {

        // observeAsState(false) yields false until the LiveData emits, so the scaffold starts with
        // none of the loading, error or content flags set.
        val isLoading = viewModel.isLoading.observeAsState(false)
        val isError = viewModel.isError.observeAsState(false)
        val isContent = viewModel.isContent.observeAsState(false)
        val cardModel = viewModel.getCardState().observeAsState(ToolbarModel())

        // These four are read through .value here rather than through observeAsState. In order,
        // they become the header, body, footer and sheet fields of the form.
        val header = viewModel.getFormErrorState()
        val body = viewModel.getFormState()
        val footer = viewModel.getPaymentState()
        val sheet = viewModel.getLoadingState()
        // With no initial value, offerModel.value stays null until the LiveData emits. It is
        // passed on as route, and a null route hides the divider and card in bookingDetails.
        val offerModel = viewModel.getOfferState().observeAsState()
        val deliveryScheduleModel = viewModel.getErrorState().observeAsState(
            DeliveryScheduleModel()
        )
        val bookButton = viewModel.getAddressState().observeAsState(PrimaryButtonModel(""))



        PassengerAppTheme.Theme {

            // offerModel goes into the route slot ahead of sheet, matching the order of
            // bookingContent's parameter list.
            bookingContent(
                isLoading.value,
                isError.value,
                isContent.value,
                cardModel.value,
                header.value,
                body.value,
                footer.value,
                offerModel.value,
                sheet.value,
                deliveryScheduleModel.value,
                bookButton.value
            )
        }
    }

    @Composable
    fun deliveryForm(
        modifier: Modifier = Modifier,
        scheduleInfo: DeliveryScheduleModel,
    ) {
        // When isVisible is false, nothing is emitted at all, including the button. With isVisible
        // true and a null scheduledDate, only the ASAP label and the button render. With a
        // non-null date, the prebook label appears first and the date replaces the ASAP label.
        if (scheduleInfo.isVisible) {
            val scheduledDate = scheduleInfo.scheduledDate;
            Column(modifier = modifier){
                if(scheduledDate != null){
                    Text(
                        stringResource(R.string.delivery_form_prebook_state),
                        style = PassengerAppTheme.typography.body1,
                        color = LocalColors.current.colorState03.value
                    )
                }
                Text(
                    scheduledDate ?: stringResource(R.string.delivery_form_asap_state),
                    style = PassengerAppTheme.typography.h5,
                    color = LocalColors.current.getColorState02()
                )
                // isLoading is fixed to false, so this call never puts the schedule button into a
                // loading state.
                StateAndPrimaryButton(
                    Modifier.padding(top = Dimens.dimension65),
                    scheduleInfo.scheduleButton,
                    textStyle = PassengerAppTheme.typography.body1,
                    isLoading = false
                )
            }
        }
    }

    @Composable
    fun bookingContent(
        isLoading: Boolean,
        isError: Boolean,
        isContent: Boolean,
        cardModel: ToolbarModel,
        header: InputFieldModel,
        body: InputFieldModel,
        footer: InputFieldModel,
        route: PaymentMethodItemModel?,
        sheet: InputFieldModel,
        scheduleInfo: DeliveryScheduleModel,
        bookButton: PrimaryButtonModel,
    ) {
        // This top padding goes to ToolbarScaffold only. The content lambda receives no modifier,
        // so bookingDetails applies its own side and bottom padding.
        val modifier = Modifier.padding(top = Dimens.dimension65)
        ToolbarScaffold(
            modifier,
            isLoading,
            isContent,
            isError,
            cardModel,
        ) {
            // bookingDetails takes sheet before route, so the arguments are reordered here
            // relative to bookingContent's signature.
            bookingDetails(
                header,
                body,
                footer,
                sheet,
                route,
                scheduleInfo,
                bookButton
            )
        }
    }

    @Composable
    fun bookingDetails(
        header: InputFieldModel,
        body: InputFieldModel,
        footer: InputFieldModel,
        sheet: InputFieldModel,
        route: PaymentMethodItemModel?,
        scheduleInfo: DeliveryScheduleModel,
        bookButton: PrimaryButtonModel
    ) {
            // Focus moves from the footer field to the sheet field and then to the book button
            val focusRequester1 = remember { FocusRequester() }
            // remember keeps the same requesters across recompositions. Creating new ones each
            // time would break the links between the fields and the button below.
            val focusRequester2 = remember { FocusRequester() }
            val focusRequester3 = remember { FocusRequester() }

            // verticalScroll lets the column scroll when the fields, schedule section, card and
            // button together exceed the available height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = Dimens.dimension10,
                        end = Dimens.dimension10,
                        bottom = Dimens.dimension10
                    ),
            ) {

                // The header and body fields get no focus requesters, so the keyboard Next chain
                // starts at the footer field.
                FormInputDataFieldContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.dimension65),
                    enabled = true,
                    model = header
                )


                FormInputDataFieldContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.dimension65),
                    enabled = true,
                    model = body
                )



                // ImeAction.Next together with nextFocusRequester = focusRequester2 makes the
                // keyboard's Next key move focus to the sheet field.
                FormInputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.dimension65),
                    enabled = true,
                    model = footer,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    focusRequester = focusRequester1,
                    nextFocusRequester = focusRequester2
                )

                // From the sheet field, Next skips the schedule section and card, because
                // focusRequester3 is attached only to the book button.
                FormInputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.dimension65),
                    enabled = true,
                    model = sheet,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    focusRequester = focusRequester2,
                    nextFocusRequester = focusRequester3
                )

                // The extra top and bottom spacing applies only when scheduleInfo.isVisible is
                // true. Otherwise deliveryForm emits no Column and the modifier goes unused.
                deliveryForm(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.dimension50, bottom = Dimens.dimension71),
                    scheduleInfo
                )
                    // The divider and message card render only for a non-null route. The card's
                    // top padding leaves space below the divider.
                    route?.let {
                        Divider(color = LocalColors.current.colorState07.value)
                        RideMessageView.renderCard(Modifier.padding(top = Dimens.dimension50), it)
                    }

                // focusTarget makes the button focusable, and focusRequester3 makes it the end of
                // the keyboard Next chain coming from the sheet field.
                primaryButtonDefault(
                    model = bookButton,
                    modifier = Modifier
                        .padding(top = Dimens.dimension65)
                        .fillMaxWidth()
                        .focusTarget()
                        .focusRequester(focusRequester3)
                )
            }
    }
}
