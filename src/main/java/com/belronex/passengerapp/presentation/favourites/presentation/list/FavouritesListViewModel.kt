package com.belronex.passengerapp.presentation.favourites.presentation.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.TrackAnalyticsEventUseCase
import app.domain.Effect
import app.favourite.delete.DeleteFavouriteUseCase
import app.favourites.FavouritesData
import app.favourites.list.AddFavouriteSelectedReference
import app.favourites.list.AddHomeSelectedReference
import app.favourites.list.AddWorkSelectedHandler
import app.favourites.list.CustomSelectedReference
import app.favourites.list.FavouriteListActionModel
import app.favourites.list.FavouriteListItemModel
import app.favourites.list.FavouriteListRow
import app.favourites.list.FavouriteStatus
import app.favourites.list.FetchFavouritesSuspend
import app.favourites.list.HomeSelectedReference
import app.favourites.list.WorkSelectedHandler
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.LoadingState
import favourites.FavouriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result

/**
 * The favourites list: an add row, home, work and the custom favourites. Tapping a saved row
 * opens it for editing, tapping an empty home or work row or the add row starts creating one,
 * and a delete asks first, then removes the favourite and reloads the list. Navigation leaves
 * through [onEffect].
 */
class FavouritesListViewModel(
    application: Application,
    favouriteRepository: FavouriteRepository,
    deleteFavouriteUseCase: DeleteFavouriteUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val effectHandler: (Effect) -> Unit,
) : ScreenViewModel(application) {

    /**
     * The passenger asked to delete [favourite]; the screen asks for confirmation.
     */
    data class DeleteRequested(val favourite: DomainFavourite)

    /**
     * One load of the list: its rows, and whether home or work is saved ([showHeader]) and whether
     * any custom favourite is saved ([showFooter]).
     */
    data class Page(
        val showHeader: Boolean,
        val showFooter: Boolean,
        val items: List<FavouriteListRow>,
    )

    /**
     * Reads the favourites from the repository, always from the backend, and builds the rows.
     */
    inner class PageLoader(private val repository: FavouriteRepository) {
        suspend fun load(): Result<Page> =
            when (val result = repository.loadFavourites(forceRefresh = true, query = "")) {
                is Result.Success -> {
                    favourites = result.data.list
                    loadFailed = false
                    Result.Success(
                        Page(
                            showHeader = result.data.home != null || result.data.work != null,
                            showFooter = !result.data.favourites.isNullOrEmpty(),
                            items = buildRows(result.data),
                        )
                    )
                }
                is Result.Failure -> {
                    loadFailed = true
                    result
                }
            }
    }

    val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase
    val deleteFavouriteUseCase: DeleteFavouriteUseCase = deleteFavouriteUseCase
    val bookingLoader = PageLoader(favouriteRepository)

    /** The rows of the last successful load. */
    val items: MutableList<FavouriteListRow> = ArrayList()
    var showHeader: Boolean = false
    var showFooter: Boolean = false

    /** The favourite waiting for the passenger to confirm its deletion, if any. */
    var favouriteToDelete: DomainFavourite? = null

    private var favourites: List<DomainFavourite> = emptyList()
    private var favouriteType: DomainFavouriteType? = null
    private var loadFailed = false

    val favouriteList: MutableLiveData<List<FavouriteListRow>> = MutableLiveData()
    val loadingState: MutableLiveData<Event<LoadingState>> = MutableLiveData()
    val errorEvent: MutableLiveData<Event<DialogEvent>> = MutableLiveData()
    val deleteRequest: MutableLiveData<Event<DeleteRequested>> = MutableLiveData()
    val deleteStatus: MutableLiveData<FavouriteStatus> = MutableLiveData()

    /**
     * Shows the loading state, loads the list and then shows it, or the error state when the
     * favourites could not be read.
     */
    override fun refresh() {
        setStatus(2)
        viewModelScope.launch(Dispatchers.IO) {
            FetchFavouritesSuspend(this@FavouritesListViewModel).invoke()
            if (loadFailed) {
                setStatus(1)
            } else {
                favouriteList.postValue(items.toList())
                setStatus(0)
            }
        }
    }

    /** The favourites of the last successful load: home, work, then the custom ones. */
    fun currentFavourites(): List<DomainFavourite?> = favourites

    fun onEffect(effect: Effect) {
        effectHandler(effect)
    }

    /** The type the next [selectIndex] looks for. */
    fun setFavouriteType(type: DomainFavouriteType) {
        favouriteType = type
    }

    /**
     * Opens a saved favourite for editing: home or work by the type set before, a custom one by
     * the id of the row at [index].
     */
    fun selectIndex(index: Int) {
        val favourite = when (favouriteType) {
            DomainFavouriteType.HOME, DomainFavouriteType.WORK ->
                favourites.firstOrNull { it.type == favouriteType }
            else -> {
                val rowId = items.getOrNull(index)?.id
                favourites.firstOrNull { it.id != null && it.id == rowId }
            }
        } ?: return
        onEffect(Effect.EditFavourite(favourite))
    }

    fun setDeleteStatus(status: FavouriteStatus) {
        deleteStatus.postValue(status)
    }

    /** Leaves the error state and loads the list again. */
    fun clearError() {
        refresh()
    }

    private fun buildRows(data: FavouritesData): List<FavouriteListRow> {
        val rows = ArrayList<FavouriteListRow>()
        rows.add(
            FavouriteListActionModel(
                id = ADD_ROW_ID,
                text = getStringResource(R.string.favourite_add_screen_title_custom),
                onClick = AddFavouriteSelectedReference(this),
            )
        )
        val home = data.home
        rows.add(
            FavouriteListItemModel(
                id = home?.id ?: HOME_ROW_ID,
                label = getStringResource(R.string.favourite_display_name_home),
                text = home?.address?.description
                    ?: getStringResource(R.string.favourite_empty_state_subtitle_home),
                isAdded = home != null,
                onItemSelected = if (home != null) HomeSelectedReference(this) else AddHomeSelectedReference(this),
            )
        )
        val work = data.work
        rows.add(
            FavouriteListItemModel(
                id = work?.id ?: WORK_ROW_ID,
                label = getStringResource(R.string.favourite_display_name_work),
                text = work?.address?.description
                    ?: getStringResource(R.string.favourite_empty_state_subtitle_work),
                isAdded = work != null,
                onItemSelected = if (work != null) WorkSelectedHandler(this) else AddWorkSelectedHandler(this),
            )
        )
        data.favourites.orEmpty().forEach { favourite ->
            rows.add(
                FavouriteListItemModel(
                    id = favourite.id,
                    label = favourite.name,
                    text = favourite.address.description,
                    isAdded = true,
                    onItemSelected = CustomSelectedReference(this),
                )
            )
        }
        return rows
    }

    private companion object {
        const val ADD_ROW_ID = "add"
        const val HOME_ROW_ID = "home"
        const val WORK_ROW_ID = "work"
    }
}
