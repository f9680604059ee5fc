package com.belronex.passengerapp

import app.booking3.AppModule
import app.booking3.ClientModule
import app.booking3.ConfigModule
import app.booking3.DefaultsModule
import app.booking3.DispatcherModule
import app.booking3.EmptyBindingsModule
import app.booking3.EmptyModule
import app.booking3.EmptyProvidersModule
import app.booking3.EmptyServicesModule
import app.booking3.FeatureModule
import app.booking3.LocalModule
import app.booking3.MapperModule
import app.booking3.RemoteModule
import app.booking3.ReservedBindingsModule
import app.booking3.ReservedProvidersModule
import app.booking3.SchedulerModule
import app.di.AppUtilsKt
import app.di.DsaSignatureEncoder
import app.di.NonBlankValidator
import app.di.ProvidersReceiverD1
import app.di.ReservedModule
import base.BaseModule
import common.CommonModule
import context.holder.ContextHolder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import data.DataModule
import data.DataSourcesModule
import infra.InfraModule
import platform.PlatformModule
import shared.SharedModule
import shared.SharedServicesModule
import support.SupportModule
import support.SupportServicesModule
import util.UtilModule

/**
 * The application's Hilt component, built by [Hilt_PassengerAppApplication] from its modules in
 * the order of this constructor. It owns the singleton [ApplicationComponent], fills the
 * application's injected fields, and hands out the builders of the retained-activity and service
 * components, all of which share that one singleton graph.
 *
 * The modules declare static providers only, so the instances are taken as the generated
 * component takes them and not read again; only the context holder carries state, the
 * application. The first argument is a module whose class the code names only by a shrunk name.
 */
class AppComponent(
    libraryModule: Any,
    supportModule: SupportModule,
    appModule: AppModule,
    dataModule: DataModule,
    configModule: ConfigModule,
    platformModule: PlatformModule,
    contextHolder: ContextHolder,
    dataSourcesModule: DataSourcesModule,
    reservedModule: ReservedModule,
    defaultsModule: DefaultsModule,
    providersReceiver: ProvidersReceiverD1,
    clientModule: ClientModule,
    localModule: LocalModule,
    commonModule: CommonModule,
    baseModule: BaseModule,
    remoteModule: RemoteModule,
    dsaSignatureEncoder: DsaSignatureEncoder,
    featureModule: FeatureModule,
    nonBlankValidator: NonBlankValidator,
    mapperModule: MapperModule,
    sharedModule: SharedModule,
    reservedProvidersModule: ReservedProvidersModule,
    infraModule: InfraModule,
    reservedBindingsModule: ReservedBindingsModule,
    appUtils: AppUtilsKt,
    emptyModule: EmptyModule,
    emptyBindingsModule: EmptyBindingsModule,
    sharedServicesModule: SharedServicesModule,
    secondDataModule: DataModule,
    emptyProvidersModule: EmptyProvidersModule,
    emptyServicesModule: EmptyServicesModule,
    secondSupportModule: SupportModule,
    utilModule: UtilModule,
    dispatcherModule: DispatcherModule,
    schedulerModule: SchedulerModule,
    supportServicesModule: SupportServicesModule
) : BaseAppInjector() {

    /**
     * The singleton graph; the application context comes from the holder, so every provider of
     * the graph reaches the one application instance.
     */
    val applicationComponent: ApplicationComponent =
        ApplicationComponent(ApplicationContextModule(contextHolder.context))

    override fun injectApplication(application: PassengerAppApplication) {
        val component = applicationComponent
        application.initializeCrashReportingUseCase = component.createCrashReportingInitializer()
        application.initializeDatadogUseCase = component.createDatadogInitializer()
        application.initializeFirebaseClientConfigUseCase = component.createApplicationHolder()
        application.initializeNotificationsUseCase = component.createPushInstallationSource()
        application.initializeMapUseCase = component.createMapInitializer()
        application.contextProvider = component.contextProvider.get()
    }

    /**
     * No module contributes to the flag set, so the fragment context fix stays enabled, as Hilt
     * does by default.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each build makes a new retained component over the same singleton graph; the saved state
     * holder is not read by any binding of that component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(
                holder: SavedStateHandleHolder
            ): ActivityRetainedComponentBuilder = this

            override fun build(): dagger.hilt.android.components.ActivityRetainedComponent =
                ActivityRetainedComponent(applicationComponent)
        }

    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceComponentFactory(applicationComponent, ActivityRetainedComponent(applicationComponent))
}
