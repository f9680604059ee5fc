/*
 * Shows the favourite-confirmation screen in a fragment: the parent's view setup still runs, but
 * the returned view is a ComposeView that draws FavouriteDetailScreen with the fragment's view
 * model. The view model reloads its data on every resume.
 */
package favourite.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.BaseViewModelFragment2

abstract class BaseComposeFragment<T : ConfirmFavouriteViewModel>(
    viewModelClass: Class<T>
) : BaseViewModelFragment2<T>(viewModelClass) {

    /**
     * Banners attach to the activity's content root. This is null whenever the fragment has no
     * activity.
     */
    final override val bannerView: View?
        get() = activity?.window?.decorView?.findViewById(android.R.id.content)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                FavouriteDetailScreen(viewModel)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
