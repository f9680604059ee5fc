/*
 * Turns selectable language models into lazy list rows. Each item becomes a padded, full-width
 * clickable cell whose content is a row titled with the item's text and whose trailing slot draws
 * that item's check mark. A click goes through OnItemClickLambda to the item's own handler.
 */
package languages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import evlarel.CellModel
import evlarel.SelectableCellModel
import app.ride.ui.drawCheckMark
import app.ride.ui.cellRow
import app.ride.ui.clickableCell
import app.passenger.theme.Dimens

/**
 * Adds one selectable cell per language to the list, showing its title and a check mark.
 */
class LanguageListBuilder(
    private val items: List<SelectableCellModel<CommunicationLanguageItemModel>>
) : (LazyListScope) -> Unit {
    override fun invoke(builder: LazyListScope) {
        // Adds one row per model, in list order; an empty list adds no rows.
        builder.items(items) { item ->
            clickableCell(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding).fillMaxWidth(),
                content = {
                    cellRow(
                        modifier = it,
                        model = CellModel(title = item.text)
                    )
                },
                trailing = { drawCheckMark(it, item) },
                onClick = OnItemClickLambda(item)
            )
        }
    }
}
