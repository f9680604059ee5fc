/*
 * Wraps PaymentConfirmation in the same surface used by the other prebook panels, with 20dp top
 * corners and content height. It takes no parameters and holds no state.
 */
package app.prebook2

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun showPlaceholder() {
    Surface(modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).wrapContentHeight()) {
        PaymentConfirmation()
    }
}
