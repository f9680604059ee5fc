/*
 * Renders the email-editing screen from an EmailViewModel. EmailScreen turns the model's LiveData
 * and state holders into plain values and passes them to the stateless EmailContent, which lays
 * them out inside a toolbar scaffold. The form field and the save button are always drawn. The
 * banner area depends on whether a banner model exists, and both its style and the resend button
 * depend on whether the resend model is visible. Because EmailContent takes only values, it can be
 * called without a view model.
 */
package app.email2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import addcard.ToolbarScaffold
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTheme as PassengerTheme
import app.ride.ui.Banner
import app.ride.ui.FormInputTextField
import app.ride.ui.actionableTextButton
import app.ride.ui.primaryButtonDefault
import app.toolbar.BannerModel
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun EmailScreen(viewModel: EmailViewModel) {

    // observeAsState needs a starting value for the first composition, before the LiveData emits.
    // The error and content flags start false, and both button models start with an empty title
    // and a no-op click, so the buttons do nothing until real models arrive.
    val isError by viewModel.isError.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val toolbarModel by viewModel.toolbarState.observeAsState(ToolbarModel())
    val resendButtonModel by viewModel.resendState.observeAsState(PrimaryButtonModel(title = "", onClick = {}))
    val saveButtonModel by viewModel.saveState.observeAsState(PrimaryButtonModel(title = "", onClick = {}))
    // The banner and form values are read by delegation directly, not through observeAsState. The
    // banner may be null, which hides the whole banner section below.
    val bannerModel by viewModel.verificationState
    val formModel by viewModel.formState

    PassengerAppTheme {
        EmailContent(
            isError = isError,
            isContent = isContent,
            toolbarModel = toolbarModel,
            formModel = formModel,
            bannerModel = bannerModel,
            resendButtonModel = resendButtonModel,
            saveButtonModel = saveButtonModel
        )
    }
}

@Composable
fun EmailContent(
    isError: Boolean,
    isContent: Boolean,
    toolbarModel: ToolbarModel,
    formModel: InputFieldModel,
    bannerModel: BannerModel?,
    resendButtonModel: PrimaryButtonModel,
    saveButtonModel: PrimaryButtonModel,
) {
    // Loading is fixed to false here, while error and content visibility come from the view
    // model's flags.
    ToolbarScaffold(
        isLoading = false,
        isError = isError,
        showContent = isContent,
        toolbar = toolbarModel,
    ) {
        Column {
            FormInputTextField(
                Modifier.padding(horizontal = Dimens.horizontalPadding),
                true,
                model = formModel,
                focusRequester = FocusRequester()
            )

            // The resend button's visibility also picks the banner style. When resend is offered,
            // the full banner is shown with unlimited title and subtitle lines, so no text is cut
            // off. Otherwise only the cell title is shown beside a confirmation icon, and nothing
            // is drawn if that title is null.
            if (bannerModel != null) {
                if (resendButtonModel.isVisible) {
                    Spacer(Modifier.height(Dimens.sectionSpacing))
                    Banner(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
                        model = bannerModel,
                        titleLineCount = Int.MAX_VALUE,
                        subTitle1LineCount = Int.MAX_VALUE
                    )
                } else {
                    val text = bannerModel.cellModel.title
                    // Verified state: confirmation icon next to the banner message
                    if (text != null) {
                        Spacer(Modifier.height(Dimens.bannerSpacing))
                        Row(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                                .padding(horizontal = Dimens.horizontalPadding)
                        ) {
                            Image(painter = painterResource(R.drawable.ic_confirm), contentDescription = null)
                            Text(
                                text = text,
                                modifier = Modifier.wrapContentWidth().padding(start = Dimens.iconTextSpacing),
                                color = MaterialTheme.colors.onSecondary,
                                style = PassengerTheme.typography.body1
                            )
                        }
                    }
                }
                // This spacer follows either branch, even when the verified branch drew nothing
                // because the title was null.
                Spacer(Modifier.height(Dimens.sectionSpacing))
            }

            if (resendButtonModel.isVisible) {
                actionableTextButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
                    model = resendButtonModel
                )
                Spacer(Modifier.height(Dimens.sectionSpacing))
            }

            // The save button is drawn in every state, and its look and click come only from
            // saveButtonModel.
            primaryButtonDefault(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
                model = saveButtonModel
            )
        }
    }
}
