/*
 * Renders a themed screen with a toolbar, an optional loading indicator and content supplied by
 * the caller. Screen observes the view model's loading and toolbar LiveData as Compose state, so
 * each change recomposes the body. It passes plain values to ScreenBody, which holds no state of
 * its own.
 */
package ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.passenger.theme.Dimens.loadingVerticalPadding as LoadingVerticalPadding
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.Dimens.toolbarTopSpacing as ToolbarTopSpacing
import app.ride.ui.SimpleCell
import app.ride.ui.ToolbarWithTitle
import app.toolbar.ToolbarModel
import androidx.compose.foundation.layout.Spacer as VerticalSpacer
import hilt.web.ToolbarScreenViewModel

@Composable
fun Screen(
    viewModel: ToolbarScreenViewModel,
    content: (@Composable () -> Unit)?,
    onBack: () -> Unit
) {
    // These defaults apply until each LiveData emits, so the screen can draw before the view model
    // has values.
    val isLoading by viewModel.loading.observeAsState(initial = false)
    val toolbar by viewModel.toolbar.observeAsState(initial = ToolbarModel())
    PassengerAppTheme {
        ScreenBody(
            loading = isLoading,
            toolbar = toolbar,
            itemCount = viewModel.itemCount(),
            onBack = onBack,
            content = content
        )
    }
}

@Composable
fun ScreenBody(
    loading: Boolean,
    toolbar: ToolbarModel,
    itemCount: Int,
    content: (@Composable () -> Unit)?,
    onBack: () -> Unit
) {
    // itemCount is resolved as a color resource id
    val backgroundColor = colorResource(itemCount)
    Column(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        VerticalSpacer(Modifier.height(ToolbarTopSpacing))
        // The toolbar is copied, not changed. A present navigation icon gets onBack as its click
        // handler and a null icon stays null, while the toolbar color matches the screen
        // background.
        ToolbarWithTitle(
            toolbar.copy(
                toolbarNavigationIconModel = toolbar.toolbarNavigationIconModel?.copy(onClick = onBack),
                color = backgroundColor
            )
        )
        // The indicator is drawn above the content, not in place of it, so the content still shows
        // while loading.
        if (loading) {
            SimpleCell(
                modifier = Modifier
                    .padding(vertical = LoadingVerticalPadding)
                    .align(Alignment.CenterHorizontally)
            )
        }
        content?.invoke()
    }
}
