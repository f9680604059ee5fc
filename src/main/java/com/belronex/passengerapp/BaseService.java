/*
 * Abstract service-level component type: Hilt's ServiceComponent plus ServiceInjector, which
 * PassengerAppServiceInjector implements.
 */
package com.belronex.passengerapp;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.messaging.ServiceInjector;

public abstract class BaseService implements ServiceComponent, ServiceInjector, GeneratedComponent {}
