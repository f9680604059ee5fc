/*
 * Holds a header row with one required and one optional column.
 */
package evlarel

import app.paymentmethods.PaymentListItem
import listing.ListItem

data class HeaderCellModel(
  val column1: String,
  val column2: String? = null,
) : ListItem, PaymentListItem
