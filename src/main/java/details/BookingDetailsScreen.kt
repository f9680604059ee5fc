/*
 * Shows a placed prebooking's details with up to two action buttons, all driven by view model
 * LiveData. bookingDetailsScreen observes the confirmation view model's title, builds a toolbar
 * whose close icon runs onConfirm, and passes both to PrebookingDetailsContent. That composable
 * observes the loading, content and error flags, the details model and the two button models, and
 * recomposes as each of them changes. ToolbarScaffold receives the three flags, and the scrolling
 * column stacks the details with the visible buttons below them.
 */
package details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import addcard.ToolbarScaffold
import app.booking.ui2.PaymentAuthorizationContent.PaymentAuthorizationContentView
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.prebook.PrebookingConfirmationViewModel
import app.prebooking2.PreBookingViewModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import booking.model2.BookingDetailsModel
import com.apcurium.MK.ACTaxi.R
import evlarel.IconModel
import kotlinx.coroutines.launch

/**
 * The details of a placed prebooking under a toolbar with the screen title whose close icon runs
 * [onConfirm].
 */
@Composable
fun bookingDetailsScreen(
    viewModel: PrebookingConfirmationViewModel,
    onConfirm: suspend () -> Unit,
) {
    // onConfirm is a suspend function and a click handler is not, so it runs in this scope, which
    // is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // No initial value is given, so the title is null until the view model's LiveData holds one.
    val title by viewModel.title.observeAsState()
    PrebookingDetailsContent(
        viewModel = viewModel,
        toolbar = ToolbarModel(
            title = title,
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_clear,
                onClick = { scope.launch { onConfirm() } }
            )
        )
    )
}

/**
 * A prebooking's details under [toolbar]: the booking details and the view model's primary and
 * secondary buttons, with the view model's loading, content and error flags.
 */
@Composable
fun PrebookingDetailsContent(viewModel: PreBookingViewModel, toolbar: ToolbarModel) {
    // Each flag reads false until its LiveData first holds a value.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    // An empty BookingDetailsModel stands in until details are posted, so the content view always
    // has a model to draw.
    val details by viewModel.dialogLiveData.observeAsState(BookingDetailsModel())
    // Both button models are null until posted; such buttons, and those whose isVisible is false,
    // are left out below.
    val primaryButton by viewModel.primaryButtonLiveData.observeAsState()
    val secondaryButton by viewModel.secondaryButtonLiveData.observeAsState()

    PassengerAppTheme {
        ToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            isLoading = isLoading,
            showContent = isContent,
            isError = isError,
            toolbar = toolbar
        ) {
            // Scrolling keeps the buttons reachable when the details are taller than the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
            ) {
                PaymentAuthorizationContentView(model = details, showTopDivider = false)
                // The primary button always comes before the secondary one, and spacing falls only
                // between the children that are actually shown.
                primaryButton?.takeIf { it.isVisible }?.let { DetailsButton(it, primary = true) }
                secondaryButton?.takeIf { it.isVisible }?.let { DetailsButton(it, primary = false) }
            }
        }
    }
}

/** One full-width button of the details screen, filled for the primary action, outlined otherwise. */
@Composable
private fun DetailsButton(model: PrimaryButtonModel, primary: Boolean) {
    // A loading button stays disabled even when isEnabled is true: isEnabled true and isLoading
    // true give enabled false, so taps do nothing while loading.
    val enabled = model.isEnabled && !model.isLoading
    if (primary) {
        Button(onClick = model.onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            Text(model.title)
        }
    } else {
        OutlinedButton(onClick = model.onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            Text(model.title)
        }
    }
}
