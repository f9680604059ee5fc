/*
 * Holds a default composable content lambda that shows PaymentPreview.
 */
package app.fragment

import androidx.compose.runtime.Composable
import app.booking.details.PaymentPreview

internal object PaymentComposables {

    val defaultContent = @Composable {
        PaymentPreview()
    }
}
