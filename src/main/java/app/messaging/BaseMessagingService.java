/*
 * Base for the Firebase messaging service that lazily builds a ServiceComponentManager and, in
 * onCreate, injects the service once through ServiceInjector. The cast in onCreate means the
 * concrete service must be a PassengerAppMessagingService or a ClassCastException is thrown.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.belronex.passengerapp.service.PassengerAppMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMessagingService extends FirebaseMessagingService
    implements GeneratedComponentManager {
  // Creates the service's generated component.
  public volatile ServiceComponentManager componentManager;

  // Guards creation of componentManager; injected makes injection run once per service.
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseMessagingService() { }

  @Override
  public final Object generatedComponent() {
    // The unlocked null check skips the lock once the manager exists; the second check inside
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // Injection happens before super.onCreate is called.
    if (!injected) {
      injected = true;
      ((ServiceInjector) generatedComponent()).injectService(((PassengerAppMessagingService) this));
    }
    super.onCreate();
  }
}
