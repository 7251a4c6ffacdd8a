/*
 * Builds the application-wide providers from the given modules and keeps them in fields, where
 * SwitchingProvider reads them by index. The constructor creates each provider from module
 * factories and passes earlier providers into later ones, so loggerProvider, executorProvider and
 * stageFactory each feed other providers. Most results pass through U8.a_2.a before they are
 * stored, while stageFactory is kept as a plain ModuleFactory.
 */
package app.di;

import app.async.AsyncModule;
import app.data.BindingFactory;
import app.data.CombinedFactory;
import app.data.WrappingFactory;
import app.io.IoModule;
import app.limit.LimitFactory;
import app.logging.LoggingModule;
import app.modules.AsyncModuleFactory;
import app.modules.ConfigProvider;
import app.modules.ExecutorModule;
import app.modules.ExecutorModuleFactory;
import app.modules.HttpModule;
import app.modules.HttpModuleFactory;
import app.modules.IoModuleFactory;
import app.modules.ModuleFactory;
import app.modules.SchedulerModule;
import app.modules.SchedulerModuleFactory;
import app.modules.SerializationModule;
import app.modules.SerializationModuleFactory;
import app.modules.ServiceLocator;
import app.remote.DataModule;
import app.touch.ScreenTracker;

/**
 * Holds the application-level providers that {@link SwitchingProvider} reads from.
 */
public final class SingletonComponent {
    /**
     * module and networkModule are kept as given; SwitchingProvider calls getClass() on them for
     * indices 7 and 3 before building its own values.
     */
    public final ConfigProvider module;
    public final ServiceLocator networkModule;
    public final sc.a_2 loggerProvider;
    public final sc.a_2 httpFactoryProvider;
    public final sc.a_2 clientProvider;
    public final sc.a_2 reporterProvider;
    public final sc.a_2 sinkProvider;
    public final sc.a_2 cacheProvider;
    public final sc.a_2 dispatchProvider;
    public final sc.a_2 storageProvider;
    public final sc.a_2 pipelineProvider;
    public final sc.a_2 executorProvider;
    public final sc.a_2 queueProvider;
    public final sc.a_2 settingsProvider;
    public final ModuleFactory stageFactory;
    public final sc.a_2 schedulerProvider;
    public final sc.a_2 clockProvider;
    public final sc.a_2 bufferProvider;
    public final sc.a_2 sourceProvider;
    public final sc.a_2 ioExecutorProvider;
    public final sc.a_2 mainExecutorProvider;

    /**
     * Order matters: each line may use only providers assigned above it. For example,
     * httpFactoryProvider takes loggerProvider, and queueProvider is built from executorProvider.
     */
    public SingletonComponent(DataModule marsDataModule,
                              HttpModule httpModule,
                              LoggingModule loggingModule,
                              ScreenTracker screenTracker,
                              SerializationModule serializationModule,
                              IoModule ioModule,
                              AsyncModule asyncModule,
                              ConfigProvider configModule,
                              ServiceLocator networkModule,
                              ExecutorModule executorModule,
                              SchedulerModule schedulerModule) {
        this.module = configModule;
        this.networkModule = networkModule;
        this.loggerProvider = U8.a_2.a(new ModuleFactory(0, loggingModule));
        this.httpFactoryProvider = U8.a_2.a(new WrappingFactory(this.loggerProvider, 2));
        // clientAdapter is kept only as an input to clientProvider, which combines it with the
        // same marsDataModule.
        sc.a_2 clientAdapter = U8.a_2.a(new ModuleFactory(1, marsDataModule));
        this.clientProvider = U8.a_2.a(new BindingFactory(marsDataModule, clientAdapter, 4));
        this.reporterProvider = U8.a_2.a(new HttpModuleFactory(httpModule, 1));
        this.sinkProvider = U8.a_2.a(new HttpModuleFactory(httpModule, 0));
        sc.a_2 httpSink = U8.a_2.a(new HttpModuleFactory(httpModule, 2));
        // Combines the reporter, the sink and the local httpSink, all from one httpModule.
        // SwitchingProvider returns its value as a DataSerializer for index 17 and for any
        // unlisted index.
        this.cacheProvider = U8.a_2.a(new CombinedFactory(this.reporterProvider, this.sinkProvider, httpSink, 1));
        // The ScreenTracker passed in reaches SwitchingProvider only through this provider, which
        // is read as an HttpClient for index 2.
        this.dispatchProvider = U8.a_2.a(new BindingFactory(screenTracker, this.loggerProvider, 3));
        this.storageProvider = U8.a_2.a(new SerializationModuleFactory(serializationModule, 0));
        this.pipelineProvider = U8.a_2.a(new SerializationModuleFactory(serializationModule, 1));
        this.executorProvider = U8.a_2.a(new ExecutorModuleFactory(executorModule, 0));
        this.queueProvider = U8.a_2.a(new IoModuleFactory(ioModule, this.executorProvider, 1));
        U8.a_2.a(new IoModuleFactory(ioModule, this.queueProvider, 0));
        this.settingsProvider = U8.a_2.a(new ExecutorModuleFactory(executorModule, 1));
        sc.a_2 asyncDataProvider = U8.a_2.a(new AsyncModuleFactory(asyncModule, this.loggerProvider, 0));
        // Stored without the U8.a_2.a call and handed to both schedulerProvider and
        // bufferProvider, so both receive the same factory object.
        this.stageFactory = new ModuleFactory(3, configModule);
        this.schedulerProvider = U8.a_2.a(new CombinedFactory(asyncDataProvider, this.loggerProvider, this.stageFactory, 0));
        sc.a_2 asyncClockProvider = U8.a_2.a(new AsyncModuleFactory(asyncModule, this.loggerProvider, 1));
        this.clockProvider = U8.a_2.a(new WrappingFactory(asyncClockProvider, 1));
        U8.a_2.a(LimitFactory.INSTANCE);
        sc.a_2 asyncBufferProvider = U8.a_2.a(new AsyncModuleFactory(asyncModule, this.loggerProvider, 2));
        this.bufferProvider = U8.a_2.a(new BindingFactory(asyncBufferProvider, this.stageFactory));
        // schedulerModule supplies three providers: variant 0 feeds sourceProvider together with
        // loggingModule, while variants 2 and 1 become the IO and main executor providers.
        sc.a_2 schedulerSource = U8.a_2.a(new SchedulerModuleFactory(schedulerModule, 0));
        this.sourceProvider = U8.a_2.a(new BindingFactory(loggingModule, schedulerSource, 2));
        this.ioExecutorProvider = U8.a_2.a(new SchedulerModuleFactory(schedulerModule, 2));
        this.mainExecutorProvider = U8.a_2.a(new SchedulerModuleFactory(schedulerModule, 1));
    }
}
