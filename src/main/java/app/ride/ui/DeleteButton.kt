package app.ride.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.passenger.theme.Colors
import app.passenger.theme.Dimens
import com.apcurium.MK.ACTaxi.R

/**
 * What a row swiped from end to start reveals behind it: the whole row in the primary color, with
 * the delete label at its end, drawn like the delete action of [ItemRow].
 */
@Composable
fun DeleteButton(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Colors.primaryColor()),
        contentAlignment = Alignment.CenterEnd
    ) {
        Text(
            text = stringResource(R.string.generic_delete),
            modifier = Modifier.padding(Dimens.dimension64),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
