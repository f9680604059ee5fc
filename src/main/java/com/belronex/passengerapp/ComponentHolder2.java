/*
 * Holds the application, activity-retained and one further component together; nothing is derived
 * from them.
 */
package com.belronex.passengerapp;

public final class ComponentHolder2 {
  public final ApplicationComponent appComponent;

  public final ActivityRetainedComponent activityRetainedComponent;
  public final ComponentHolder activityComponent;

  public ComponentHolder2(
      ApplicationComponent appComponent,
      ActivityRetainedComponent activityRetainedComponent,
      ComponentHolder serviceComponent) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    // The constructor parameter named serviceComponent is stored in the field named
    // activityComponent.
    this.activityComponent = serviceComponent;
  }
}
