package com.belronex.passengerapp;

import components.ActivityRetainedComponentSource;
import hilt.GeneratedComponent;

/**
 * Base for the retained component, joining the retained-component source with the manager entry
 * points.
 */
public abstract class BaseActivity implements ActivityRetainedComponentSource,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {}
