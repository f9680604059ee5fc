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
     * Placeholder for slots that must be filled but should draw nothing.
     */
    val previewEmpty: @Composable () -> Unit = {
        /* no OP */
    }

    val previewToolbar: @Composable () -> Unit = {
        Text(text = "toolbar content")
    }



    /**
     * Shows the top bar frame with a back icon and an enabled Save button around sample content.
     */
    val previewSaveButton: @Composable () -> Unit = {
          val color = PassengerAppTheme.colors
              .colorstate08
            TopAppBarFrame(
                toolbarBackgroundColor = color,
                leadingIconModel = IconModel(R.drawable.ic_arrow_left, onTap = NoOpAction2),
                saveButtonModel = ActionableTextModel(
                    text = "Save",
                    isEnabled = true,
                    onTap = {}
                ),
                content = PreviewComposables.previewToolbar

            )
    }




    /**
     * Title and subtitle together, to check both lines lay out in the toolbar.
     */
    val previewTitleSubtitle: @Composable () -> Unit = {
            ToolbarWithTitle(
                toolbarModel = ToolbarModel(
                    title = "title",
                    subTitle = "subtitle",
                    leadingIcon = IconModel(resourceId = R.drawable.ic_arrow_left, onTap = object : () -> Unit {override fun invoke() {}}),
                    saveButtonModel = ActionableTextModel("Save", true) {}
                )
            )
    }

    /**
     * Wrapped in Surface so the preview gets theme background and content colour.
     */
    val previewTitleSubtitleSurface: @Composable () -> Unit = {
        Surface(content = previewTitleSubtitle)
    }


    /**
     * subTitle is null to preview the single-line title layout; the item callback ignores the
     * index.
     */
    val previewTitleOnly: @Composable () -> Unit = {
            ToolbarContent(
                toolBarModel = ToolbarModel(
                    title = "Title",
                    subTitle = null,
                    leadingIcon = IconModel(R.drawable.ic_arrow_left, onTap = {}),
                    saveButtonModel = ActionableTextModel("test", true, {})
                ),
                itemSelected = object : (Int) -> Unit {override fun invoke(i: Int) {}}
            )
    }

    val previewTitleOnlySurface: @Composable () -> Unit = {
        Surface(content = previewTitleOnly)
    }


}
