/*
 * Stacks a title over a body text, both in body1 style and the same theme color, with a small gap
 * between them and medium vertical padding around the pair.
 */
package app.norvatix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.ShapeSet

@Composable
fun TitleTextBlock(
    modifier: Modifier = Modifier,
    title: String,
    text: String
) {
    // The padding is appended after the caller's modifier, so it applies inside any size or
    // padding the caller already set.
    Column(
        modifier = modifier.padding(vertical = Dimens.medium)
    ) {
        Text(
            text = title,
            color = PassengerAppTheme.localColors.current.colorState02.value,
            style = PassengerAppTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(Dimens.small))
        Text(
            text = text,
            color = PassengerAppTheme.localColors.current.colorState02.value,
            style = PassengerAppTheme.typography.body1
        )
    }
}
