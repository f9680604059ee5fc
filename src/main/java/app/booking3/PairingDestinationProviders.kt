package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.addresssearch.AddressFormatter
import app.booking.addresssearch.AddressSelector
import app.booking.addresssearch.FetchDetailsUseCase
import app.booking.bindings.DestinationDismissRef
import app.booking.bindings.DestinationSelectedRef
import app.booking.bindings.GoToCreateFavouriteRef2
import app.booking.bindings.GoToFavouriteActionsRef2
import app.di.BookingViewModelModule
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PairingCoordinatorImpl
import app.pairing.PairingFinalizationViewModel
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import com.belronex.passengerapp.presentation.web.WebViewModel
import navigation.UrlOpener
import pairing.PairingDestinationViewModel
import webcontent.WebPageLoader

/**
 * Builds the destination search of the pair-and-pay flow and the in-app web screen.
 */
object PairingDestinationProviders {
    /**
     * A chosen destination is reported to the pairing finalization view model that the current
     * activity holds, so the search and the finalization screen share one instance; dismissing and
     * the favourite actions go through the pairing coordinator.
     */
    @JvmStatic
    fun providePairingDestinationViewModel(
        module: BookingViewModelModule,
        application: Application,
        fetchDetails: FetchDetailsUseCase,
        addressFormatter: AddressFormatter,
        addressSelector: AddressSelector,
        analytics: TrackEventDelegateUseCaseImpl,
        pairingFinalizationFactory: ViewModelFactory<PairingFinalizationViewModel>,
        activityTracker: ActivityLifecycleTracker,
        pairingCoordinator: PairingCoordinatorImpl,
    ): PairingDestinationViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The pairing destination search needs the activity that holds the pairing finalization"
        }
        val pairingFinalization =
            ViewModelProvider(activity, pairingFinalizationFactory)[PairingFinalizationViewModel::class.java]
        return PairingDestinationViewModel(
            application,
            fetchDetails,
            addressFormatter,
            DestinationDismissRef(pairingCoordinator),
            GoToCreateFavouriteRef2(pairingCoordinator),
            GoToFavouriteActionsRef2(pairingCoordinator),
            analytics,
            addressSelector,
            DestinationSelectedRef(pairingFinalization),
        )
    }

    /**
     * The in-app web screen loads its pages into a web view of the activity in front; links it
     * cannot show go to the app that handles them.
     */
    @JvmStatic
    fun provideWebViewModel(
        module: AccountViewModelModule,
        application: Application,
        pageLoader: WebPageLoader,
        linkOpener: UrlOpener,
    ): WebViewModel = WebViewModel(application, pageLoader, linkOpener)
}
