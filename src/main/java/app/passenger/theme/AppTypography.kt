package app.passenger.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily

/**
 * The Material text styles [Theme] hands to MaterialTheme: Material's scale in the system sans
 * serif family.
 */
val appTypography: Typography = Typography(defaultFontFamily = FontFamily.SansSerif)
