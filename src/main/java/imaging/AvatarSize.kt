package imaging

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens

/**
 * Sizes an avatar picture to the theme's shared avatar size, square.
 */
fun Modifier.avatarSize(): Modifier = this.size(Dimens.avatarSize)
