/*
 * Serves as the process's Application: it builds the React Native host with its package list,
 * starts analytics, crash reporting, deep linking and messaging clients in onCreate, and hands out
 * lazily created managers to the rest of the app. onCreate sets ourInstance first, and then runs
 * ServiceLocator.initialize before anything that reaches sessionManager or the app component,
 * because most of the lazy managers depend on those. Much of the start-up work is launched on
 * appScope, so it runs in parallel on Dispatchers.Default with no fixed order between tasks.
 * Creation of the React context is posted to the main looper. The companion holds the instance,
 * the two start-up performance traces, the deep link state and the CleverTap client, which
 * initialize() creates later. CleverTap push and in-app button payloads both end in
 * processCtDeepLinkPayload, and connectivity changes are forwarded to ConnectivityChangeAction.
 */
package com.prilaria.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import androidx.multidex.MultiDex
import base.BaseApplication
import com.BV.LinearGradient.LinearGradientPackage
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOption
import com.amplitude.android.Configuration
import norlavo.NorlaVoPlugin
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.horcrux.svg.SvgPackage
import com.prilaria.CTtriggerNavigator
import com.prilaria.R
import com.prilaria.SplashActivity
import com.prilaria.bean.FourSquareMainBean
import com.prilaria.bean.PendingOrderListBean
import com.prilaria.bean.ShopDetails
import com.prilaria.courier.dispatcher.OrderAssignmentActivity
import com.prilaria.react.modules.RNModulesPackage
import com.prilaria.support.IntercomHelper
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.prilaria.utils.currency.CurrencyInfo
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import app.common.AppConstants
import app.common.DeepLinkBean
import app.common.Logger
import app.common.SessionManager
import app.common.Utils
import connectivity.ConnectivityChangeAction
import connectivity.ConnectivityObserver
import app.deeplink.BranchLinkChecker
import app.di.ServiceLocator
import app.config.ConfigHolder
import dispatcher.AssigningModeManager
import dispatcher.SocketManager
import events.EventsPackage
import features.FeatureHubHelper
import io.branch.referral.Branch
import io.reactivex.plugins.RxJavaPlugins
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage
import io.invertase.firebase.perf.ReactNativeFirebasePerfPackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location4.AppLocationManager
import app.location4.FusedLocationUtils
import app.location4.LocationDispatcher
import app.location4.LocationOptions
import app.location4.LocationStore
import app.analytics.SentryConfigurator
import network.NetworkConnectivity
import network.NetworkManager
import network.NetworkSettings
import org.jivesoftware.smack.android.AndroidSmackInitializer
import app.places.SubmitBureauDataUseCase
import data.repo.BureauRepositoryImp
import startup.NoOpInitializer
import tracing.PerformanceTracer
import app.xmpp.XmppManager

/**
 * Acts as the ConnectivityObserver listener (onConnectivityChanged), the CleverTap in-app button
 * listener (registered in initClevertapAsync) and the ReactApplication that supplies
 * reactNativeHost.
 */
class PrilariaApp : BaseApplication(), ConnectivityObserver.Listener, InAppNotificationButtonListener, ReactApplication {

    @JvmField
    var fourSquareBean: FourSquareMainBean = FourSquareMainBean()
    /**
     * prilariaShopDetails, shopDetailsInfo, shopData and appData all go through this one field, so
     * a value set through any of them is seen by all of them.
     */
    @JvmField
    var shopDetails: ShopDetails = ShopDetails()
    /** The courier's last pending-orders list; the offer sheet reads an order's distance from it. */
    @JvmField
    var pendingOrdersBean: PendingOrderListBean = PendingOrderListBean()
    /**
     * With developer support off, React Native loads the JavaScript from the bundled asset named
     * by getBundleAssetName instead of a development server.
     */
    override val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
        override fun getUseDeveloperSupport(): Boolean = false

        override fun getReactInstanceManager(): ReactInstanceManager {
            return super.getReactInstanceManager()
        }

        // Builds a new list on each call. A native module that the JavaScript uses has to come
        // from one of these packages.
        override fun getPackages(): MutableList<ReactPackage> {
            val packages = mutableListOf<ReactPackage>()
            packages.add(MainReactPackage())
            packages.add(LinearGradientPackage())
            packages.add(SvgPackage())
            packages.add(AsyncStoragePackage())
            packages.add(EventsPackage())
            packages.add(RNModulesPackage())

            packages.add(ReactNativeFirebaseAppPackage())
            packages.add(ReactNativeFirebasePerfPackage())

            return packages
        }

        override fun getJSMainModuleName(): String = "index"
        override fun getBundleAssetName(): String = "index.android.bundle.js"
    }
    /**
     * The first read creates the ReactInstanceManager through the host; the runnable that onCreate
     * posts to the main looper reads it.
     */
    private val reactInstanceManagerLazy = lazy { reactNativeHost.reactInstanceManager }

    /**
     * SupervisorJob keeps one failing start-up task from cancelling the others launched here; only
     * onTerminate cancels the scope.
     */
    val appScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val appUtilsLazy = lazy { Utils(this) }

    /**
     * Reads from ServiceLocator, so the first access must come after ServiceLocator.initialize in
     * onCreate.
     */
    private val sessionManagerLazy = lazy {
        ServiceLocator.appComponent().sessionManager()
    }

    /**
     * Builds the LocationStore with sessionManager, so this lazy has the same ordering rule as
     * sessionManagerLazy.
     */
    private val eventTrackerLazy = lazy { LocationStore(sessionManager, this) }
    private val messageManagerLazy = lazy { XmppManager(this, appUtils) }
    private val appEventTrackerLazy = lazy { AppLocationManager(this, appUtils) }
    private val appEventListenerLazy = lazy { LocationDispatcher(this) }
    private val lifecycleCallbacksLazy = lazy { AppLifecycleHandler() }
    private val networkManagerLazy = lazy {
        NetworkManager(
            NetworkConnectivity(this),
            NetworkSettings()
        )
    }

    /**
     * setCurrencies swaps the whole list. The currencies getter returns this same mutable list, so
     * changes a caller makes to it change the app's copy.
     */
    private var currencyList: MutableList<CurrencyInfo> = mutableListOf()
    /**
     * Builds a SubmitBureauDataUseCase only when BureauManager.getOrCreate returns a manager;
     * otherwise AssigningModeManager receives null.
     */
    private val dataManagerLazy = lazy {
        val utils = appUtils
        val submitUseCase =
            BureauManager.getOrCreate(this)?.let { bureauManager ->
                SubmitBureauDataUseCase(
                    bureauManager,
                    sessionManager,
                    BureauRepositoryImp()
                )
            }
        AssigningModeManager(
            utils,
            submitUseCase
        )
    }
    /**
     * Builds its own SubmitBureauDataUseCase, separate from the one in dataManagerLazy, and passes
     * appScope so work the SocketManager starts there ends when the scope is cancelled.
     */
    private val syncManagerLazy = lazy {
        val submitUseCase =
            BureauManager.getOrCreate(this)?.let { bureauManager ->
                SubmitBureauDataUseCase(
                    bureauManager,
                    sessionManager,
                    BureauRepositoryImp()
                )
            }
        val channels = SocketManager.createChannels(
            submitUseCase,
            sessionManager
        )
        SocketManager(
            channels,
            ApiEndpoints(appUtils),
            appScope
        )
    }
    /**
     * Uses ourInstance, so the first access has to come after onCreate has assigned it.
     */
    private val firebaseAnalyticsLazy = lazy { FirebaseAnalytics.getInstance(ourInstance) }

    val appUtils: Utils
        get() = appUtilsLazy.value

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getSessionManager() function
     * declared below.
     */
    @get:JvmName("sessionManagerValue")
    val sessionManager: SessionManager
        get() = sessionManagerLazy.value

    /**
     * Nothing is cached here: each read calls FirebaseCrashlytics.getInstance(). The JvmName
     * avoids a clash with getCrashReporter().
     */
    @get:JvmName("crashReporterValue")
    val crashReporter: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    private var appOpened = false

    fun setAppOpened(opened: Boolean) {
        appOpened = opened
    }

    val lifecycleCallbacks: AppLifecycleHandler
        get() = lifecycleCallbacksLazy.value

    val eventTracker: LocationStore
        get() = eventTrackerLazy.value

    val messageManager: XmppManager
        get() = messageManagerLazy.value

    val appEventTracker: AppLocationManager
        get() = appEventTrackerLazy.value

    val networkManager: NetworkManager
        get() = networkManagerLazy.value

    val currencies: MutableList<CurrencyInfo>
        get() = currencyList

    /**
     * Null when the lifecycle handler has no current activity.
     */
    val context: Context?
        get() = lifecycleCallbacks.currentActivity

    val firebaseAnalytics: FirebaseAnalytics
        get() = firebaseAnalyticsLazy.value

    val dataManager: AssigningModeManager
        get() = dataManagerLazy.value

    val syncManager: SocketManager
        get() = syncManagerLazy.value

    val reactInstanceManager: ReactInstanceManager
        get() = reactInstanceManagerLazy.value

    private var reactInstanceListener: ReactInstanceEventListener? = null

    private var analyticsTracker: FusedLocationUtils? = null

    private var lifecycleManager: ConnectivityObserver? = null

    private var sessionTracker: ConnectivityChangeAction? = null

    /**
     * Set by initAmplitude, either from the launch in onCreate or from the first call to
     * getAmplitude, whichever runs first.
     */
    private lateinit var amplitude: Amplitude

    /**
     * If this call races the background start, the synchronized initAmplitude checks again, so
     * only one Amplitude instance is built.
     */
    fun getAmplitude(): Amplitude {
        if (!::amplitude.isInitialized) {
            initAmplitude()
        }
        return amplitude
    }

    /*
     * The names under which callers reach the members above.
     */
    fun getSessionManager(): SessionManager = sessionManager
    fun getPrefs(): SessionManager = sessionManager
    fun getSharedPrefs(): SessionManager = sessionManager
    fun getPreferences(): SessionManager = sessionManager
    fun getApiService(): SessionManager = sessionManager
    fun getDeviceIdProvider(): SessionManager = sessionManager
    val manager: SessionManager
        get() = sessionManager
    val prilariaSP: SessionManager
        get() = sessionManager
    fun getCrashReporter(): FirebaseCrashlytics = crashReporter
    /** Breadcrumbs for crash reports (log(message)). */
    fun getEventLogger(): FirebaseCrashlytics = crashReporter
    /**
     * Returns the same UserSession singleton as the companion's userSession field.
     */
    fun getUserSession(): common.UserSession = common.UserSession.getInstance()
    /** The dispatcher connection (AppPrefs.logout stops it). */
    fun getRealtimeClient(): AssigningModeManager = dataManager

    /** Screen on or off, as ScreenStateReceiver last reported it. */
    var isScreenOn: Boolean = true
    fun getXmppManager(): XmppManager = messageManager
    /** The dispatcher connection under the name the courier screens use. */
    fun getAssigningManager(): AssigningModeManager = dataManager
    /**
     * isInForeground returns the opposite of this value.
     */
    fun isAppInBackground(): Boolean = lifecycleCallbacks.inBackground
    /** Location updates (in-app and courier service), as GetCurrentUserUseCase takes them. */
    fun getLocationUpdatesManager(): AppLocationManager = appEventTracker
    /** In-app location updates held off (AppLocationManager.canRunAppLocation reads these). */
    var isLocationUpdatesBlocked = false
    var isLocationUpdatesPaused = false
    /** Going offline hands the courier location service back (AppLocationManager). */
    fun getCourierStatusManager(): AppLocationManager = appEventTracker
    /** The Amplitude tracker (user properties and events). */
    fun getAmplitudeHelper(): app.analytics.Analytics = app.analytics.Analytics.getInstance()
    fun getShopAnalyticsTracker(): app.analytics.Analytics = app.analytics.Analytics.getInstance()
    val analytics: app.analytics.Analytics
        get() = app.analytics.Analytics.getInstance()
    /** Menu items put in a shop's cart (MenuItemCartUtils, BaseGroceryMenuActivity). */
    val shopTracker: app.analytics.ShopCartTracker by lazy { app.analytics.ShopCartTracker(this) }
    /** remote: category names the buyer opened from home, newest first (StoresFragment). */
    fun getRecentCategories(): com.prilaria.stores.SearchHistoryHelper = com.prilaria.stores.SearchHistoryHelper(this)

    /** Whether the last assignment offer found no activity to show it in (dispatcher). */
    var isAssignmentFailed: Boolean = false
        /**
         * Code outside the class changes the flag through setAssignmentFailed.
         */
        private set

    fun setAssignmentFailed(failed: Boolean) {
        isAssignmentFailed = failed
    }
    val locationInfo: LocationStore
        get() = eventTracker
    /**
     * getAppContext returns the application itself, which is always available.
     * getLangualizedContext returns the current activity and can be null.
     */
    fun getAppContext(): Context = this
    fun getLangualizedContext(): Context? = lifecycleCallbacks.currentActivity
    var shopInfo: FourSquareMainBean
        get() = fourSquareBean
        set(value) { fourSquareBean = value }
    var prilariaShopDetails: ShopDetails
        get() = shopDetails
        set(value) { shopDetails = value }
    var shopDetailsInfo: ShopDetails
        get() = shopDetails
        set(value) { shopDetails = value }
    val shopData: ShopDetails
        get() = shopDetails
    val appData: ShopDetails
        get() = shopDetails

    /** Guest browsing on or off (AppPrefs.isSkip reads it). */
    fun setSkipMode(skip: Boolean) {
        // Stored under the "is_skip" key of the session preferences.
        sessionManager.saveBoolean("is_skip", skip)
    }

    fun getCurrencyList(): List<CurrencyInfo> = currencies

    /**
     * Copies the argument into a new mutable list, so later changes to the caller's list do not
     * reach the app. setCurrencies, by contrast, keeps the list it is given.
     */
    fun setCurrencyList(currencies: List<CurrencyInfo>) = setCurrencies(currencies.toMutableList())

    fun setCurrencies(currencies: MutableList<CurrencyInfo>) {
        this.currencyList = currencies
    }

    companion object Companion {
        /**
         * Assigned in onCreate. Every getter below that reads it throws
         * UninitializedPropertyAccessException if it is called before then.
         */
        private lateinit var ourInstance: PrilariaApp
        /**
         * Started by startAppToHomeTrace in onCreate and ended by stopAppToHomeTrace.
         */
        private var appToHomeTrace: Trace? = null
        @JvmField
        var appStartTime: Long = 0L
        @JvmField
        var appToHomeTraceRunning: Boolean = false
        /**
         * processCtDeepLinkPayload replaces this with a fresh bean for each CleverTap payload.
         */
        @JvmField
        var deepLinkBean: DeepLinkBean = DeepLinkBean()
        private var reactContextInitTrace: Trace? = null
        @JvmField
        var reactContextInitRunning: Boolean = false
        /**
         * Stays null until initClevertapAsync runs, and stays null if CleverTap returns no default
         * instance.
         */
        @JvmField
        var clevertap: CleverTapAPI? = null
        /** True until the first home screen has logged its load time since appStartTime. */
        @JvmField
        var isColdStart: Boolean = true
        /** The signed-in user (CreateOrderActivity reads its partner). */
        @JvmField
        val userSession: common.UserSession = common.UserSession.getInstance()

        /** Shop-details tracking of the next opened shop (GroceryShopTracker). */
        val appState: app.common.ShopTrackingState = app.common.ShopTrackingState()

        @JvmStatic
        fun resetColdStart() {
            isColdStart = false
        }

        @JvmStatic
        fun getInstance(): PrilariaApp = ourInstance

        /*
         * The names under which callers reach the application, its component and its fields.
         */
        @get:JvmName("instanceValue")
        val instance: PrilariaApp
            get() = ourInstance
        fun instance(): PrilariaApp = ourInstance
        val appComponents: PrilariaApp
            get() = ourInstance
        val baseContext: Context
            get() = ourInstance
        fun getAppContext(): Context = ourInstance
        var deepLink: DeepLinkBean
            get() = deepLinkBean
            set(value) { deepLinkBean = value }
        val cleverTapApi: CleverTapAPI?
            get() = clevertap
        val clevertapInstance: CleverTapAPI?
            get() = clevertap
        fun appComponent(): app.di.AppComponent = ServiceLocator.appComponent()

        /** A screen laid over the home tabs hides them (HomeActivity.isVisible). */
        fun setHomeVisible(visible: Boolean) {
            com.prilaria.HomeActivity.isVisible = visible
        }

        /** Set once initialize has run for this process. */
        @JvmField
        var initialized: Boolean = false

        /** The start-up work left for the first screen: the CleverTap client. */
        @JvmStatic
        fun initialize() {
            // Calling this again does not rebuild the client, because initClevertapAsync does
            // nothing once clevertap is non-null.
            ourInstance.initClevertapAsync()
            initialized = true
        }

        /**
         * A user who is not logged in starts without the stored user model of an earlier session.
         */
        fun initSession() {
            AppConstants.setUserDetail(null)
        }

        fun getContext(): Context = ourInstance

        @JvmStatic
        fun getAppToHomeTrace(): Trace? = appToHomeTrace

        @JvmStatic
        fun stopAppToHomeTrace() {
            // The running flag is cleared even when no trace exists, so callers that check
            // appToHomeTraceRunning stop calling this.
            val trace = getAppToHomeTrace()
            if (trace != null) {
                trace.stop()
            }
            appToHomeTraceRunning = false
        }

        private fun stopReactContextTrace() {
            // Nulling the trace makes a second call do nothing. onCreate's runnable checks
            // reactContextInitRunning before calling this, which avoids a double stop.
            try {
                reactContextInitTrace?.stop()
                reactContextInitTrace = null
                reactContextInitRunning = false
            } catch (e: Exception) {
                Log.e(
                    "PrilariaApp",
                    "❌ Error stopping ReactContext init trace",
                    e
                )
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so that classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        try {
            // React Native needs SoLoader before any of its native libraries load; a failure is
            // rethrown, so the process fails at start.
            SoLoader.init(this, OpenSourceMergedSoMapping)
        } catch (e: Exception) {
            throw RuntimeException("Failed to initialize SoLoader", e)
        }

        // Set before any step below that reads the companion getters or firebaseAnalyticsLazy.
        ourInstance = this

        // Start the app-to-home load time trace
        startAppToHomeTrace()

        // Must run before sessionManager, initLifecycleManagers or any launched block that reaches
        // ServiceLocator.appComponent().
        ServiceLocator.initialize(this)
        // Runs synchronously after ServiceLocator, before the background launches start.
        ConfigHolder.loadConfig()
        NoOpInitializer.initialize()

        appScope.launch {
            FeatureHubHelper.init()
        }

        appScope.launch { initSmack() }

        // Runs on the main thread before Crashlytics and Firebase Analytics are used below; an
        // exception is only printed.
        initFirebase()

        // The handler tracks currentActivity and inBackground, which context, isAppInBackground
        // and processCtDeepLinkPayload read.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        registerComponentCallbacks(lifecycleCallbacks)

        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }

        // Runs on appScope, so Sentry may not be ready while the synchronous steps below run.
        appScope.launch { SentryConfigurator(appUtils).init(this@PrilariaApp) }
        // Runs synchronously, before initialize() has created CleverTap, so the attribution id it
        // reads may still be missing.
        initBranch()

        // May race a getAmplitude() call from a screen; initAmplitude is synchronized for this
        // reason.
        appScope.launch { initAmplitude() }

        appScope.launch { initSupportChat() }
        // Needs ServiceLocator and registers this app for connectivity callbacks.
        initLifecycleManagers()

        setupErrorHandler()

        // Creates BureauManager and may start SocketManager on appScope.
        launchBackgroundInit()

        appScope.launch {
            PushTokenManager(this@PrilariaApp).refreshToken()
        }

        // Started before the post, so the timing includes the wait for the main looper as well as
        // the context creation.
        startReactContextInitTrace()

        // Runs after onCreate returns. If React has already started creating its context, no
        // listener is added, so the trace is stopped here rather than in
        // onReactContextInitialized.
        Handler(Looper.getMainLooper()).post(Runnable {
            try {
                if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
                    reactInstanceListener = createReactInstanceListener()
                    // Kept in a field so that the listener can remove itself after the first
                    // context is ready.
                    reactInstanceManager.addReactInstanceEventListener(reactInstanceListener!!)

                    reactInstanceManager.createReactContextInBackground()
                } else {
                    if (reactContextInitRunning) {
                        stopReactContextTrace()
                    }
                }
            } catch (e: Exception) {
                Log.e("PrilariaApp", "Error pre-initializing React Native context", e)
                if (reactContextInitRunning) {
                    stopReactContextTrace()
                }
            }
        })
    }

    override fun onTrimMemory(level: Int) {
        // Only logs; trimming is left to the superclass.
        Logger.error("AppSingleton onTrimMemory")
        super.onTrimMemory(level)
    }

    override fun onInAppButtonClick(payload: HashMap<String, String>) {
        // Copied into a HashMap<String, Any> because processCtDeepLinkPayload takes Any values,
        // the same type the push listener delivers.
        val convertedMap = HashMap<String, Any>(payload)
        processCtDeepLinkPayload(convertedMap)
    }

    private fun startAppToHomeTrace() {
        appToHomeTrace = PerformanceTracer.startTrace("App-To-HomePage-LoadTime")
        // Wall-clock milliseconds, used as the start point for the home screen's cold-start load
        // time (see isColdStart).
        appStartTime = System.currentTimeMillis()
        appToHomeTraceRunning = true
    }

    private fun startReactContextInitTrace() {
        try {
            // The guard keeps a second call from replacing a trace that is still running.
            if (!reactContextInitRunning) {
                reactContextInitTrace = PerformanceTracer.startTrace("butler_rn_context_init_time")
                reactContextInitRunning = true
            }
        } catch (e: Exception) {
            Log.e("PrilariaApp", "❌ Error starting ReactContext init trace", e)
        }
    }

    private fun initBranch() {
        if (AppUtils.isStagingBuild())
            Branch.enableLogging()

        // getAutoInstance has to run first, because setBranchUserIdentity and the metadata call
        // below both use Branch.getInstance(). When clevertap is still null, the attribution
        // metadata is an empty string.
        Utils.runSafely {
            Branch.getAutoInstance(this@PrilariaApp)
            setBranchUserIdentity()
            Branch.getInstance()
                .setRequestMetadata("\$clevertap_attribution_id", clevertap?.cleverTapAttributionIdentifier ?: "")
        }
    }

    /**
     * Runs on the caller's thread; nothing here is dispatched elsewhere.
     */
    fun initClevertapAsync() {
        Utils.runSafely {
            if (clevertap == null) {
                val cleverTap = CleverTapAPI.getDefaultInstance(applicationContext)
                // Assigned before the null check, so a null result leaves clevertap null and the
                // next call tries again.
                clevertap = cleverTap
                if (cleverTap == null) {
                    throw ExceptionInInitializerError("Clevertap initialization failure, please check clevertap default config")
                }
                cleverTap.enableDeviceNetworkInfoReporting(true)
                // Push payloads and in-app button clicks (registered on the next line) both end in
                // processCtDeepLinkPayload.
                cleverTap.setCTPushNotificationListener { payload -> processCtDeepLinkPayload(payload) }
                cleverTap.setInAppNotificationButtonListener(this@PrilariaApp)
                // Copies the CleverTap id into the Firebase user property "ct_objectId".
                firebaseAnalytics.setUserProperty("ct_objectId", cleverTap.cleverTapID)
            }
        }
    }

    private fun processCtDeepLinkPayload(payload: HashMap<String, Any>) {
        Utils.runSafely {
            // Reset for every payload, so a payload without a link also clears the link from an
            // earlier payload.
            deepLinkBean = DeepLinkBean()
            val ctDeepLink = Utils.getMapString(payload)
            // A null or empty link string leaves the bean fresh and starts no activity.
            if (!ctDeepLink.isNullOrEmpty()) {
                deepLinkBean.isFromCT = true
                deepLinkBean.deeplinkFromCT = ctDeepLink
                deepLinkBean.originalUri = Uri.parse(ctDeepLink)

                // If the home screen is already open, the link goes to CTtriggerNavigator.
                // Otherwise it goes to SplashActivity, which starts the normal launch flow.
                if (AppConstants.isHomeOpened) {
                    Utils.logSentryMessage("App::processCtDeepLinkData Home opened")
                    val deeplinkIntent = BranchLinkChecker.createDeepLinkIntent(
                        lifecycleCallbacks.currentActivity!!,
                        ctDeepLink,
                        CTtriggerNavigator::class.java
                    )
                    // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the
                    // application context, not on an activity.
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(deeplinkIntent)
                } else {
                    Utils.logSentryMessage("App::processCtDeepLinkData Home not opened")
                    val deeplinkIntent = BranchLinkChecker.createDeepLinkIntent(
                        lifecycleCallbacks.currentActivity!!,
                        ctDeepLink,
                        SplashActivity::class.java
                    )
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(deeplinkIntent)
                }
            }
        }
    }

    private fun initSupportChat() {
        // Called only so the helper instance gets created at start-up.
        IntercomHelper.getInstance(this)
    }

    private fun initLifecycleManagers() {
        // sessionTracker is assigned after the listener is registered. onConnectivityChanged
        // checks for null, so a callback that arrives in between is dropped.
        lifecycleManager = ServiceLocator.appComponent().connectivityObserver()
        lifecycleManager?.addListener(this)
        sessionTracker = ConnectivityChangeAction(this)
    }

    private fun setupErrorHandler() {
        // Replaces RxJava's global error handler, so every error that reaches it is reported to
        // Sentry and is not rethrown.
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable == null) return@setErrorHandler

            val stackTrace = StringBuilder()
            Utils.runSafely {
                // Frames are joined without separators. For example, frames a.b(C.kt:1) and
                // d.e(F.kt:2) become "a.b(C.kt:1)d.e(F.kt:2)".
                for (i in 0..<throwable.stackTrace.size) {
                    stackTrace.append(throwable.stackTrace[i])
                }
            }

            // The exception's simple class name goes in as a tag, and the message and the joined
            // frames go in as extras.
            SentryErrorReporter()
                .logCaughtError(
                    "RxJavaError",
                    listOf(Pair("source_class", throwable.javaClass.simpleName)),
                    listOf(
                        Pair("error_message", throwable.message),
                        Pair("stacktrace", stackTrace.toString())
                    )
                )
        }
    }

    private fun createReactInstanceListener(): ReactInstanceEventListener {
        return object : ReactInstanceEventListener {
            override fun onReactContextInitialized(context: com.facebook.react.bridge.ReactContext) {
            // Stops the trace and then removes this listener, so only the first context
            // initialization is timed.
            stopReactContextTrace()
            try {
                reactInstanceListener?.let { listener ->
                    reactInstanceManager.removeReactInstanceEventListener(listener)
                    reactInstanceListener = null
                }
            } catch (e: Exception) {
                Log.e("PrilariaApp", "Error removing ReactInstanceEventListener", e)
            }
            }
        }
    }

    /**
     * BureauManager is created first, so the use cases built by the lazies find it. syncManager's
     * first access, which creates it, happens here on Dispatchers.Default.
     */
    private fun launchBackgroundInit() =
        appScope.launch {
            // --- Initialize dependencies first ---
            BureauManager.getOrCreate(this@PrilariaApp)
            if (SocketManager.isEnabled()) {
                syncManager.startStop()
            }
        }

    fun isInForeground(): Boolean = !lifecycleCallbacks.inBackground

    private fun getLocationDispatcher(): LocationDispatcher = appEventListenerLazy.value

    private fun initSmack() {
        AndroidSmackInitializer.initialize(this)
    }

    private fun initFirebase() {
        try {
            FirebaseApp.initializeApp(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Synchronized: onCreate's background start and an early getAmplitude() may both get here.
    @Synchronized
    private fun initAmplitude() {
        // Makes every call after the first a no-op.
        if (::amplitude.isInitialized) return
        val apiKey = Secrets().getAmplitudeProductionKey("yeDeD9ydSVEo")
        // The only autocapture option turned on is session tracking.
        val config = Configuration(
            apiKey,
            this,
            autocapture = setOf(AutocaptureOption.SESSIONS)
        )
        amplitude = Amplitude(config)
        analytics.attach(amplitude)
        // NorlaVoPlugin is added only when this stored boolean is true.
        val shouldEnableNorlaVo: Boolean = sessionManager.getBoolean("should_enable_amplitude_session_replay")
        if (shouldEnableNorlaVo) {
            val privacyConfig = PrivacyConfig(MaskLevel.MEDIUM)
            // 0.05f is used when no rate has been stored; the value is passed to NorlaVoPlugin
            // unchanged.
            val sampleRate: Float = sessionManager.getFloat("amplitude_session_replay_sample_rate", 0.05f)

            val norlaVoPlugin = NorlaVoPlugin(
                sampleRate,
                false,
                privacyConfig = privacyConfig
            )
            amplitude.add(norlaVoPlugin)
        }
    }

    fun setBranchUserIdentity() {
        // Runs only for a logged-in user. A null email or phone number is replaced by "" and then
        // hashed like any other value.
        if (AppPrefs.isLoggedIn()) {
            val branch = Branch.getInstance()
            branch.addFacebookPartnerParameterWithName(
                "hashed_email_address",
                AppUtils.sha256Hex(
                    AppConstants.getUserDetail().user.vEmail ?: ""
                )
            )
            branch.addFacebookPartnerParameterWithName(
                "hashed_phone_number",
                AppUtils.sha256Hex(
                    AppConstants.getUserDetail().user.vPhone ?: ""
                )
            )
        }
    }

    /**
     * Waits 4000 ms and then compares the two ids. For example, lastAssignmentId 42 and
     * lastOrderId 41 log the event, while 42 and 42 log it only when logForce is true.
     */
    fun sendAssignmentEventWithDelay(logForce: Boolean) {
        // logForce: if true, the event is logged even when both order ids are equal
        Logger.debug("tlog1 sendAssignmentEventWithDelay start")

        appScope.launch {
            // delay suspends the coroutine and does not block the main thread during the wait.
            withContext(Dispatchers.Main) {
                delay(4000L)
                val message = "tlog1 sendAssignmentEventWithDelay after delay, latestReceivedOrder: ${OrderAssignmentActivity.lastAssignmentId}, latestOpenedOrder: ${OrderAssignmentActivity.lastOrderId}"
                Logger.debug(message)
                Utils.logSentryMessage(message)
                if (OrderAssignmentActivity.lastAssignmentId != OrderAssignmentActivity.lastOrderId || logForce) {
                    val logger = SentryErrorReporter()

                    logger.logInfo("Assignment Received - Delayed")
                }
            }
        }
    }

    fun isTrackerRunning(): Boolean {
        // False when no tracker has been created yet.
        return analyticsTracker != null && analyticsTracker!!.isBusy()
    }

    fun initAnalyticsTracker() {
        // Does nothing in background mode. The tracker is created once and reused, and each call
        // makes a new location request.
        if (!AppConstants.isBackgroundMode) {
            if (analyticsTracker == null) {
                analyticsTracker =
                    FusedLocationUtils.createInstance(
                        this,
                        getLocationDispatcher()
                    )
            }
            analyticsTracker?.requestLocation(
                LocationOptions.defaultOptions(this.appUtils),
                "PrilariaApp"
            )
        }
    }

    fun stopAnalyticsTracker() {
        // The instance is kept, so a later initAnalyticsTracker reuses it. Does nothing when no
        // tracker exists.
        analyticsTracker?.stopUpdates()
    }

    fun setClevertapBrowsing(isBrowsing: Boolean) {
        val profileUpdate: HashMap<String, Any> =
            HashMap()
        // The profile key comes from a string resource. Nothing is pushed while clevertap is null.
        profileUpdate[getString(R.string.ct_profile_key_is_browsing)] = isBrowsing
        PrilariaApp.clevertap?.pushProfile(profileUpdate)
    }

    override fun onConnectivityChanged() {
        // Forwards the change to ConnectivityChangeAction, which is set in initLifecycleManagers.
        if (sessionTracker != null) {
            sessionTracker!!.onConnectivityChanged()
        }
    }

    /** Called only where the process is emulated (a test's end): the background start ends with the app. */
    override fun onTerminate() {
        // Cancelling appScope also cancels any work launched on it, including work that
        // SocketManager launched, since it was given the same scope.
        appScope.cancel()
        super.onTerminate()
    }
}
