package app.ride.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme

/**
 * One stop of a ride as [AddressInfoCell] shows it: a short [label] (pickup, via, destination) and
 * the address [value], which may be missing.
 */
data class StopCellModel(
    val label: String,
    val value: String?,
)

/**
 * A stop of a ride: the model's label in [labelStyle] over its address in [valueStyle]. Unless
 * [readOnly], the address can be selected and copied. With [showDivider] a divider closes the cell.
 */
@Composable
fun AddressInfoCell(
    modifier: Modifier = Modifier,
    model: StopCellModel,
    labelStyle: TextStyle = PassengerAppTheme.typography.caption,
    valueStyle: TextStyle = PassengerAppTheme.typography.subtitle1,
    readOnly: Boolean = false,
    showDivider: Boolean = true,
) {
    Column(modifier = modifier) {
        Text(
            text = model.label,
            style = labelStyle,
            color = PassengerAppTheme.colors.colorState03.value,
        )
        val value: @Composable () -> Unit = {
            Text(
                text = model.value ?: "",
                style = valueStyle,
                color = PassengerAppTheme.colors.colorState02.value,
            )
        }
        if (readOnly) value() else SelectionContainer { value() }
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(top = Dimens.spacing),
                color = PassengerAppTheme.colors.colorState07.value,
            )
        }
    }
}
