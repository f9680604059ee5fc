/*
 * Builds the application-wide dependency component and injects the application with it once. The
 * anonymous ComponentSupplier constructs AppComponent from a fragment factory, a context holder
 * bound to this application and a fixed list of module instances. componentManager obtains the
 * component from that supplier, and generatedComponent() returns what the manager holds. onCreate
 * injects through that component before calling super.onCreate().
 */
package com.belronex.passengerapp;

import android.app.Application;

import context.holder.ContextHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import app.booking3.AppModule;
import app.booking3.ConfigModule;
import app.di.ReservedModule;
import app.booking3.DefaultsModule;
import app.di.ProvidersReceiverD1;
import app.booking3.ClientModule;
import app.booking3.LocalModule;
import app.booking3.RemoteModule;
import app.di.DsaSignatureEncoder;
import app.booking3.FeatureModule;
import app.di.NonBlankValidator;
import app.booking3.MapperModule;
import app.booking3.ReservedProvidersModule;
import app.booking3.ReservedBindingsModule;
import app.di.AppUtilsKt;
import app.booking3.EmptyModule;
import app.booking3.EmptyBindingsModule;
import app.booking3.EmptyProvidersModule;
import app.booking3.EmptyServicesModule;
import app.booking3.DispatcherModule;
import app.booking3.SchedulerModule;

import data.DataModule;
import data.DataSourcesModule;
import platform.PlatformModule;
import common.CommonModule;
import base.BaseModule;
import shared.SharedModule;
import shared.SharedServicesModule;
import infra.InfraModule;
import support.SupportModule;
import support.SupportServicesModule;
import util.UtilModule;

public abstract class Hilt_PassengerAppApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Set on the first onCreate, so a later call does not inject again.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {

        @Override
        public final AppComponent get() {
            // The context holder receives this application, the enclosing instance, so the built
            // component can reach it. DsaSignatureEncoder is passed as its shared INSTANCE, not as
            // a new object.
            return new AppComponent(new androidx.fragment.app.FragmentFactory(),
                new SupportModule(), new AppModule(),
                new DataModule(), new ConfigModule(),
                new PlatformModule(), new ContextHolder(Hilt_PassengerAppApplication.this),
                new DataSourcesModule(),
                new ReservedModule(), new DefaultsModule(),
                new ProvidersReceiverD1(), new ClientModule(),
                new LocalModule(), new CommonModule(),
                new BaseModule(), new RemoteModule(),
                DsaSignatureEncoder.INSTANCE, new FeatureModule(),
                new NonBlankValidator(), new MapperModule(),
                new SharedModule(), new ReservedProvidersModule(),
                new InfraModule(), new ReservedBindingsModule(),
                new AppUtilsKt(), new EmptyModule(),
                new EmptyBindingsModule(), new SharedServicesModule(),
                new DataModule(), new EmptyProvidersModule(),
                new EmptyServicesModule(), new SupportModule(),
                new UtilModule(), new DispatcherModule(),
                new SchedulerModule(), new SupportServicesModule());
        }
    });

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which builds the component through the supplier on first use
        // and returns the same one afterwards.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is set before injecting. The component must implement ApplicationInjector and
        // this object must be a PassengerAppApplication, or the casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication(((PassengerAppApplication) this));
        }
        // Injection runs first, so injected fields are already set when the superclass onCreate
        // executes.
        super.onCreate();
    }
}
