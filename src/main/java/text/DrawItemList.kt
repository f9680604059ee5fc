package text

/**
 * Entries drawn one below the other, in list order.
 */
class DrawItemList(val items: List<DrawItem>)
