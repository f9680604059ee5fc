/*
 * Builds the Compose content for a ride item: a header of time, label, date and sub-label lines,
 * then a pickup, via and destination stop list joined by drawn connector arrows. ItemContent
 * places AddressLines above StopDetails and puts a spacer between them only when the header
 * produced a row. A status badge comes from mapStatusToIcon, which turns a booking status into a
 * StatusStyle or null. IconLabel and AddressLines both use that mapping, and a null result means
 * no badge is drawn. AddressLines and ItemContent run the same emptiness checks on time, label,
 * date and subLabel, so changes to one should be mirrored in the other.
 */
package app.ride.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.formatting.UiUtils
import app.history.tabs.ArrivedStatus
import app.history.tabs.CancelledStatus
import app.history.tabs.EnRouteStatus
import app.history.tabs.NoShowFeesStatus
import app.history.tabs.OnboardStatus
import app.history.tabs.StatusStyle
import app.history.tabs.WaitingStatus
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTheme as AppTheme
import app.passenger.theme.Dimens
import app.ui.address.AddressInfoCellModel
import app.util.dpToPx
import booking.model.BookingStatus2 as BookingStatus
import booking.model.BookingStatus2.DROPPING_OFF as Accepted
import booking.model.BookingStatus2.ARRIVED_AT_PICKUP as ArrivedPickup
import booking.model.BookingStatus2.ASSIGNING_DRIVER as Assigned
import booking.model.BookingStatus2.CANCELLED as CancelledSOD
import booking.model.BookingStatus2.NO_SHOW as NoShow
import booking.model.BookingStatus2.PICKING_UP as OnTheWay
import booking.model.BookingStatus2.DRIVER_NOT_FOUND as QuoteRejected
import app.ride.ui.StopCellModel as CellModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun ItemContent(
    modifier: Modifier = Modifier,
    item: AddressInfoCellModel
) {
    Column(
        modifier = modifier
    ) {
        AddressLines(item)

        // The nested checks add the spacer exactly when AddressLines emitted a row. For example,
        // time null, label "", date "" and subLabel "Paid" still gives a spacer, but subLabel null
        // makes `null == false` false, so no spacer appears and the stop cells start right under
        // the item's top.
        if (item.time.isNullOrEmpty() && item.label.isEmpty()) {
            if (item.date.isNullOrEmpty()) {
                if (item.subLabel?.isEmpty() == false) Spacer(Modifier.padding(vertical = Dimens.spacingSmall))
            } else Spacer(Modifier.padding(vertical = Dimens.spacingSmall))
        } else Spacer(Modifier.padding(vertical = Dimens.spacingSmall))

        StopDetails(item)
    }
}

@Composable
fun StopDetails(item: AddressInfoCellModel) {
    val pickup = item.pickup
    val destination = item.destination

    pickup?.let {
        AddressInfoCell(
            labelStyle = AppTheme.typography.caption,
            valueStyle = AppTheme.typography.subtitle1,
            model = CellModel(
                label = stringResource(R.string.generic_header_pickup).uppercase(),
                value = it,
            ),
            readOnly = true,
            showDivider = false,
        )
        // A pickup with no destination gets a large gap below it, because no connector or
        // destination cell follows to separate it from whatever comes next.
        if (destination == null) Spacer(Modifier.height(Dimens.spacingLarge))
    }

    // Connectors are drawn only between two real endpoints, so an item with one of pickup or
    // destination shows that cell alone.
    if (pickup != null && destination != null) {
        val lineColor = MaterialTheme.colors.onSurface
        val viastops = item.vias
        // With via stops, each via gets its own row with a branching connector. Without them, a
        // single connector runs beside a divider between pickup and destination.
        if (viastops.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(top = Dimens.spacingMedium)
                    .animateContentSize()
                    .fillMaxWidth()
            ) {
                viastops.forEach { via ->
                    ConstraintLayout {
                        // The line box is tied to the cell's top and bottom with
                        // fillToConstraints, so its height follows the via card's height, whatever
                        // the card's content.
                        val (line, cell) = createRefs()
                        // Connector from the previous stop with a branch towards this via stop
                        Box(
                            Modifier
                                .constrainAs(line) {
                                    // Both the line box and the cell have the same bottom padding.
                                    // Because the padding comes before drawBehind and before
                                    // background, the drawn line and the card's background both
                                    // end at the same height.
                                    top.linkTo(cell.top)
                                    bottom.linkTo(cell.bottom)
                                    start.linkTo(parent.start)
                                    width = Dimension.value(32.dp)
                                    height = Dimension.fillToConstraints
                                }
                                .padding(bottom = Dimens.spacingMedium)
                                .drawBehind {
                                    // The vertical stroke runs down the centre of the 32dp box and
                                    // stops 4dp above the bottom, inside the 8dp arrowhead drawn
                                    // below, so the stroke's end is hidden under the tip.
                                    drawLine(
                                        lineColor,
                                        Offset(size.width / 2, 0f),
                                        Offset(size.width / 2, size.height - 4.dpToPx()),
                                        strokeWidth = 2.dpToPx(),
                                    )
                                    // The branch goes from the centre to three quarters of the
                                    // width at mid-height. With a 32dp box that is from 16dp to
                                    // 24dp, pointing at the via card.
                                    drawLine(
                                        lineColor,
                                        Offset(size.width / 2, size.height / 2),
                                        Offset(size.width - size.width / 4, size.height / 2),
                                        strokeWidth = 2.dpToPx(),
                                    )
                                    // The arrowhead is a triangle 8dp wide and 8dp tall with its
                                    // tip at the bottom centre. drawPath fills it by default,
                                    // which closes the open path.
                                    val arrow = Path()
                                    arrow.moveTo(size.width / 2f, size.height)
                                    arrow.lineTo(size.width / 2f - 4.dpToPx(), size.height - 8.dpToPx())
                                    arrow.lineTo(size.width / 2f + 4.dpToPx(), size.height - 8.dpToPx())
                                    drawPath(arrow, SolidColor(lineColor))
                                }
                        )
                        Column(
                            Modifier
                                .constrainAs(cell) {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    start.linkTo(line.end)
                                    end.linkTo(parent.end)
                                    // preferredWrapContent lets the card take the width left
                                    // between the connector's end and the parent's end without
                                    // pushing past it.
                                    width = Dimension.preferredWrapContent
                                    height = Dimension.wrapContent
                                }
                                .padding(bottom = Dimens.spacingMedium)
                                .background(AppTheme.colors.colorState08.value, RoundedCornerShape(6.dp))
                        ) {
                            AddressInfoCell(
                                modifier = Modifier
                                    .padding(Dimens.spacingLarge)
                                    .fillMaxWidth(),
                                model = CellModel(
                                    label = stringResource(R.string.via_cell_title),
                                    value = via,
                                ),
                                readOnly = true,
                            )
                        }
                    }
                }
            }
        } else {
            // The vertical padding here spaces this block from the pickup and destination cells.
            // It is separate from the divider's own padding.
            ConstraintLayout(Modifier.padding(vertical = Dimens.spacingMedium)) {
                val (line, divider) = createRefs()
                // Connector from the pickup down to the destination
                Box(
                    Modifier
                        .constrainAs(line) {
                            // Divider is only a thin line, so the vertical padding on the divider,
                            // placed before constrainAs, is what gives the measured divider, and
                            // so this connector, its height.
                            top.linkTo(divider.top)
                            bottom.linkTo(divider.bottom)
                            start.linkTo(parent.start)
                            width = Dimension.value(32.dp)
                            height = Dimension.fillToConstraints
                        }
                        .drawBehind {
                            drawLine(
                                lineColor,
                                Offset(size.width / 2, 0f),
                                Offset(size.width / 2, size.height - 4.dpToPx()),
                                strokeWidth = 2.dpToPx(),
                            )
                            // This is the same 8dp arrowhead as for via rows, so both layouts end
                            // in an arrow pointing at the destination.
                            val arrow = Path()
                            arrow.moveTo(size.width / 2f, size.height)
                            arrow.lineTo(size.width / 2f - 4.dpToPx(), size.height - 8.dpToPx())
                            arrow.lineTo(size.width / 2f + 4.dpToPx(), size.height - 8.dpToPx())
                            drawPath(arrow, SolidColor(lineColor))
                        }
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = Dimens.spacingMedium)
                        .constrainAs(divider) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(line.end)
                            end.linkTo(parent.end)
                            width = Dimension.preferredWrapContent
                            height = Dimension.wrapContent
                        },
                    color = AppTheme.colors.colorState07.value,
                )
            }
        }
    }

    destination?.let {
        AddressInfoCell(
            labelStyle = AppTheme.typography.caption,
            valueStyle = AppTheme.typography.subtitle1,
            model = CellModel(
                label = stringResource(R.string.generic_header_destination).uppercase(),
                value = item.destination,
            ),
            readOnly = true,
            showDivider = false,
        )
    }
}

@Composable
fun AddressLines(item: AddressInfoCellModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val status = item.status
        // The first row appears only when there is a time or a label. Otherwise the header starts
        // with the date row, or is empty.
        if (!item.time.isNullOrEmpty() || item.label.isNotEmpty()) {
            // A badge replaces the time only when the status maps to a style and
            // UiUtils.isOnTheWayStatus is false. Statuses for which that call returns true show
            // their badge in the second row instead, and only if that row exists because date or
            // subLabel is non-empty.
            val hasStatusIcon = !UiUtils.isOnTheWayStatus(status) && mapStatusToIcon(status) != null
            Row(modifier = Modifier.fillMaxWidth()) {
                if (hasStatusIcon)
                    IconLabel(
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(bottom = 4.dp),
                        status = item.status,
                    )
                else Text(
                    modifier = Modifier.align(Alignment.Bottom),
                    text = item.time ?: "",
                    style = AppTheme.typography.subtitle1,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The label takes all width left after the time or badge, aligned to the end and
                // cut to one line, so a long label ellipsizes instead of wrapping.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Bottom),
                    text = item.label,
                    style = AppTheme.typography.subtitle1,
                    color = AppTheme.colors.colorState02.value,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        val date = item.date
        val subLabel = item.subLabel
        // The second row appears when either date or subLabel is non-empty. The date text is still
        // emitted, as "" when date is null, so that the end-aligned item keeps its place.
        if (!date.isNullOrEmpty() || !subLabel.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(Modifier.height(2.dp))
                // The date's 0.75 weight pairs with the 0.25 weight of the sub-label or badge.
                // When the unweighted PrebookAuthNotice is shown instead, the date is the only
                // weighted child and fills all the space the notice leaves.
                Text(
                    modifier = Modifier.weight(0.75f),
                    text = date ?: "",
                    style = AppTheme.typography.subtitle1,
                    color = AppTheme.colors.colorState02.value,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // A needed payment authorization takes precedence: the notice replaces both the
                // status badge and the sub-label for that item.
                if (item.requiresPaymentAuthorization) {
                    PrebookAuthNotice()
                } else {
                    if (UiUtils.isOnTheWayStatus(status)) {
                        // When mapStatusToIcon returns null here, IconLabel emits nothing, so the
                        // 0.25 share is not reserved and the date takes the full row.
                        IconLabel(Modifier.weight(0.25f), Alignment.End, item.status)
                    } else {
                        Text(
                            modifier = Modifier.weight(0.25f),
                            text = subLabel ?: "",
                            style = AppTheme.typography.body1,
                            color = AppTheme.colors.colorState03.value,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun PrebookAuthNotice() {
    // The outline, the text colour and the bold caption all use colorState18, so the notice reads
    // as one outlined tag sized to its text plus small padding.
    Text(
        modifier = Modifier
            .border(1.dp, PassengerAppTheme.colors.colorState18.value, PassengerAppTheme.shapes.small)
            .padding(Dimens.spacingSmall),
        text = stringResource(R.string.prebook_authentication_required_label),
        color = PassengerAppTheme.colors.colorState18.value,
        style = PassengerAppTheme.typography.caption.copy(fontWeight = FontWeight.Bold),
    )
}

@Composable
fun IconLabel(
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    status: BookingStatus,
) {
    val statusIcon = mapStatusToIcon(status)
    // A status without a style renders nothing at all, not an empty Column, so callers can place
    // IconLabel without first checking the mapping.
    if (statusIcon != null) {
        Column(modifier, horizontalAlignment = alignment) {
            // The border is drawn in the style's foreground colour, like the text. The style's own
            // modifier is chained after the border, so whatever it adds applies inside the
            // outline.
            Text(
                modifier = Modifier
                    .border(1.dp, statusIcon.foregroundColor(), AppTheme.shapes.small)
                    .then(statusIcon.modifier),
                text = statusIcon.text(),
                color = statusIcon.foregroundColor(),
                style = statusIcon.style(),
            )
        }
    }
}

/**
 * Seven statuses get a badge. CancelledSOD and QuoteRejected share CancelledStatus, so they look
 * the same. Every other status maps to null, which means no badge in AddressLines and no content
 * from IconLabel.
 */
fun mapStatusToIcon(status: BookingStatus): StatusStyle? = when (status) {
    Assigned -> WaitingStatus
    OnTheWay -> EnRouteStatus
    ArrivedPickup -> ArrivedStatus
    Accepted -> OnboardStatus
    CancelledSOD -> CancelledStatus
    NoShow -> NoShowFeesStatus
    QuoteRejected -> CancelledStatus
    else -> null
}
