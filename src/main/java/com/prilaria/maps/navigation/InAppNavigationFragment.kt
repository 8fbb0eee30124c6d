/*
 * Shows turn-by-turn driving guidance to one destination inside a host screen, with an order
 * sheet, an instruction banner and map controls layered over an embedded navigation map. Startup
 * runs as a fixed chain: onViewCreated adds the map fragment, checkPermissionsAndStart asks for
 * location permission and the terms, initNavigator obtains the Navigator, and navigate sets the
 * route and starts guidance. NavInfoReceivingService delivers step instructions as a flow, and
 * observe renders them into the banner. Remaining time and distance feed the order sheet and an
 * ETA request. Errors, closing and fullscreen changes go to the parent fragment or activity that
 * implements InAppNavListener.
 */
package com.prilaria.maps.navigation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.setPadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.NavigationOrderInfoBinding
import app.chat.OrderInfoBottomSheet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.AlternateRoutesStrategy
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.NavigationUpdatesOptions
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.SupportNavigationFragment
import com.google.android.libraries.navigation.Waypoint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilaria.BaseFragment
import com.prilaria.R
import gs.MapType
import com.prilaria.newBean.WayPoint
import app.common.Utils
import app.common.dpToPx
import app.common.StatusBarUtils
import app.common.ViewUtils
import app.extensions.gone
import app.extensions.setSafeOnClick
import app.extensions.toJson
import app.extensions.visible
import app.graphql.CaltaVanDetailsQuery.Data2
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import com.google.android.libraries.mapsplatform.turnbyturn.model.StepInfo
import app.ixrivio.IxriVioViewModel
import app.support.MapTypeSelectorView
import com.google.android.libraries.navigation.CameraPerspective
import com.google.android.libraries.navigation.followMyLocation

/**
 * Registered with the Navigator as its time/distance listener and with the order sheet as that
 * sheet's listener, so callbacks from both arrive here.
 */
class InAppNavigationFragment : BaseFragment(), Navigator.RemainingTimeOrDistanceChangedListener,
    OrderInfoBottomSheet.OrderInfoListener {

    companion object {

        /**
         * Packs the destination and the order into arguments so they survive fragment recreation.
         * The order is stored as a JSON string, and orderDetail parses it back with Gson.
         */
        fun createInstance(
            destinationLat: Double,
            destinationLng: Double,
            destinationType: WayPoint.WayPointType,
            orderDetailGraphQL: Data2
        ): InAppNavigationFragment {
            return InAppNavigationFragment().apply {
                arguments = bundleOf(
                    "dest_lat" to destinationLat,
                    "dest_lng" to destinationLng,
                    "dest_type" to destinationType,
                    "orderDetailGraphQL" to orderDetailGraphQL.toJson(),
                )
            }
        }

        /**
         * Reads the flag that showTermsDialog stores, so checkPermissionsAndStart can skip the
         * dialog once the terms are accepted.
         */
        fun isTermsAccepted(context: Context): Boolean {
            val pref = Utils(context)
            return pref.prefs.getBoolean("is_nav_terms_accepted")
        }

        /**
         * Stores the user's answer, whether accept or decline, and then passes the same value to
         * the callback.
         */
        fun showTermsDialog(activity: Activity, callback: (Boolean) -> Unit) {
            NavigationApi.showTermsAndConditionsDialog(
                activity,
                activity.getString(R.string.app_name),
                activity.getString(R.string.NAV_SDK_WELCOME_TO_GOOGLE_MAPS_NAVIGATION)
            ) { termsAccepted: Boolean ->
                val pref = Utils(activity)
                pref.prefs.saveBoolean("is_nav_terms_accepted", termsAccepted)
                callback(termsAccepted)
            }
        }
    }

    /**
     * Implemented by the parent fragment or, failing that, the activity; getListener and
     * notifyError look in that order.
     */
    interface InAppNavListener {
        fun onNavError(errorCode: Int, destinationLat: Double?, destinationLng: Double?)
        fun onFullScreenChanged(isFull: Boolean)
        fun onNavigationClosed()
    }

    /**
     * Set in onMapReady. While it is null, a map type choice is only saved, not applied.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Null until onNavigatorReady. Every use is null-safe, so lifecycle callbacks that run before
     * then do nothing with it.
     */
    private var navigator: Navigator? = null
    private var routeInfoView: TextView? = null
    private var volumeButton: ImageView? = null
    private var fullscreenButton: ImageView? = null
    private var navContainer: FrameLayout? = null
    /**
     * Null when registration was never attempted or there was no navigator, true while bound, and
     * false after onStop unbinds. onStart rebinds unless it is true.
     */
    private var navUpdatesRegistered: Boolean? = null

    /**
     * Exists only when the arguments carried an order. The fullscreen toggle, height callbacks and
     * setOrderDetail all work through it.
     */
    private var orderDetailController: OrderInfoBottomSheet? = null

    private val viewModel: IxriVioViewModel by viewModels()
    /**
     * Captured in onCreateView so that leaving fullscreen can restore the window's original system
     * UI flags.
     */
    private var savedSystemUiVisibility: Int? = null
    private var preferences: Utils? = null

    /**
     * The as? casts give null when the argument is missing or has another type. Navigation starts
     * only when both coordinates are present.
     */
    private val destinationLat: Double? by lazy { arguments?.get("dest_lat") as? Double }
    private val destinationLng: Double? by lazy { arguments?.get("dest_lng") as? Double }
    private val destinationType: WayPoint.WayPointType? by lazy {
        arguments?.get("dest_type") as? WayPoint.WayPointType
    }

    /**
     * Null when there are no arguments or the stored JSON is empty; in that case no order sheet is
     * built.
     */
    private val orderDetail: Data2? by lazy {
        arguments?.getString("orderDetailGraphQL")?.let { json ->
            if (json.isEmpty()) {
                null
            } else {
                val gson = Gson()
                if (Data2::class.java.isAssignableFrom(List::class.java)) {
                    gson.fromJson<Data2>(
                        json, object : TypeToken<Data2>() {}.type
                    )
                } else {
                    gson.fromJson(json, Data2::class.java)
                }
            }
        }
    }

    /**
     * Top inset in dp for the map controls. The button margins are computed from it once, when the
     * views are built, and onMapReady uses it as the map's top padding. Fullscreen adds the status
     * bar height to it, and leaving fullscreen resets it to 50.
     */
    private var mapPaddingTop = 50f

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. The
     * result returns to the permission check.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onActivityResultLocationPermissionRequested(isGranted)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        preferences = Utils(requireContext())
        savedSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility
        // A FrameLayout draws its children in the order they are added, so the map container added
        // first sits beneath the sheet, banner and buttons.
        val baseLayout = FrameLayout(requireContext()).apply {
            id = View.generateViewId()
        }
        // 0. Main Navigation fragment container
        navContainer = FrameLayout(requireContext()).apply {
            id = View.generateViewId()
        }
        baseLayout.addView(navContainer)
        // 1. Order details view at bottom
        orderDetail?.let { orderDetailGraphQL ->
            val orderDetailView = createOrderDetailView(orderDetailGraphQL)
            baseLayout.addView(orderDetailView)
        }
        // Route info view at top
        this.routeInfoView = createRouteInfoView()
        baseLayout.addView(this.routeInfoView)

        val fullScreenButton = createFullscreenButton()
        baseLayout.addView(fullScreenButton)

        val mapTypeSelector = createMapTypeSelector()
        baseLayout.addView(mapTypeSelector)
        // Add voice toggle after mapTypeSelector so it appears below
        val voiceToggle = createVolumeButton()
        baseLayout.addView(voiceToggle)
        return baseLayout
    }

    /**
     * Each call is skipped if the navigator never became ready. The listener is removed before
     * guidance stops and the navigator is cleaned up.
     */
    override fun onDestroy() {
        super.onDestroy()
        navigator?.removeRemainingTimeOrDistanceChangedListener(this)
        navigator?.stopGuidance()
        navigator?.clearDestinations()
        navigator?.cleanup()
    }

    /** Invoked each time the remaining distance or time has changed. */
    override fun onRemainingTimeOrDistanceChanged() {
        // auto update view on UI
        orderDetailController?.updateDistanceAndTime(
            navigator?.currentTimeAndDistance?.seconds ?: 0,
            navigator?.currentTimeAndDistance?.meters?.toFloat() ?: 0f
        )
        // fetch ETA for current order
        navigator?.currentTimeAndDistance?.let { currentTimeDistance ->
            val remainingTimeInMinutes = currentTimeDistance.seconds / 60.0
            // The ETA request takes minutes, so 450 remaining seconds become 7.5. Nothing is
            // fetched without both an order id and a destination type, and the sheet receives 0
            // for time and distance while the navigator has no values.
            orderDetail?.order?.orderId?.let { orderId ->
                destinationType?.let { wayPointType ->
                    viewModel.fetchEta(orderId, wayPointType, remainingTimeInMinutes)
                }
            }
        }
    }

    /**
     * Called by the order sheet; the host decides how to close navigation.
     */
    override fun onQuickActionClick() {
        getListener()?.onNavigationClosed()
    }

    /**
     * The fullscreen state is read from the button's tag. In fullscreen the bottom margin stays at
     * 0, so the map keeps its full height behind the hidden sheet.
     */
    override fun onHeightMeasured(height: Int) {
        val isFullscreen =
            fullscreenButton?.tag == R.drawable.ic_fullscreen_exit_close
        if (isFullscreen) return
        navContainer?.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            // Lifts the map above the order sheet so the sheet does not cover the route. Set only when the height
            // changes: setting it lays the screen out again, and the sheet reports its height before every frame.
            if (params.bottomMargin == height) return
            params.bottomMargin = height
            layoutParams = params
        }
    }

    /**
     * Rebinds the update service after a stop, but only when a navigator exists. The first binding
     * happens in onNavigatorReady instead.
     */
    override fun onStart() {
        super.onStart()
        if (navUpdatesRegistered == true) {
            return
        }
        // Bind to the guidance information receiving service.
        if (navigator != null) {
            registerNavUpdates()
        }
    }

    override fun onStop() {
        super.onStop()
        // Records whether updates stay registered after unregistering, so that onStart can decide
        // whether to bind the update service again.
        navUpdatesRegistered = navigator?.unregisterServiceForNavUpdates()?.not()
    }

    /**
     * navContainer is set in onCreateView, so the !! holds here. The lookup stops a second
     * SupportNavigationFragment from being added when one is already attached under the
     * container's id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (childFragmentManager.findFragmentById(navContainer!!.id) == null) {
            childFragmentManager.beginTransaction()
                .replace(navContainer!!.id, SupportNavigationFragment())
                .commit()
        } else {
            logMessage("fragment: SupportNavigationFragment exist already. ::")
        }

        // The permission and terms checks run before the navigator is requested. observe starts
        // the banner collection independently of them.
        checkPermissionsAndStart()
        observe()
    }

    /**
     * Does nothing when no order sheet was created.
     */
    fun setOrderDetail(orderDetailGraphQL: Data2) {
        orderDetailController?.bindOrderDetails(orderDetailGraphQL)
    }

    /**
     * Entering fullscreen hides the system bars and the sheet and pushes the banner and map
     * padding below the status bar, falling back to 54dp when its height is unknown. The map then
     * fills to the bottom. Leaving restores the saved system UI, the banner's 4dp margin, a
     * padding of 50 and the sheet's current height as the map's bottom margin. The chosen icon
     * becomes the button's tag, which the click handler and onHeightMeasured read as the current
     * state.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        val imageRes: Int
        if (isFullScreen) {
            imageRes = R.drawable.ic_fullscreen_exit_close
            StatusBarUtils.hideSystemBars(requireActivity())
            orderDetailController?.binding?.root?.gone()
            getListener()?.onFullScreenChanged(true)
            routeInfoView?.apply {
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin += ViewUtils.getStatusBarHeight(requireContext()) ?: 54f.dpToPx()
                this@InAppNavigationFragment.mapPaddingTop += ViewUtils.getStatusBarHeight(requireContext()) ?: 54f.dpToPx()
                layoutParams = params
            }
            navContainer?.apply {
                val params = layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = 0
                layoutParams = params
            }
        } else {
            imageRes = R.drawable.ic_fullscreen
            activity?.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            savedSystemUiVisibility?.let {
                activity?.window?.decorView?.systemUiVisibility = it
            }
            StatusBarUtils.showSystemBars(requireActivity())
            orderDetailController?.binding?.root?.visible()
            getListener()?.onFullScreenChanged(false)
            routeInfoView?.apply {
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin = 4f.dpToPx()
                this@InAppNavigationFragment.mapPaddingTop = 50f
                layoutParams = params
            }
            navContainer?.apply {
                val params = layoutParams as FrameLayout.LayoutParams
                // Without a sheet the margin keeps its previous value, which is 0 after
                // fullscreen.
                orderDetailController?.binding?.root?.height?.let { height ->
                    params.bottomMargin = height
                }
                layoutParams = params
            }

        }
        fullscreenButton?.setImageResource(imageRes)
        fullscreenButton?.tag = imageRes
    }

    /**
     * Reads the navigator field, so it must run after onNavigatorReady stores it; with no
     * navigator the result is null. The options request a preview of one upcoming step and pass
     * the display metrics for the generated step images.
     */
    private fun registerNavUpdates() {
        navUpdatesRegistered = navigator?.registerServiceForNavUpdates(
            requireContext().packageName,
            NavInfoReceivingService::class.java.name,
            NavigationUpdatesOptions.builder().setNumNextStepsToPreview(1)
                .setGeneratedStepImagesType(1)
                .setDisplayMetrics(resources.displayMetrics).build()
        )
        logMessage("bindService :$navUpdatesRegistered")
    }

    /**
     * Only fine location is checked. Both startup and the camera-follow step in onMapReady depend
     * on it.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Starts in the windowed state at a top margin of (50 + 15)dp = 65dp. Each click compares the
     * tag with the enter icon, so tapping the enter icon calls setFullScreen(true) and tapping the
     * exit icon calls setFullScreen(false).
     */
    private fun createFullscreenButton(): ImageView {
        return ImageView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(40f.dpToPx(), 40f.dpToPx()).apply {
                topMargin = (mapPaddingTop + 15).dpToPx()
                rightMargin = 20f.dpToPx()
                gravity = Gravity.RIGHT
            }
            elevation = 4f.dpToPx().toFloat()
            setPadding(6f.dpToPx())

            val originalDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_view_bg)
            // mutate gives this button its own drawable state, so the white tint does not change
            // other views that use the same resource.
            val tintedDrawable = originalDrawable?.mutate()
            tintedDrawable?.setTint(Color.WHITE)
            background = tintedDrawable


            val fullScreen = R.drawable.ic_fullscreen
            setImageResource(fullScreen)
            tag = fullScreen

            setSafeOnClick {
                val isFullscreen = tag == R.drawable.ic_fullscreen
                setFullScreen(isFullscreen)
            }

            fullscreenButton = this
        }
    }

    /**
     * Starts hidden; observe shows it once instruction text arrives. The 12dp value serves as both
     * the corner radius and the horizontal padding.
     */
    private fun createRouteInfoView(): TextView {
        return TextView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                topMargin = 4f.dpToPx()
            }
            id = View.generateViewId()
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                val horizontalPadding = 12f.dpToPx()
                cornerRadius = horizontalPadding.toFloat()
            }
            gravity = Gravity.CENTER
            val verticalPadding = 10f.dpToPx()
            val horizontalPadding = 12f.dpToPx()
            setPadding(
                horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
            )
            setTextColor(Color.BLACK)
            maxLines = 2
            textSize = 16.0f
            visibility = View.GONE
            setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        }
    }

    /**
     * Sits below the fullscreen button at 50 + 15 + 45 + 15 = 125dp from the top. It restores the
     * saved map type into the selector, and its clicks go to onMapTypeButtonClicked.
     */
    private fun createMapTypeSelector(): MapTypeSelectorView {
        return MapTypeSelectorView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = (mapPaddingTop + 15 + 45 + 15).dpToPx()
                rightMargin = 20f.dpToPx()
                gravity = Gravity.RIGHT
            }
            // Set initial selection
            preferences?.prefs?.getObject("app_nav_map_type", MapType::class.java)?.let { mapType ->
                setSelectType(mapType)
            }

            // Set listener
            onMapTypeClicked = this@InAppNavigationFragment::onMapTypeButtonClicked
        }
    }

    /**
     * Third in the column, at 50 + 15 + 45 + 15 + 45 + 15 = 185dp. The tag tracks the voice state:
     * tapping while the on icon shows mutes, and tapping the off icon unmutes.
     */
    private fun createVolumeButton(): ImageView {
        return ImageView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(35f.dpToPx(), 35f.dpToPx()).apply {
                topMargin = (mapPaddingTop + 15 + 45 + 15 + 45 + 15).dpToPx()
                rightMargin = 20f.dpToPx()
                gravity = Gravity.RIGHT
            }
            elevation = 4f.dpToPx().toFloat()
            setPadding(6f.dpToPx())
            setBackgroundResource(R.drawable.rounded_view_bg)
            setImageResource(R.drawable.ic_volume_on)
            tag = R.drawable.ic_volume_on
            setSafeOnClick {
                val isVoiceOn = tag == R.drawable.ic_volume_on
                setVoiceMuted(isVoiceOn)
            }
            volumeButton = this
        }
    }

    /**
     * The parent fragment takes precedence over the activity.
     */
    private fun getListener(): InAppNavListener? {
        return this@InAppNavigationFragment.parentFragment as? InAppNavListener ?: activity as? InAppNavListener
    }

    private fun logMessage(message: String) {
        // Messages are currently discarded
    }

    /**
     * The sheet is inflated without a parent, so layout params are set here to span the width at
     * the bottom. An order without an id gives the sheet an empty string.
     */
    private fun createOrderDetailView(orderDetailGraphQL: Data2): View {
        val orderBinding = NavigationOrderInfoBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        // Create and configure the order info controller
        val orderId = orderDetailGraphQL.order?.orderId ?: ""
        val controller = OrderInfoBottomSheet(this, orderBinding, orderId, this)
        this.orderDetailController = controller
        controller.bindOrderDetails(orderDetailGraphQL)
        // Pin the order details to the bottom
        orderBinding.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        return orderBinding.root
    }

    /**
     * Continues only while the view exists. Inside onNavigatorReady the order is: store the
     * navigator, bind updates, configure the map fragment, add the listener, request the map, then
     * set the route when both coordinates are known. A failure to get the navigator goes to the
     * host through notifyError.
     */
    private fun initNavigator() {
        NavigationApi.getNavigator(
            requireActivity().application, object : NavigationApi.NavigatorListener {
                override fun onNavigatorReady(navigator: Navigator) {
                    navContainer?.id?.let {
                        logMessage("Navigator ready.")
                        this@InAppNavigationFragment.navigator = navigator

                        // bind service
                        registerNavUpdates()

                        (childFragmentManager.findFragmentById(it) as? SupportNavigationFragment)?.let { f ->
                            with(f) {
                                // The SDK header, ETA card and traffic prompts are turned off; the
                                // banner and order sheet show instructions and remaining time
                                // here.
                                setSpeedLimitIconEnabled(true)
                                setHeaderEnabled(false)
                                setEtaCardEnabled(false)
                                setTrafficPromptsEnabled(false)
                            }
                            // The listener fires after the remaining time changes by 60 seconds or
                            // the remaining distance by 50 meters.
                            navigator.addRemainingTimeOrDistanceChangedListener(
                                60, 50, this@InAppNavigationFragment
                            )
                            f.getMapAsync { googleMap ->
                                this@InAppNavigationFragment.onMapReady(googleMap)
                            }

                            if (destinationLat != null && destinationLng != null) {
                                navigate(
                                    LatLng(destinationLat!!, destinationLng!!), navigator
                                )
                            }
                        }
                    }
                }

                override fun onError(@NavigationApi.ErrorCode errorCode: Int) {
                    notifyError(errorCode)
                }
            })
    }

    /**
     * Saves the choice under app_nav_voice_off. A successful route reads that value back, so the
     * setting carries into the next guidance session.
     */
    private fun setVoiceMuted(mute: Boolean) {
        if (mute) {
            // 0 silences the audio guidance
            navigator?.setAudioGuidance(0)
            volumeButton?.setImageResource(R.drawable.ic_volume_off)
            volumeButton?.tag = R.drawable.ic_volume_off
        } else {
            // 4 turns the voice guidance back on
            navigator?.setAudioGuidance(4)
            volumeButton?.setImageResource(R.drawable.ic_volume_on)
            volumeButton?.tag = R.drawable.ic_volume_on
        }
        preferences?.prefs?.saveBoolean("app_nav_voice_off", mute)
    }

    /**
     * Plans a driving route using the SHOW_ONE alternate-route strategy. The result listener picks
     * a branch based on the route status.
     */
    private fun navigate(destination: LatLng, navigator: Navigator, previousAttempts: Int = 0) {
        var retryAttempt = previousAttempts
        val routingOptions = RoutingOptions()
        routingOptions.travelMode(RoutingOptions.TravelMode.DRIVING)
        routingOptions.alternateRoutesStrategy(AlternateRoutesStrategy.SHOW_ONE)

        navigator.setDestination(
            Waypoint.builder().setLatLng(destination.latitude, destination.longitude).build(),
            routingOptions
        ).setOnResultListener { routeStatus ->
            when (routeStatus) {
                // Refreshes the sheet and the ETA right away instead of waiting for the first
                // threshold callback, applies the saved mute setting, and then starts guidance.
                Navigator.RouteStatus.OK -> {
                    logMessage("onNavigatorReady:")
                    this@InAppNavigationFragment.onRemainingTimeOrDistanceChanged()
                    val isMenuOff: Boolean = preferences?.prefs?.getBoolean("app_nav_voice_off") ?: false
                    setVoiceMuted(isMenuOff)
                    navigator.startGuidance()


                }

                Navigator.RouteStatus.NO_ROUTE_FOUND -> {
                    // Allows a single retry. The first call has 0 previous attempts and retries
                    // after 3 seconds with 1. A second NO_ROUTE_FOUND then fails the 1 < 1 check
                    // and reports 201 to the host.
                    if (retryAttempt < 1) {
                        lifecycleScope.launch {
                            delay(timeMillis = 3000) // 3000 milliseconds; i.e., 3 seconds
                            ensureActive() // throw CancellationException if Job canceled
                            retryAttempt++
                            logMessage("====================================Error starting navigation:try again=========================================")
                            navigate(destination, navigator, retryAttempt)
                        }
                    } else {
                        logMessage("Error starting navigation: No route found.")
                        notifyError(201)
                    }
                }

                // Network errors and cancellations are only logged; the host is not told.
                Navigator.RouteStatus.NETWORK_ERROR -> {
                    logMessage("Error starting navigation: Network error.")
                }

                Navigator.RouteStatus.ROUTE_CANCELED -> {
                    logMessage("Error starting navigation: Route canceled.")
                }

                else -> {
                    logMessage("Error starting navigation: $routeStatus")
                }
            }
        }
    }

    /**
     * Consecutive equal StepInfo values are dropped, and collectLatest stops rendering a step as
     * soon as a newer one arrives.
     */
    private fun observe() {

        // Collect the Flow within the Fragment's lifecycle
        lifecycleScope.launch {
            // Repeat work that should be executed every time the lifecycle is at least RESUMED
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collect the Flow and cancel it when the lifecycle drops below RESUMED
                NavInfoReceivingService.getNavInfoData().distinctUntilChangedBy { it }.collectLatest { d: StepInfo? ->
                    routeInfoView?.text = d?.fullInstructionText
                    routeInfoView?.visibility =
                        if (d?.fullInstructionText.isNullOrEmpty()) View.GONE else View.VISIBLE

                    val iconSize = 24f.dpToPx()
                    // The maneuver image is scaled to a 24dp square and tinted. With no step or no
                    // image the drawable is null, which clears both the icon and its 4dp padding.
                    val drawable = d?.let {
                        d.maneuverBitmap?.let { image ->
                            BitmapDrawable(
                                resources, Bitmap.createScaledBitmap(
                                    image, iconSize, iconSize, true
                                )
                            ).apply {
                                setTint(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.dark_gray_17
                                    )
                                )
                            }
                        }
                    }

                    routeInfoView?.compoundDrawablePadding = drawable?.let { 4f.dpToPx() } ?: 0
                    routeInfoView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable, null, null, null
                    )
                }
            }
        }
    }

    /**
     * A grant re-runs the whole check, which then continues to the terms step.
     */
    private fun onActivityResultLocationPermissionRequested(isGranted: Boolean) {
        if (isGranted) {
            checkPermissionsAndStart()
        } else {
            // error code reported when the location permission is denied
            notifyError(4)
        }
    }

    /**
     * Does nothing when neither the parent fragment nor the activity implements InAppNavListener.
     */
    private fun notifyError(errorCode: Int) {
        if (this@InAppNavigationFragment.parentFragment is InAppNavListener) {
            (this@InAppNavigationFragment.parentFragment as InAppNavListener).onNavError(
                errorCode, destinationLat, destinationLng
            )
        } else if (activity is InAppNavListener) {
            (activity as InAppNavListener).onNavError(
                errorCode, destinationLat, destinationLng
            )
        }
    }

    /**
     * The padding and the disabled buttons apply regardless of permission. Following the user and
     * restoring the saved map type both need location permission.
     */
    private fun onMapReady(map: GoogleMap?) {
        if (map == null) return

        this.googleMap = map
        // keep map buttons at top-right corner
        map.setPadding(0, (mapPaddingTop).dpToPx(), 0, 0)
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isCompassEnabled = false

        if (!hasLocationPermission()) return

        // Keeps the camera on the device location with a tilted perspective.
        map.followMyLocation(CameraPerspective.TILTED)
        preferences?.prefs?.getObject("app_nav_map_type", MapType::class.java)?.let { mapStyle ->
            onMapTypeButtonClicked(mapStyle)
        }
    }


    /**
     * Saves the choice even before the map exists, and returns whether it could be applied to a
     * map.
     */
    private fun onMapTypeButtonClicked(mapStyle: MapType): Boolean {
        googleMap?.mapType = when (mapStyle) {
            MapType.NORMAL -> GoogleMap.MAP_TYPE_NORMAL
            MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
            MapType.HYBRID -> GoogleMap.MAP_TYPE_HYBRID
        }
        // Saving the last selected map style
        preferences?.prefs?.saveObject("app_nav_map_type", mapStyle)
        return googleMap != null
    }

    /**
     * Checks run in a fixed order: location permission first, then the terms, then the navigator.
     * Each denial ends the chain with an error reported to the host.
     */
    private fun checkPermissionsAndStart() {
        if (!hasLocationPermission()) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            if (!isTermsAccepted(requireContext())) {
                showTermsDialog(requireActivity()) { termsAccepted ->
                    if (termsAccepted) {
                        initNavigator()
                    } else {
                        // error code reported when the terms are declined
                        notifyError(2)
                    }
                }
            } else {
                initNavigator()
            }
        }
    }
}
