/*
 * Service-level component that fills PassengerAppMessagingService's fields from the application
 * component; ServiceComponentFactory.build makes a new one per call.
 */
package com.belronex.passengerapp;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

import app.notification2.SendNotificationUseCaseImpl;
import app.notifications.PushNotificationHandler;

public final class PassengerAppServiceInjector extends BaseService {
  public final ApplicationComponent appComponent;

  public PassengerAppServiceInjector(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }
  
  @Override
  public final void injectService(PassengerAppMessagingService service) {
    // Each injection builds a new notification use case around a PushNotificationHandler from the
    // application component.
    PushNotificationHandler permissionHelper = appComponent.createPermissionHelper();
    service.sendNotificationUseCase = new SendNotificationUseCaseImpl(permissionHelper);
    service.updateDeviceUseCase = ApplicationComponentBindingsKt.createEnvironmentRepository(appComponent);
  }
}
