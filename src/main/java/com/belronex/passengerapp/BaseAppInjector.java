package com.belronex.passengerapp;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import flags.ContextUtils;

import hilt.GeneratedComponent;

/**
 * Application-level base joining the application injector with the context and service-builder
 * entry points.
 */
public abstract class BaseAppInjector implements ApplicationInjector, ContextUtils.ContextEntryPoint,
    dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
