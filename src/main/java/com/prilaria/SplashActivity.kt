/*
 * Runs the app's launch screen: it reads stored login, profile and language flags once to choose a
 * `NextDestination`, then waits until deep-link handling is resolved before routing to home,
 * profile or main, or before revealing an in-place language picker. Branch callbacks, the
 * `SubOrderViewModel` state and the launcher-to-HOME shortcut all share the `navigationReady`
 * flag, and each calls `moveToNextIfReady`, which acts only once that flag is true.
 * `resolveNextDestination` must run before `handleOrderDeepLink` and `initializeApp`, because both
 * read `nextDestination`. Startup also does housekeeping: advertising-id capture, maps setup,
 * crash-reporter keys, storage and cache cleanup, and load-time tracing.
 */
package com.prilaria

import app.analytics.Analytics
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.graphql.BaseActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.button.MaterialButton
import com.google.firebase.perf.metrics.Trace
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.maps.MapsInitializer
import com.prilaria.auth.ProfileActivity
import com.prilaria.order.buyer.BuyerOrderRouter
import com.prilaria.utils.AppUtils
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.ApiAvailabilityHelper
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.Logger
import app.common.OrderFlow
import app.common.Utils
import app.common.ViewUtils
import app.common.pxToDp
import app.binding.ActivitySplashBinding
import app.deeplink.BranchLinkChecker
import app.deeplink.DeepLinkListener
import app.di.ServiceLocator
import featureflags.FeatureFlags
import io.branch.referral.Branch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.search.LaasType
import app.search.openOrderDetailsIntent
import resource.Resource
import org.json.JSONException
import org.json.JSONObject
import tracing.PerformanceTracer
import repository.DeepLinkRepository
import storage.FileUtils
import app.user.UserMode
import laas.order.viewmodel.SubOrderViewModel
import laas.order.viewmodel.SubOrderViewModelFactory
import java.io.File

/**
 * Acts as its own click listener, so one `onClick` handles the English, Arabic and confirm targets
 * of the language picker.
 */
class SplashActivity : BaseActivity(), View.OnClickListener {

    /**
     * The picker's current choice. Index mapping elsewhere treats ENGLISH as 0 and ARABIC as 1 in
     * `titles` and `subtitles`.
     */
    private enum class Language { ENGLISH, ARABIC }
    /**
     * The screen to leave for. It is chosen once per `onCreate` by `resolveNextDestination`, and
     * `moveToNextIfReady` switches on it.
     */
    enum class NextDestination { HOME, PROFILE, CHANGE_LANGUAGE, LOGIN_OPTION }

    //Binding
    private lateinit var binding: ActivitySplashBinding

    //SubOrder
    private lateinit var viewModel: SubOrderViewModel
    /**
     * Only ever assigned true in this class, by a Branch error, by a finished Branch payload, by a
     * JSON failure, by any ViewModel state, or by the launcher-HOME shortcut. Until then,
     * `moveToNextIfReady` does nothing.
     */
    private var navigationReady = false // track API & Branch completion
    /**
     * Stays null until `resolveNextDestination` runs, and `moveToNextIfReady` ignores a null value
     * through its empty else branch.
     */
    private var nextDestination: NextDestination? = null

    //TextSwitcher
    private val titles = arrayOfNulls<String>(2)
    /**
     * Slot 0 holds the English text and slot 1 the Arabic, matching the index that
     * `updateLanguageUi` computes. Both arrays are filled in `setupViewSwitchers` before the
     * switcher factories read slot 1.
     */
    private val subtitles = arrayOfNulls<String>(2)

    // Variables
    private var deepLinkUrl: String? = null
    /**
     * Defaults to ARABIC, which matches the Arabic text the title and subtitle factories show
     * first. Because of this, a first tap on Arabic changes nothing.
     */
    private var selectedLanguage = Language.ARABIC

    /**
     * These companion fields are shared by every SplashActivity instance in the process, so they
     * outlive any single activity.
     */
    companion object {
        /**
         * Set to true only on the LOGIN_OPTION route in `moveToNextIfReady`. Other classes can
         * read or reset it through the accessors below.
         */
        private var navigatedToMain = false
        /**
         * Set to the current time by `startLoadTimer` and reset to 0 by `stopLoadTimer`.
         */
        private var splashStartTime: Long = 0L
        /**
         * The performance trace started in `onCreate` and stopped when the first navigation is
         * measured. It is null before `startLoadTimer` runs.
         */
        private var loadTimeTrace: Trace? = null

        fun isNavigatedToMain(): Boolean {
            return navigatedToMain
        }

        fun setNavigatedToMain(navigatedToMain: Boolean) {
            SplashActivity.navigatedToMain = navigatedToMain
        }

    }

    /**
     * The first matching branch wins. A complete profile always gives HOME, whatever the login
     * flags say. Being logged in by either method with an incomplete profile gives PROFILE. A
     * missing language choice gives CHANGE_LANGUAGE, and anything else falls through to
     * LOGIN_OPTION. For example, `isLogin` true with `is_profile_complete` false gives PROFILE,
     * while a fresh state with no language chosen gives CHANGE_LANGUAGE.
     */
    private fun resolveNextDestination() {
        val prefs = objUtils.prefs
        nextDestination = when {
            prefs?.getBoolean("is_profile_complete") == true ->
                NextDestination.HOME

            (prefs.getBoolean("isLogin") || prefs.getBoolean("isGPlusLogin"))
                    && !prefs.getBoolean("is_profile_complete") ->
                NextDestination.PROFILE

            prefs.getBoolean("isGPlusLogin") &&
                    prefs.getString("gplus_email") != null &&
                    !prefs.getBoolean("is_profile_complete") ->
                NextDestination.LOGIN_OPTION

            !preferences.getUniBoolean("is_language_selected") ->
                NextDestination.CHANGE_LANGUAGE

            !prefs.getUniBoolean("is_splash_shown") ->
                NextDestination.LOGIN_OPTION

            else -> NextDestination.LOGIN_OPTION
        }
    }


    /**
     * Hands the current intent to `BranchLinkChecker` along with a listener. A success defers to
     * `bindBranchData`. An error unblocks navigation straight away, so a failed link never leaves
     * the splash stuck. `runOnUiThread` makes the navigation run on the main thread whatever
     * thread delivers the callback.
     */
    private fun handleDeepLinkIntent() {
        BranchLinkChecker.handleIntent(this, intent, object : DeepLinkListener {
            override fun onInAppRouting(deepLink: String) {
                // Re-launches this activity with an intent built for the deep link. It does not
                // set `navigationReady`, so the current instance keeps waiting.
                startActivity(BranchLinkChecker.createDeepLinkIntent(this@SplashActivity, deepLink, SplashActivity::class.java, true))
            }

            override fun onDeepLinkSuccess(referringParams: JSONObject?) {
                bindBranchData(referringParams)
            }

            override fun onDeepLinkError(errorMessage: String) {
                navigationReady = true
                runOnUiThread { moveToNextIfReady() }
            }
        })
    }

    /**
     * Needs `binding` to be inflated. The texts are assigned before `setFactory`, because the
     * factories read `titles[1]` and `subtitles[1]` when they build each child view.
     */
    private fun setupViewSwitchers() {
        binding.btnEnglish.setOnClickListener(this)
        binding.btnArabic.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.clConfirmLanguage.setOnClickListener(this)

        titles[0] = "Choose your language"
        titles[1] = "اختر لغتك"
        subtitles[0] = "Confirm"
        subtitles[1] = "تأكيد"

        binding.tvTitleChoose.setFactory { createTitleView() }
        binding.tvTitleChoose.setInAnimation(this, android.R.anim.fade_in)
        binding.tvTitleChoose.setOutAnimation(this, android.R.anim.fade_out)

        binding.tvConfirm.setFactory { createSubtitleView() }
        binding.tvConfirm.setInAnimation(this, android.R.anim.fade_in)
        binding.tvConfirm.setOutAnimation(this, android.R.anim.fade_out)
    }

    /**
     * Runs only when Huawei Mobile Services are available. The API key from the AppGallery Connect
     * config is set before `initialize`.
     */
    private fun initializeMaps() {
        if (ApiAvailabilityHelper.isHmsAvailable()) {
            MapsInitializer.setApiKey(
                AGConnectServicesConfig.fromContext(this).getString("client/api_key")
            )
            MapsInitializer.initialize(this)
        }
    }

    /**
     * Starts two pieces of work in `lifecycleScope`, so both are cancelled with the activity. The
     * advertising id is fetched in a child coroutine and runs alongside the routing decision. A
     * launcher start whose destination is HOME navigates at once. Every other start waits for
     * Branch to resolve the intent.
     */
    private fun initializeApp() {
        lifecycleScope.launch {
            //Fetch GAID
            launch {
                val advertisingId = fetchGaid(this@SplashActivity)
                // Stores an empty string when the id itself is null, and null when the lookup
                // threw (see `fetchGaid`).
                preferences.saveString("device_gaid", advertisingId)
            }

            when {
                //Home screen launch > navigate immediately, no deep link/API
                nextDestination == NextDestination.HOME && isLauncherIntent() -> {
                    navigationReady = true
                    moveToNextIfReady()
                }

                else -> {
                    handleDeepLinkIntent()
                }
            }
        }
    }

    /**
     * Checks for `CATEGORY_LAUNCHER`, which marks a start from the home-screen icon. A null intent
     * counts as not a launcher start.
     */
    private fun isLauncherIntent(): Boolean {
        return intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true
    }

    /**
     * Returns true only after it has opened an order and finished this activity, which tells
     * `onCreate` to stop. Every other case returns false. To act at all, the intent needs
     * ACTION_VIEW, the host "order" in any letter case, a HOME destination, and a non-empty order
     * id, digital flag and order type.
     */
    private fun handleOrderDeepLink(): Boolean{
        //Handle valid order deep link
        if (Intent.ACTION_VIEW == intent.action) {
            if (intent.data?.host?.equals("order", ignoreCase = true) == true && nextDestination == NextDestination.HOME) {
                val isDigitalValue = intent.data?.getQueryParameter(AppConstants.isDigitalKey)
                val orderTypeValue = intent.data?.getQueryParameter(AppConstants.orderTypeKey)
                val orderId = intent.data?.getQueryParameter("order_id")
                // Only "true" or "1", in any letter case, count as digital. For example, "yes" or
                // "0" give false.
                val isDigital =
                    "true".equals(isDigitalValue, ignoreCase = true) || "1".equals(isDigitalValue, ignoreCase = true)
                if (!orderId.isNullOrEmpty() && !isDigitalValue.isNullOrEmpty() && !orderTypeValue.isNullOrEmpty()) {
                    // With the direct mode on, the order screen opens and the splash closes.
                    // Otherwise the order details are written into this activity's own intent as
                    // extras, and `openHome` later copies them into the HomeActivity intent.
                    if (AppConstants.openOrderDirectly) {
                        openOrder(orderId, isDigital, orderTypeValue)
                        finish()
                        return true
                    } else {
                        val userMode = Utils.getUserRole()
                        var orderFlowType = OrderFlow.DEFAULT

                        // Digital orders and courier users keep DEFAULT. For example, a
                        // non-digital order from a buyer whose type equals `m4bTypeValue` gives
                        // M4B_ORDER_FLOW.
                        if (!isDigital && userMode != UserMode.COURIER) {
                            orderFlowType = if (AppConstants.nonM4bTypeValue.equals(orderTypeValue, ignoreCase = true)) {
                                OrderFlow.NON_M4B_ORDER_FLOW
                            } else if (AppConstants.m4bTypeValue.equals(orderTypeValue, ignoreCase = true)) {
                                OrderFlow.M4B_ORDER_FLOW
                            } else {
                                OrderFlow.DEFAULT
                            }
                        }
                        intent.putExtra("call_from", getString(R.string.lbl_push_notification))
                        intent.putExtra(AppConstants.orderIdKey, orderId)
                        intent.putExtra(AppConstants.orderFlowKey, orderFlowType)
                        intent.putExtra(AppConstants.orderSourceKey, "order")
                    }
                }
            }
        }
        return false
    }

    /**
     * Stops the splash trace first. It then measures the time from process start
     * (`PrilariaApp.appStartTime`) to now and logs it under the app-to-home label.
     */
    private fun measureSplashLoadTime() {
        stopLoadTimer()
        lifecycleScope.launch {
            val pageLoadTime = withContext(Dispatchers.Default) {
                System.currentTimeMillis() - PrilariaApp.appStartTime
            }
            AppUtils.logPageLoadTime(pageLoadTime, "App-To-HomePage-LoadTime", false)
        }
    }

    /**
     * Always marks the launch as a relogin. It forwards every extra this activity received,
     * including order extras written by `handleOrderDeepLink` and Branch extras added in
     * `onCreate`. When there are no extras, it tags the source as "Splash" instead.
     */
    private fun openHome() {
        val mIntent = Intent(this, HomeActivity::class.java)
        mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The flags are combined, so CLEAR_TOP, NEW_TASK and CLEAR_TASK are all set when
        // HomeActivity starts.
        mIntent.flags = mIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        mIntent.flags = mIntent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mIntent.putExtra(AppConstants.isReloginKey, true)

        intent.extras?.let {
            mIntent.putExtras(it)
        } ?: run {
            mIntent.putExtra("call_from", "Splash")
        }
        startActivity(mIntent)
        // A launcher-started splash is not finished here.
        if (!isLauncherIntent()) {
            finish()
        }
    }

    /**
     * Forwards extras the same way `openHome` does, but does not call `finish`. It tries a
     * shared-element transition on the logo using the transition name resource. If building or
     * starting that fails, it starts plainly and records `hasAnimationKey` as false. The fallback
     * uses `binding.imgLogo`, so it depends on the layout being inflated.
     */
    private fun openMain() {
        val mIntent = Intent(this, MainActivity::class.java)
        mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // As in openHome, the flags are combined, so CLEAR_TOP, NEW_TASK and CLEAR_TASK are all
        // set on the intent.
        mIntent.flags = mIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        mIntent.flags = mIntent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK

        intent.extras?.let {
            mIntent.putExtras(it)
        } ?: run {
            mIntent.putExtra(AppConstants.callFromKey, "Splash")
        }

        try {
            mIntent.putExtra(AppConstants.hasAnimationKey, true)
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.imgLogo, getString(R.string.lbl_transition_logo))
            ContextCompat.startActivity(this, mIntent, options.toBundle())
        } catch (e: Exception) {
            e.printStackTrace()
            mIntent.putExtra(AppConstants.hasAnimationKey, false)
            startActivity(mIntent)
        }
    }

    /**
     * Can be called from several callbacks. Only `isFinishing` and `navigationReady` gate it.
     * CHANGE_LANGUAGE stays on this activity: it animates the picker into view, and MainActivity
     * opens later from the confirm tap in `onClick`. Each of the other routes starts its activity,
     * and every route records the load time.
     */
    private fun moveToNextIfReady() {
        if (!isFinishing && navigationReady) {
            when (nextDestination) {
                NextDestination.LOGIN_OPTION -> {
                    openMain()
                    measureSplashLoadTime()
                    // Only the LOGIN_OPTION route sets this shared flag.
                    navigatedToMain = true
                }
                NextDestination.CHANGE_LANGUAGE -> {
                    animateToLayout()
                    measureSplashLoadTime()
                }
                NextDestination.HOME -> {
                    openHome()
                    measureSplashLoadTime()
                }
                NextDestination.PROFILE -> {
                    openProfile()
                    measureSplashLoadTime()
                }
                else -> {}
            }
        }
    }

    /**
     * Observing with this activity as the lifecycle owner delivers states only while the activity
     * is at least started.
     */
    private fun observeViewModel() {
        viewModel.state.observe(this) { state -> onDeepLinkData(state)}
    }

    /**
     * Every emitted state, whatever its kind, unblocks navigation. Errors are reported, and the
     * splash still moves on.
     */
    private fun onDeepLinkData(state: Resource<*>) {
        navigationReady = true
        if (state is Resource.Error<*>){
            ServiceLocator.appComponent().errorReporter()
                .logCaughtError(" Splash Activity - DeepLink Data Error")
        }
        runOnUiThread { moveToNextIfReady() }
    }

    /**
     * Couriers get a LAAS details screen when `LaasType.fromValue` recognises the order type.
     * Otherwise, including a courier with an unrecognised type, the buyer router opens with the
     * computed flow. For example, a non-digital buyer order matching `nonM4bTypeValue` opens
     * NON_M4B_ORDER_FLOW. A courier whose type maps to null opens DEFAULT.
     */
    private fun openOrder(orderId: String, isDigital: Boolean, orderType: String) {
        val userMode = Utils.getUserRole()
        var orderFlowType = OrderFlow.DEFAULT

        val laasType = if (userMode == UserMode.COURIER) {
            LaasType.fromValue(orderType)
        } else {
            if (!isDigital) {
                orderFlowType = when {
                    AppConstants.nonM4bTypeValue.equals(orderType, ignoreCase = true) ->
                        OrderFlow.NON_M4B_ORDER_FLOW
                    AppConstants.m4bTypeValue.equals(orderType, ignoreCase = true) ->
                        OrderFlow.M4B_ORDER_FLOW
                    else -> OrderFlow.DEFAULT
                }
            }
            null
        }

        if (laasType != null) {
            val intent = laasType.openOrderDetailsIntent(this, orderId)
            startActivity(intent)
        } else {
            val intent = BuyerOrderRouter.getFlowDetailIntent(this, orderFlowType)
            intent.putExtra(AppConstants.orderIdKey, orderId)
            startActivity(intent)
        }
    }

    /**
     * Returns early if the activity is already finishing, so a late callback cannot start a second
     * profile screen.
     */
    private fun openProfile() {
        if (isFinishing) return

        val intent = Intent(this, ProfileActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TASK is added alongside the CLEAR_TOP and NEW_TASK flags above.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Marks the profile screen as opened from this "home" path.
        intent.putExtra(AppConstants.fromKey, "home")
        startActivity(intent)
        finish()
    }

    /**
     * The order of steps is needed. The timer starts before anything else, so setup time is
     * included. `installSplashScreen` runs before `super.onCreate`, as the AndroidX splash library
     * requires. The destination is resolved before any code that reads it. On a launcher start
     * with a HOME destination, `binding` is never inflated, and that route (`openHome`) does not
     * touch it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        startLoadTimer()
        installSplashScreen()
        window.exitTransition = null
        ViewUtils.setStatusBarStyle(
            window,
            ContextCompat.getColor(this, R.color.splash_screen_bg),
            true
        )
        super.onCreate(savedInstanceState)

        initSessionIfNeeded()
        resolveNextDestination()

        //Home screen launches skip the splash layout
        if (nextDestination != NextDestination.HOME || !isLauncherIntent()) {
            binding = ActivitySplashBinding.inflate(LayoutInflater.from(this))
            setContentView(binding.root)

            applyStatusBarPadding()
        }

        // Check if the activity was launched from an order deep link
        if (handleOrderDeepLink()) return

        initializeMaps()

        setCriteoDeepLink()
        // Marks the app as opened. A logged-in user's id is then attached to crash reports.
        PrilariaApp.getInstance().setAppOpened(true)

        if (AppPrefs.isLoggedIn()) {
            PrilariaApp.getInstance().crashReporter.setUserId(AppPrefs.getUserId())
            PrilariaApp.getInstance().crashReporter.setCustomKey("prilaria_user_id", AppPrefs.getUserId())
        }

        // Resets the shared user-model flag on every splash start.
        AppConstants.hasUserModel = false

        // Copies any stored Branch payload into this intent and asks Branch for a fresh session,
        // so the pending link is processed again.
        if (PrilariaApp.deepLinkBean.hasBranchExtra()) {
            Logger.debug("tlog1 SplashActivity - has branch extra")
            intent.putExtra("branch_force_new_session", true)
            intent.putExtra("branch", PrilariaApp.deepLinkBean.getBranchExtra())
        }

        preferences.saveBoolean("is_past_login_screen", false)

        // Check for launcher-related
        if (!isTaskRoot
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.action != null
                && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }

        // Tells Branch that session setup will be started later. This must come before
        // `initializeApp`, which triggers `handleDeepLinkIntent`.
        Branch.expectDelayedSessionInitialization(true)
        initializeApp()
        requestStorageCleanup()
        cleanCacheIfNeeded()

        // A launch from a push notification clears any stored assignment data.
        if (intent != null && intent.extras != null) {
            val notificationType = intent.extras!!.getString("call_from")
            if (getString(R.string.lbl_push_notification) == notificationType) {
                preferences.remove("assignment_data")
            }
        }
        // The ViewModel is created here for non-launcher intents, and in onNewIntent otherwise;
        // bindBranchData calls viewModel.refreshIfLoggedIn, which needs this to have run.
        if (!isLauncherIntent()) {
            val repository = DeepLinkRepository()
            val abTestManager = ServiceLocator.appComponent().abTestManager()
            val factory = SubOrderViewModelFactory(repository, abTestManager)
            viewModel = ViewModelProvider(this, factory)[SubOrderViewModel::class.java]
            observeViewModel()
        }
        // The language picker is wired whenever the layout is shown; its click
        // targets rely on binding being inflated.
        if (nextDestination != NextDestination.HOME || !isLauncherIntent()) {
            setupViewSwitchers()
        }
    }

    /**
     * Safe to call repeatedly, because the initialization check makes later calls return
     * immediately. This keeps a single ViewModel and a single observer.
     */
    private fun ensureViewModel() {
        if (::viewModel.isInitialized) return
        val factory = SubOrderViewModelFactory(DeepLinkRepository(), ServiceLocator.appComponent().abTestManager())
        viewModel = ViewModelProvider(this, factory)[SubOrderViewModel::class.java]
        observeViewModel()
    }

    /**
     * `setIntent` must come first, because `setCriteoDeepLink` and `handleDeepLinkIntent` read
     * `intent`, which would otherwise still be the original one.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        setIntent(newIntent)
        setCriteoDeepLink()
        ensureViewModel()
        handleDeepLinkIntent()
    }

    /**
     * Refreshes the screen size off the main thread on every resume. It then records the width and
     * height in dp as crash-report keys.
     */
    override fun onResume() {
        super.onResume()
        Utils.executeAsync {
            ViewUtils.updateScreenSize(this)
            val screenWidthDp = AppConstants.screenWidth.pxToDp()
            val screenHeightDp = AppConstants.screenHeight.pxToDp()
            PrilariaApp.getInstance().crashReporter.setCustomKey("screen_width_dp", "" + screenWidthDp)
            PrilariaApp.getInstance().crashReporter.setCustomKey("screen_height_dp", "" + screenHeightDp)
        }
    }

    /**
     * Runs at most once per install: the preference flag is set after both folder spellings are
     * deleted. It does nothing without the write-storage permission.
     */
    private fun requestStorageCleanup() {
        Utils.executeAsync {
            if (Utils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", this)
                    && !objUtils.prefs.getBoolean("pref_removed_old_data_folder")) {
                FileUtils.deleteDirectory(File(Environment.getExternalStorageDirectory(), "Orbitra"))
                FileUtils.deleteDirectory(File(Environment.getExternalStorageDirectory(), "orbitra"))
                objUtils.prefs.saveBoolean("pref_removed_old_data_folder", true)
            }
        }
    }

    /**
     * Clears the cache only when the configured interval has passed since the stored timestamp. It
     * then stamps the current time, so the next clean waits a full interval.
     */
    private fun cleanCacheIfNeeded() {
        if (FileUtils.hasIntervalPassed(
                        preferences.getUniLong("last_time_clean_cache"),
                        AppConstants.cacheCleanInterval
                )) {
            FileUtils.clearCache(this)
            preferences.saveUniLong("last_time_clean_cache", System.currentTimeMillis())
        }
    }

    /**
     * When the current intent has no data, `deepLinkUrl` keeps any earlier value. If no value was
     * ever set, Branch receives an empty string.
     */
    private fun setCriteoDeepLink() {
        intent.data?.let {
            deepLinkUrl = it.toString()
        }
        Branch
                .getInstance()
                .setRequestMetadata("\$criteo_deep_link_url", deepLinkUrl ?: "")
    }

    /**
     * Called at the very start of `onCreate`, so the trace covers the whole splash.
     */
    private fun startLoadTimer() {
        loadTimeTrace = PerformanceTracer.startTrace("SplashPage-LoadTime")
        splashStartTime = System.currentTimeMillis()
    }

    /**
     * Starts a session only for users who are not logged in.
     */
    private fun initSessionIfNeeded() {
        if (!AppPrefs.isLoggedIn()) {
            PrilariaApp.initSession()
        }
    }

    /**
     * The null-safe call does nothing if the trace never started.
     */
    private fun stopLoadTimer() {
        loadTimeTrace?.stop()
        splashStartTime = 0L
    }

    /**
     * Interpolates each ARGB channel separately over 300 ms, feeding every intermediate colour to
     * the listener.
     */
    private fun animateColor(startColor: Int, endColor: Int, updateListener: ValueAnimator.AnimatorUpdateListener) {
        ValueAnimator().apply {
            setIntValues(startColor, endColor)
            setEvaluator(com.google.android.material.animation.ArgbEvaluatorCompat.getInstance())
            addUpdateListener(updateListener)
            duration = 300
            start()
        }
    }

    /**
     * There are three outcomes. A clicked Branch link stores its data and unblocks navigation. A
     * payload marked as a non-Branch link stores its data and asks the ViewModel to refresh, and
     * navigation then waits for `onDeepLinkData`. Anything else simply unblocks navigation.
     * `getBoolean` throws JSONException when "+clicked_branch_link" is missing, and that path also
     * unblocks navigation.
     */
    private fun bindBranchData(referringParams: JSONObject?) {
        Logger.info("ORBITRA BRANCH SDK: bindBranchData")
        try {
            if (referringParams?.getBoolean("+clicked_branch_link") == true) {
                navigationReady = true
                objUtils.prefs.remove("assignment_data")
                PrilariaApp.deepLinkBean.setDataFromBranch(
                    referringParams,
                    objUtils,
                    SplashActivity::class.java.simpleName
                )
            } else if (referringParams?.has("+non_branch_link") == true) {
                objUtils.prefs.remove("assignment_data")
                PrilariaApp.deepLinkBean.setDataFromNonBranchLink(referringParams)
                // Needs `viewModel` to be initialized (see the comments in `onCreate` and
                // `onNewIntent`).
                viewModel.refreshIfLoggedIn()
            } else {
                navigationReady = true
            }
        } catch (e: JSONException) {
            navigationReady = true
            e.printStackTrace()
        }

        if (navigationReady) {
            Logger.info("ORBITRA BRANCH SDK: moveToNextIfTasksFinished")
            runOnUiThread { moveToNextIfReady() }
        }
    }

    /**
     * Size unit 2 is scaled pixels. The view starts with the Arabic title, matching the default
     * `selectedLanguage`.
     */
    private fun createTitleView(): View {
        val textView = TextView(this)
        textView.setTextSize(2, 24f) // 24sp
        textView.text = titles[1]
        textView.typeface = AppConstants.sansSerifTypeface
        textView.minLines = 1
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textView.includeFontPadding = false
        textView.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
        return textView
    }

    /**
     * Built the same way as the title view, but with the Arabic confirm label, centred, in white.
     */
    private fun createSubtitleView(): View {
        val textView = TextView(this)
        textView.setTextSize(2, 16f) // 16sp
        textView.text = subtitles[1]
        textView.typeface = AppConstants.mediumTypeface
        textView.minLines = 1
        textView.includeFontPadding = true
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(this, R.color.pure_white))
        return textView
    }

    /**
     * A selected button uses `secondary_action` for its stroke and background and `thunder_1` for
     * its text. An unselected one uses `ternary_color` for stroke and text and
     * `foreground_color_1` for its background. Each property is driven through its own
     * `animateColor` run.
     */
    private fun updateButtonColors(button: MaterialButton, isSelected: Boolean) {
        val startColor = if (isSelected) ContextCompat.getColor(this, R.color.secondary_action) else ContextCompat.getColor(this, R.color.ternary_color)
        val endColor = if(!isSelected) ContextCompat.getColor(this, R.color.ternary_color) else ContextCompat.getColor(this, R.color.secondary_action)
        val startTextColor = if (isSelected) ContextCompat.getColor(this, R.color.ternary_color) else ContextCompat.getColor(this, R.color.thunder_1)
        val endTextColor = if(!isSelected) ContextCompat.getColor(this, R.color.ternary_color) else ContextCompat.getColor(this, R.color.thunder_1)
        val startBgColor = if (isSelected) ContextCompat.getColor(this, R.color.secondary_action) else ContextCompat.getColor(this, R.color.foreground_color_1)
        val endBgColor = if(!isSelected) ContextCompat.getColor(this, R.color.foreground_color_1) else ContextCompat.getColor(this, R.color.secondary_action)

        // Create separate animations for stroke, text, and background
        val strokeAnimator = ValueAnimator.AnimatorUpdateListener { animator ->
            button.strokeColor = ColorStateList.valueOf(animator.animatedValue as Int)
        }

        val textAnimator = ValueAnimator.AnimatorUpdateListener { animator ->
            button.setTextColor(ColorStateList.valueOf(animator.animatedValue as Int))
        }

        val bgAnimator = ValueAnimator.AnimatorUpdateListener { animator ->
            button.backgroundTintList = ColorStateList.valueOf(animator.animatedValue as Int)
        }

        // Start animations
        animateColor(startColor, endColor, strokeAnimator)
        animateColor(startTextColor, endTextColor, textAnimator)
        animateColor(startBgColor, endBgColor, bgAnimator)
    }

    /**
     * Top padding is the status-bar height minus the navigation-bar height. It is applied only
     * when positive. For example, 72 - 48 gives 24 px of padding. A null status-bar height, or 48
     * - 96, adds none.
     */
    private fun applyStatusBarPadding() {
        val statusBarHeight = ViewUtils.getStatusBarHeight(this)
        val modifiedHeight = if (statusBarHeight != null) {
            statusBarHeight - ViewUtils.getNavigationBarHeight(this)
        } else {
            0
        }

        if (modifiedHeight > 0) {
            binding.rootLayout.setPadding(0, modifiedHeight, 0, 0)
        }
    }

    /**
     * `beginDelayedTransition` must run before `applyTo`. `ChangeBounds` then animates from the
     * cloned starting layout to the new constraints over 500 ms, pinning the language card to the
     * bottom and centring the logo between the top and the card.
     */
    private fun animateToLayout() {
        // Start from existing initial state
        val oldConstraintSet = ConstraintSet()
        oldConstraintSet.clone(binding.rootLayout)

        // Apply the transition
        val transition: androidx.transition.Transition = androidx.transition.ChangeBounds()
        transition.setDuration(500)
        androidx.transition.TransitionManager.beginDelayedTransition(binding.rootLayout, transition)

        // Apply constraints to the end state
        oldConstraintSet.clear(binding.cvChangeLanguage.id, ConstraintSet.TOP)
        oldConstraintSet.setVerticalBias(binding.cvChangeLanguage.id, 1.0f)
        oldConstraintSet.connect(binding.cvChangeLanguage.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        oldConstraintSet.connect(binding.cvChangeLanguage.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        oldConstraintSet.connect(binding.cvChangeLanguage.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)

        // Move logo up
        oldConstraintSet.connect(binding.imgLogo.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        oldConstraintSet.connect(binding.imgLogo.id, ConstraintSet.BOTTOM, binding.cvChangeLanguage.id, ConstraintSet.TOP, 0)
        oldConstraintSet.connect(binding.imgLogo.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        oldConstraintSet.connect(binding.imgLogo.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)

        // Apply final constraints
        oldConstraintSet.applyTo(binding.rootLayout)
    }

    /**
     * Recolours both buttons, switches the title and confirm texts to the chosen language's slot
     * (0 English, 1 Arabic), and shows only the matching check mark.
     */
    private fun updateLanguageUi(selectEnglish: Boolean) {
        updateButtonColors(binding.btnEnglish, selectEnglish)
        updateButtonColors(binding.btnArabic, !selectEnglish)

        val index = if (selectEnglish) 0 else 1
        binding.tvTitleChoose.setText(titles[index])
        binding.tvConfirm.setText(subtitles[index])

        if (selectEnglish) {
            binding.ivEnglishSelected.visibility = View.VISIBLE
            binding.ivArabicSelected.visibility = View.INVISIBLE
        } else {
            binding.ivEnglishSelected.visibility = View.INVISIBLE
            binding.ivArabicSelected.visibility = View.VISIBLE
        }
    }

    /**
     * Runs the blocking lookup on the IO dispatcher. It returns an empty string when the id is
     * null, and null when the lookup throws.
     */
    private suspend fun fetchGaid(context: Context): String? {
        return withContext(Dispatchers.IO) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    // Language Selection
    override fun onClick(v: View) {
        // Remembering the previous choice means a tap on the language already selected does not
        // restart the colour animations.
        val previous = selectedLanguage

        if (v == binding.btnEnglish) {
            selectedLanguage = Language.ENGLISH
            if (previous != selectedLanguage) {
                updateLanguageUi(true)
            }

        } else if (v == binding.btnArabic) {
            selectedLanguage = Language.ARABIC
            if (previous != selectedLanguage) {
                updateLanguageUi(false)
            }
        } else if (v == binding.clConfirmLanguage && objUtils.isClickAllowed()) {
            Analytics.getInstance().logLanguageSelected(
                if (selectedLanguage == Language.ENGLISH) getString(R.string.lbl_lang_english)
                else getString(R.string.lbl_lan_arabic)
            )
            preferences.saveUniString(
                "language",
                if (selectedLanguage == Language.ENGLISH) "en" else "ar"
            )
            objUtils.setAppLocale(preferences.getUniLanguage("language"))
            preferences.saveUniBoolean("is_language_selected", true)

            // With guest mode on and a pending deep link, the user skips login and goes straight
            // to the linked detail. Otherwise MainActivity opens.
            if (PrilariaApp.deepLinkBean.hasDeepLinkData() && FeatureFlags.enableGuestMode.isEnabled()) {
                objUtils.prefs.saveBoolean("is_skip", true)

                AppUtils.navigateToDetailUsingDeepLink(
                    this, true,
                    "${SplashActivity::class.java.simpleName}clConfirmLanguage onClick"
                )
            } else {
                openMain()
            }
        }
    }

}
