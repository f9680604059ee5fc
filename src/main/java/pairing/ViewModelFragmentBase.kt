package pairing

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.address.prebooking.BaseSearchAddressFragment
import app.address.prebooking.SearchAddressViewModel
import app.passenger.theme.Dimens

/**
 * Base of the pair & pay address search screens: the address search screen of
 * [BaseSearchAddressFragment], laid out with [contentModifier].
 */
abstract class ViewModelFragmentBase<T : SearchAddressViewModel>(
    viewModelClass: Class<T>,
) : BaseSearchAddressFragment<T>(viewModelClass) {

    /** The modifier of the search screen; the search screens' default top padding unless overridden. */
    @get:SuppressLint("ModifierFactoryExtensionFunction")
    open val contentModifier: Modifier
        get() = Modifier.padding(top = Dimens.dimension63)

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun getModifier(): Modifier = contentModifier
}
