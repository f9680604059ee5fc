/*
 * Shows a themed card asking the user to allow push notifications, with a title, a description and
 * two full-width buttons. showPermissionScreen binds the two buttons to the view model, while
 * showPermissionDialog only lays out the card and forwards clicks to its lambdas, so it keeps no
 * state of its own.
 */
package addcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.notification.NotificationPermissionViewModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTypography
import app.ride.ui.primaryButtonColors
import app.ride.ui.primaryButtonDefault
import app.toolbar.PrimaryButtonModel
import com.apcurium.MK.ACTaxi.R

/**
 * Each click builds the matching ref object from the view model and invokes it right away, so a
 * new instance is created per click rather than held across recompositions.
 */
@Composable
fun showPermissionScreen(viewModel: NotificationPermissionViewModel) {
    PassengerAppTheme {
        showPermissionDialog (

            onConfirm = {
                addcard.RequestPushPermissionRef(viewModel)()
            },
            onDismiss = {
                addcard.DismissPushPermissionRef(viewModel)()
            }

        )
    }
}

@Composable
fun showPermissionDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
    ) {
    // Padding comes before background in the chain, so the surface colour is drawn inside the
    // padding and leaves a margin around the card; the Int argument to RoundedCornerShape is a
    // percentage of the size.
    Column(
        modifier =
            Modifier
                .padding(Dimens.dimension67)
                .background(MaterialTheme.colors.surface, RoundedCornerShape(6)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image (
            painter = painterResource (R.drawable.ic_notification_permission_prompt),
            contentDescription = null,
            modifier = Modifier.size (68.dp, 108.dp)
        )

        Spacer (modifier = Modifier.height(Dimens.dimension65))
        // fillMaxWidth lets TextAlign.Start push the text to the leading edge, even though the
        // column centres its children.
        Text(
            text = stringResource(R.string.push_notif_permission_dialog_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = PassengerAppTheme.typography.h6
        )

        Spacer (modifier = Modifier.height(Dimens.dimension65))
        Text(
            text = stringResource(R.string.push_notif_permission_dialog_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = PassengerAppTheme.typography.body1
        )

        Spacer (modifier = Modifier.height(Dimens.dimension66))
        // The confirm and dismiss buttons use different button composables but the same model
        // type; each passes its callback through unchanged.
        primaryButtonDefault (
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.push_notif_permission_dialog_confirm ),
                onClick = onConfirm
            )
        )

        Spacer (modifier = Modifier.height(Dimens.dimension63))
        primaryButtonColors (
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.push_notif_permission_dialog_dismiss),
                onClick = onDismiss
            )
        )
    }
}
