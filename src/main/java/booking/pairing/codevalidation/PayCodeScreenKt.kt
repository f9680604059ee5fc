/*
 * Builds the screen where a code is typed and submitted, with a driver image, driver name and
 * vehicle description above the input. PayCodeContent reads the view model's LiveData as Compose
 * state and hands plain values and callbacks down to PayCodeForm. The form keeps the typed text
 * itself, passes each edit to PayCodeSubmitListener and passes the current text to
 * PairingCodeSubmitHandler on submit. The toolbar's back icon calls reset on the view model. The
 * resend action posts flags to the view model and then runs ResendPairingCodeCoroutine on the IO
 * dispatcher.
 */
package booking.pairing.codevalidation

import addcard.ToolbarScaffold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.addressfield.InlineErrorViewModel
import app.analytics.events2.PairPayResendCodeSelected
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.ride.ui.RideCellTheme as BookingsFormatter
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.WaveAnimation
import app.ride.ui.primaryButtonDefault
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ControlState
import app.ui.trackAsync
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun PayCodeTitle(
    title: String?,
    modifier: Modifier = Modifier,
) {
    // The same modifier goes to both the animation and the inner image, so a caller's size, such
    // as 38.dp from PayCodeForm, applies to both layers.
    WaveAnimation(
        modifier = modifier,
    ) {
        DriverImageComposable(modifier = modifier, title = title)
    }
}

@Composable
fun PayCodeContent(
    viewModel: PairingCodeValidationViewModel,
) {
    // observeAsState without an initial value yields null until the LiveData has emitted, which is
    // why the reads below fall back to false, true or empty strings.
    val isLoading by viewModel.isLoading.observeAsState()

    val driverInfo by viewModel.submitButtonState.observeAsState()

    val canNavigateBack by viewModel.canNavigateBack.observeAsState()

    // Only ControlState.ENABLED enables the submit button; null or any other state leaves it
    // disabled.
    val butonState by viewModel.buttonState.observeAsState()

    val inlineError by viewModel.errorMessage.observeAsState()

    val driverImageUrl = driverInfo?.driverImageUrl
    // A missing driver info or property shows as an empty Text rather than being skipped.
    val driverName = driverInfo?.driverName?.property ?: ""
    val vehicleDescription = driverInfo?.vehicleDescription?.property ?: ""

    // This top padding applies to the whole scaffold, separate from the form's own padding.
    val padding = Modifier.padding(top = Dimens.dimension65)

    ToolbarScaffold(
        useKeyboardPanResize = true,
        isLoading = isLoading ?: false,
        scrollable = false,
        modifier = padding,
        toolbarModel = ToolbarModel(
            title = stringResource(id = R.string.pair_pay_code_validation_title),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_arrow_left,
                onClick = {
                    viewModel.reset()
                },
            ),
            toolbarAction = ActionableTextModel(
                text = stringResource(id = R.string.pair_pay_code_resend_button).capitalizeWords(),
                enabled = canNavigateBack ?: true,
                onClick = {
                    // Clears the shown error, blocks further resends and requests a new code
                    viewModel.trackAsync(viewModel.analytics, PairPayResendCodeSelected)
                    viewModel.errorMessage.postValue(null)
                    viewModel.resendAllowed.postValue(false)
                    viewModel.resendPending.postValue(true)
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // The completion handler runs once this coroutine ends, whether it
                        // finishes normally, throws or is cancelled, so OnResendErrorHandler sees
                        // every outcome.
                        ResendPairingCodeCoroutine(viewModel)
                    }.invokeOnCompletion(OnResendErrorHandler(viewModel))
                },
            ),

        ),
        toolbarColor = PassengerAppTheme.localColors.current.colorState09.value,
        content = {
            PayCodeForm(
                modifier = Modifier.padding(Dimens.dimension65),
                driverImageUrl = driverImageUrl,
                driverName = driverName,
                vehicleDescription = vehicleDescription,
                inlineError = inlineError,
                isEnabled = butonState == ControlState.ENABLED,
                onCodeChange = PayCodeSubmitListener(viewModel),
                onSubmit = PairingCodeSubmitHandler(viewModel)
            )
        }
    )
}

/**
 * Apart from the typed code, all shown data and both callbacks come from the caller.
 */
@Composable
fun PayCodeForm(
    modifier: Modifier = Modifier,
    driverImageUrl: String?,
    driverName: String,
    vehicleDescription: String,
    inlineError: InlineErrorViewModel?,
    isEnabled: Boolean,
    onCodeChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
) {
    // The typed code lives only in this remembered state and survives recomposition; it is not
    // read back from the view model, so it starts again at "" if the form leaves composition.
    val code = remember { mutableStateOf("") }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(Modifier.height(Dimens.dimension65))
        PayCodeTitle(title = driverImageUrl, modifier = Modifier.size(38.dp))
        Spacer(Modifier.height(Dimens.dimension67))
        Text(
            text = driverName,
            color = BookingsFormatter.colors.textColor,
            style = BookingsFormatter.typography.subtitle
        )
        Spacer(Modifier.height(Dimens.dimension65))
        Text(
            text = vehicleDescription,
            color = BookingsFormatter.colors.textColor,
            style = BookingsFormatter.typography.body
        )
        Spacer(Modifier.height(Dimens.dimension65))
        // Each keystroke updates the local text first and then calls onCodeChange with the same
        // value, so the view model mirrors every edit.
        TextField(
            value = code.value,
            onValueChange = {
                code.value = it
                onCodeChange(it)
            },

            modifier = Modifier.fillMaxWidth(1f),
            placeholder = { PayCodePlaceholder() },
            leadingIcon = { PayCodeLeadingIcon() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmit(code.value) }),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(textColor = BookingsFormatter.colors.textColor)
        )

        // The error row and its spacer appear only while inlineError is non-null; a model with a
        // null error shows an empty line.
        inlineError?.let { errModel ->
            Spacer(Modifier.height(Dimens.dimension65))
            Text(text = errModel.error ?: "", color = BookingsFormatter.colors.errorColor)
        }
        Spacer(Modifier.height(Dimens.dimension65))
        // isEnabled controls only this button, and a tap submits the code currently held in the
        // field.
        primaryButtonDefault(
            modifier = Modifier.fillMaxWidth(1f), model = PrimaryButtonModel(
                title = stringResource(R.string.pair_pay_code_submit_button),
                isEnabled = isEnabled,
                onClick = {
                    onSubmit(code.value)
                })
        )
    }
}
