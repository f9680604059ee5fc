/*
 * Holds text with a start and end index; by default it is empty and its click runs NoOpAction2.
 */
package app.toolbar

data class ClickableTextModel(
    val text: String = "",
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val onClick: () -> Unit = NoOpAction2
)
