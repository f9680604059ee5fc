package com.belronex.passengerapp;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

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
}
