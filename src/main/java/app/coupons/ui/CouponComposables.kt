/*
 * Renders a scrollable coupon screen from a list of cell models. CouponList picks one composable
 * for each model type, and each composable lays out that model's data using theme colors and
 * dimensions. The promo-entry row pairs a single-line, capitalised input with an add button. The
 * keyboard's Done action there calls the same click handler as that button. The name Divider is
 * overloaded: the version taking a PrimaryButtonModel draws a button, while calls that pass a
 * color use the Material divider.
 */
package app.coupons.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.apcurium.MK.ACTaxi.R
import app.ride.ui.AutoCompleteField
import app.ride.ui.Banner
import components.CellColors
import components.CellContent
import components.CellRow
import components.CompactButton
import app.ride.ui.headerText
import app.ride.ui.primaryButtonDefault
import coupon.cell.CouponCell as CellModel
import coupon.cell.CouponAddCellModel
import coupon.cell.CouponAddedCellModel
import coupon.cell.CouponEmptyCellModel
import coupon.cell.CouponHeaderCellModel
import coupon.cell.CouponRedeemedCellModel
import designsystem.colors
import designsystem.shapes
import designsystem.typography
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.Dimens.dimension01
import app.passenger.theme.Dimens.dimension19
import app.passenger.theme.Dimens.dimension50
import app.passenger.theme.Dimens.iconSize
import app.passenger.theme.Dimens.verticalPadding
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel

/**
 * The button is sized by its own content and pinned to the parent end, and the field takes
 * whatever width is left. Both are linked to the parent top, so they are top-aligned rather than
 * vertically centred.
 */
@Composable
fun PromoCouponContent(model: CouponAddCellModel) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(dimension01)) {
        val (field, button) = createRefs()
        // The input field stretches up to the start of the add button
        CouponLabel(
            Modifier.constrainAs(field) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(button.start)
                width = Dimension.fillToConstraints
            },
            model.inputModel,
            model.addModel.onClick,
        )
        // This call resolves to the local Divider overload, so it renders the add button from
        // addModel. The small start padding separates the button from the field.
        Divider(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.padding_xsmall))
                .constrainAs(button) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            shape = model.addModel,
        )
    }
}

/**
 * Card for an applied coupon with icon-sized leading content. The trailing slot holds a compact
 * redeem button only when redeemModel is non-null; otherwise null is passed and the slot stays
 * empty.
 */
@Composable
fun CardCouponContent(model: CouponAddedCellModel) {
    Column {
        CellRow(
            modifier = Modifier.padding(horizontal = dimension01),
            leadingContent = {
                CellContent(
                    it.then(Modifier.size(iconSize)),
                    model.cell,
                    CellColors(MaterialTheme.colors.primary, PassengerAppTheme.colors.colorState02.value),
                    Arrangement.Center,
                )
            },
            trailingContent = model.redeemModel.let { redeemModel ->
                if (redeemModel != null) {
                    { CompactButton(it.then(Modifier.heightIn(min = dimension19)), redeemModel) }
                } else null
            },
        )
        // Passing a color here selects the Material Divider, not the local button overload, so a
        // thin line follows each card.
        Divider(
            Modifier.padding(horizontal = dimensionResource(R.dimen.padding_medium)),
            PassengerAppTheme.colors.colorState07.value,
        )
    }
}

/**
 * The outer padding comes before the border, so it acts as a margin outside the outline. Border
 * and background share the card shape, so the fill follows the same outline.
 */
@Composable
fun TextCouponContent(model: CouponEmptyCellModel) =
    model.run {
        Box(
            modifier = Modifier
                .padding(dimension01)
                .border(1.dp, colors.border, shapes.card)
                .background(colors.background, shapes.card)
                .fillMaxWidth()
        ) {
            // Long messages are cut to one centred line ending in an ellipsis instead of wrapping.
            Text(
                text,
                Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default), vertical = verticalPadding)
                    .fillMaxWidth(),
                colors.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.body,
            )
        }
    }

/**
 * Section header: the header text in colorState02, followed by a divider inset by dimension50 on
 * both sides.
 */
@Composable
fun DetailCouponContent(model: CouponHeaderCellModel) = model.run {
    Column {
        headerText(cell, PassengerAppTheme.colors.colorState02.value)
        Divider(Modifier.padding(horizontal = dimension50), PassengerAppTheme.colors.colorState07.value)
    }
}

/**
 * Models are drawn in list order inside one non-lazy scrolling Column, so every item is composed
 * at once. A model that matches none of the listed types renders nothing, and an empty list gives
 * an empty Column.
 */
@Composable
fun CouponList(coupons: List<CellModel>) = Column(Modifier.verticalScroll(rememberScrollState())) {
    for (x in coupons) when (x) {
        is CouponHeaderCellModel -> DetailCouponContent(x)
        is CouponAddedCellModel -> CardCouponContent(x)
        is CouponAddCellModel -> PromoCouponContent(x)
        is CouponRedeemedCellModel -> FooterCouponContent(x)
        is CouponEmptyCellModel -> TextCouponContent(x)
        else -> Unit
    }
}

/**
 * A redeemed coupon is shown as a padded banner built from the model's cell.
 */
@Composable
fun FooterCouponContent(model: CouponRedeemedCellModel) =
    model.run {
        Banner(Modifier.padding(dimension01), cell)
    }

/**
 * This overload draws the primary button for the given model. Its minimum height of dimension19 is
 * the same as the redeem button's in coupon cards.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, shape: PrimaryButtonModel) =
    primaryButtonDefault(modifier.heightIn(min = dimension19), shape)

@Composable
fun CouponLabel(modifier: Modifier = Modifier, field: InputFieldModel, onDone: () -> Unit) {
    // A null title or value becomes an empty string, so the field always receives text. The title
    // is shown in upper case.
    val title = field.title?.uppercase() ?: ""
    val text = field.value ?: ""
    // Each edit is passed to onValueChange together with field.tag. The keyboard types capitals
    // without autocorrect, and its Done key calls onDone.
    AutoCompleteField(
        title,
        text,
        { field.onValueChange(it, field.tag) },
        field.suggestions,
        modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrect = false,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
    )
}
