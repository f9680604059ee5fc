/*
 * Activity-retained component that keeps the application component, hands out activity component
 * builders and supplies one retained lifecycle per instance. ActivityRetainedSupplier makes a
 * fresh RetainedLifecycleImpl on every get, so the single lifecycle comes only from the
 * DoubleCheck wrapper.
 */
package com.belronex.passengerapp;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponent
    extends BaseActivity  {
  public final ApplicationComponent appComponent;
  /**
   * self is the same object as this; activityComponentBuilder passes it as the parent.
   */
  public final ActivityRetainedComponent self = this;
  
  public Provider<ActivityRetainedLifecycle> builderProvider;

  public ActivityRetainedComponent(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
    // Wrapped in a scoped provider so every call to getActivityRetainedLifecycle() returns the
    // same lifecycle instance instead of a new one.
    builderProvider = DoubleCheck.provider(new ActivityRetainedSupplier<ActivityRetainedLifecycle>());
  }

  @Override
  public final DependencyPair activityComponentBuilder() {
    // Each call makes a new DependencyPair of the application component and this retained
    // component.
    return new DependencyPair(appComponent, self);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return builderProvider.get();
  }

  public static final class ActivityRetainedSupplier<T> implements Provider<T> {
    
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) (new RetainedLifecycleImpl());
    }
  }
}
