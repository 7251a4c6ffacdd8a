/*
 * Supplies one dependency per index by reading a fixed provider of a SingletonComponent. Each
 * instance stores its index and component when it is made. Every get() call switches on that
 * index, fetches from the mapped provider, passes the value to f_2.b and returns it, except
 * indices 3 and 7, which build a new RateLimit or AppClock. ApplicationComponent creates these
 * with indices 0 to 17 and stores them in its fields.
 */
package app.di;

import U6.f_2;

import android.app.Application;

import app.clock.AppClock;
import app.data.DataCache;
import app.data.DataClient;
import app.data.DataFormatter;
import app.data.DataPublisher;
import app.data.DataSerializer;
import app.data.DataSource;
import app.data.DataStore;
import app.data.DataSync;
import app.http.HttpClient;
import app.limit.RateLimit;
import app.network.NetworkService;
import app.settings.SettingsStore;
import app.storage.StorageManager;
import app.util.StringUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Provider implementation that switches behavior based on the provided ID.
 */
public final class SwitchingProvider implements sc.a_2 {
    /**
     * Fixed for the life of the provider; get() re-reads it on every call, so one instance always
     * yields the same kind of value.
     */
    public final int index;
    public final SingletonComponent singletonComponent;

    public SwitchingProvider(SingletonComponent singletonComponent, int index) {
        this.index = index;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Nothing is cached here: each call goes back to the component's provider, or for indices 3
     * and 7 constructs a new object.
     */
    @Override
    public final Object get() {
        int id = index;
        SingletonComponent component = singletonComponent;
        // Mapping: 0 executorProvider, 1 queueProvider, 4 loggerProvider, 6 schedulerProvider, 8
        // sourceProvider, 9 settingsProvider, 10 clientProvider, 11 clockProvider, 14
        // pipelineProvider, 15 httpFactoryProvider, 16 bufferProvider. Each result is cast to the
        // type its case names.
        switch (id) {
            case 0:
                {
                    StorageManager storageManager = (StorageManager) component.executorProvider.get();
                    f_2.b(storageManager);
                    return storageManager;
                }
            case 1:
                {
                    DataSource dataSource = (DataSource) component.queueProvider.get();
                    f_2.b(dataSource);
                    return dataSource;
                }
            case 2:
                {
                    HttpClient httpClient;
                    // The inner switch tests the same id, which is 2 in this branch, so it reads
                    // dispatchProvider. The same block under index 13 takes the default and reads
                    // storageProvider.
                    switch (id) {
                        case 2:
                            httpClient = (HttpClient) component.dispatchProvider.get();
                            f_2.b(httpClient);
                            break;
                        default:
                            httpClient = (HttpClient) component.storageProvider.get();
                            f_2.b(httpClient);
                            break;
                    }
                    return httpClient;
                }
            case 3:
                {
                    // getClass() throws NullPointerException if the component was built with a
                    // null ServiceLocator.
                    component.networkModule.getClass();
                    // One day is 86,400,000 ms, used as the limit's time to live.
                    long toMillis = TimeUnit.DAYS.toMillis(1L);
                    // Each bit marks a property already set on the limit.
                    byte setProperties = (byte) (1 | 2);
                    // With both bits set, setProperties equals 3, so each call returns a new
                    // RateLimit under the foreground key that allows 1 per 86,400,000 ms. The
                    // builder would name each unset bit in the error message.
                    if (setProperties == 3) {
                        return new RateLimit("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", 1L, toMillis);
                    }
                    StringBuilder builder = new StringBuilder();
                    if ((setProperties & 1) == 0) {
                        builder.append(" limit");
                    }
                    if ((setProperties & 2) == 0) {
                        builder.append(" timeToLiveMillis");
                    }
                    throw new IllegalStateException(StringUtils.concat("Missing required properties:", builder));
                }
            case 4:
                {
                    Application application = (Application) component.loggerProvider.get();
                    f_2.b(application);
                    return application;
                }
            case 5:
                {
                    Executor executor;
                    switch (id) {
                        // Index 5 matches the inner case 5 and reads mainExecutorProvider. The
                        // copy of this block under index 12 falls to its default and reads
                        // ioExecutorProvider.
                        case 5:
                            executor = (Executor) component.mainExecutorProvider.get();
                            f_2.b(executor);
                            break;
                        default:
                            executor = (Executor) component.ioExecutorProvider.get();
                            f_2.b(executor);
                            break;
                    }
                    return executor;
                }
            case 6:
                {
                    DataStore dataStore = (DataStore) component.schedulerProvider.get();
                    f_2.b(dataStore);
                    return dataStore;
                }
            case 7:
                {
                    // Throws NullPointerException if the ConfigProvider is null; otherwise every
                    // get() returns a new AppClock.
                    component.module.getClass();
                    return new AppClock();
                }
            case 8:
                {
                    DataSync dataSync = (DataSync) component.sourceProvider.get();
                    f_2.b(dataSync);
                    return dataSync;
                }
            case 9:
                {
                    SettingsStore settingsStore = (SettingsStore) component.settingsProvider.get();
                    f_2.b(settingsStore);
                    return settingsStore;
                }
            case 10:
                {
                    NetworkService networkService = (NetworkService) component.clientProvider.get();
                    f_2.b(networkService);
                    return networkService;
                }
            case 11:
                {
                    DataCache dataCache = (DataCache) component.clockProvider.get();
                    f_2.b(dataCache);
                    return dataCache;
                }
            case 12:
                {
                    Executor executor;
                    switch (id) {
                        case 5:
                            executor = (Executor) component.mainExecutorProvider.get();
                            f_2.b(executor);
                            break;
                        default:
                            executor = (Executor) component.ioExecutorProvider.get();
                            f_2.b(executor);
                            break;
                    }
                    return executor;
                }
            case 13:
                {
                    HttpClient httpClient;
                    switch (id) {
                        case 2:
                            httpClient = (HttpClient) component.dispatchProvider.get();
                            f_2.b(httpClient);
                            break;
                        default:
                            httpClient = (HttpClient) component.storageProvider.get();
                            f_2.b(httpClient);
                            break;
                    }
                    return httpClient;
                }
            case 14:
                {
                    DataClient dataClient = (DataClient) component.pipelineProvider.get();
                    f_2.b(dataClient);
                    return dataClient;
                }
            case 15:
                {
                    DataFormatter dataFormatter = (DataFormatter) component.httpFactoryProvider.get();
                    f_2.b(dataFormatter);
                    return dataFormatter;
                }
            case 16:
                {
                    DataPublisher dataPublisher = (DataPublisher) component.bufferProvider.get();
                    f_2.b(dataPublisher);
                    return dataPublisher;
                }
            // Index 17, which ApplicationComponent stores in pipeline, lands here, as would any
            // index above 17 or below 0. It reads cacheProvider.
            default:
                {
                    DataSerializer dataSerializer = (DataSerializer) component.cacheProvider.get();
                    f_2.b(dataSerializer);
                    return dataSerializer;
                }
        }
    }
}
