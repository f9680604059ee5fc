package com.belronex.passengerapp;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

import app.notification2.SendNotificationUseCaseImpl;
import permission.PermissionHelper;

/**
 * Fills the messaging service's fields from the application component when the service starts.
 */
public final class PassengerAppServiceInjector extends BaseService {
  public final ApplicationComponent appComponent;

  public PassengerAppServiceInjector(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }
  
  @Override
  public final void injectService(PassengerAppMessagingService service) {
    // A permission helper is made first because the notification use case needs it.
    PermissionHelper permissionHelper = appComponent.createPermissionHelper();
    service.sendNotificationUseCase = new SendNotificationUseCaseImpl(permissionHelper);
    // The device-update field takes the environment repository directly.
    service.updateDeviceUseCase = appComponent.createEnvironmentRepository();
  }
}
