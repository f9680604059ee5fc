package addcard

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.passenger.theme.Dimens
import app.ride.ui.GenericErrorView
import app.ride.ui.SimpleCell
import app.ride.ui.ToolbarWithTitle
import app.toolbar.ToolbarModel
import com.apcurium.MK.ACTaxi.R

/**
 * Simple scaffold-like composable that:
 * - shows toolbar at top
 * - shows loading view while isLoading
 * - shows error view if isError
 * - shows content when showContent and neither loading nor error
 */
@Composable
fun ToolbarScaffold(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    showContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    containerColor: Color? = null,
    elevationValue: Dp = Dimens.dimension65,
    content: @Composable () -> Unit
) {
    // A null containerColor falls back to the theme background here, but the toolbar still
    // receives the null value and keeps its own default.
    val backgroundColor = containerColor ?: MaterialTheme.colors.background

    // The background is applied before the caller's modifier, so caller padding lies inside the
    // coloured area.
    Column(modifier = Modifier.background(backgroundColor).then(modifier)) {
        Spacer(Modifier.height(Dimens.dimension65))

        // Top toolbar
        ToolbarWithTitle(toolbarModel = toolbar.copy(color = containerColor), height = elevationValue)

        Spacer(Modifier.height(Dimens.dimension65))

        // Order sets priority: loading hides an error, and an error hides content even when
        // showContent is true.
        when {
            isLoading -> {
                // Loading indicator
                SimpleCell(
                    Modifier
                        .padding(vertical = dimensionResource(R.dimen.padding_large))
                        .align(Alignment.CenterHorizontally)
                )
            }
            isError -> {
                // Error view
                GenericErrorView(Modifier.align(Alignment.CenterHorizontally))
            }
            // With all three flags false, only the toolbar and spacers are drawn.
            showContent -> {
                // Main content slot
                content()
            }
            else -> {
                // Nothing to show
            }
        }
    }
}

/**
 * The form of [ToolbarScaffold] that names its flags after the screen states (isContent) and pads
 * the content by [padding] on every side.
 */
@Composable
fun ToolbarScaffold(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarModel: ToolbarModel,
    padding: Dp,
    content: @Composable () -> Unit
) {
    ToolbarScaffold(isLoading = isLoading, showContent = isContent, isError = isError, toolbar = toolbarModel) {
        Box(Modifier.padding(padding)) { content() }
    }
}

/**
 * The form of [ToolbarScaffold] for a screen that is always shown (a loader over it while
 * [isLoading]): the toolbar takes [toolbarColor], the content scrolls when [scrollable], and
 * [useKeyboardPanResize] pans the window over the soft keyboard while the screen is shown instead
 * of resizing it.
 */
@Composable
fun ToolbarScaffold(
    useKeyboardPanResize: Boolean,
    isLoading: Boolean,
    scrollable: Boolean,
    modifier: Modifier = Modifier,
    toolbarModel: ToolbarModel,
    toolbarColor: Color? = null,
    content: @Composable () -> Unit
) {
    if (useKeyboardPanResize) {
        val window = (LocalContext.current as? Activity)?.window
        DisposableEffect(window) {
            val previousMode = window?.attributes?.softInputMode
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            onDispose {
                if (window != null && previousMode != null) window.setSoftInputMode(previousMode)
            }
        }
    }
    ToolbarScaffold(
        modifier = modifier,
        isLoading = isLoading,
        showContent = true,
        isError = false,
        toolbar = toolbarModel,
        containerColor = toolbarColor,
    ) {
        if (scrollable) {
            Column(Modifier.verticalScroll(rememberScrollState())) { content() }
        } else {
            content()
        }
    }
}

/**
 * The form of the scaffold that says by flags whether the toolbar keeps its back button and
 * whether the loading cell shows; the content scrolls when [scrollable] is set.
 */
@Composable
fun ToolbarScaffold(
    showBackButton: Boolean,
    scrollable: Boolean,
    showLoading: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit
) {
    ToolbarScaffold(
        useKeyboardPanResize = false,
        isLoading = showLoading,
        scrollable = scrollable,
        toolbarModel = if (showBackButton) toolbarModel else toolbarModel.copy(toolbarNavigationIconModel = null),
        content = content
    )
}
