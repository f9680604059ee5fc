/*
 * Builds the pre-booking date and time picker in Compose. PreBookScreen observes the view model's
 * title and subtitle and fills PickerLayout's four slots with content driven by the view model.
 * PickerLayout stacks a header cell, dividers and those slots in one column. DatePickerField and
 * TimePickerField turn a LiveData string into a PickerField, a clickable cell with an icon, a
 * label and the current value.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import app.datepicker.BookLaterViewModel
import app.passenger.theme.Dimens
import app.passenger.theme.localColors as LocalColors
import app.passenger.theme.PassengerAppTheme
import evlarel.CellModel
import app.ride.ui.cellRow
import app.ride.ui.clickableCell
import androidx.compose.runtime.livedata.observeAsState
import com.apcurium.MK.ACTaxi.R

@Composable
fun PreBookScreen(viewModel: BookLaterViewModel) {
    // The empty-string initial values let the header render before either LiveData has emitted.
    val title by viewModel.title.observeAsState("")
    val subtitle by viewModel.subtitle.observeAsState("")

    PassengerAppTheme {
        // Slots are filled by position, not by name: the date picker content goes in iconContent
        // and the time picker content in titleContent. The reset and confirm slots build a fresh
        // lambda object from the view model on each composition and invoke it at once.
        PickerLayout(
            title = title,
            subtitle = subtitle,
            iconContent = { DatePickerContent(viewModel) },
            titleContent = { TimePickerContent(viewModel) },
            subtitleContent = { ResetButtonLambda(viewModel)() },
            actionContent = { ConfirmButtonLambda(viewModel)() }
        )
    }
}

/**
 * Renders one tappable picker row: an icon header, then a cell with the label as title and the
 * value as subtitle. The whole cell triggers onClick.
 */
@Composable
fun PickerField(
    label: String,
    value: String,
    icon: Painter,
    onClick: () -> Unit
) {
    // The header and content slots apply the modifier that clickableCell passes as it, and content
    // adds its own padding first. The trailing slot stays empty.
    clickableCell(
        modifier = Modifier.padding(horizontal = Dimens.dimension21),
        header = {
            Row(
                modifier = it,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null contentDescription makes accessibility services skip the icon, so the
                // label carries the meaning.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.dimension02)
                        .padding(start = dimensionResource(R.dimen.padding_xxsmall)),
                    tint = LocalColors.current.colorState02.value
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_xsmall)))
            }
        },
        content = {
            cellRow(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default))
                    .then(it),
                model = CellModel(
                    title = label, subtitle = value
                ),
                ellipsizeTitle = true,
                ellipsizeSubtitle = true
            )
        },
        trailing = {},
        onClick = onClick
    )
}

@Composable
fun PickerLayout(
    title: String,
    subtitle: String,
    iconContent: @Composable () -> Unit,
    titleContent: @Composable () -> Unit,
    subtitleContent: @Composable () -> Unit,
    actionContent: @Composable () -> Unit
) {
    // The order is fixed from top to bottom: header cell, spacer, divider, iconContent, divider,
    // titleContent, small spacer, subtitleContent, default spacer, actionContent. The title and
    // subtitle strings reach only the header cell, not the titleContent or subtitleContent slots.
    Column(
        modifier = Modifier.padding(vertical = Dimens.dimension21),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        cellRow(
            modifier = Modifier.padding(horizontal = Dimens.dimension21),
            model = CellModel(
                title = title, subtitle = subtitle
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.dimension21),
            color = LocalColors.current.colorState07.value
        )
        iconContent()
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.dimension21),
            color = LocalColors.current.colorState07.value
        )
        titleContent()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xsmall)))
        subtitleContent()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
        actionContent()
    }
}

@Composable
fun DatePickerField(data: LiveData<String>, onClick: () -> Unit) {
    // With no initial value, observeAsState yields null until the LiveData emits. The let then
    // renders nothing, so the row is absent rather than blank.
    val text = data.observeAsState().value
    text?.let {
        PickerField(
            label = stringResource(R.string.preBookDateTimePicker_label_date),
            value = it,
            icon = painterResource(R.drawable.ic_calendar),
            onClick = onClick
        )
    }
}

@Composable
fun TimePickerField(data: LiveData<String>, onClick: () -> Unit) {
    // Null is handled as in DatePickerField; only the label string and the clock icon differ.
    val text = data.observeAsState().value
    text?.let {
        PickerField(
            label = stringResource(R.string.preBookDateTimePicker_label_time),
            value = it,
            icon = painterResource(R.drawable.ic_clock),
            onClick = onClick
        )
    }
}
