package app.favourite.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.domain.Effect
import app.ui.BaseViewModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import usecase.GetNavigationParamsUseCase

/**
 * View model of a favourites flow activity, shared by the flow's screens: it starts the flow with
 * the activity's navigation params and holds the favourite the screens work on.
 */
abstract class FavouriteAddressBaseViewModel(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    startFlow: suspend (Effect?) -> Unit,
) : BaseViewModel(application, getNavigationParamsUseCase, startFlow) {

    /**
     * The favourite being added or edited; the address screens replace its address in place.
     */
    val favourite = MutableLiveData<DomainFavourite>()

    /**
     * Makes [favourite] the one the flow works on.
     */
    fun onFavouriteSelected(favourite: DomainFavourite) {
        this.favourite.postValue(favourite)
    }
}
