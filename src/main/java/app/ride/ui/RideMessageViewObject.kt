package app.ride.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.paymentmethods.PaymentMethodItemModel
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * The ride message cards as the booking and trip screens call them by their file's name: the card
 * of [renderCard] in this package.
 */
object RideMessageView {

    /** The card of [model]: see the top-level [app.ride.ui.renderCard]. */
    @Composable
    fun renderCard(modifier: Modifier = Modifier, model: PaymentMethodItemModel) {
        app.ride.ui.renderCard(modifier = modifier, model = model)
    }

    /**
     * The card of [card] with its icon drawn [imageSize] square before the text, its text kept to
     * [maxLines]; a selected card is drawn enabled.
     */
    @Composable
    fun renderCard(card: PaymentMethodItemModel, imageSize: Dp, isSelected: Boolean, maxLines: Int) {
        val icon = card.iconDrawable
        app.ride.ui.renderCard(
            model = card,
            optionalStartIcon = icon?.let { drawable ->
                { modifier -> Image(painter = rememberDrawablePainter(drawable), contentDescription = null, modifier = modifier.size(imageSize)) }
            },
            enabled = isSelected,
            maxLines = maxLines,
        )
    }
}
