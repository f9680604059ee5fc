/*
 * Builds the cancellation reason list shown while a driver is being assigned. The ride coordinator
 * is wrapped in two references, one that ends the ride and one that opens the custom cancellation
 * reason step, so both choices act on the same ride flow. The reason source, tracking use case and
 * push registrar pass through unchanged.
 */
package app.di;

import android.app.Application;

import time.TimeModule;
import app.reasons.BookingReasonSourceImpl;
import app.analytics4.TrackEventDelegateUseCaseImpl;
import app.booking.bindings.EndRideSecondRef;
import app.booking.bindings.GoToAssigningDriverCustomCancellationReasonRef;
import app.navigation5.ElnoViaCoordinator;
import presentation.cancellation.AssigningDriverCancellationReasonListViewModel;
import push.PushRegistrarImpl;

public final class LocationModule implements FeatureModule {

    /**
     * The method is static and each call builds a new view model. The two references come second
     * and third, right after the application and ahead of the reason source, tracking and push
     * registrar.
     */
    public static AssigningDriverCancellationReasonListViewModel provideLocationManager(TimeModule activityEntityModule,
                                                                                        Application application,
                                                                                        ElnoViaCoordinator elnoViaRouter,
                                                                                        BookingReasonSourceImpl bookingReasonSourceImpl,
                                                                                        TrackEventDelegateUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                                                        PushRegistrarImpl push_registrarImpl) {

        return new AssigningDriverCancellationReasonListViewModel(
                application,
                new EndRideSecondRef(elnoViaRouter),
                new GoToAssigningDriverCustomCancellationReasonRef(elnoViaRouter),
                bookingReasonSourceImpl,
                persistTrackingTokenUseCaseImpl,
                push_registrarImpl
        );
    }

}
