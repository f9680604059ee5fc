package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.launch.LaunchActivity
import com.belronex.passengerapp.ViewModelFactory

// Obtains the LaunchActivity view model from the store owner through the given factory.
public class CreateOoViewModel(
    private val storeOwner: ViewModelStoreOwner,
    private val factory: ViewModelFactory<LaunchActivity>,
) : Function0<LaunchActivity> {
    /**
     * ViewModelProvider returns the instance already held by this store owner, so the factory only
     * runs on first request for LaunchActivity.
     */
    public override operator fun invoke(): LaunchActivity = ViewModelProvider(this.storeOwner,
            this.factory).get(LaunchActivity::class.java)
}
