/*
 * Abstract component type exposing the view-model provider map; ViewModelModule extends it and
 * fills the map.
 */
package com.belronex.passengerapp;

import dagger.hilt.internal.GeneratedComponent;

import viewmodel.ViewModelFactoryModule;

public abstract class BaseViewModelModule
    implements ViewModelFactoryModule.ViewModelProvidersModule, GeneratedComponent {}
