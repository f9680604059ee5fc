/*
 * Backs the favourite actions sheet. It supplies an edit item and a delete item to the list and
 * holds the favourite those actions work on. initFavourite must run before a tap for either action
 * to do anything. The action classes read the navigator, the use case, analytics and the LiveData
 * event streams from here, and they clear the selection when they finish.
 */
package app.favourites2

import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import android.app.Application
import androidx.lifecycle.MutableLiveData
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import app.favourite.delete.DeleteFavouriteUseCase
import app.favourite.delete.DeleteFavouriteUseCaseImpl
import app.domain.Effect
import app.util.Event
import app.toolbar.ListItemActionModel
import app.toolbar.ListItemActionType
import ui.viewmodel.ListViewModel
import app.navigation4.GoToEditFavouriteRef
import app.navigation4.OnFavouriteActionsDismissedRef
import app.ui.getStringResource

class HistoryFavouriteActionsViewModel internal constructor(
    application: Application,
    onFavouriteActionsDismissed: OnFavouriteActionsDismissedRef,
    editFavouriteNavigator: GoToEditFavouriteRef,
    deleteFavouriteUseCase: DeleteFavouriteUseCaseImpl,
    analytics: TrackEventDelegateUseCaseImpl) :
    ListViewModel(application, onFavouriteActionsDismissed) {

    /**
     * Shared mutable state: initFavourite and clearSelection write it, and every action class
     * reads it. After a delete, the completion handler clears it, and that handler may run off the
     * main thread.
     */
    var selectedFavourite: DomainFavourite? = null

    /**
     * The constructor takes concrete implementations but stores them under their function or
     * interface types, which the action classes then use.
     */
    val editFavouriteNavigator: (Effect.EditFavourite) -> Unit = editFavouriteNavigator

    val deleteFavouriteUseCase: DeleteFavouriteUseCase = deleteFavouriteUseCase

    val analytics: TrackAnalyticsEventUseCase = analytics

    /**
     * Both items are built once, during construction, with their labels resolved at that point;
     * buildItems returns the same two instances on every call.
     */
    private val editAction = ListItemActionModel(
        text = getStringResource(R.string.edit_label),
        icon = IconModel(
            resourceId = R.drawable.ic_edit
        ),
        type = ListItemActionType.NORMAL,
        onClick = EditFavouriteAction(this@HistoryFavouriteActionsViewModel))

    /**
     * Unlike edit, this item's callback only asks for confirmation; deletion waits for
     * DeleteConfirmationAction.
     */
    private val deleteAction = ListItemActionModel(
        text = getStringResource(R.string.delete_label),
        icon = IconModel(
            resourceId = R.drawable.ic_trash
        ),
        type = ListItemActionType.DESTRUCTIVE,
        onClick = DeleteFavouriteAction(this@HistoryFavouriteActionsViewModel))

    override fun buildItems(): List<ListItemActionModel> {
        return listOf(editAction, deleteAction)
    }

    /**
     * Gets a DismissSignal each time a delete job completes, whether it succeeded or failed.
     */
    val dismissEvents = MutableLiveData<Event<DismissSignal>>()

    /**
     * Selects the favourite the actions apply to.
     */
    fun initFavourite(favourite: DomainFavourite) {
        selectedFavourite = favourite
    }

    /**
     * Forgets the selected favourite, so later actions do nothing until one is selected again.
     */
    fun clearSelection() {
        selectedFavourite = null
    }
}
