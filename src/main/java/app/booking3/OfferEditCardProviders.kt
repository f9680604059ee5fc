package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromCancellationReasonsRef
import app.di.NonBlankValidator
import cancellationreason2.CancellationReasonRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import history.cancellation.CustomCancellationReasonViewModel
import history.navigation.HistoryCoordinatorImpl
import push.PushRegistrarImpl

/**
 * Builds the fragment component's view models of the offer's card editing and of the custom
 * cancellation reason of a booking opened from the history.
 */
object OfferEditCardProviders {
    /**
     * The reason text is checked by [reasonInput]; once sent, the history coordinator goes back.
     */
    @JvmStatic
    fun provideHistoryCustomCancellationReasonViewModel(
        module: AccountViewModelModule,
        application: Application,
        coordinator: HistoryCoordinatorImpl,
        reasonInput: NonBlankValidator,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): CustomCancellationReasonViewModel =
        CustomCancellationReasonViewModel(
            application,
            BackFromCancellationReasonsRef(coordinator),
            reasonInput,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )
}
