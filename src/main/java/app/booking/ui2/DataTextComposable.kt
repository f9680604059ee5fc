/*
 * Wraps DatePickerField and forwards the text data and click callback to it unchanged.
 */
package app.booking.ui2

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData

@Composable
fun DataTextComposable(
    data: LiveData<String>,
    onClick: () -> Unit,
) {

    DatePickerField(
        data = data,
        onClick = onClick
    )
}
