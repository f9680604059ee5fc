/*
 * Base fragment for the favourite address screens. When the view is created, it observes the view
 * model's selectedAddress2 and copies each new address into the favourite held by the presenter
 * from createPresenter. It then defers to the base search fragment.
 */
package app.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.address.prebooking.BaseSearchAddressFragment
import app.favourite.address.FavouriteAddressBaseViewModel

abstract class BaseFavouriteAddressFragment<T : BaseFavouriteAddressViewModel>(viewModelClass: Class<T>) :
    BaseSearchAddressFragment<T>(viewModelClass) {
    abstract fun createPresenter(): FavouriteAddressBaseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // createPresenter is called again for every emitted address.
        viewModel.selectedAddress2.observe(viewLifecycleOwner) {
            // If the presenter holds no favourite, null is posted and no address is stored.
            createPresenter().also { presenter: FavouriteAddressBaseViewModel ->
                // Updates the current favourite in place and re-posts it
                presenter.favourite.postValue(
                    presenter.favourite.value?.also { favourite -> favourite.address = it }
                )
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
