package app.booking3

import activitymodule.ActivityContextModule
import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.formatting.PercentFormatterImpl
import app.formatting.BookingsFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.navigation4.GoToFeesTooltipReference
import app.navigation4.OnBackFromHistoryDetailsRef
import app.payment7.PaymentMethodFormatterImpl
import history.navigation.HistoryCoordinatorImpl
import historydetails.HistoryDetailsViewModel
import presentationmodels.IconMapper

/**
 * Provider of the details view model of a past trip, opened from the history.
 */
object TripProviders {
    /**
     * Choosing the pricing opens the fees tooltip and going back leaves the details, both through
     * the history coordinator; the activity context module is not read.
     */
    @JvmStatic
    fun provideTripViewModel(
        activityContextModule: ActivityContextModule,
        application: Application,
        historyCoordinator: HistoryCoordinatorImpl,
        historyDetailsUseCase: FetchHistoryDetailsUseCaseImpl,
        priceFormatter: DecimalPriceFormatter,
        analytics: TrackEventDelegateUseCaseImpl,
        iconMapper: IconMapper,
        addressMapper: PercentFormatterImpl,
        dateFormatter: BookingsFormatter,
        labelFormatter: UiUtils,
        paymentMethodFormatter: PaymentMethodFormatterImpl
    ): HistoryDetailsViewModel = HistoryDetailsViewModel(
        application,
        historyDetailsUseCase,
        priceFormatter,
        analytics,
        iconMapper,
        addressMapper,
        dateFormatter,
        labelFormatter,
        paymentMethodFormatter,
        GoToFeesTooltipReference(historyCoordinator),
        OnBackFromHistoryDetailsRef(historyCoordinator)
    )
}
