/*
 * Renders the terms step of registration. RegistrationTermsScreen observes three LiveData streams
 * for the toolbar, the terms text and the button. TermsScaffold passes them to ToolbarLayout with
 * the terms content in its bottom slot. TermsContent underlines part of the terms text and shows
 * the primary button below it.
 */
package addcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTypography
import app.toolbar.ClickableTextModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ride.ui.primaryButtonDefault
import onboarding2.OnboardingTermsViewModel

@Composable
internal fun RegistrationTermsScreen(viewModel: OnboardingTermsViewModel) {
    val toolbarModel by viewModel.termsState.observeAsState(ToolbarModel())
    // Each default passed to observeAsState is used until its LiveData emits.
    val termsModel by viewModel.loadingState.observeAsState(ClickableTextModel())
    val buttonModel by viewModel.buttonState.observeAsState(PrimaryButtonModel("", onClick = {}))
    TermsScaffold(toolbarModel, termsModel, buttonModel)
}

@Composable
fun TermsScaffold(toolbarModel: ToolbarModel, clickableTextModel: ClickableTextModel, buttonModel: PrimaryButtonModel) {
    ToolbarLayout(
        toolbar = toolbarModel,
        topContent = {},
        bottomContent = { TermsContent(clickableTextModel, buttonModel) },
        true
    )
}

@Composable
fun TermsContent(clickableTextModel: ClickableTextModel, buttonModel: PrimaryButtonModel) {
    val text = buildAnnotatedString {
        append(clickableTextModel.text)
        addStyle(SpanStyle(
            textDecoration = TextDecoration.Underline,
        ), clickableTextModel.startIndex, clickableTextModel.endIndex)
    }

    Column(
        Modifier.padding(Dimens.dimension66)
    ) {
        // The click offset is ignored, so a tap anywhere on the text, not only on the underlined
        // span, calls clickableTextModel.onClick.
        ClickableText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = PassengerAppTheme.typography.body1.copy(color = PassengerAppTheme.colors.colorState02.value),
            onClick = { clickableTextModel.onClick() },
        )
        // The button keeps the model's own onClick, with no keyboard handling as on the email
        // screen.
        primaryButtonDefault(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.dimension66),
            model = buttonModel.copy(onClick = buttonModel.onClick),
        )
    }
}
