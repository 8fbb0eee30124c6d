/*
 * Shows one shift's details as a bottom sheet, with an action button and, for a late shift that
 * has navigation, a map with a route to the shift location. Once it sits in a CoordinatorLayout
 * whose layout params carry a BottomSheetBehavior, it takes that behavior, starts hidden, and
 * wires an overlay view from the parent so that, while sheetLocked is set, sliding fades the
 * overlay and tints the status bar. setData fills the views from a ShiftDetailModel and picks the
 * sheet mode from the shift status; applyStatus swaps the action button for a loader and restores
 * it by calling setData again with the stored model. Clicks on the root, overlay, action and
 * remove buttons move the sheet or call the public callbacks, which the host must set for those
 * actions to do anything.
 */
package com.prilaria.dradelin

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import app.activity.resetStatusBarColor
import app.activity.setStatusBarColor
import app.binding.ScheduleShiftDetailBinding
import app.common.Utils
import app.common.loadImagePath
import app.dialog.showYesNoAlert
import app.graphql.BaseActivity
import gs.MapProvider
import gs.MapReadyListener
import app.util.time.formatDate
import app.extensions.setTextColorRes
import app.extensions.viewDpToPixels
import app.common.dpToPx
import app.extensions.getColorCompat
import app.extensions.getColorStateListCompat
import app.extensions.hide
import androidx.core.content.ContextCompat
import app.extensions.show
import app.extensions.dpToPixels
import app.extensions.setVisibleIf
import app.shift.model.BreakStatus
import app.shift.model.NavigationStatus
import app.shift.model.ShiftDetailModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.appmodel.ImagePath
import com.prilaria.maps.MapProviders
import com.prilaria.utils.ApiAvailabilityHelper
import com.prilaria.utils.AppUtils
import com.prilaria.utils.location.LatLng
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.nextDown

/**
 * One onClick handles the root, action and remove buttons and also the overlay view found in the
 * parent, so each id branch must match a view that registered this listener.
 */
class ScheduleShiftDetailView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    View.OnClickListener {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * FrameLayout.
     */
    private val binding = ScheduleShiftDetailBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Stays null until the view is attached inside a CoordinatorLayout with a BottomSheetBehavior;
     * every sheet helper uses safe calls, so sheet moves do nothing before then.
     */
    private var bottomSheet: BottomSheetBehavior<View>? = null
    /**
     * Last model passed to setData; applyStatus re-renders from it and onClick reads it to choose
     * an action.
     */
    private var shiftData: ShiftDetailModel? = null

    /**
     * When true, onSlide drives the overlay alpha and status bar colour; setData sets it for an
     * upcoming shift with a map and for Inactive or InBreak, and resetSheet restores the status
     * bar only if it was set.
     */
    private var sheetLocked = false

    /**
     * startShiftCallback and takeBreakCallback receive shiftData.id; if the callback is null,
     * onClick returns without doing anything.
     */
    var startShiftCallback: ((shiftId: String) -> Unit)? = null
    var removeShiftCallback: (() -> Unit)? = null
    var takeBreakCallback: ((shiftId: String) -> Unit)? = null
    var endBreakCallback: (() -> Unit)? = null

    /**
     * Created on the first loadMap call and reused afterwards.
     */
    private var mapProvider: MapProvider? = null

    init {
        binding.initialize()

        // The behavior lives in the parent's layout params, so setup can run now only if already
        // attached; otherwise it waits for the attach event.
        if (isAttachedToWindow) {
            (layoutParams as? CoordinatorLayout.LayoutParams)?.run {
                (behavior as? BottomSheetBehavior<View>)?.let { attachedBehavior ->
                    bottomSheet = attachedBehavior
                    // Caps the sheet at screen height minus 160dp; for example a 2400 px screen at
                    // density 3 gives 2400 - 480 = 1920 px.
                    bottomSheet?.setMaxHeight(
                        resources.displayMetrics.heightPixels - context.dpToPixels(160f)
                    )
                    bottomSheet?.setHideable(true)
                    bottomSheet?.setDraggable(true)
                    // setHideable(true) comes first because STATE_HIDDEN is only reachable on a
                    // hideable sheet.
                    bottomSheet?.setState(STATE_HIDDEN)
                    // If the parent has no overlayBgView, overlay updates are skipped and onSlide
                    // always takes the status bar reset branch.
                    val overlayView = (parent as? ViewGroup)?.findViewById<View>(R.id.overlayBgView)
                    overlayView?.setOnClickListener(this@ScheduleShiftDetailView)
                    bottomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            if (sheetLocked) {
                                val sheetBehavior = this@ScheduleShiftDetailView.bottomSheet
                                // In draggable mode (fitToContents false) the overlay appears only
                                // past halfExpandedRatio + 0.15, for example 0.45 + 0.15 = 0.6;
                                // otherwise any offset above 0 shows it.
                                val thresholdSlide =
                                    if (isSheetDraggable() && sheetBehavior != null) sheetBehavior.halfExpandedRatio + 0.15f else 0f
                                // Alpha is the offset past the threshold, for example 0.8 - 0.6 =
                                // 0.2; below the threshold the value goes negative but the view is
                                // set to GONE on the next line.
                                overlayView?.alpha = (abs(slideOffset) - thresholdSlide)
                                overlayView?.visibility =
                                    if (abs(slideOffset) > thresholdSlide) VISIBLE else GONE
                                // Status bar grey (102,102,102) gets alpha (offset - threshold) *
                                // 255, for example 0.2 * 255 = 51; the context is cast to Activity
                                // without a check.
                                if (overlayView?.visibility == VISIBLE && abs(slideOffset) > 0) {
                                    (context as Activity)
                                        .setStatusBarColor(
                                            Color.argb(
                                                ((abs(slideOffset) - thresholdSlide) * 255).toInt(),
                                                102,
                                                102,
                                                102
                                            )
                                        )
                                } else {
                                    (context as Activity).resetStatusBarColor(
                                        context.getColorCompat(
                                            R.color.foreground_color_1
                                        )
                                    )
                                }
                            }
                        }

                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // The overlay is hidden on hidden, collapsed, or half-expanded in
                            // draggable mode; STATE_EXPANDED leaves it as onSlide set it.
                            if (newState == STATE_HIDDEN || newState == STATE_COLLAPSED
                                || (newState == STATE_HALF_EXPANDED && isSheetDraggable())
                            ) {
                                overlayView?.hide()
                            }
                        }
                    })
                }
            }
        } else {
            // Wait until this view is attached before using the parent layout
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // The listener removes itself so the behavior setup and sheet callback are
                    // registered only on the first attach.
                    this@ScheduleShiftDetailView.removeOnAttachStateChangeListener(this)
                    (layoutParams as? CoordinatorLayout.LayoutParams)?.run {
                        (behavior as? BottomSheetBehavior<View>)?.let { attachedBehavior ->
                            bottomSheet = attachedBehavior
                            // Same height cap, hideable start state and overlay wiring as the
                            // already-attached branch.
                            bottomSheet?.setMaxHeight(
                                resources.displayMetrics.heightPixels - context.dpToPixels(160f)
                            )
                            bottomSheet?.setHideable(true)
                            bottomSheet?.setDraggable(true)
                            bottomSheet?.setState(STATE_HIDDEN)
                            val overlayView =
                                (this@ScheduleShiftDetailView.parent as? ViewGroup)?.findViewById<View>(
                                    R.id.overlayBgView
                                )
                            overlayView?.setOnClickListener(this@ScheduleShiftDetailView)
                            // Same slide and state handling as the callback registered in the
                            // already-attached branch.
                            bottomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                    if (sheetLocked) {
                                        val sheetBehavior = this@ScheduleShiftDetailView.bottomSheet
                                        val thresholdSlide =
                                            if (isSheetDraggable() && sheetBehavior != null) sheetBehavior.halfExpandedRatio + 0.15f else 0f
                                        overlayView?.alpha = (abs(slideOffset) - thresholdSlide)
                                        overlayView?.visibility =
                                            if (abs(slideOffset) > thresholdSlide) VISIBLE else GONE
                                        if (overlayView?.visibility == VISIBLE && abs(slideOffset) > 0) {
                                            (context as Activity)
                                                .setStatusBarColor(
                                                    Color.argb(
                                                        ((abs(slideOffset) - thresholdSlide) * 255).toInt(),
                                                        102,
                                                        102,
                                                        102
                                                    )
                                                )
                                        } else {
                                            (context as Activity).resetStatusBarColor(
                                                context.getColorCompat(
                                                    R.color.foreground_color_1
                                                )
                                            )
                                        }
                                    }
                                }

                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    if (newState == STATE_HIDDEN || newState == STATE_COLLAPSED
                                        || (newState == STATE_HALF_EXPANDED && isSheetDraggable())
                                    ) {
                                        overlayView?.hide()
                                    }
                                }
                            })
                        }
                    }
                }

                // Nothing is undone on detach; the behavior reference and its callback stay in
                // place.
                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }
    }

    /**
     * Registers this view as click listener on the root and both buttons so onClick can route by
     * id.
     */
    private fun ScheduleShiftDetailBinding.initialize() {
        root.setOnClickListener(this@ScheduleShiftDetailView)
        actionButton.setOnClickListener(this@ScheduleShiftDetailView)
        removeButton.setOnClickListener(this@ScheduleShiftDetailView)
    }

    /**
     * collapseSheet, halfExpandSheet and expandSheet each turn hideable off so the sheet can no
     * longer be swiped down to hidden.
     */
    private fun collapseSheet() {
        bottomSheet?.setHideable(false)
        bottomSheet?.setState(STATE_COLLAPSED)
    }

    private fun halfExpandSheet() {
        bottomSheet?.setHideable(false)
        bottomSheet?.setState(STATE_HALF_EXPANDED)
    }

    private fun expandSheet() {
        bottomSheet?.setHideable(false)
        bottomSheet?.setState(STATE_EXPANDED)
    }

    /**
     * The only path back to a hideable, hidden sheet; it also unlocks so onSlide stops touching
     * the overlay and status bar.
     */
    private fun resetSheet() {
        if (sheetLocked) (context as? Activity)?.resetStatusBarColor(context.getColorCompat(R.color.foreground_color_1))
        sheetLocked = false
        bottomSheet?.setHideable(true)
        bottomSheet?.setState(STATE_HIDDEN)
    }

    /**
     * False when no behavior is attached.
     */
    private fun isSheetExpanded() = bottomSheet?.state == STATE_EXPANDED

    /**
     * True only when a behavior exists and fitToContents is false, which setData sets for an
     * upcoming shift with a map; a null behavior gives null == false, which is false.
     */
    private fun isSheetDraggable() = bottomSheet?.isFitToContents == false

    /**
     * While in progress, minWidth is raised to the current width so the button does not shrink
     * when text and icon are cleared, for example width 240 and minWidth 120 give 240; when done,
     * setData(shiftData) restores text, icon and clickability, or resets the sheet if no data was
     * stored.
     */
    fun applyStatus(status: ResultInfo<*>) = binding.run {
        if (status.isProgress) {
            actionButton.minWidth =
                max(actionButton.width, actionButton.minWidth)
            actionButton.text = null
            actionButton.icon = null
            actionButton.isClickable = false

            actionLoader.show()
        } else {
            actionLoader.hide()
            setData(shiftData)
        }
    }

    /**
     * Only toggles the loading container; the rest of the content is left as is.
     */
    fun setLoading(isLoading: Boolean) = binding.run {
        loadingContainer.setVisibleIf(isLoading)
    }

    /**
     * Must store data before the null check so applyStatus and onClick later see the same model
     * the views show.
     */
    fun setData(data: ShiftDetailModel?) {
        binding.run {
            shiftData = data
            // A null model hides and unlocks the sheet without touching the views' contents.
            if (data == null) {
                resetSheet()
                return
            }

            title.text = data.getTimerText(context)
            day.text = data.getDay().formatDate("EEE")
            // The day name uses the default locale, while the day number is formatted with
            // Locale.ENGLISH.
            date.text = data.getDay().formatDate("dd", Locale.ENGLISH)
            time.text = "${data.startTime} - ${data.endTime}"

            // The minute count from durationFrom is passed to the plural resource twice: as an Int
            // to choose the plural form and as the format argument, for example 510 giving the
            // text for 510 minutes in brackets.
            duration.text = "(${data.endTime.durationFrom(data.startTime).toMinutes().let {
                context.resources.getQuantityString(
                    R.plurals.mins_plurals,
                    it.toInt(),
                    it
                )
            }})"
            address.text = data.address

            actionButton.text = data.getActionLabel(context)
            // No icon is shown when the model has no iconRes.
            actionButton.icon = data.iconRes?.let { ContextCompat.getDrawable(context, it) }
            actionButton.backgroundTintList = context.getColorStateListCompat(data.colorRes)

            actionDescLabel.text = data.getStatusLabel(context)
            actionDescLabel.setTextColor(context.getColorCompat(data.getStatusColor()))
            // Text size 15 while on a break, 18 otherwise.
            actionDescLabel.textSize = if (data.isOnBreak()) 15f else 18f

            actionSubDescLabel.isVisible = data.isBreakActive()
            actionSubDescLabel.text = data.getBreaksPerDayText(context)
            actionSubDescLabel.setTextColorRes(data.getTextColor())

            // On a break the icon keeps its own colours and no padding; otherwise it is tinted
            // with on_primary_action and padded by 3dp.
            statusIcon.run {
                if (data.isOnBreak()) {
                    imageTintList = null
                    setPadding(0)
                } else {
                    imageTintList =
                        this@ScheduleShiftDetailView.context.getColorStateListCompat(R.color.on_primary_action)
                    setPadding(this@ScheduleShiftDetailView.viewDpToPixels(3f))
                }
            }
            statusIcon.loadImagePath(ImagePath.Resource(data.getIndicatorIcon()))
            statusIcon.backgroundTintList = context.getColorStateListCompat(data.getIndicatorColor())

            // The map and its description show only when the shift is late and also has
            // navigation.
            val isMapVisible = data.isLate() && data.hasNavigation()
            map.isVisible = isMapVisible
            mapDescription.isVisible = isMapVisible

            // Undoes what applyStatus did while in progress: clickable again and loader hidden.
            actionButton.isClickable = true
            actionLoader.isVisible = false

            actionButton.isVisible = data.isActionEnabled()
            removeButton.isVisible = data.isRemovable()

            val lp = dateLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Top margin of the date row is 32dp when ready or on a break, 8dp otherwise;
            // layoutParams is reassigned so the change is applied.
            val topMargin = if (data.isReady() || data.isOnBreak()) 32f else 8f
            lp.topMargin = context.dpToPixels(topMargin)
            dateLayout.layoutParams = lp


            // A route is drawn only when the status is UpcomingShift and its action is
            // NavigationStatus.Navigation.
            if (map.isVisible) {
                (data.getStatus() as? BreakStatus.UpcomingShift)?.let { upcomingShift ->
                    val navigation = upcomingShift.action as? NavigationStatus.Navigation
                    navigation?.let {
                        loadMap(it.lat, it.lng, it.radius)
                    }
                }
            }

            // Chooses the sheet mode; a status outside these branches leaves the sheet's state and
            // settings unchanged.
            when (data.getStatus()) {
                is BreakStatus.UpcomingShift -> {
                    if (map.isVisible) {
                        // Posted so the map's y and the parent's height are measured before the
                        // ratio is derived.
                        map.post {
                            val bottomNavHeight =
                                (context as? HomeActivity)?.bottomNavHeight() ?: context.dpToPixels(50f)
                            // Percent of the parent height per pixel; for example a 2000 px parent
                            // gives 0.05.
                            val percentage = (100f / (parent as View).height)
                            val mapY = map.y

                            // Map offset as a percentage of the parent height, turned into the half-expanded ratio below
                            val sum = percentage * (mapY + context.dpToPixels(20f))

                            bottomSheet?.setFitToContents(false)
                            // Expanded offset is screen height minus this view's height and the
                            // bottom nav height, for example 2400 - (1200 + 150) = 1050; without a
                            // HomeActivity the nav height defaults to 50dp.
                            bottomSheet?.setExpandedOffset(resources.displayMetrics.heightPixels - (height + bottomNavHeight))
                            // Peek height reaches 5dp below the title, so collapsed shows just the
                            // title.
                            bottomSheet?.setPeekHeight((title.y + title.height + context.dpToPixels(5f)).toInt())
                            // Turns the percentage into a fraction by dividing by 100, kept below 1.
                            // For example, sum 45.3 becomes 0.453.
                            bottomSheet?.setHalfExpandedRatio((sum / 100f).coerceAtMost(1f.nextDown()))
                            // Runs after the ratio is set so the sheet settles at the map's top;
                            // with mapY 800 and 20dp = 60 px on a 2000 px parent, 0.05 * 860 = 43,
                            // giving ratio 0.43.
                            halfExpandSheet()
                        }
                        // Set at once, before the posted block runs, so slides during that gap
                        // already drive the overlay.
                        sheetLocked = true
                    } else {
                        // Without a map the sheet fits its content, opens fully and stays
                        // unlocked, so sliding leaves the overlay and status bar alone.
                        sheetLocked = false
                        bottomSheet?.setFitToContents(true)
                        bottomSheet?.setPeekHeight((title.y + title.height + context.dpToPixels(5f)).toInt())
                        expandSheet()
                    }
                }

                // Inactive and on-break shifts rest collapsed at an 80dp peek with the overlay and
                // status bar driven by slides.
                BreakStatus.Inactive, is BreakStatus.InBreak -> {
                    sheetLocked = true
                    bottomSheet?.setPeekHeight(context.dpToPixels(80f))
                    bottomSheet?.setFitToContents(true)
                    collapseSheet()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // An overlay tap acts only on an expanded sheet: draggable mode drops back to
            // half-expanded, otherwise to collapsed.
            R.id.overlayBgView -> {
                if (isSheetExpanded()) {
                    if (isSheetDraggable()) {
                        halfExpandSheet()
                    } else {
                        collapseSheet()
                    }
                }
            }

            // A tap on the sheet body toggles between expanded and its resting state; from any
            // non-expanded state it expands.
            R.id.scheduleShiftDetailRoot -> {
                if (isSheetExpanded()) {
                    if (isSheetDraggable()) {
                        halfExpandSheet()
                    } else {
                        collapseSheet()
                    }
                } else {
                    expandSheet()
                }
            }

            // Checks run in order and the first true one wins: navigation, then start, then end
            // break, then take break.
            R.id.scheduleShiftInfoActionBtn -> {
                if (shiftData?.hasNavigation() == true) {
                    (shiftData?.getStatus() as? BreakStatus.UpcomingShift)?.let { upcomingShift ->
                        (upcomingShift.action as? NavigationStatus.Navigation)?.let { nav ->
                            val utils = Utils(context)
                            // Route runs from the device position read from Utils to the shift's
                            // navigation point.
                            AppUtils.openNavigation(
                                context,
                                utils.latLng.latitude,
                                utils.latLng.longitude,
                                nav.lat,
                                nav.lng
                            )
                        }
                    }
                } else if (shiftData?.isStartable() == true) {
                    // If startShiftCallback is null the elevis operator returns from onClick; if
                    // the id is null nothing is called.
                    shiftData?.id?.let(startShiftCallback ?: return)
                } else if (shiftData?.isOnBreak() == true) {
                    // Unlike the other actions, ending a break passes no id.
                    endBreakCallback?.invoke()
                } else if (shiftData?.canTakeBreak() == true) {
                    shiftData?.id?.let(takeBreakCallback ?: return)
                }
            }

            // Nothing happens without removeShiftCallback; an empty warning calls it directly,
            // while any other result, including a null warning, shows a yes/no alert with the
            // message (or an empty one) and calls it on yes.
            R.id.scheduleShiftRemoveBtn -> {
                removeShiftCallback?.run {
                    if (shiftData?.getRemoveShiftWarningMessage()?.isEmpty() == true) {
                        invoke()
                        return
                    }
                    binding.removeButton.context.showYesNoAlert(
                        message = shiftData?.getRemoveShiftWarningMessage().orEmpty(),
                        yesText = null,
                        callback = { invoke() })
                }
            }
        }
    }

    /**
     * distanceLat and distanceLong are the destination coordinates and distance is the circle
     * radius passed on to drawRouteOnMap.
     */
    private fun loadMap(
        distanceLat: Double,
        distanceLong: Double,
        distance: Double
    ) {
        val utils = Utils(context)

        // ApiAvailabilityHelper.isHmsOnly() decides which map implementation the factory builds.
        if (mapProvider == null) {
            mapProvider = MapProviders.Factory.createMapProvider(
                ApiAvailabilityHelper.isHmsOnly(),
                utils,
                LayoutInflater.from(context)
            )
        }

        val provider = mapProvider!!

        // The listener is replaced on each call, so the map-ready callback always draws the latest
        // destination with map gestures and location controls turned off.
        provider.setMapListener(object : MapReadyListener {
            // gs.MapReadyListener's onInfoWindowClick is the map-ready call.
            override fun onInfoWindowClick() {
                provider.apply {
                    val currentLatitude = utils.latLng.latitude
                    val currentLongitude = utils.latLng.longitude
                    setMyLocationEnabled(false)
                    setMyLocationButtonEnabled(false)
                    setAllGesturesEnabled(false)
                    setCompassEnabled(false)
                    drawRouteOnMap(
                        provider,
                        currentLatitude,
                        currentLongitude,
                        distanceLat, distanceLong,
                        distance
                    )
                }
            }
        })

        // On first use the map view is attached inside Utils.runSafely and the provider is
        // registered as a lifecycle observer of the activity, which must be a BaseActivity; the
        // route is then drawn by the ready callback.
        if (!provider.isReady()) {
            Utils.runSafely {
                provider.attachMapView(binding.map)
            }
            (context as BaseActivity).lifecycle.addObserver(provider)
        } else {
            // An already-ready map is cleared first so the old markers, circle and route do not
            // pile up, then redrawn at once.
            provider.apply {
                val currentLatitude = utils.latLng.latitude
                val currentLongitude = utils.latLng.longitude
                clearMap()
                drawRouteOnMap(
                    provider,
                    currentLatitude,
                    currentLongitude,
                    distanceLat, distanceLong,
                    distance
                )
            }
        }
    }

    /**
     * Draws the current position, the destination and a circle around it, then frames both points.
     */
    private fun drawRouteOnMap(
        provider: MapProvider,
        currentLatitude: Double, currentLongitude: Double,
        distanceLat: Double,
        distanceLong: Double,
        distance: Double
    ) {
        // A car icon marks the device position.
        provider.addMarker(R.drawable.ic_car_new_small, currentLatitude, currentLongitude, isTitleNeeded = false)

        // mutate() gives the drawable its own state so the tint does not change other uses of
        // ic_my_location; it is then rendered to a 42dp square bitmap.
        val markerBitmap =
            ContextCompat.getDrawable(context, R.drawable.ic_my_location)!!
                .mutate()
                .apply {
                    setTint(
                        context.getColorCompat(R.color.discount_and_alert_action)
                    )
                }
                .toBitmap(
                    42.dpToPixels(context),
                    42.dpToPixels(context),
                    Bitmap.Config.ARGB_8888
                )

        // Anchor 0.5, 0.5 centres the icon on the destination point.
        provider.addMarkerWithIcon(
            markerBitmap,
            distanceLat,
            distanceLong,
            isTitleNeeded = false,
            anchorX = 0.5f,
            anchorY = 0.5f
        )

        // Circle of radius distance around the destination, filled with the alert colour at 25
        // alpha.
        provider.addCircle(
            LatLng(
                distanceLat,
                distanceLong
            ),
            distance,
            context.getColorCompat(R.color.discount_and_alert_action_alpha_25),
            0f
        )

        // Camera bounds cover both the device position and the destination, with 150 passed as the
        // extra argument.
        provider.moveCameraToBounds(
            ArrayList(
                listOf(
                    LatLng(currentLatitude, currentLongitude),
                    LatLng(distanceLat, distanceLong),
                )
            ),
            150
        )
    }

}
