/*
 * Dialog screen driven by a ComposeDialogViewModel. renderScreen turns the view model's LiveData
 * into Compose state and wraps renderContent in the app theme. renderContent then lays out a
 * title, a divider, an optional icon beside the header text, and a full-width primary button.
 * Until each LiveData emits, the screen uses the initial values given here.
 */
package app.ride.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTheme as AppStyle
import app.toolbar.PrimaryButtonModel
import evlarel.IconModel
import composedialog.ComposeDialogViewModel

@Composable
fun renderScreen(viewModel: ComposeDialogViewModel) {
    // Title and header start empty, and the icon starts null, so it is hidden until contentData
    // emits.
    val title: String by viewModel.titleData.observeAsState("")
    val content: IconModel? by viewModel.contentData.observeAsState()
    val message: AnnotatedString by viewModel.headerData.observeAsState(AnnotatedString(""))
    // The initial button has an empty label and a click that does nothing, so the screen can be
    // drawn before dialogData has a value.
    val button: PrimaryButtonModel by viewModel.dialogData.observeAsState(
        PrimaryButtonModel(
            "",
            onClick = NoOpAction
        )
    )

    // The theme wraps the content, so the AppStyle colours, typography and Dimens used below
    // resolve inside it.
    PassengerAppTheme.Theme {
        renderContent(title, content, message, button)
    }
}

@Composable
fun renderContent(title: String, content: IconModel?, header: AnnotatedString, dialog: PrimaryButtonModel) {

    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimens.dimension21),
        verticalArrangement = Arrangement.spacedBy(Dimens.dimension51)
    ) {
        Text(
            title,
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.dimension57),
            style = AppStyle.typography.h4,
            color = AppStyle.colors.colorState01.value
        )
        Divider(Modifier.fillMaxWidth().height(1.dp), color = AppStyle.colors.colorState07.value)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.dimension51)
        ) {
            // The icon is drawn only when a model exists; it is sized only if the model gives a
            // size, otherwise at its intrinsic size, and always untinted.
            if (content != null) {
                Icon(
                    painterResource(content.resourceId),
                    "",
                    modifier = content.size?.let { Modifier.size(it) } ?: Modifier,
                    tint = Color.Unspecified
                )
            }
            Text(header, style = AppStyle.typography.body1, color = AppStyle.colors.colorState01.value)
        }
        Spacer(Modifier.height(Dimens.dimension51))

        // The button takes the full column width, and its label and action come entirely from the
        // dialog model.
        primaryButtonDefault(Modifier.fillMaxWidth(), dialog)
    }
}

// Placeholder click handler for the initial button state.
object NoOpAction : Function0<Unit> {
    /**
     * Intentionally empty.
     */
    override fun invoke() {
    }
}
