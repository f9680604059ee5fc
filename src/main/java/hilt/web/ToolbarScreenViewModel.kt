package hilt.web

import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData
import app.toolbar.ToolbarModel

/**
 * The state of a screen drawn under a toolbar: whether it is loading, the toolbar it shows and the
 * colour it is drawn on.
 */
interface ToolbarScreenViewModel {
    /** True while the screen's content loads; the loading cell shows above the content. */
    val loading: LiveData<Boolean>

    /** The toolbar over the screen. */
    val toolbar: LiveData<ToolbarModel>

    /** The colour resource that the screen and its toolbar are drawn on. */
    @ColorRes
    fun itemCount(): Int
}
