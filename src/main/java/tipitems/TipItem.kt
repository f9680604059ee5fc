package tipitems

/**
 * One tip choice as the tip screens show it: a button or row with a [title], a secondary
 * [label] (such as the currency or percent sign), a selection mark and a click action.
 */
data class TipItem(
    val title: String? = null,
    val label: String = "",
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val isSelected: Boolean = false,
    val maxLines: Int = 1,
    val onClick: (() -> Unit)? = null,
) {
    /**
     * 1 for a selected item, 0 otherwise; picks the text style of the tip button.
     */
    val styleType: Int
        get() = if (isSelected) 1 else 0
}
