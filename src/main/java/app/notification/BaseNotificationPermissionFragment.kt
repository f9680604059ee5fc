/*
 * A fragment base that draws the notification-permission screen in Compose and hands it the
 * fragment's view model. Once the view exists it reports that the permission screen was viewed.
 * Its lifecycle overrides are final, so a subclass only chooses the view model class.
 */
package app.notification

import addcard.showPermissionScreen as PermissionScreenRoute
import analytics.ride.PushNotificationPermissionViewedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.trackAsync
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseViewModelFragment

abstract class BaseNotificationPermissionFragment<T : NotificationPermissionViewModel>(
    viewModelClass: Class<T>
) : BaseViewModelFragment<T>(viewModelClass) {
        final override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned instead of an inflated layout, so all the screen's UI comes
        // from the route.
        return ComposeView(requireContext()).apply {
            setContent {
                PermissionScreenRoute(
                    viewModel = viewModel
                )
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.javaClass
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so it is reported again when the fragment's view is
        // recreated.
        viewModel.trackAsync(
            trackAnalyticsEventUseCase = viewModel.tracker,
            event = PushNotificationPermissionViewedEvent

        )
    }
}
