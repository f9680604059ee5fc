/*
 * Captures PickerLayout's header strings and four content slots as a composable function object;
 * invoking it renders PickerLayout with them.
 */
package app.booking.ui2

import androidx.compose.runtime.Composable

class PreBookFormLambda(
    private val title: String,
    private val subtitle: String,
    private val iconContent: @Composable
    () -> Unit,
    private val titleContent: @Composable
    () -> Unit,
    private val subtitleContent: @Composable
    () -> Unit,
    private val actionContent: @Composable
    () -> Unit
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        // The strings are fixed at construction, so showing changed text needs a new instance.
        PickerLayout(
            title = title,
            subtitle = subtitle,
            iconContent = iconContent,
            titleContent = titleContent,
            subtitleContent = subtitleContent,
            actionContent = actionContent
        )
    }
}
