/*
 * Holds composable sample pieces for a header, kept as objects with invoke operators and exposed
 * through four properties. The calls nest. ComponentPreview places the PaymentAuthorizationPreview
 * object inside a Surface. That object draws a highlighted header whose title slot is the
 * TitlePreview object, which draws a content container holding the settings icon.
 * AnimatedTextContent stands apart and shows styled text only when that text is non-empty.
 */
package app.header

import app.passenger.theme.PassengerAppTheme
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import app.ride.ui.labeledCell
import app.passenger.theme.Dimens
import app.passenger.theme.ShapeSet
import app.passenger.theme.localColors as LocalColors
import com.apcurium.MK.ACTaxi.R
import evlarel.ActionableTextModel
import evlarel.IconModel

object UiSamples {

    /**
     * The property names don't match the objects: paymentAuthorization holds TitlePreview and
     * componentPreview holds PaymentAuthorizationPreview. The calls below go through these
     * properties.
     */
    val animatedText = AnimatedTextContent
    val settingsIcon = SettingsIcon
    val paymentAuthorization = TitlePreview
    val componentPreview = PaymentAuthorizationPreview


    object AnimatedTextContent {
        @Composable
        operator fun invoke(
            ex: AnimatedContentScope,
            text: AnnotatedString
        ) {
            // An empty AnnotatedString emits no Text at all.
            if (text.isNotEmpty()) {
                Text(
                    text = text,
                    color = LocalColors.current.colorState02.value,
                    overflow = TextOverflow.Ellipsis,
                    style = PassengerAppTheme.typography.body1
                )
            }
        }
    }

    object SettingsIcon {
        @Composable
        operator fun invoke(modifier: Modifier) {
            // Passes the caller's modifier straight through to labeledCell.
            labeledCell(
                modifier,
                IconModel(
                    R.drawable.ic_settings,
                    Dimens.dimension15
                ),
                MaterialTheme.colors.onError
            )


        }
    }

    object TitlePreview {

        /**
         * it is the value drawContentContainer hands to its block, and it reaches the settings
         * icon as its Modifier.
         */
        @Composable
        operator fun invoke() { drawContentContainer { settingsIcon(it) } }
    }

    object PaymentAuthorizationPreview {

        @Composable
        operator fun invoke() {
            // secondaryAction's onClick is UnitSupplier, so tapping cancel does nothing.
            drawHighlightedHeader(
                stringResource(R.string.elnoVia_screen_title_authorize),
                FareDisplayModel(stringResource(R.string.elnoVia_screen_text_paymentAuthorization)),
                secondaryAction = ActionableTextModel(
                    text = "cancel",
                    enabled = true,
                    onClick = UnitSupplier
                ),
                title = { paymentAuthorization() },
            )
        }
    }

    object ComponentPreview {
        @Composable
        operator fun invoke() {
            Surface {
                // Renders the PaymentAuthorizationPreview object through the componentPreview
                // property.
                componentPreview()
            }
        }
    }
}
