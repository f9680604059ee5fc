package app.ride.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerAppTheme

/**
 * The grab bar at the top of a bottom drawer: a short rounded bar centred in a full-width strip as
 * tall as the booking sheet's drag handle (24dp).
 */
@Composable
fun DrawerHandle() {
    Box(
        modifier = Modifier.fillMaxWidth().height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(width = 32.dp, height = 4.dp)
                .background(PassengerAppTheme.colors.colorState07.value, RoundedCornerShape(2.dp))
        )
    }
}
