/*
 * Holds the list items shown by a dialog and binds reset to the onBack callback given at
 * construction, which subclasses cannot override.
 */
package ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.toolbar.ListItemActionModel
import app.ui.ScreenViewModel

abstract class ListViewModel(
    application: Application,
    val onBack: () -> Unit
) : ScreenViewModel(application) {

    val items = MutableLiveData<List<ListItemActionModel>>()

    abstract fun buildItems(): List<ListItemActionModel>

    final override fun reset() {
        onBack.invoke()
    }
}
