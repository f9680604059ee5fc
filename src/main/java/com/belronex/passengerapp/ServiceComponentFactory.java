package com.belronex.passengerapp;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Holds the two parent components a service component is built from; both are fixed at
 * construction.
 */
public final class ServiceComponentFactory implements ServiceComponentBuilder {
  public final ApplicationComponent appComponent;
  public final ActivityRetainedComponent activityRetainedComponent;

  public ServiceComponentFactory(
      ApplicationComponent appComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * The service component reads nothing of the service it is built for, so the builder only
   * checks that one was given.
   */
  @Override
  public ServiceComponentFactory service(Service service) {
    Preconditions.checkNotNull(service);
    return this;
  }

  /**
   * Each build makes a new service component over the application component.
   */
  @Override
  public ServiceComponent build() {
    return new PassengerAppServiceInjector(appComponent);
  }
}
