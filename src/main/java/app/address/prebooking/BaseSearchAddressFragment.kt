/*
 * Shows the address search as a Compose screen in place of the view the base fragment inflates,
 * bound to the fragment's view model. Once the view is created it runs setUpScreen, which by
 * default posts the toolbar and search field models. Each resume asks the view model to refresh
 * its suggestions. Subclasses supply the view model type and may change the top padding or the
 * setup step.
 */
package app.address.prebooking

import addcard.AddressSearchScreen
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.passenger.theme.Dimens
import com.belronex.passengerapp.BaseViewModelFragment2

abstract class BaseSearchAddressFragment<T : SearchAddressViewModel>(
    viewModelClass: Class<T>
): BaseViewModelFragment2<T>(viewModelClass) {

    final override val isFavouriteEditor: Boolean = true
    @SuppressLint("ModifierFactoryExtensionFunction")
    open fun getModifier(): Modifier = Modifier.padding(top = Dimens.dimension63)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = super.onCreateView(inflater, container, savedInstanceState).run {
        // The superclass still runs its onCreateView, but this ComposeView is what the fragment
        // returns; `run` ignores the inflated view.
        ComposeView(requireContext()).apply {
            setContent {
                AddressSearchScreen(
                    viewModel = viewModel,
                    modifier = getModifier(),
                )
            }
        }
    }

    open fun setUpScreen() {
        viewModel.publishScreenState()
    }

    /**
     * Final, so subclasses change the setup only through setUpScreen, which runs after the base
     * fragment's own view setup.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpScreen()
    }

    /**
     * Every return to the screen clears the suggestions and fetches the empty-query list again
     * with a forced refresh.
     */
    final override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
