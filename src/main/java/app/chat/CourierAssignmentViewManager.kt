/*
 * Drives a waiting screen for an order: a progress bar, rotating header and message texts, a
 * pulsing radar over the pickup point, simulated courier cars moving on a map, viewer avatars and
 * an optional bonus picker. updateOrderDetail is the entry point. It stores the order, creates the
 * map provider once and starts the bonus observers. It then either shows the screen and starts the
 * progress, text and polling work, or hides the screen and stops that work. setViewModel wires the
 * order-detail view model, whose LiveData results feed the avatar strip and the route drawing,
 * while map camera callbacks keep the radar and car markers aligned with the map. Coroutine jobs
 * run in the activity's lifecycleScope and are held in fields, so each restart can cancel the
 * previous job first.
 */
package app.chat

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.prilaria.R
import com.prilaria.ResultInfo
import app.analytics2.BuyerOrderDetailViewModel
import app.binding.CourierSearchBinding
import app.bonus.BonusAdapter
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.common.dpToPx
import app.dialog.DialogListener
import app.dialog.DialogUtils
import resource.Resource
import com.prilaria.app.extensions.getResourceData
import app.extensions.setGone
import app.extensions.setVisible
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.OrderStatus2
import app.network.GeoUtils
import app.order.bonus.BonusRepositoryImpl
import app.order.bonus.BonusViewModel
import app.order.bonus.GetBonusUseCase
import app.order.bonus.UpdateBonusUseCase
import com.prilaria.bean.BonusDataBean
import com.prilaria.bean.CourierAssignmentResponseBean
import com.prilaria.bean.googleservice.CourierRoute
import featureflags.FeatureFlags
import logging.LatLngInterpolator
import gs.MapProvider
import com.prilaria.maps.MapProviders
import gs.MapReadyListener
import com.prilaria.utils.ApiAvailabilityHelper
import com.prilaria.utils.currency.CurrencyFormatter
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.pow

class CourierAssignmentViewManager(
    private val context: Context, view: View
) : View.OnClickListener, MapReadyListener {
    /**
     * The view must be hosted in an AppCompatActivity; any other context makes this cast throw
     * ClassCastException during construction.
     */
    val activity: AppCompatActivity = view.context as AppCompatActivity
    private val radarRenderer = Utils(view.context)


    private val binding = CourierSearchBinding.bind(view)
    /**
     * Base edge length of the radar in pixels before zoom scaling. showRadarAt overwrites it with
     * its size argument when it first creates the radar view, and positionRadarView multiplies it
     * by the zoom factor.
     */
    private var markerSize = 100.dpToPx()
    /**
     * Durations in seconds of the progress bar's equal-width steps, built by buildProgressWeights.
     * An empty list means no progress animation is running, which startAnimationLoop and
     * restoreAnimationProgress both check.
     */
    private var progressWeights = listOf<Double>()
    private val iconFactory = BonusRepositoryImpl(activity)
    /**
     * Obtained lazily from the activity's ViewModelProvider, so the BonusViewModel lives as long
     * as the activity and later lookups return the same instance. The factory builds it with the
     * get and update use cases, which share the one iconFactory.
     */
    private val courierViewModel by lazy {
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BonusViewModel(
                    GetBonusUseCase(iconFactory),
                    UpdateBonusUseCase(iconFactory),
                ) as T
            }
        }).get(BonusViewModel::class.java)
    }
    /**
     * True only when the root is VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    val isVisible get() = binding.root.visibility == View.VISIBLE

    /**
     * Assigned only in updateOrderDetail, before initMapProvider registers the map listener, so
     * the camera callbacks that read it run after it is set.
     */
    private lateinit var orderDetail: BuyerOrderDetailQuery.Data;
    private lateinit var mapProvider: MapProvider

    private var courierLottieView: LottieAnimationView? = null
    private var pickupTextJob: Job? = null
    private var dropoffTextJob: Job? = null
    private var animationLoopJob: Job? = null
    /**
     * Index into progressWeights of the step the bar is currently filling. Together with
     * animationStartTime and animationStartProgress, it forms the state that advanceProgressStep
     * reads and writes.
     */
    private var currentRouteIndex = 0
    private var animationStartTime = 0L
    private var animationStartProgress = 0f
    private var bonusAdapter: BonusAdapter? = null
    private var bonusData: BonusDataBean? = null
    private var bonusDataJob: Job? = null
    private var saveBonusJob: Job? = null
    /**
     * Guards startObservers, so repeated order updates do not start the bonus collectors again.
     */
    private var observersStarted = false
    /**
     * The amount the buyer confirmed, kept between saveBonus and the save result so the success
     * handler can select the matching list item; it is set back to zero once a save state has been
     * handled.
     */
    private var selectedBonusAmount: Double = 0.0
    var listener: Listener? = null
    private var viewModel: BuyerOrderDetailViewModel? = null

    // Courier animation data
    private val courierMarkers = mutableMapOf<String, CourierAnimationState>()
    private var dummyRoutesJob: Job? = null
    /**
     * One animation coroutine per marker id, using the same ids as courierMarkers.
     * animateCourierAlongPath replaces an entry, and clearCourierMarkers cancels all of them.
     */
    private val courierJobs = mutableMapOf<String, Job>()


    companion object

    /**
     * Last non-empty route list received. updateOrderDetail reuses it, so a repeated status update
     * redraws the cars instead of requesting new routes.
     */
    private var courierRoutes: List<CourierRoute>? = null
    private var courierLocation: LatLng? = null
    /**
     * Shared by every courier loop to step positions along a path and compute bearings; each car's
     * progress lives in the CourierAnimationState passed to it.
     */
    private val routeAnimator = CourierAnimator()

    /**
     * Notified after every successful bonus save.
     */
    interface Listener {
        fun onConfirmed()
    }

    /**
     * Restarts the progress bar from the order's creation time. The old loop and step state are
     * dropped and fresh step durations are built. The bar then jumps straight to the progress the
     * elapsed time implies, and the loop continues from there.
     */
    private fun startProgressAnimation() {
        // Cancel any existing animation
        cancelAnimationLoop()

        // Reset animation state
        resetAnimationState()

        // Must run after resetAnimationState, which empties the list, and before
        // progressForCreatedAt and restoreAnimationProgress, which both read it.
        progressWeights = buildProgressWeights()
        val targetProgress = progressForCreatedAt(orderDetail.order?.createdAtSeconds)
        binding.progressBar.progress = (targetProgress * 100).toInt().coerceIn(0, 100)
        restoreAnimationProgress(targetProgress)
    }

    /**
     * Creates or updates a radar view at the specified coordinates
     * @param location Geographic position of the radar
     * @param size Size of the radar in pixels (default: 150.dpToPx())
     */
    private fun showRadarAt(location: LatLng, size: Int = 150.dpToPx()) {
        // The radar is drawn only once the map can project coordinates and location is enabled;
        // otherwise the call does nothing, and the next camera-idle callback tries again.
        if (!mapProvider.isReady() || !mapProvider.isLocationEnabled()) return

        val point = mapProvider.toScreenPoint(location) ?: return
        // This value comes from getMaxZoom; positionRadarView scales it relative to zoom 15.
        val currentZoom = mapProvider.getMaxZoom()
        // Remember the base size when the view is created for the first time
        if (courierLottieView == null) {
            markerSize = size
        }

        // An existing radar is only moved and resized. The other branch creates it once, centres
        // it by offsetting half its size, loops the radar animation forever, and adds it to the
        // map container.
        courierLottieView?.let { view ->
            positionRadarView(view, point, currentZoom)
        } ?: run {
            // Create new Lottie view for first time
            val newLottieView = LottieAnimationView(context).apply {
                // Center the view on the coordinates
                x = point.x.toFloat() - (size / 2f)
                y = point.y.toFloat() - (size / 2f)
                // Configure layout parameters
                layoutParams = FrameLayout.LayoutParams(size, size)

                // Configure animation
                setAnimation("courier_assignment_radar.json")
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }

            // Add to map container and save reference
            binding.mapContainer.addView(newLottieView)
            courierLottieView = newLottieView
        }
    }

    /**
     * Animate courier along the route path
     */
    private fun animateCourierAlongPath(
        markerId: String,
        animationState: CourierAnimationState
    ) {
        // Cancelling any previous job for this marker first means a redraw never leaves two loops
        // moving the same car.
        courierJobs[markerId]?.cancel()

        val pathCoordinates = animationState.route.pathCoordinates
        // A route without path points gets a marker from drawCourierRoutes but never moves.
        if (pathCoordinates.isEmpty()) return

        // The loop ends when the job is cancelled, when the lifecycle scope ends, or when
        // clearCourierMarkers removes the id from courierMarkers.
        courierJobs[markerId] = activity.lifecycleScope.launch {
            var lastFrameTime = System.currentTimeMillis()
            var lastPositionTime = 0L

            while (isActive && courierMarkers.containsKey(markerId)) {
                val currentTime = System.currentTimeMillis()
                // Frame time is capped at 100 ms, so after a stall the car advances at most 100 ms
                // of distance instead of jumping. At the usual 16 ms delay, each step is
                // speedMetersPerSecond times 0.016 metres.
                val frameTime = (currentTime - lastFrameTime).coerceAtMost(100)

                // Advance animation
                routeAnimator.advance(
                    state = animationState,
                    path = pathCoordinates,
                    distanceMoved = GeoUtils.config.speedMetersPerSecond * frameTime / 1000.0
                )

                val newPos = routeAnimator.computePosition(animationState)

                // The car shuttles back and forth. Direction flips when it reaches the last
                // segment while moving forward, or segment 0 while moving back, within 1 percent
                // of the end. On a flip, progress snaps to the exact endpoint, the bearing anchor
                // is cleared so the next move rotates the icon again, and the loop pauses for 500
                // ms.
                val atStart = !animationState.isMovingForward &&
                        animationState.currentSegmentIndex <= 0 && animationState.progressInSegment <= 0.01
                val atEnd = animationState.isMovingForward &&
                        animationState.currentSegmentIndex >= pathCoordinates.size - 1 &&
                        animationState.progressInSegment >= 0.99
                if (atStart || atEnd) {

                    animationState.isMovingForward = !animationState.isMovingForward
                    if (atStart) {
                        animationState.currentSegmentIndex = 0
                        animationState.progressInSegment = 0.0
                    } else {
                        animationState.currentSegmentIndex = pathCoordinates.size - 1
                        animationState.progressInSegment = 1.0
                    }
                    animationState.lastBearingPosition = null
                    // Resetting the frame clock here keeps the 500 ms pause from counting as
                    // travel time on the next frame.
                    lastFrameTime = currentTime
                    delay(500)
                    continue
                }

                val lastPos = animationState.lastBearingPosition
                // A marker is created only while the car is inside the visible bounds; once it
                // exists, it keeps being moved even after the car leaves them.
                if (mapProvider.isWithinBounds(newPos)
                    || mapProvider.hasMarker(markerId)
                ) {
                    if (!mapProvider.hasMarker(markerId)) {
                        mapProvider.addMarker(
                            icon = R.drawable.ic_car,
                            latitude = newPos.latitude,
                            longitude = newPos.longitude,
                            title = "",
                            snippet = "",
                            isTitleNeeded = false,
                            tag = markerId
                        )
                        lastPositionTime = currentTime
                    } else if (currentTime - lastPositionTime >= 400L) {
                        // Position math runs every frame, but marker moves are sent at most every
                        // 400 ms and tweened linearly between updates.
                        mapProvider.animateMarker(
                            tag = markerId,
                            finalPosition = newPos,
                            latLngInterpolator = LatLngInterpolator.Linear()
                        )
                        // The icon is rotated only when no anchor exists or the car has moved at
                        // least 10 metres since the last rotation. The bearing points from the
                        // current spot to the next waypoint the animator returns, and no rotation
                        // happens if that waypoint is null.
                        if (lastPos == null || GeoUtils.distanceMeters(lastPos, newPos) >= 10.0) {
                            routeAnimator.getNextWaypoint(animationState, pathCoordinates, newPos)?.let { next ->
                                val bearing = routeAnimator.bearingBetween(newPos, next)
                                mapProvider.rotateMarker(markerId, bearing)
                                animationState.currentBearing = bearing
                                animationState.lastBearingPosition = newPos
                            }
                        }
                        lastPositionTime = currentTime
                    }
                }
                lastFrameTime = currentTime
                delay(16) // 60fps
            }
        }
    }

    /**
     * Maps the creation time, given as epoch seconds in a string, to a bar progress between 0 and
     * 0.95 by walking the step durations. Each fully elapsed step adds 0.95 divided by the step
     * count, and the partial step adds its elapsed fraction of that amount. With the default 16
     * steps of about 0.70, 0.70 and 1.39 seconds, 2 seconds elapsed fills two steps (0.119) plus
     * 0.606/1.394 of the third (0.026), giving about 0.145.
     */
    private fun progressForCreatedAt(createdAtSeconds: String?): Float {
        // Missing, blank or non-integer timestamps start the bar at zero.
        if (createdAtSeconds.isNullOrBlank()) return 0f
        val intValue = createdAtSeconds.toIntOrNull() ?: return 0f

        var progress = 0.0f
        var elapsed = (System.currentTimeMillis() / 1000.0 - intValue)

        // A creation time in the future, or more than 3600 seconds back, gives zero; anything from
        // 1800 seconds up to that gives the 0.95 cap directly.
        if (elapsed < 0) return 0f
        if (elapsed > 3600.0) return 0f
        if (elapsed >= 1800.0) return 0.95f

        // Builds the weights if they are absent, so the span below is never computed over zero
        // steps.
        if (progressWeights.isEmpty()) {
            progressWeights = buildProgressWeights()
        }

        val equalSpan = 0.95f / progressWeights.size
        for (segment in progressWeights) {
            when {
                elapsed <= 0.0 -> break
                elapsed >= segment -> {
                    progress += equalSpan
                    elapsed -= segment
                }

                else -> {
                    progress += ((elapsed / segment) * equalSpan).toFloat()
                    break
                }
            }
        }

        return progress.coerceAtMost(0.95f)
    }

    /**
     * Forgets the cached routes and pickup point and removes every car, so the next qualifying
     * order update requests fresh routes.
     */
    private fun clearRouteState() {
        courierRoutes = null
        courierLocation = null
        clearCourierMarkers()
    }

    /**
     * Builds Fibonacci-sized steps (1, 1, 2, 3, 5, and so on) until their sum reaches forDuration,
     * then scales them to sum to forDuration, so the bar moves fast at first and slows down. For
     * 1800 seconds, the raw list is the first 16 Fibonacci numbers, which sum to 2583. The scale
     * is then about 0.697, and the steps run from about 0.70 seconds up to about 688 seconds.
     */
    private fun buildProgressWeights(forDuration: Double = 1800.0): List<Double> {
        val rawSegments = mutableListOf<Double>()
        var w0 = 1.0
        var w1 = 1.0
        var total = 0.0

        // A forDuration of zero or less adds no steps, and the method returns an empty list.
        while (total < forDuration) {
            rawSegments += w0
            total += w0
            val w2 = w0 + w1
            w0 = w1
            w1 = w2
            // Stops after 51 steps if the sum has not reached forDuration by then.
            if (rawSegments.size > 50) break // Safety
        }

        val sumRaw = rawSegments.sum()
        val scale = forDuration / sumRaw
        return rawSegments.map { it * scale }
    }

    private fun initMapProvider() {
        // The provider is created only once per manager, and isHmsOnly decides which provider the
        // factory builds. The map listener is registered before the map view is attached, and the
        // provider is added as an observer of the activity's lifecycle.
        if (!::mapProvider.isInitialized) {
            mapProvider = MapProviders.Factory.createMapProvider(
                ApiAvailabilityHelper.isHmsOnly(),
                radarRenderer,
                activity.layoutInflater
            )
            mapProvider.setMapListener(this)
            Utils.runSafely { attachMapContainer() }
            activity.lifecycle.addObserver(mapProvider)
        }
    }

    private fun attachMapContainer() {
        mapProvider.attachMapView(binding.mapContainer)
    }


    /**
     * Collects bonus state for the life of the activity's lifecycleScope. collectLatest drops the
     * handling of an older state when a newer one arrives, and only states that carry data reach
     * bindBonus.
     */
    private fun observeBonusData() {
        bonusDataJob?.cancel()
        bonusDataJob = activity.lifecycleScope.launch {
            courierViewModel.bonusState.collectLatest { state ->
                state?.getResourceData()?.let { data ->
                    bindBonus(data)
                }
            }
        }
    }


    private fun observeViewers() {
        // The LiveData observation is tied to the activity's lifecycle; setViewModel's equality
        // check keeps it from being registered twice for the same view model.
        viewModel?.courierAssignmentsResult?.observe(activity) {
            handleViewerUpdate(it)
        }
    }

    private fun handleViewerUpdate(viewerProfilePics: ResultInfo<CourierAssignmentResponseBean>) {
        // Updates that arrive while the screen is hidden are dropped.
        if (binding.root.visibility != View.VISIBLE) {
            return
        }
        if (viewerProfilePics.isSuccess) {
            // Failed results leave the current avatars in place. A success is reduced to each
            // assignment's courier profile picture, in order.
            viewerProfilePics.value!!.data.courierAssignments.map {
                it.courier.profilePic
            }.let {
                bindViewerAvatars(it)
            }
        }
    }

    private fun observeDummyCourierRoutes() {
        dummyRoutesJob?.cancel()
        dummyRoutesJob = activity.lifecycleScope.launch {
            viewModel?.dummyRoutesResult?.observe(activity){
                handleDummyRoutes(it)
            }
        }
    }

    /**
     * Applies route results only while the screen is visible and the map provider exists with
     * location enabled. A non-empty success caches the routes and the pickup point, then draws the
     * cars. An empty success or a failure clears all cars and the cached state.
     */
    private fun handleDummyRoutes(dummyRouter: ResultInfo<List<CourierRoute>>){
        if (binding.root.visibility != View.VISIBLE) {
            return
        }

        if (!::mapProvider.isInitialized || !mapProvider.isLocationEnabled()) return
        if (dummyRouter.isSuccess) {
            val routes = dummyRouter.value!!
            if (routes.isNotEmpty()) {
                courierRoutes = routes

                // Store pickup location
                orderDetail.order?.details?.pickupLocation?.let {
                    courierLocation = LatLng(it.lat, it.long)
                }

                // Draw the routes on map
                drawCourierRoutes(routes)
            } else {
                // Clear existing routes
                clearCourierMarkers()
                clearRouteState()
            }

        }

        if (dummyRouter.isFailure) {
            val failure = dummyRouter.raw as ResultInfo.Failure
            clearCourierMarkers()
            clearRouteState()
        }
    }

    /**
     * On a successful save, the confirmed amount, truncated to an integer, is looked up among the
     * predefined values. If found, that item is selected and stored as selectedBonus before the
     * listener is told. An error state shows the server error dialog.
     */
    private fun observeSaveBonusState() {
        saveBonusJob?.cancel()
        saveBonusJob = activity.lifecycleScope.launch {
            courierViewModel.saveState.collectLatest { state ->
                state?.getResourceData()?.let { isSuccess ->
                    if (isSuccess) {
                        bonusData?.let {
                            if (selectedBonusAmount > 0.0) {
                                val index =
                                    it.bonusPredefinedValues?.indexOfFirst { bonus -> bonus.amount == selectedBonusAmount.toInt() }
                                if (index != null && index != -1) {
                                    bonusAdapter?.selectPosition(index)
                                    it.selectedBonus = selectedBonusAmount.toInt()
                                }
                            }
                        }
                        // Fires on every successful save, even when no matching predefined value
                        // was found.
                        listener?.onConfirmed()
                    }
                }
                if (state is Resource.Error) {
                    DialogUtils.showServerErrorDialog(context)
                }
                selectedBonusAmount = 0.0
            }
        }
    }


    /**
     * Can be called on every order update; the flag makes the two collectors start only once.
     */
    private fun startObservers() {
        if (observersStarted) return
        observeBonusData()
        observeSaveBonusState()
        observersStarted = true
    }

    /**
     * Bonus data is fetched only while enableBonusInCheckout is on; results arrive through
     * observeBonusData.
     */
    private fun refreshAssignments() {
        if (!FeatureFlags.enableBonusInCheckout.value) return
        courierViewModel.fetchBonusData()
    }

    /**
     * Emptying progressWeights also makes a running startAnimationLoop exit on its next pass,
     * because its index check then compares against a size of zero.
     */
    private fun resetAnimationState() {
        progressWeights = emptyList()
        currentRouteIndex = 0
        animationStartTime = 0L
        animationStartProgress = 0f
    }

    /**
     * Seeds the step state so the loop resumes mid-step instead of from zero. Continuing the 0.145
     * example with 16 steps of 0.059375 each: the target index is 2, the step starts at 0.11875,
     * and the fraction is about 0.435 of a 1.394-second step, so the start time is backdated by
     * about 606 ms. A target of 0.95 lands on the last index with a fraction of 1, so the first
     * loop pass completes it.
     */
    private fun restoreAnimationProgress(targetProgress: Float) {
        if (progressWeights.isEmpty()) return

        // 1. Calculate how much progress each equal-sized route index represents.
        //    We assume we are using 95% of the bar length for the actual route gliding.
        val allocatedProgress = 0.95f
        val progressPerIndex = allocatedProgress / progressWeights.size

        // 2. Find which index we should be at based on the target progress.
        val targetIndex = (targetProgress / progressPerIndex).toInt().coerceAtMost(progressWeights.size - 1)

        // 3. Reset state for the new restored position.
        val progressAtIndexStart = targetIndex * progressPerIndex
        val progressFraction = (targetProgress - progressAtIndexStart) / progressPerIndex
        
        // 4. Calculate how much time passed into the CURRENT weighted duration that matches this fraction.
        val currentWeightDuration = progressWeights[targetIndex]
        val passedSecondsInCurrentIndex = progressFraction * currentWeightDuration

        // 5. Backdate our start time by this amount so the animation engine sees the correct elapsed time.
        animationStartTime = System.currentTimeMillis() - (passedSecondsInCurrentIndex * 1000).toLong()
        currentRouteIndex = targetIndex
        animationStartProgress = progressAtIndexStart
        
        startAnimationLoop()
    }

    /**
     * Keeps the data for the confirmation dialog, then either hides the section or fills in the
     * icon, texts and list. The adapter is created only on the first call; later calls push new
     * data into it through updateBonusData.
     */
    private fun bindBonus(bonusData: BonusDataBean) {
        this.bonusData = bonusData
        // Only an explicit false hides the section; a null showBonus still shows it.
        if (bonusData.showBonus == false) {
            binding.bonusContainer.container.setGone()
            return
        } else {
            binding.bonusContainer.container.setVisible()
        }

        ImageLoader.with(binding.bonusContainer.bonusIcon)
            .dataToLoad(bonusData.bonusIconCheckout)
            .placeholder(R.drawable.ic_place_holder_shop_banner)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
            .transition(false)
            .build().loadWithoutAnimation()

        binding.bonusContainer.titleText.text = bonusData.title
        binding.bonusContainer.detailText.apply {
            text = bonusData.description
        }

        if (bonusAdapter == null) {
            bonusAdapter = BonusAdapter(bonusData) { position ->
                onBonusValueSelected(bonusData, position)
            }
            binding.bonusContainer.bonusList.adapter = bonusAdapter
        }

        // The current selection takes priority and is also highlighted. Without one, the previous
        // order's bonus is preselected but not highlighted. An amount that is not among the
        // predefined values leaves the list unselected.
        bonusData.selectedBonus.let { selectedBonus ->
            if (selectedBonus != 0) {
                val index =
                    bonusData.bonusPredefinedValues?.indexOfFirst { it.amount == selectedBonus }
                        ?: -1
                if (index != -1) {
                    bonusAdapter?.setSelectedPosition(index)
                    bonusAdapter?.setHighlightedPosition(index)
                }
            } else if (bonusData.previousOrderBonus != 0) {
                val index =
                    bonusData.bonusPredefinedValues?.indexOfFirst { it.amount == bonusData.previousOrderBonus }
                        ?: -1

                if (index != -1) {
                    bonusAdapter?.setSelectedPosition(index)
                }
            }
        }

        bonusAdapter?.updateBonusData(bonusData)
    }

    private fun onBonusValueSelected(bonusData: BonusDataBean, position: Int) {
        // A null list or entry yields 0, which still opens the confirmation dialog.
        val selectedValue = bonusData.bonusPredefinedValues?.get(position)?.amount ?: 0
        showBonusConfirmation(selectedValue)
    }

    /**
     * The amount and currency are wrapped in bold tags before formatting, so
     * buildCurrencySpannable receives HTML. Confirming saves only when the order has an id,
     * keeping the amount in selectedBonusAmount for observeSaveBonusState. Dismissing just closes
     * the dialog.
     */
    private fun showBonusConfirmation(bonusValue: Int) {
        // A missing currency shows the amount alone.
        val currencySymbol = bonusData?.currency ?: ""
        val message = context.getString(
            R.string.lbl_bonus_confirmation_message,
            "<b>$bonusValue $currencySymbol</b>"
        )

        val htmlMessage = CurrencyFormatter.buildCurrencySpannable(
            context = context, text = message, typeface = AppConstants.sansSerifTypeface, supportHtml = true
        )

        DialogUtils.showYesNoDialog(
            activity,
            htmlMessage,
            activity.getString(R.string.lbl_bonus_confirmation_title),
            true,
            activity.getString(R.string.lbl_confirm),
            activity.getString(R.string.lbl_bonus_confirmation_dismiss),
            object : DialogListener {
                override fun onPositive(dialog: Dialog?) {
                    dialog?.dismiss()
                    orderDetail.order?.id?.let { orderId ->
                        selectedBonusAmount = bonusValue.toDouble()
                        courierViewModel.saveBonus(orderId, selectedBonusAmount)
                    }
                }

                override fun onNegative(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * Empty picture entries are dropped, and an empty result hides the card. With five pictures,
     * three avatars show and the label receives the count 2. With three or fewer pictures, the
     * plain label is used and unused avatar slots are hidden.
     */
    private fun bindViewerAvatars(viewerProfilePics: List<String>?) {
        val profilePics = viewerProfilePics?.filter { it.isNotEmpty() } ?: emptyList()
        if (profilePics.isEmpty()) {
            binding.viewersCard.setGone()
            return
        }
        binding.viewersCard.setVisible()
        binding.viewersCard.bringToFront()

        // Up to three avatars are shown, the rest are counted in the label
        val label = if (profilePics.size <= 3) {
            context.getString(R.string.lbl_viewed_your_order)
        } else {
            context.getString(R.string.lbl_plus_viewed_your_order, profilePics.size - 3)
        }
        binding.viewersText.text = label

        val avatarViews = listOf(binding.avatar1, binding.avatar2, binding.avatar3)
        for ((index, avatarView) in avatarViews.withIndex()) {
            if (index < profilePics.size) {
                val profilePic = profilePics[index]
                // Skip reloading an avatar that already shows this picture
                if ((avatarView.tag as? String) == profilePic && avatarView.visibility == View.VISIBLE) {
                    continue
                }
                // The tag records the loaded picture so the next update can skip a reload.
                // Clearing the tag when a slot is hidden forces a reload when the slot reappears.
                avatarView.tag = profilePic
                avatarView.setVisible()
                ImageLoader.with(avatarView)
                    .dataToLoad(profilePic)
                    .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                    .build().loadWithoutAnimation()
            } else {
                avatarView.setGone()
                avatarView.tag = null
            }
        }
    }

    /**
     * Updates radar position based on map movement
     * @param location Position the radar is centered on
     */
    private fun updateRadarPosition(
        location: LatLng
    ) {
        // Uses the same guards as showRadarAt, but this only moves an existing radar and never
        // creates one.
        if (!mapProvider.isReady() || !mapProvider.isLocationEnabled()) return
        val point = mapProvider.toScreenPoint(location) ?: return
        val currentZoom = mapProvider.getMaxZoom()
        // Update view position if it exists
        courierLottieView?.let { radarView ->
            positionRadarView(radarView, point, currentZoom)
        }
    }

    /**
     * The pickup point is the camera target. Nothing happens until the map provider exists, is
     * ready and has location enabled.
     */
    private fun moveMapToDestination() {
        val pickupLocation = orderDetail.order?.details?.pickupLocation ?: return
        if (!::mapProvider.isInitialized || !mapProvider.isReady() || !mapProvider.isLocationEnabled()) return

        Utils.runSafely {
            moveCameraTo(pickupLocation)
        }

    }

    private fun moveCameraTo(
        destination: BuyerOrderDetailQuery.PickupLocation
    ) {
        // Zoom 15 is also the value at which positionRadarView applies a scale of 1.
        mapProvider.moveCamera(
            latitude = destination.lat,
            longitude = destination.long,
            zoom = 15f
        )
        // Show the radar at the new camera target
        showRadarAt(
            LatLng(destination.lat, destination.long)
        )
    }

    /**
     * Positions and sizes the radar view based on current map zoom
     * @param lottieView The Lottie animation view to position
     * @param screenPosition Screen Point for centering
     * @param currentZoom Current map zoom level
     */
    private fun positionRadarView(
        lottieView: LottieAnimationView,
        screenPosition: Point,
        currentZoom: Float
    ) {
        // Calculate scale based on zoom difference
        val zoomDiff = currentZoom - 15f
        // The size doubles for each zoom level above 15 and halves for each level below. With a
        // markerSize of 150 dp, zoom 16 gives 300 dp; zoom 13 gives 37.5 dp, which is raised to
        // 150 dp; anything above 17 is capped at 600 dp.
        val scale = 2.0.pow(zoomDiff.toDouble()).toFloat()

        // Apply scale to marker size with reasonable bounds
        val scaledSize = (markerSize * scale).toInt()
            .coerceIn(150.dpToPx(), 600.dpToPx())

        // Update layout parameters
        (lottieView.layoutParams as FrameLayout.LayoutParams).apply {
            width = scaledSize
            height = scaledSize
        }.also {
            // Reassigning layoutParams makes the view request a layout pass with the new size.
            lottieView.layoutParams = it
        }

        // Position centered on the target point
        lottieView.x = screenPosition.x.toFloat() - (scaledSize / 2f)
        lottieView.y = screenPosition.y.toFloat() - (scaledSize / 2f)
    }

    // ========== COURIER ANIMATION METHODS ==========

    /**
     * Draw dummy courier routes with LIVE ANIMATION
     */
    private fun drawCourierRoutes(routes: List<CourierRoute>) {
        // Draws one car per route, with ids dummy_courier_0, dummy_courier_1 and so on. Existing
        // animation state for an id is kept, so a redraw puts the car at its current spot rather
        // than at the route start.
        if (!::mapProvider.isInitialized || !mapProvider.isLocationEnabled()) return

        for ((index, route) in routes.withIndex()) {
            val markerId = "dummy_courier_$index"

            val animationState = courierMarkers.getOrPut(markerId) {
                val initialSegmentIndex = 0
                // The first two path points set the initial heading; a route with fewer points
                // falls back to its origin and destination.
                val startPoint = route.pathCoordinates.getOrNull(initialSegmentIndex)
                    ?: route.origin
                val nextPoint = route.pathCoordinates.getOrNull(initialSegmentIndex + 1)
                    ?: route.destination
                val initialBearing = routeAnimator.bearingBetween(startPoint, nextPoint)

                CourierAnimationState(
                    route = route,
                    currentSegmentIndex = initialSegmentIndex,
                    progressInSegment = 0.0,
                    isMovingForward = true,
                    lastBearingPosition = null,
                    currentBearing = initialBearing
                )
            }

            if (!courierMarkers.containsKey(markerId)) {
                courierMarkers[markerId] = animationState
            }

            val startPos = routeAnimator.computePosition(animationState)

            // Add marker using provider
            if (mapProvider.hasMarker(markerId)) {
                // The marker is removed and re-added so it sits exactly at the computed position;
                // the animation job for that id is then replaced.
                mapProvider.removeMarker(markerId)
            }


            mapProvider.addMarker(
                icon = R.drawable.ic_car,
                latitude = startPos.latitude,
                longitude = startPos.longitude,
                title = "",
                snippet = "",
                isTitleNeeded = false,
                tag = markerId
            )

            // Start animation job
            animateCourierAlongPath(markerId, animationState)
        }
    }

    /**
     * Ignoring the same instance keeps its LiveData observers from being added twice.
     */
    fun setViewModel(viewModel: BuyerOrderDetailViewModel) {
        if (this.viewModel == viewModel) return
        this.viewModel = viewModel
        observeViewers()
        observeDummyCourierRoutes()
    }


    /**
     * Does nothing while butlerNewAssignmentScreen is off. Otherwise, the screen is shown and
     * animated only for AUTO_ACCEPTED, OFFER_PENDING and SUBMITTED. Any other status, missing
     * details or an isM4b order hides the screen, stops the text and progress loops and polling,
     * and removes the cars.
     */
    fun updateOrderDetail(orderDetail: BuyerOrderDetailQuery.Data) {
        // Only show view if feature flag is enabled
        if (!FeatureFlags.butlerNewAssignmentScreen.value) {
            return
        }

        // Stored before initMapProvider registers the map listener, because the camera callbacks
        // read it.
        this.orderDetail = orderDetail

        initMapProvider()
        startObservers()
        refreshAssignments()
        // Recentering runs on every update, including updates that go on to hide the screen.
        moveMapToDestination()

        val details = orderDetail.order?.details
        if (details == null || details.isM4b) {
            binding.root.setGone()
            cancelTextRotation()
            cancelAnimationLoop()
            viewModel?.stopCourierPolling()

            clearCourierMarkers()
            return
        }

        // Get the status from order
        when (orderDetail.order!!.status) {
            OrderStatus2.AUTO_ACCEPTED, OrderStatus2.OFFER_PENDING, OrderStatus2.SUBMITTED -> {
                binding.root.setVisible()
                startProgressTextRotation()
                // Start animation
                startProgressAnimation()

                viewModel?.startCourierAssignmentsPolling()


                // Details are non-null here, but a null pickup location throws at this point.
                val pickupLocation = details.pickupLocation!!
                val deliveryLocation = LatLng(
                    pickupLocation.lat, pickupLocation.long
                )

                // Cached routes are redrawn and generation is skipped; otherwise, routes are
                // requested and come back through handleDummyRoutes.
                courierRoutes?.let { routes ->
                    drawCourierRoutes(routes)
                    return
                }
                viewModel?.generateDummyCourierRoutes(deliveryLocation)
            }

            else -> {
                binding.root.setGone()
                cancelTextRotation()
                cancelAnimationLoop()
                viewModel?.stopCourierPolling()

                clearCourierMarkers()

            }
        }
    }

    /**
     * Headers and messages each cycle on their own timer, with durations in seconds taken from the
     * labels. The index wraps with modulo, so three headers show in the order 0, 1, 2, 0. The jobs
     * run until cancelTextRotation or the end of the lifecycle scope. An empty list leaves its
     * text view unchanged.
     */
    private fun startProgressTextRotation() {
        cancelTextRotation()

        orderDetail.labels.waitingForOffers?.assignmentScreenData?.let {
            if (it.headers.isNotEmpty()) {
                var headerIndex = 0
                binding.headerText.text = it.headers[headerIndex]

                pickupTextJob = activity.lifecycleScope.launch {
                    delay((it.headerAnimationDuration.toLong() * 1000))
                    while (true) {
                        headerIndex = (headerIndex + 1) % it.headers.size
                        binding.headerText.text = it.headers[headerIndex]
                        delay((it.headerAnimationDuration.toLong() * 1000))
                    }
                }
            }

            if (it.messages.isNotEmpty()) {
                var messageIndex = 0
                binding.descriptionText.text = it.messages[messageIndex]

                dropoffTextJob = activity.lifecycleScope.launch {
                    delay((it.messageAnimationDuration.toLong() * 1000))
                    while (true) {
                        messageIndex = (messageIndex + 1) % it.messages.size
                        binding.descriptionText.text = it.messages[messageIndex]
                        delay((it.messageAnimationDuration.toLong() * 1000))
                    }
                }
            }
        }
    }


    private fun cancelTextRotation() {
        pickupTextJob?.cancel()
        pickupTextJob = null
        dropoffTextJob?.cancel()
        dropoffTextJob = null
    }

    override fun onClick(view: View?) {

    }

    /**
     * Once the camera settles, the radar is created or realigned at the pickup point, and cars
     * that moved into view get markers.
     */
    override fun onCameraIdle() {
        orderDetail.order?.details?.pickupLocation?.let {
            showRadarAt(LatLng(it.lat, it.long))
        }
        refreshCourierMarkers()
    }

    /**
     * While the camera moves, the radar follows the projected pickup point, and cars entering view
     * get markers.
     */
    override fun onCameraMove() {
        orderDetail.order?.details?.pickupLocation?.let {
            updateRadarPosition(LatLng(it.lat, it.long))
        }

        refreshCourierMarkers()
    }


    /**
     * Redraws only when cars already exist and the latest route result is a non-empty success;
     * while the screen is hidden, this only recenters the camera.
     */
    override fun onInfoWindowClick() {
        moveMapToDestination()

        if (binding.root.visibility != View.VISIBLE) return

        // Redraw the existing courier markers from the latest dummy routes
        if (courierMarkers.isNotEmpty()) {
            val result = viewModel?.dummyRoutesResult?.value
            if (result != null && result.isSuccess) {
                val routes = result.value!!
                if (routes.isNotEmpty()) {
                    drawCourierRoutes(
                        routes
                    )
                }
            }
        }
    }

    /**
     * resetAnimationState also empties progressWeights.
     */
    private fun cancelAnimationLoop() {
        animationLoopJob?.cancel()
        animationLoopJob = null
        resetAnimationState()
    }

    /**
     * Jobs are cancelled before markers are removed, so no loop re-adds a marker. Map removal is
     * skipped when the provider was never created, but the id map is still cleared.
     */
    private fun clearCourierMarkers() {
        // Stop all animations
        courierJobs.values.forEach { it.cancel() }
        courierJobs.clear()
        courierMarkers.keys.forEach { markerId ->
            if (::mapProvider.isInitialized && mapProvider.hasMarker(markerId)) {
                mapProvider.removeMarker(markerId)
            }
        }

        // Clear map
        courierMarkers.clear()
    }

    /**
     * Advances the bar every 16 ms and stops once every step has run or the bar reads 95 or more.
     * It does not cancel an earlier job itself; callers do that through cancelAnimationLoop.
     */
    private fun startAnimationLoop() {
        animationLoopJob = activity.lifecycleScope.launch {
            while (true) {
                if (currentRouteIndex >= progressWeights.size) {
                    break
                }

                advanceProgressStep()

                val currentProgress = binding.progressBar.progress / 100f
                if (currentProgress >= 0.95f) {
                    break
                }

                delay(16)
            }
        }
    }

    /**
     * Progress for a step is the step's start value plus 0.95 divided by the step count, times the
     * elapsed fraction of its duration, capped at 1. With 16 steps, halfway through step 2 (0.697
     * s of 1.394 s), the bar shows (0.11875 + 0.0297) × 100, which truncates to 14.
     */
    private fun advanceProgressStep() {
        // Past the last step, the bar is pinned at 95.
        if (currentRouteIndex >= progressWeights.size) {
            binding.progressBar.progress = (95).coerceIn(0, 100)
            return
        }

        val now = System.currentTimeMillis()
        val elapsed = (now - animationStartTime) / 1000.0
        val segDuration = progressWeights[currentRouteIndex]

        val u = min(elapsed / segDuration, 1.0)

        val innerCap = 0.95f
        val targetProgress =
            animationStartProgress + (innerCap / progressWeights.size * u).toFloat()

        val progressValue = (targetProgress * 100).toInt().coerceIn(0, 100)
        binding.progressBar.progress = progressValue

        // When a step's time is used up, the next step starts now at its exact start value, so
        // overrun time from a late frame is not carried into it.
        if (elapsed >= segDuration) {
            currentRouteIndex++
            if (currentRouteIndex < progressWeights.size) {
                animationStartTime = now
                animationStartProgress = currentRouteIndex * (innerCap / progressWeights.size)
            }
        }
    }

    /**
     * Refresh all courier markers based on current animation state
     */
    private fun refreshCourierMarkers() {
        // Only adds markers for cars that have entered the bounds, restarting a car's loop when it
        // has no job entry. Markers that leave the bounds stay in place for their loops to keep
        // moving.
        if (!::mapProvider.isInitialized || !mapProvider.isLocationEnabled()) return

        courierMarkers.forEach { (markerId, animationState) ->
            // Calculate current position
            val currentPos = routeAnimator.computePosition(animationState)

            // Check if marker should be visible in current bounds
            val shouldBeVisible = mapProvider.isWithinBounds(currentPos)
            val markerExists = mapProvider.hasMarker(markerId)

            if (shouldBeVisible && !markerExists) {
                // Create marker using provider
                mapProvider.addMarker(
                    icon = R.drawable.ic_car,
                    latitude = currentPos.latitude,
                    longitude = currentPos.longitude,
                    title = "",
                    snippet = "",
                    isTitleNeeded = false,
                    tag = markerId
                )

                // Restart animation if needed
                if (!courierJobs.containsKey(markerId)) {
                    animateCourierAlongPath(markerId, animationState)
                }
            }
        }
    }
}
