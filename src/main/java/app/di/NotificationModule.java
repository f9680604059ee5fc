/*
 * Provides a notification channel reference and two cancellation reason view models. One is a
 * general list driven by a cancellation coordinator, and the other is a ride custom reason screen
 * driven by the ride coordinator. Each method is static and builds a new object on every call, so
 * a caller that needs a single shared channel reference must keep it itself.
 */
package app.di;

import android.app.Application;

import bx.DialogNavigator;
import c20.ActivityLifecycleModule;
import com.belronex.passengerapp.BookingErrorMapper;
import history.navigation.CancellationCoordinator;
import history.cancellation.CancellationReasonListViewModel;
import app.ui.utils.NotificationChannelRef;
import app.reasons.BookingReasonSourceImpl;
import app.analytics4.PersistTrackingTokenUseCaseImpl;
import app.booking.bindings.CancellationDoneRef;
import app.booking.bindings.CustomCancellationReasonRef;
import app.booking.bindings.RideCancellationDoneRef;
import app.navigation5.ElnoViaCoordinator;
import app.waitingconfirmation.RideCustomCancellationReasonViewModel;
import push.PushRegistrarImpl;

public final class NotificationModule implements FeatureModule {

    /**
     * Each call returns a new instance built with the no-argument constructor.
     */
    public static NotificationChannelRef provideNotificationBuilder(NotificationChannelModule notificationChannelModule) {
        return new NotificationChannelRef();
    }

    /**
     * Builds the general cancellation reason list. The done and custom-reason references wrap the
     * same cancellation coordinator and come right after the application. The reason source,
     * tracking use case and push registrar follow.
     */
    public static CancellationReasonListViewModel provideNotificationManager(BookingErrorMapper bookingErrorMapper,
                                                                             Application application,
                                                                             CancellationCoordinator cancellationCoordinator,
                                                                             BookingReasonSourceImpl bookingReasonSourceImpl,
                                                                             PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                                             PushRegistrarImpl push_registrarImpl) {

        return new CancellationReasonListViewModel(
                application,
                new CancellationDoneRef(cancellationCoordinator),
                new CustomCancellationReasonRef(cancellationCoordinator),
                bookingReasonSourceImpl,
                persistTrackingTokenUseCaseImpl,
                push_registrarImpl
        );
    }

    /**
     * Builds the ride custom cancellation reason screen. Unlike the general list, it gets one
     * reference, completion through the ride coordinator, and it takes a dialog navigator where
     * the list takes a reason source.
     */
    public static RideCustomCancellationReasonViewModel provideNotificationChannel(ActivityLifecycleModule activityEntityModule,
                                                                                   Application application,
                                                                                   ElnoViaCoordinator elnoViaRouter,
                                                                                   DialogNavigator dialogNavigator,
                                                                                   PersistTrackingTokenUseCaseImpl persistTrackingTokenUseCaseImpl,
                                                                                   PushRegistrarImpl push_registrarImpl) {

        return new RideCustomCancellationReasonViewModel(
                application,
                new RideCancellationDoneRef(elnoViaRouter),
                dialogNavigator,
                persistTrackingTokenUseCaseImpl,
                push_registrarImpl
        );
    }
}
