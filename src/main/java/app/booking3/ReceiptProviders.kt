package app.booking3

import activitymodule.ActivityContextModule
import android.app.Application
import app.fees.FeeMessageProviderImpl
import app.fees2.FeesTooltipViewModel
import app.navigation4.OnFeesDismissedReference
import history.navigation.HistoryCoordinatorImpl

/**
 * Provider of the fees tooltip view model shown from a booking's receipt in the history.
 */
object ReceiptProviders {
    /**
     * Dismissing the tooltip goes back through the history coordinator; the activity context
     * module is not read.
     */
    @JvmStatic
    fun provideReceiptViewModel(
        activityContextModule: ActivityContextModule,
        application: Application,
        historyCoordinator: HistoryCoordinatorImpl,
        feeMessageProvider: FeeMessageProviderImpl
    ): FeesTooltipViewModel = FeesTooltipViewModel(
        application,
        OnFeesDismissedReference(historyCoordinator),
        feeMessageProvider
    )
}
