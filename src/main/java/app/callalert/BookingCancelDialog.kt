/*
 * Shows a booking cancellation dialog driven by a view model's LiveData. CancelBookingScreen
 * observes the title, subtitle, description, booking details, cancel action and loading flag, and
 * uses a default value for each until it emits. It passes them to BookingCancelDialog inside the
 * app theme. The dialog merges the subtitle and description into one styled text and passes it to
 * the header drawer, with the booking details in the start slot and a CheckmarkSlot in the end
 * slot. A clickable clear icon is laid over the top end corner and calls onConfirm, which the
 * screen wires to requestCancellation.
 */
package app.callalert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.header.drawHeader as HeaderContent
import app.header.drawContentContainer as drawHeaderWithDefaults
import app.booking.ui2.PaymentAuthorizationContent
import booking.model2.BookingDetailsModel as DialogState
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import elnovia.WaitingConfirmationViewModel
import evlarel.ActionableTextModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun BookingCancelDialog(
    title: String,
    subtitle: String,
    description: String,
    bookingDetails: DialogState,
    cancelButton: ActionableTextModel,
    selected: Boolean,
    onConfirm: () -> Unit = {},
    onDismiss: (() -> Unit)? = null
) {
    // The outer Box holds both the padded header and the overlaid icon. The interop connection
    // passes nested scroll events on to an enclosing View-based scrolling parent.
    Box(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        Box(
            modifier = Modifier.padding(
                start = Dimens.dimension27,
                top = Dimens.dimension28,
                end = Dimens.dimension27,
                bottom = Dimens.dimension29
            )
        ) {
            // One annotated string carries both parts, so only the subtitle takes the subtitle1
            // weight and family and the description keeps the header's default style.
            val text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontWeight = PassengerAppTheme.typography.subtitle1.fontWeight,
                        fontFamily = PassengerAppTheme.typography.subtitle1.fontFamily
                    )
                ) {
                    append(subtitle)
                }
                // The break is added only when both parts are non-empty. For example, subtitle "A"
                // with an empty description yields "A" with no trailing line, and an empty
                // subtitle puts the description on the first line.
                if (subtitle.isNotEmpty() && description.isNotEmpty()) {
                    append("\n")
                }
                append(description)
            }
            // The end slot gets its modifier from drawHeaderWithDefaults and forwards it unchanged
            // to CheckmarkSlot.
            HeaderContent(
                titleText = title,
                subtitleText = text,
                actionableText = cancelButton,
                startContent = {
                    PaymentAuthorizationContent.PaymentAuthorizationContentView(
                        modifier = Modifier.padding(
                            start = Dimens.dimension35,
                            top = Dimens.dimension36,
                            end = Dimens.dimension35,
                            bottom = Dimens.dimension37
                        ),
                        bookingDetails,
                        showTopDivider = true
                    )
                },
                endContent = {
                    drawHeaderWithDefaults { modifier ->
                        CheckmarkSlot(selected = selected, modifier = modifier)
                    }
                }
            )
        }
        // Close button in the top end corner
        Box(
            modifier = Modifier
                .padding(
                    start = Dimens.dimension36,
                    top = Dimens.dimension35 + Dimens.dimension36,
                    end = Dimens.dimension37 + Dimens.dimension36,
                    bottom = Dimens.dimension36
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = Dimens.dimension40),
                    role = Role.Button,
                    onClick = onConfirm
                )
                .align(Alignment.TopEnd),
            contentAlignment = Alignment.Center
        ) {
            // The icon has no content description, so the clickable's Button role is what marks it
            // for accessibility. The unbounded ripple of radius dimension40 can draw outside the
            // icon's bounds.
            Icon(
                painter = painterResource(R.drawable.ic_clear),
                contentDescription = null,
                tint = PassengerAppTheme.colors.colorState02.value
            )
        }
    }
}

/**
 * Before the first emission the dialog shows empty texts, an empty DialogState and a cancel action
 * whose handler does nothing.
 */
@Composable
fun CancelBookingScreen(viewModel : WaitingConfirmationViewModel, onDismiss:(() -> Unit)? = null){
    val titleModel by viewModel.longWaitingTitle.observeAsState("")
    val subtitleModel by viewModel.longWaitingSubtitle.observeAsState("")
    val descriptionModel by viewModel.longWaitingDescription.observeAsState("")
    val bookingDetailsModel by viewModel.dialogState.observeAsState(DialogState())
    val cancelButtonModel by viewModel.cancelButton.observeAsState(ActionableTextModel("", true) {})
    // The flag stays a State and is read through .value at the call, so a change in loading
    // recomposes the dialog. While it is true, the end slot switches to SubtitleLabel.
    val isCancelling = viewModel.loading.observeAsState(false)
    PassengerAppTheme {
        BookingCancelDialog(
            title = titleModel,
            subtitle = subtitleModel,
            description = descriptionModel,
            bookingDetails = bookingDetailsModel,
            cancelButton = cancelButtonModel,
            selected = isCancelling.value,
            onConfirm = {viewModel.requestCancellation()}, onDismiss = onDismiss)
    }
}
