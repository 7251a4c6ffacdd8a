/*
 * Builds and hands out shared service objects, either by hand on demand or by wiring providers.
 * The first constructor stores a CoreContext and an AppConfig plus a few fixed values, and leaves
 * most fields null. Each getter then checks its field, builds the object on first call from other
 * getters, stores it and returns that same instance afterwards. Getters call one another, so one
 * call such as getEventSender can build most of the graph, while SessionState, SessionStore,
 * ConfigHolder and RecordingState are each created once and reused. The second constructor instead
 * fills the same fields with providers drawn from a SingletonComponent and from module factories.
 */
package app.di;

import Uc.s_2;

import android.app.Application;
import android.os.Build;
import android.util.TypedValue;

import com.google.android.gms.internal.measurement.J1_2;

import app.config.AppConfig;
import repository.OcclusionRepository;
import app.core.CoreContext;
import app.data.BindingFactory;
import app.data.ControllerFactory;
import app.data.CoordinatorFactory;
import app.data.EventReporter;
import app.data.WrappingFactory;
import app.events.EventSender;
import app.feature.Feature;
import app.flags.Flag;
import app.gesture.RageClickDetector;
import app.media.BatchState;
import app.media.ConfigHolder;
import app.media.EventBuffer;
import app.media.EventHelper;
import app.media.EventQueueFactory;
import app.media.LaunchTimer;
import app.media.LogFile;
import app.media.LogFileFactory;
import app.media.LogRegistry;
import app.media.NetworkAvailabilityProvider;
import app.media.RageClickDetectorFactory;
import app.media.RecordingState;
import app.media.Report;
import app.media.RequestHandler;
import app.media.ScreenLifecycleOwner;
import app.media.ScreenRecorder;
import app.media.SdkConfig;
import app.media.SessionClock;
import app.media.SessionState;
import app.media.SessionStopper;
import app.media.SessionStore;
import app.media.TouchGestureListener;
import app.media.TrackingState;
import app.modules.AppModule;
import app.modules.AppModuleFactory;
import app.modules.AppValueFactory;
import app.modules.ModuleBindingFactory;
import app.modules.ModuleFactory;
import app.modules.SourceModule;
import app.rules.RuleManager;
import app.scheduling.Scheduler;
import app.store.TaggedStore;
import app.timing.TimeSource;
import app.touch.ScreenTracker;
import app.tracking.ActivityTracker;
import app.wiring.ProcessorFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Dependency container holding lazily created services and the providers that supply them.
 */
public final class ApplicationComponent {

    public static ApplicationComponent instance;

    /**
     * Fields are typed Object because the two constructors store different kinds of values in
     * them. For example, context is a CoreContext in the first and a SingletonComponent in the
     * second, and config is an AppConfig or an AppModule; the getters cast them to the first
     * constructor's types.
     */
    public final Object context;
    public final Object config;
    public final Object holder;
    public final Object dispatcher;
    public final Object lazySession;
    public final Object wrapper;
    public final Object lazyBridge;
    public final Object lazyProbe;
    /**
     * The fields from here down stay null after the first constructor, and each getter fills the
     * one it caches on its first call.
     */
    public Object gate;
    public Object factory;
    public Object sessionHolder;
    public Object requestHandler;
    public Object tracker;
    public Object lazyStore;
    public Object taskQueue;
    public Object clockHolder;
    public Object registry;
    public Object remoteHolder;
    public Object clockCache;
    public Object pipeline;
    public Object sharedFactory;
    public Object rageDetector;
    public Object trackerHolder;
    public Object trackerFactory;
    public Object valueHolder;
    public Object timerHolder;
    public Object eventSenderHolder;
    public Object sessionTrackerHolder;
    public Object diagnosticsHolder;
    public Object timestampHolder;
    public Object batchHolder;
    public Object dispatchHolder;
    public Object lifecycleHolder;
    public Object uiHolder;
    public Object sinkHolder;
    public Object componentHolder;

    /**
     * Fills only context, config and the final fields. holder and dispatcher get ScreenTracker(3)
     * and ScreenTracker(4), which getSessionStore later reads as its local and settings stores,
     * and the three Lazy fields put off building the gesture listener, the LogFile and the event
     * queue until getValue() is first called.
     */
    public ApplicationComponent(CoreContext application, AppConfig applicationConfig) {
        this.context = application;
        this.config = applicationConfig;
        // Runs before holder, dispatcher and the lazy fields are assigned, so moving it changes
        // which fields are already set when Feature.register receives this object.
        Feature.register(this);
        this.holder = new ScreenTracker(3);
        this.dispatcher = new ScreenTracker(4);
        this.lazySession = LazyKt.lazy(new RageClickDetectorFactory(this));
        // Chooses by API level: on API 33 (TIRAMISU) or later the Report wraps ScreenTracker(6),
        // and on API 32 or lower it wraps ScreenTracker(7).
        ScreenTracker tApi13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new ScreenTracker(6)
                : new ScreenTracker(7);
        this.wrapper = new Report(tApi13);
        // LazyKt.lazy runs the factory on the first getValue() and returns the same value
        // afterwards; getLogFile reads lazyBridge this way, as getGestureListener does with
        // lazySession.
        this.lazyBridge = LazyKt.lazy(LogFileFactory.INSTANCE);
        this.lazyProbe = LazyKt.lazy(EventQueueFactory.INSTANCE);
    }

    /**
     * Wires providers rather than objects: indexed SwitchingProviders each read one provider of
     * singletonComponent, and module factories combine them. Fields are assigned in dependency
     * order because later factories take earlier fields as arguments.
     */
    public ApplicationComponent(AppModule appModule,
                                SourceModule sourceModule,
                                SingletonComponent singletonComponent,
                                EventReporter eventSender,
                                TimeSource recordingTimeSource) {
        this.holder = this;
        this.context = singletonComponent;
        this.config = appModule;
        // The index decides what get() returns: index 2 reads singletonComponent.dispatchProvider
        // as an HttpClient, and index 13 reads storageProvider.
        this.dispatcher = new SwitchingProvider(singletonComponent, 2);
        this.gate = new SwitchingProvider(singletonComponent, 13);
        this.factory = new SwitchingProvider(singletonComponent, 6);
        this.sessionHolder = new SwitchingProvider(singletonComponent, 7);
        SwitchingProvider networkServiceProvider = new SwitchingProvider(singletonComponent, 10);
        this.requestHandler = networkServiceProvider;
        ModuleFactory sourceFactory = new ModuleFactory(2, sourceModule);
        this.tracker = sourceFactory;
        // storeFactoryProvider feeds taskQueueProvider, which feeds networkModuleProvider, so
        // these steps must stay in this order.
        sc.a_2 storeFactoryProvider = U8.a_2.a(new ModuleBindingFactory(sourceModule, networkServiceProvider, sourceFactory, 1));
        this.lazyStore = storeFactoryProvider;
        sc.a_2 taskQueueProvider = U8.a_2.a(new WrappingFactory(storeFactoryProvider, 0));
        this.taskQueue = taskQueueProvider;
        SwitchingProvider applicationProvider = new SwitchingProvider(singletonComponent, 4);
        this.clockHolder = applicationProvider;
        SwitchingProvider formatterProvider = new SwitchingProvider(singletonComponent, 15);
        this.registry = formatterProvider;
        sc.a_2 networkModuleProvider = U8.a_2.a(new AppModuleFactory(appModule, taskQueueProvider, applicationProvider, formatterProvider));
        this.remoteHolder = networkModuleProvider;
        this.clockCache = new SwitchingProvider(singletonComponent, 1);
        this.pipeline = new SwitchingProvider(singletonComponent, 17);
        this.sharedFactory = new SwitchingProvider(singletonComponent, 11);
        this.lazySession = new SwitchingProvider(singletonComponent, 16);
        this.rageDetector = new SwitchingProvider(singletonComponent, 3);
        AppValueFactory trackerValueFactory = new AppValueFactory(appModule, 2);
        this.trackerHolder = trackerValueFactory;
        BindingFactory trackerBindingFactory = new BindingFactory(appModule, trackerValueFactory, 1);
        this.trackerFactory = trackerBindingFactory;
        this.wrapper = new AppValueFactory(appModule, 1);
        SwitchingProvider settingsProvider = new SwitchingProvider(singletonComponent, 9);
        this.valueHolder = settingsProvider;
        ModuleBindingFactory timerFactory = new ModuleBindingFactory(appModule, trackerValueFactory, settingsProvider, 0);
        this.timerHolder = timerFactory;
        // A null argument fails here with "instance cannot be null" before U8.c_2 wraps it, so the
        // constructor stops with the later fields unset.
        if (eventSender == null) {
            throw new NullPointerException("instance cannot be null");
        }
        U8.c_2 eventSenderInstance = new U8.c_2(eventSender);
        this.eventSenderHolder = eventSenderInstance;
        SwitchingProvider executorProvider = new SwitchingProvider(singletonComponent, 5);
        this.sessionTrackerHolder = executorProvider;
        // Takes fifteen arguments by position. Each field cast here is assigned earlier in this
        // constructor, so this call must stay below those assignments. What each SwitchingProvider
        // supplies depends on its index, not on the name of the field holding it.
        this.diagnosticsHolder = U8.a_2.a(new CoordinatorFactory((sc.a_2) this.dispatcher,
                (sc.a_2) this.gate,
                (sc.a_2) this.factory,
                (sc.a_2) this.sessionHolder,
                networkModuleProvider,
                (sc.a_2) this.clockCache,
                (sc.a_2) this.pipeline,
                (sc.a_2) this.sharedFactory,
                (sc.a_2) this.lazySession,
                (sc.a_2) this.rageDetector,
                trackerBindingFactory,
                (sc.a_2) this.wrapper,
                timerFactory,
                eventSenderInstance,
                executorProvider));
        this.timestampHolder = new SwitchingProvider(singletonComponent, 14);
        AppValueFactory batchFactory = new AppValueFactory(appModule, 0);
        this.batchHolder = batchFactory;
        if (recordingTimeSource == null) {
            throw new NullPointerException("instance cannot be null");
        }
        U8.c_2 dispatchInstance = new U8.c_2(recordingTimeSource);
        this.dispatchHolder = dispatchInstance;
        SwitchingProvider lifecycleProvider = new SwitchingProvider(singletonComponent, 0);
        this.lifecycleHolder = lifecycleProvider;
        SwitchingProvider uiProvider = new SwitchingProvider(singletonComponent, 8);
        this.uiHolder = uiProvider;
        // Built before componentFactory because componentFactory takes it as an argument. The
        // trailing 1 here differs from the 0 passed when lazyProbe is built.
        sc.a_2 sinkProvider = U8.a_2.a(new ProcessorFactory(batchFactory,
                dispatchInstance,
                lifecycleProvider,
                (sc.a_2) this.wrapper,
                (sc.a_2) this.sessionHolder,
                uiProvider,
                (sc.a_2) this.sessionTrackerHolder,
                1));
        this.sinkHolder = sinkProvider;
        ControllerFactory componentFactory = new ControllerFactory((sc.a_2) this.sharedFactory,
                (sc.a_2) this.sessionHolder,
                (sc.a_2) this.pipeline,
                (sc.a_2) this.lazySession,
                (sc.a_2) this.factory,
                (sc.a_2) this.rageDetector,
                sinkProvider,
                timerFactory);
        this.componentHolder = componentFactory;
        this.lazyBridge = new SwitchingProvider(singletonComponent, 12);
        // Assigned last because it consumes diagnosticsHolder, timestampHolder, componentFactory
        // and lazyBridge, all of which are set above.
        this.lazyProbe = U8.a_2.a(new ProcessorFactory((sc.a_2) this.diagnosticsHolder,
                (sc.a_2) this.timestampHolder,
                timerFactory,
                (sc.a_2) this.wrapper,
                componentFactory,
                uiProvider,
                (sc.a_2) this.lazyBridge,
                0));
    }

    /**
     * Returns whatever J1_2.a() supplies; the static instance field is not read here.
     */
    public static final ApplicationComponent getComponent() {
        return J1_2.a();
    }

    /**
     * Creates ScreenTracker(5) on first call and returns the same one afterwards. The result
     * passes through Intrinsics.checkNotNull before it is handed out.
     */
    public final ScreenTracker getSharedFactory() {
        if (this.sharedFactory == null) {
            this.sharedFactory = new ScreenTracker(5);
        }
        ScreenTracker sharedFactory = (ScreenTracker) this.sharedFactory;
        Intrinsics.checkNotNull(sharedFactory);
        return sharedFactory;
    }

    /**
     * Caches one LaunchTimer in componentHolder: a null field gets a new LaunchTimer, and any
     * other value is returned as it is.
     */
    public final LaunchTimer getLaunchTimer() {
        LaunchTimer launchTimer = (LaunchTimer) this.componentHolder;
        if (launchTimer == null) {
            launchTimer = new LaunchTimer();
            this.componentHolder = launchTimer;
        }

        return launchTimer;
    }

    /**
     * lazyBridge must hold a Lazy here; its getValue() supplies the LogFile.
     */
    public final LogFile getLogFile() {
        return (LogFile) ((Lazy) this.lazyBridge).getValue();
    }

    /**
     * Shares one Scheduler(0) through sessionHolder; getNetworkClient and getSessionTracker both
     * receive this instance.
     */
    public final Scheduler getScheduler() {
        if (this.sessionHolder == null) {
            this.sessionHolder = new Scheduler(0);
        }

        return (Scheduler) this.sessionHolder;
    }

    /**
     * Returns the cached handler if one exists. Otherwise it makes sure factory holds an
     * EventHelper(14, ...) over the CoreContext's occlusionRepository, reusing one already stored.
     * It then pairs that helper with the same repository in a new RequestHandler and caches it.
     * context must be a CoreContext here.
     */
    public final RequestHandler getRequestHandler() {
        Object requestHandler = this.requestHandler;
        if (requestHandler != null) {
            return (RequestHandler) requestHandler;
        }
        if (this.factory == null) {
            OcclusionRepository occlusionRepository = ((CoreContext) this.context).occlusionRepository;
            this.factory = new EventHelper(14, occlusionRepository);
        }

        OcclusionRepository occlusionRepository = ((CoreContext) this.context).occlusionRepository;
        RequestHandler result = new RequestHandler((EventHelper) this.factory, occlusionRepository);
        this.requestHandler = result;
        return result;
    }

    /**
     * Built once and cached in taskQueue. It combines ScreenTracker(3) and ScreenTracker(4), an
     * EventHelper over the shared ConfigHolder, and an EventBuffer over a new TrackingState. It
     * never calls getSessionState, so it does not trigger the larger graph.
     */
    public final SessionStore getSessionStore() {
        Object sessionStore = this.taskQueue;
        if (sessionStore != null) {
            return (SessionStore) sessionStore;
        } else {
            ScreenTracker localStore = (ScreenTracker) this.holder;
            ScreenTracker settingsStore = (ScreenTracker) this.dispatcher;
            // lazyStore is built from the ConfigHolder returned by getConfigHolder, so both
            // share that instance.
            if (this.lazyStore == null) {
                ConfigHolder configHolder = this.getConfigHolder();
                this.lazyStore = new EventHelper(configHolder);
            }

            EventHelper helper = (EventHelper) this.lazyStore;
            Intrinsics.checkNotNull(helper);
            TrackingState state = new TrackingState();
            EventBuffer eventBuffer = new EventBuffer(state);
            SessionStore result = new SessionStore(localStore, settingsStore, helper, eventBuffer);
            this.taskQueue = result;
            return result;
        }
    }

    /**
     * Cached in dispatchHolder. The first call pulls in the scheduler, session state, config
     * holder and session store, and also the whole interaction tracker unless clockHolder is
     * already set. It then combines these with the gesture listener into one SessionClock.
     */
    public final SessionClock getNetworkClient() {
        if (this.dispatchHolder == null) {
            NetworkAvailabilityProvider networkAvailabilityProvider = new NetworkAvailabilityProvider(this.getScheduler(), (Report) this.wrapper);
            SessionState clock = this.getSessionState();
            ConfigHolder configHolder = this.getConfigHolder();
            SessionStore sessionStore = this.getSessionStore();
            // clockHolder wraps the interaction tracker as EventHelper(12, ...), and
            // getEventSender fills the same field the same way, so whichever runs first creates it
            // and the other reuses it.
            if (this.clockHolder == null) {
                ScreenRecorder interactionTracker = this.getInteractionTracker();
                this.clockHolder = new EventHelper(12, interactionTracker);
            }

            EventHelper recorderEvents = (EventHelper) this.clockHolder;
            Intrinsics.checkNotNull(recorderEvents);
            // getInteractionTracker fills valueHolder with the same EventHelper when it builds, so
            // this branch creates one only if nothing has yet.
            if (this.valueHolder == null) {
                SessionState clock1 = this.getSessionState();
                this.valueHolder = new EventHelper(clock1);
            }

            EventHelper stateEvents = (EventHelper) this.valueHolder;
            Intrinsics.checkNotNull(stateEvents);
            TouchGestureListener gestureListener = this.getGestureListener();
            this.dispatchHolder = new SessionClock(networkAvailabilityProvider,
                    clock,
                    configHolder,
                    sessionStore,
                    recorderEvents,
                    stateEvents,
                    gestureListener);
        }

        SessionClock provider = (SessionClock) this.dispatchHolder;
        Intrinsics.checkNotNull(provider);
        return provider;
    }

    /**
     * Cached in gate; a new Flag starts with enabled set to false.
     */
    public final Flag getFlag() {
        Flag gate = (Flag) this.gate;
        if (gate != null) {
            return gate;
        }
        Flag flag = new Flag();
        flag.enabled = false;
        this.gate = flag;
        return flag;
    }

    /**
     * Cached in remoteHolder. The first call gathers the session state and store, the
     * CoreContext's rule manager and occlusion repository, a rage-click detector, the gesture
     * listener, a tagged store, a Report over state, flag and store, and the state EventHelper. It
     * hands these, with an IO dispatcher and a main dispatcher, to one ScreenRecorder, and reuses
     * any part that earlier calls already cached.
     */
    public final ScreenRecorder getInteractionTracker() {
        if (this.remoteHolder == null) {
            SessionState state = this.getSessionState();
            SessionStore sessionStore = this.getSessionStore();
            CoreContext appContainer = (CoreContext) this.context;
            RuleManager ruleManager = appContainer.ruleManager;
            OcclusionRepository container = appContainer.occlusionRepository;
            Report encryptedPropertiesStorage = new Report(7);
            if (this.rageDetector == null) {
                // rageClickValues supplies three numbers by position. Element 0 is passed
                // unchanged, element 1 is divided by 1000, and element 2 is read as millimetres
                // and turned into whole pixels with the current display metrics. For example, 500
                // in element 1 gives 0.5F, and 2 in element 2 on a screen with xdpi 254 gives 2 ×
                // 254 / 25.4 = 20 pixels, with any fraction dropped by the int cast.
                int[] clickData = SdkConfig.rageClickValues;
                int rageClickInterval = clickData[0];
                float rageDetectionThresholdPx = clickData[1] / 1000.0F;
                int gestureDetectionThresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,
                        clickData[2],
                        ActivityTracker.getContext().getResources().getDisplayMetrics());
                LogRegistry.tagged("rageClickDetector").getClass();
                this.rageDetector = new RageClickDetector(rageClickInterval, rageDetectionThresholdPx, gestureDetectionThresholdPx);
            }

            RageClickDetector rageClickDetector = (RageClickDetector) this.rageDetector;
            Intrinsics.checkNotNull(rageClickDetector);
            TouchGestureListener gestureListener = this.getGestureListener();
            if (this.trackerHolder == null) {
                // The store is keyed by EventSender.TAG and configured by AppConfig.storeConfig(),
                // so config must hold an AppConfig.
                String tag = EventSender.TAG;
                this.trackerHolder = new TaggedStore(tag,
                        ((AppConfig) this.config).storeConfig());
            }

            TaggedStore store = (TaggedStore) this.trackerHolder;
            Intrinsics.checkNotNull(store);
            // getFlag is called here so the Report receives the shared Flag, whose enabled starts
            // false.
            if (this.trackerFactory == null) {
                SessionState state1 = this.getSessionState();
                Flag flag = this.getFlag();
                SessionStore sessionStore1 = this.getSessionStore();
                this.trackerFactory = new Report(state1,
                        flag,
                        sessionStore1);
            }

            Report stateReport = (Report) this.trackerFactory;
            Intrinsics.checkNotNull(stateReport);
            if (this.valueHolder == null) {
                SessionState state1 = this.getSessionState();
                this.valueHolder = new EventHelper(state1);
            }

            EventHelper stateEvents = (EventHelper) this.valueHolder;
            Intrinsics.checkNotNull(stateEvents);
            CoroutineDispatcher bgScheduler = Dispatchers.getIO();
            MainCoroutineDispatcher uiScheduler = s_2.a;
            this.remoteHolder = new ScreenRecorder(state,
                    sessionStore,
                    ruleManager,
                    container,
                    encryptedPropertiesStorage,
                    rageClickDetector,
                    gestureListener,
                    store,
                    stateReport,
                    stateEvents,
                    bgScheduler,
                    uiScheduler);
        }

        ScreenRecorder component = (ScreenRecorder) this.remoteHolder;
        Intrinsics.checkNotNull(component);
        return component;
    }

    /**
     * One SessionState, cached in clockCache. The network client, interaction tracker, event
     * sender and every state EventHelper receive this same instance.
     */
    public final SessionState getSessionState() {
        if (this.clockCache == null) {
            this.clockCache = new SessionState();
        }

        SessionState component = (SessionState) this.clockCache;
        Intrinsics.checkNotNull(component);
        return component;
    }

    /**
     * Built once. getSessionStopper may build the network client, and through it the interaction
     * tracker, so the first call can create most of the graph.
     */
    public final EventSender getEventSender() {
        if (this.eventSenderHolder == null) {
            RecordingState recordingState = this.getRecordingState();
            Application app = ActivityTracker.getApplication();
            SessionStopper sessionStopper = this.getSessionStopper();
            ConfigHolder configHolder = this.getConfigHolder();
            if (this.clockHolder == null) {
                ScreenRecorder interactionTracker = this.getInteractionTracker();
                this.clockHolder = new EventHelper(12, interactionTracker);
            }

            EventHelper recorderEvents = (EventHelper) this.clockHolder;
            Intrinsics.checkNotNull(recorderEvents);
            SessionState clock = this.getSessionState();
            if (this.valueHolder == null) {
                SessionState clock1 = this.getSessionState();
                this.valueHolder = new EventHelper(clock1);
            }

            EventHelper stateEvents = (EventHelper) this.valueHolder;
            Intrinsics.checkNotNull(stateEvents);
            // EventSender is built with no arguments and its seven fields are set afterwards, so
            // it is stored in eventSenderHolder only once all of them are filled.
            EventSender result = new EventSender();
            result.sessionRepository = recordingState;
            result.context = app;
            result.sessionStopper = sessionStopper;
            result.uxConfigRepository = configHolder;
            result.recorderEvents = recorderEvents;
            result.sessionState = clock;
            result.stateEvents = stateEvents;
            this.eventSenderHolder = result;
        }

        EventSender eventSender = (EventSender) this.eventSenderHolder;
        Intrinsics.checkNotNull(eventSender);
        return eventSender;
    }

    /**
     * Cached in sessionTrackerHolder. The BatchState it builds, cached in batchHolder, takes the
     * same RecordingState, shared ScreenTracker(5) and SessionStore that the ScreenLifecycleOwner
     * also receives directly, so both see one instance of each.
     */
    public final ScreenLifecycleOwner getSessionTracker() {
        if (this.sessionTrackerHolder == null) {
            RecordingState recordingState = this.getRecordingState();
            Application app = ActivityTracker.getApplication();
            ConfigHolder configHolder = this.getConfigHolder();
            if (this.batchHolder == null) {
                RecordingState stats1 = this.getRecordingState();
                ScreenTracker screenTracker = this.getSharedFactory();
                SessionStore sessionStore = this.getSessionStore();
                this.batchHolder = new BatchState(stats1,
                        screenTracker,
                        sessionStore);
            }

            BatchState state = (BatchState) this.batchHolder;
            Intrinsics.checkNotNull(state);
            ScreenTracker tracker = this.getSharedFactory();
            SessionStore sessionStore = this.getSessionStore();
            Scheduler scheduler = this.getScheduler();
            Intrinsics.checkNotNull(scheduler);
            this.sessionTrackerHolder = new ScreenLifecycleOwner(recordingState,
                    app,
                    configHolder,
                    state,
                    tracker,
                    sessionStore,
                    scheduler);
        }

        ScreenLifecycleOwner tracker = (ScreenLifecycleOwner) this.sessionTrackerHolder;
        Intrinsics.checkNotNull(tracker);
        return tracker;
    }

    /**
     * Cached in diagnosticsHolder. It pairs the shared RecordingState with the network client,
     * whose first build can create the interaction tracker and most other services.
     */
    public final SessionStopper getSessionStopper() {
        if (this.diagnosticsHolder == null) {
            RecordingState recordingState = this.getRecordingState();
            SessionClock networkClient = this.getNetworkClient();
            this.diagnosticsHolder = new SessionStopper(recordingState, networkClient);
        }

        SessionStopper component = (SessionStopper) this.diagnosticsHolder;
        Intrinsics.checkNotNull(component);
        return component;
    }

    /**
     * One ConfigHolder, cached in timestampHolder. The session store's EventHelper, the network
     * client, the event sender and the session tracker all read this same instance.
     */
    public final ConfigHolder getConfigHolder() {
        if (this.timestampHolder == null) {
            this.timestampHolder = new ConfigHolder();
        }

        ConfigHolder configHolder = (ConfigHolder) this.timestampHolder;
        Intrinsics.checkNotNull(configHolder);
        return configHolder;
    }

    /**
     * lazySession holds the result of LazyKt.lazy from the first constructor; its getValue()
     * supplies the listener.
     */
    public final TouchGestureListener getGestureListener() {
        return (TouchGestureListener) ((Lazy) this.lazySession).getValue();
    }

    /**
     * One RecordingState, cached in timerHolder and shared by the session stopper, event sender,
     * session tracker and batch state.
     */
    public final RecordingState getRecordingState() {
        if (this.timerHolder == null) {
            this.timerHolder = new RecordingState();
        }

        RecordingState recordingState = (RecordingState) this.timerHolder;
        Intrinsics.checkNotNull(recordingState);
        return recordingState;
    }
}
