/*
 * Abstract activity-level component type: Hilt's ActivityComponent plus the activity screen
 * injectors, AddCardFlowComponent, EditCardFlowComponent, ManagePaymentMethodsFlowComponent, the
 * view-model entry point of HiltViewModelFactory and the fragment component builder entry point.
 */
package com.belronex.passengerapp;

import about.AboutInjector;
import addresspicker.AddressPickerInjector;
import app.booking.BookingActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dashboard.DashboardInjector;
import app.factory.SettingsInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.launcher.LauncherActivityInjector;
import manage.ManageInjector;
import paymentmethods.PaymentMethodsEntryInjector;
import app.payments.AddCardFlowComponent;
import app.payments.EditCardFlowComponent;
import app.payments.ManagePaymentMethodsFlowComponent;
import app.login.LoginActivityInjector;
import elnovia.ElnoViaStartInjector;
import app.tips2.TipsActivityInjector;
import tips.TipsInjector;
import trip.TripInjector;
import viewmodel.HiltViewModelFactory;

/**
 * FragmentComponentManager reads fragment component builders through
 * FragmentComponentBuilderEntryPoint, so a component of this type is the parent from which
 * fragment components come.
 */
public abstract class BaseApplication implements BookingActivityInjector, AddressPickerInjector,
    ElnoViaStartInjector, LoginActivityInjector, DashboardInjector,
    LauncherActivityInjector, ManageInjector, AboutInjector, TipsInjector, AddCardFlowComponent,
    EditCardFlowComponent, ManagePaymentMethodsFlowComponent, PaymentMethodsEntryInjector,
    TripInjector, SettingsInjector, TipsActivityInjector,
    HiltViewModelFactory.ViewModelEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {}
