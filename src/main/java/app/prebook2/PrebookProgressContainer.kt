/*
 * Shows only a loading indicator inside the rounded-top, content-height surface shared by the
 * prebook panels. It takes no input, so the caller alone decides when it appears.
 */
package app.prebook2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ride.ui.LoadingIndicator
import com.apcurium.MK.ACTaxi.R

@Composable
fun showProgressContainer() {
    Surface(modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).wrapContentHeight()) {
        // Uses the same padding_large vertical padding as the isLoading branch of the
        // authentication panels.
        LoadingIndicator(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_large)))
    }
}
