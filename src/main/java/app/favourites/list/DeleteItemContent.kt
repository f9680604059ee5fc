/*
 * Draws the delete action that sits beside a favourite row: a box revealWidth dp wide that fills
 * the row's height and shows a centred delete label. Tapping it reports this row's index to
 * onItemSelected.
 */
package app.favourites.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.revealWidth
import com.apcurium.MK.ACTaxi.R

class DeleteItemContent(
    private val index: Int,
    private val unusedFlags: Int,
    private val onItemSelected: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .width(revealWidth.dp)
                .fillMaxHeight()
                .clickable { onItemSelected(index) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.generic_delete),
                color = PassengerAppTheme.colors.colorState11.value,
                textAlign = TextAlign.Center
            )
        }
    }
}
