/*
 * Renders one list cell from the model's cellModel: an optional delete icon and start icon, the
 * title and subtitle, a selection marker and any error message below. A remembered showSlider flag
 * is set by tapping the delete icon. It drives an animated fraction from 0 to 1. That fraction
 * widens a delete panel at the right edge and shifts the content left by the same distance, so the
 * panel seems to slide in. Taps on the panel call onLongPress, and taps on the row call onClick.
 */
package app.ride.ui

import android.graphics.ColorMatrixColorFilter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.passenger.theme.Colors
import app.passenger.theme.Dimens
import app.passenger.theme.paintAll
import app.paymentmethods.PaymentMethodItemModel
import evlarel.CellModel
import com.apcurium.MK.ACTaxi.R

/**
 * Full slide distance in dp. At fraction 1 the panel is 100 dp wide and the content is offset by
 * -100 dp; at 0.5 both are 50.
 */
const val SLIDE_OFFSET = 100f

@Composable
fun ItemRow(
  modifier: Modifier = Modifier,
  model: PaymentMethodItemModel,
  colors: CellColors = paintAll(),
  colorMatrix: FloatArray? = null,
  titleMaxLines: Int = 1,
  showSelection: Boolean = false,
  onClick: (() -> Unit)? = null,
  onLongPress: (() -> Unit)? = null
) {
  // Kept per row instance by remember and set to true only by the delete icon's click handler.
  val showSlider = remember { mutableStateOf(false) }
  // Animates between 0 and 1 when showSlider changes, so the panel width and the content offset
  // move smoothly instead of jumping.
  val slidingOffset by animateFloatAsState(
    targetValue = if (showSlider.value) 1f else 0f
  )
  Box(
    modifier = modifier
      .clickable {
        // Only cells that carry a click action react to taps
        if (model.cellModel.onClick != null) {
          // The model's onClick only gates the tap. The lambda that runs is the onClick parameter,
          // so if that parameter is null the tap does nothing.
          onClick?.invoke()
        }
      }
      .fillMaxWidth()
      .clipToBounds()
  ) {
    // The panel is composed only after reveal. Its width starts at 0 dp and grows with
    // slidingOffset, and clipToBounds on the parent Box keeps the left-shifted content from
    // drawing outside.
    if (showSlider.value) {
      // Delete action revealed behind the sliding content
      Box(
        modifier = Modifier
          .clickable { onLongPress?.invoke() }
          .align(Alignment.CenterEnd)
          .fillMaxHeight()
          .width((slidingOffset * SLIDE_OFFSET).dp)
          .background(Colors.primaryColor()),
        contentAlignment = Alignment.Center
      ) {
        Text(
          text = stringResource(R.string.generic_delete),
          modifier = Modifier.padding(Dimens.dimension64),
          color = Color.White,
          textAlign = TextAlign.Center
        )
      }
    }
    // Uses the same fraction with the opposite sign, so the content moves left exactly as far as
    // the panel grows. While hidden, it stays at 0.
    Column(
      modifier = Modifier
        .offset(x = (if (showSlider.value) slidingOffset * -SLIDE_OFFSET else 0f).dp)
        .fillMaxWidth()
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = Dimens.dimension64),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          // The delete icon needs both selection mode and a long-press action on the cell model.
          // Tapping it reveals the slider rather than deleting.
          if (showSelection && model.cellModel.onLongPress != null) {
            Image(
              painter = painterResource(R.drawable.ic_delete),
              contentDescription = null,
              modifier = Modifier.clickable { showSlider.value = true }
            )
            Spacer(Modifier.width(Dimens.dimension61))
          }
          // If a colorMatrix is given, it is wrapped as an Android ColorMatrixColorFilter, which
          // reads a 4x5 matrix of 20 values. A null colorMatrix leaves the icon untinted.
          model.cellModel.startIcon?.let { icon ->
            Image(
              painter = painterResource(icon.resourceId),
              contentDescription = null,
              modifier = Modifier.width(Dimens.dimension39),
              contentScale = ContentScale.Fit,
              colorFilter = colorMatrix?.let { ColorMatrixColorFilter(it).asComposeColorFilter() }
            )
          }
        }
        Spacer(Modifier.width(Dimens.dimension61))
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.dimension61),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.Top
        ) {
          // Only the title and subtitle go into the new CellModel handed to CellText. The error is
          // drawn separately below.
          CellText(
            cellModel = CellModel(
              title = model.cellModel.title,
              subtitle = model.cellModel.subtitle
            ),
            colors = colors,
            titleMaxLines = titleMaxLines
          )
          // In selection mode an icon always shows: an empty circle, or a check when selected.
          // Outside selection mode only a selected item shows a check.
          if (showSelection) {
            Image(
              painter = painterResource(
                if (!model.isSelected) R.drawable.ic_empty_circle else R.drawable.ic_confirm
              ),
              contentDescription = null,
              modifier = Modifier.padding(end = Dimens.dimension22)
            )
          } else if (model.isSelected) {
            Image(
              painter = painterResource(R.drawable.ic_confirm),
              contentDescription = null,
              modifier = Modifier.padding(end = Dimens.dimension22)
            )
          }
        }
      }
      // The error sits inside the offset Column, so it slides left together with the cell content.
      model.cellModel.error?.let { error ->
        Spacer(Modifier.height(Dimens.dimension61))
        renderErrorMessage(error)
      }
    }
  }
}
