/*
 * Holds composable lambdas that render toolbar layouts with fixed sample data for previews. The
 * toolbar entries build their models inline with placeholder text, a left-arrow navigation icon
 * and handlers that do nothing, so tapping in a preview has no effect. The Surface variants wrap
 * an existing lambda so that it draws inside a Material Surface. previewSaveButton nests
 * previewToolbar as its content.
 */
package app.ride.ui

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.passenger.theme.PassengerAppTheme
import app.toolbar.ToolbarModel
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

object PreviewComposables {
    /**
     * Renders nothing, for slots that need some composable.
     */
    val previewEmpty: @Composable () -> Unit = {
        /* no OP */
    }

    val previewToolbar: @Composable () -> Unit = {
        Text(text = "toolbar content")
    }



    /**
     * Uses colorState08 as the bar color and an enabled Save action whose click is ignored.
     */
    val previewSaveButton: @Composable () -> Unit = {
          val color = PassengerAppTheme.colors
              .colorState08.value
            TopAppBarFrame(
                color = color,
                navigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = NoOpAction2),
                toolbarAction = ActionableTextModel(
                    text = "Save",
                    enabled = true,
                    onClick = {}
                ),
                content = PreviewComposables.previewToolbar

            )
    }




    /**
     * The counterpart of previewTitleOnly with a subtitle present; both handlers are empty.
     */
    val previewTitleSubtitle: @Composable () -> Unit = {
            ToolbarWithTitle(
                toolbarModel = ToolbarModel(
                    title = "title",
                    subtitle = "subtitle",
                    toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_left, onClick = object : () -> Unit {override fun invoke() {}}),
                    toolbarAction = ActionableTextModel("Save", true) {}
                )
            )
    }

    val previewTitleSubtitleSurface: @Composable () -> Unit = {
        Surface(content = previewTitleSubtitle)
    }


    /**
     * subtitle is null to preview the single-line title layout; the content click does nothing.
     */
    val previewTitleOnly: @Composable () -> Unit = {
            ToolbarContent(
                model = ToolbarModel(
                    title = "Title",
                    subtitle = null,
                    toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = {}),
                    toolbarAction = ActionableTextModel("test", true, {})
                ),
                onToolbarContentClick = object : () -> Unit {override fun invoke() {}}
            )
    }

    /**
     * Same wrapping as previewTitleSubtitleSurface, applied to the title-only toolbar.
     */
    val previewTitleOnlySurface: @Composable () -> Unit = {
        Surface(content = previewTitleOnly)
    }


}
