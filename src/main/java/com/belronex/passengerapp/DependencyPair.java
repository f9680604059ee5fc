package com.belronex.passengerapp;

import android.app.Activity;

import activitymodule.ActivityContextModule;
import app.navigation4.NavigationPlaceholder;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Immutable pair of a component and its factory. Both fields are final and are stored exactly as
 * passed.
 */
public final class DependencyPair implements ActivityComponentBuilder {
    public final ApplicationComponent component;
    public final ActivityRetainedComponent factory;
    /**
     * The activity the next component is built for; set through activity() before build().
     */
    public Activity activity;

    public DependencyPair(ApplicationComponent component, ActivityRetainedComponent factory) {
        this.component = component;
        this.factory = factory;
    }

    @Override
    public DependencyPair activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    /**
     * Each build makes a new activity component over the two parents; it fails when no activity
     * was given.
     */
    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(component, factory, new ActivityContextModule(activity), new NavigationPlaceholder());
    }
}
