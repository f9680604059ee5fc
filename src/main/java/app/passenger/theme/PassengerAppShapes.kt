/*
 * Defines the app's Material shape tokens: small and medium components get 4 dp rounded corners,
 * large components square corners.
 */
package app.passenger.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

public object PassengerAppShapes {
    /**
     * [Shapes] 實作的 Shapes tokens.
     */
    public val shapes: Shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )
}
