package app.analytics2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import com.prilaria.R
import com.prilaria.bean.CourierLastLocationBean
import com.prilaria.bean.CourierLastLocationMainBean
import com.prilaria.bean.CourierLastLocationParamBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.location.LatLng
import app.common.ImageLoader
import app.common.Logger
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.common.ViewSizeHelper
import app.common.dpToPx
import app.dialog.DialogUtils
import app.graphql.BuyerOrderDetailQuery.Data
import app.graphql.input.OrderStatus2
import featureflags.FeatureFlags
import network.ApiClient
import dispatcher.ConnectionState
import logging.LatLngInterpolator
import gs.MapProvider
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.extensions.ifNull
import app.extensions.notNull

class BuyerOrderDetailsMapManager(private val mContext: Context, val objUtils: Utils, val mapProvider: MapProvider, var orderDetail: Data, private val isfromFullMapScreen: Boolean) {
    private lateinit var trackingManager: PusherManager
    private var sentAt: Long? = null

    private var dropOffBitmap: Bitmap? = null
    private var lastLocation: Location? = null
    var currentLocation: Location? = null

    private var paddingLeft: Int = 0
    private var paddingTop: Int = 0
    private var paddingRight: Int = 0
    private var paddingBottom: Int = 0
    private var paddingAll: Int = 0

    private val driverMarkers = ArrayList<LatLng>()
    private val allMarkers = ArrayList<LatLng>()
    private val zoomLevel = 17f

    private val driverTag = "marker_driver"
    private val dropOffTag = "marker_drop_off"
    private val storePickupTag = "marker_store_pickup"

    private fun moveCameraToMarkers(markersAll: ArrayList<LatLng>, isAnimate: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            animateCameraDelayed(isAnimate, markersAll)
        }, 500)
    }

    /**
     * A failure in either camera call falls back to a fixed move rather than leaving the camera
     * where it was.
     */
    private fun animateCameraDelayed(
        z: Boolean,
        list: ArrayList<LatLng>
    ) {
        try {
            if (z) {
                mapProvider.animateCameraToBounds(list, paddingAll, 500)
            } else {
                mapProvider.moveCameraToBounds(list, paddingAll)
            }
        } catch (e: Exception) {
            mapProvider.moveCamera(objUtils.latLng.latitude, objUtils.latLng.longitude, zoomLevel)
            e.printStackTrace()
        }
    }

    /**
     * With no network, only the initial load still reports ETA data from what is known; later
     * refreshes do nothing.
     */
    private fun fetchCourierLocation(isFromInit: Boolean) {
        if (!Utils.isNetworkAvailable(mContext)) {
            return if (isFromInit) {
                updateEtaInfo()
            } else {
                return
            }
        }

        val channelName = orderDetail.order?.details?.tracking?.channelName
        // No tracking channel means there is nothing to query, so the base point from the order is
        // used directly.
        if (channelName.isNullOrEmpty()) {
            updateCourierLocation(isFromInit, null)
            return
        }

        val channelName2 = orderDetail.order?.details?.tracking?.channelName ?: ""
        val authToken = AppPrefs.authToken
        val courierId = orderDetail.order?.details?.courier?.id ?: ""
        val userId = AppPrefs.getUserId()

        val model = CourierLastLocationParamBean(channelName2, authToken, courierId, userId)
        val courierLastLocation = if (FeatureFlags.enableTrackingV2.isEnabled()) {
            ApiClient.api().getCourierLastLocation(model)
        } else {
            ApiClient.api().getCourierLastLocationLegacy(model)
        }
        courierLastLocation.enqueue(object : Callback<CourierLastLocationMainBean> {
            override fun onFailure(call: Call<CourierLastLocationMainBean>, t: Throwable) {
                // The callback can arrive after the screen closes; returning early keeps map and
                // marker calls off a dead activity.
                if ((objUtils.context as Activity).isFinishing) return
                updateCourierLocation(isFromInit, null)
            }

            override fun onResponse(
                call: Call<CourierLastLocationMainBean>,
                response: Response<CourierLastLocationMainBean>
            ) {
                if ((objUtils.context as Activity).isFinishing) return
                Utils.runSafely {
                    // A successful response with a null courier location changes nothing, not even
                    // the fallback to the base point.
                    if (response.isSuccessful && response.body()!!.code < 300) {
                        response.body()!!.courierLastLocationBean?.notNull {
                            currentLocation = Location("current")
                            currentLocation!!.latitude = latitude ?: 0.00
                            currentLocation!!.longitude = longitude ?: 0.00
                            updateCourierLocation(isFromInit, this)
                        }

                    } else {
                        updateCourierLocation(isFromInit, null)
                    }
                }
            }
        })
    }

    private fun getDriverLatLng(): LatLng {
        // A live location wins over the tracking base point; when neither is present this yields
        // 0,0, which isValidLatLng rejects.
        return currentLocation?.let { LatLng(it.latitude, it.longitude) }
            ?: LatLng(
                orderDetail.order?.details?.tracking?.courierTrackingInfo?.baseLat ?: 0.00,
                orderDetail.order?.details?.tracking?.courierTrackingInfo?.baseLng ?: 0.00
            )
    }

    private fun collectMarkers(list: ArrayList<LatLng>) {
        // With a courier, the points framed depend on status, e.g. PICKING_ORDER frames driver and
        // pickup only; without one, pickup and drop-off.
        if (orderDetail.order?.details?.courier != null && isValidLatLng(getDriverLatLng())) {
            addDriverPoint(list)

            if (getOrderStatus() == OrderStatus2.AUTO_ACCEPTED) {
                addPickupPoint(list)
                addStorePoint(list)
            } else if (getOrderStatus() == OrderStatus2.PICKING_ORDER) {
                addPickupPoint(list)
            } else {
                addStorePoint(list)
            }

        } else {
            addPickupPoint(list)
            addStorePoint(list)
        }

        // The short delay posts the fit after the current main-thread work, so it runs after any
        // map changes queued before it.
        Handler(Looper.getMainLooper()).postDelayed({
            fitCameraToMarkers(list)
        }, 10)
    }

    /**
     * fitBounds can throw, for example on an empty list or before layout; the fallback centres on
     * objUtils.latLng at zoom 17.
     */
    private fun fitCameraToMarkers(list: ArrayList<LatLng>) {
        try {
            mapProvider.moveCameraToBounds(list, paddingAll)
        } catch (e: Exception) {
            mapProvider.moveCamera(objUtils.latLng.latitude, objUtils.latLng.longitude, zoomLevel)
            e.printStackTrace()
        }
    }

    private fun getOrderStatus() = orderDetail.order?.status ?: OrderStatus2.UNKNOWN__

    private fun isDelivering() =
        getOrderStatus() == OrderStatus2.DELIVERING || getOrderStatus() == OrderStatus2.DROPOFF_ARRIVED

    /**
     * A coordinate of exactly 0.0 in either axis counts as missing, because every null in the
     * order data falls back to 0.0.
     */
    private fun isValidLatLng(latLng: LatLng) =
        latLng.latitude != 0.0 && latLng.longitude != 0.0

    private fun updateEtaInfo() {
        val driverLatLng = getDriverLatLng()
        var distanceToPickup = 0f
        var distanceToDelivery = 0f
        var hasData = false

        // Distances are reported only when a driver marker was actually placed at this exact
        // point; otherwise zeros go out with hasData false.
        if (orderDetail.order?.details?.courier != null && isValidLatLng(driverLatLng)
            && driverMarkers.contains(driverLatLng)
        ) {

            distanceToPickup = AppUtils.latLngDistanceInKilometers(
                LatLng(
                    orderDetail.order?.details?.pickupLocation?.lat ?: 0.00,
                    orderDetail.order?.details?.pickupLocation?.long ?: 0.00
                ), driverLatLng
            )

            distanceToDelivery = AppUtils.latLngDistanceInKilometers(
                driverLatLng,
                LatLng(
                    orderDetail.order?.details?.dropoffLocation?.lat ?: 0.00,
                    orderDetail.order?.details?.dropoffLocation?.long ?: 0.00
                )
            )
            hasData = true
        }

        trackMapViewLoaded(distanceToPickup, distanceToDelivery, hasData, orderDetail)
    }

    // Set while the driver marker is being rotated and moved; incoming locations are ignored meanwhile
    private var isDriverBearingSet = false
    private fun moveDriverMarker() {
        if (mapProvider.hasMarker(driverTag)) {
            // The driver entry in allMarkers is refreshed to the current position so the camera
            // fit includes where the courier is now.
            removeStaleDriverMarkers()

            val driverIconBuilder = LatLngInterpolator.Linear()

            Utils.runSafely {
                // bearingTo throws on a null location; runSafely swallows that, and the marker is
                // then only moved, not rotated.
                val bearing = lastLocation!!.bearingTo(currentLocation!!)
                // A zero bearing means no movement or identical points; skipping it keeps the
                // current heading instead of snapping north.
                if (bearing != 0f) {
                    isDriverBearingSet = true
                    mapProvider.rotateMarker(driverTag, bearing)
                    scheduleDriverIconUpdate()
                }
            }

            // The 500 ms delay lets the rotation run before the position change and camera move,
            // and only then re-opens isDriverBearingSet.
            Handler(Looper.getMainLooper()).postDelayed({
                mapProvider.animateMarker(
                    driverTag,
                    LatLng(
                        currentLocation!!.latitude,
                        currentLocation!!.longitude
                    ),
                    driverIconBuilder
                )
                moveCameraToMarkers(allMarkers, true)
                isDriverBearingSet = false
            }, 500)
        } else {
            addDriverMarker()
        }
    }

    private fun handleLocationUpdate(location: String) {
        Utils.runSafely { parseLocationJson(location) }
    }

    private var isDriverIconSet = false
    private fun parseLocationJson(s: String) {
        Logger.error("Location - $s")
        // Pusher updates are dropped while a rotate-and-move is still pending, so the marker is
        // never moved by two overlapping animations.
        if (isDriverBearingSet) return
        val obj = JSONObject(s)
        val latC = obj.getString("latitude")
        val lngC = obj.getString("longitude")

        // The first update seeds sentAt, so its own timestamp is compared with itself and is not
        // treated as older.
        if (sentAt == null) {
            sentAt = AppUtils.parseToLong(obj.getString("sent_at"))
        }

        val isOlderLocation = trackingManager.isOlderThan(
            AppUtils.parseToLong(obj.getString("sent_at")),
            sentAt ?: 0
        )

        // Out-of-order pushes are discarded, which keeps the marker from jumping back to an
        // earlier position.
        if (isOlderLocation) return

        sentAt = AppUtils.parseToLong(obj.getString("sent_at"))

        // On the first push both points are the same, so the bearing computed in moveDriverMarker
        // is 0 and no rotation happens.
        if (lastLocation == null) {
            lastLocation = Location("last")
            lastLocation!!.latitude = latC.toDouble()
            lastLocation!!.longitude = lngC.toDouble()
        }

        currentLocation = Location("current")
        currentLocation!!.latitude = latC.toDouble()
        currentLocation!!.longitude = lngC.toDouble()

        mapProvider.setMarkerVisible(true, this.driverTag)
        moveDriverMarker()
        // The new position becomes the origin for the next bearing, so rotation always follows the
        // last two accepted fixes.
        lastLocation = currentLocation
    }

    /**
     * The map is cleared and padded before markers are placed, so the camera fits use the current
     * padding.
     */
    fun showMap(needInteraction: Boolean = true) {
        mapProvider.clearMap()
        mapProvider.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        setupMapUi(needInteraction)
        scheduleMarkerUpdate()
        refreshMarkersOnMap(true)
    }

    private fun refreshMarkersOnMap(isFromInit: Boolean) {
        if (mapProvider.isLocationEnabled()) {
            mapProvider.clearMap()
            driverMarkers.clear()
            allMarkers.clear()
            // Both marker images are cached after the first load, so later refreshes skip the
            // image download.
            if (this.courierBitmap != null && dropOffBitmap != null) {
                addAllMarkers(isFromInit)
            } else {
                val markerSize = 21.0F.dpToPx()
                // Marker images are loaded off the main thread, the markers are then added on it
                CoroutineScope(Dispatchers.IO).launch {
                    courierBitmap = ImageLoader.with(objUtils.context)
                        .dataToLoad(orderDetail.order?.details?.pickupLocation?.url ?: "")
                        .requestSize(ViewSizeHelper.Size(markerSize, markerSize))
                        .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                        .build()
                        .getBitmap()

                    dropOffBitmap = ImageLoader.with(objUtils.context)
                        .dataToLoad(orderDetail.order?.details?.dropoffLocation?.url ?: "")
                        .requestSize(ViewSizeHelper.Size(markerSize, markerSize))
                        .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                        .build()
                        .getBitmap()

                    withContext(Dispatchers.Main) {
                        addAllMarkers(isFromInit)
                    }
                }
            }
        }
    }

    private fun scheduleDriverIconUpdate() {
        // The car icon is swapped only once, 250 ms after the first rotation, and never if the
        // activity is finishing.
        if (!isDriverIconSet) {
            Handler(Looper.getMainLooper()).postDelayed({
                if ((objUtils.context as Activity).isFinishing) return@postDelayed
                isDriverIconSet = true
                Utils.runSafely { setDriverIcon() }
            }, 250)
        }
    }

    /**
     * Missing locations are filled from the tracking base point, so the marker has a position even
     * before any push arrives.
     */
    private fun updateCourierLocation(isFromInit: Boolean, courierLocationFromAPI: CourierLastLocationBean? = null) {
        if (lastLocation == null) {
            val location = Location("last")
            lastLocation = location
            location.latitude = orderDetail.order?.details?.tracking?.courierTrackingInfo?.baseLat ?: 0.0
            lastLocation?.longitude = orderDetail.order?.details?.tracking?.courierTrackingInfo?.baseLng ?: 0.0
        }
        if (currentLocation == null) {
            currentLocation = Location("current")
        }
        // Coordinates from the API replace only the values set inside this block.
        courierLocationFromAPI.notNull {
            currentLocation?.latitude = latitude ?: 0.0
            currentLocation?.latitude = latitude ?: 0.0
        }.ifNull {
            currentLocation?.latitude = orderDetail.order?.details?.tracking?.courierTrackingInfo?.baseLat ?: 0.0
            currentLocation?.longitude = orderDetail.order?.details?.tracking?.courierTrackingInfo?.baseLng ?: 0.0
        }
        moveDriverMarker()
        moveCameraToMarkers(allMarkers, true)
        if (isFromInit) {
            updateEtaInfo()
        }
    }

    private fun removeStaleDriverMarkers() {
        var i = 0
        while (i < allMarkers.size) {
            val point = allMarkers[i]
            // Entries are matched by note, which addMarker sets to the tag; plain points added
            // elsewhere without a note are left alone.
            if (point.note == driverTag) {
                allMarkers[i] = point.copy(
                    latitude = currentLocation?.latitude ?: 0.0,
                    longitude = currentLocation?.longitude ?: 0.0
                )
            }
            i++
        }
    }

    @SuppressLint("MissingPermission")
    private fun setupMapUi(needInteraction: Boolean) {
        mapProvider.setMapToolbarEnabled(true)
        mapProvider.setMyLocationButtonEnabled(false)
        mapProvider.setTrafficEnabled(true)
        // The zoom preference is capped at the same level used by the fallback camera move.
        mapProvider.setMaxZoomPreference(zoomLevel)
        mapProvider.setMyLocationEnabled(needInteraction)
    }

    private var courierBitmap: Bitmap? = null

    private fun setDriverIcon() {
        mapProvider.changeMarkerIcon(
            icon =
                if (isfromFullMapScreen) R.drawable.ic_car_new_large else R.drawable.ic_car_new_small,
            tag = this.driverTag
        )
    }

    private fun addDriverMarker() {
        val driverLatLng = getDriverLatLng()
        SentryLogcatAdapter.d("driverLatLng ", "Latitude " + driverLatLng.latitude + " Longitude " + driverLatLng.longitude)
        if (isValidLatLng(driverLatLng)) {
            val iconRes =
                if (isfromFullMapScreen) R.drawable.ic_car_new_large else R.drawable.ic_car_new_small
            addMarker(
                location = driverLatLng,
                tag = this.driverTag,
                iconRes = iconRes,
                title = objUtils.context.resources.getString(R.string.lbl_courier)
            )
            driverMarkers.add(driverLatLng)
            allMarkers.add(driverLatLng)
        }
    }

    private fun addDriverPoint(listOfLocations: ArrayList<LatLng>) {
        val driverLatLng = getDriverLatLng()
        if (isValidLatLng(driverLatLng)) {
            listOfLocations.add(driverLatLng)
        }
    }

    private fun addStorePoint(listOfLocations: ArrayList<LatLng>) {
        val storeLocation =
            LatLng(
                orderDetail.order?.details?.dropoffLocation?.lat ?: 0.00,
                orderDetail.order?.details?.dropoffLocation?.long ?: 0.00
            )
        if (isValidLatLng(storeLocation)) {
            listOfLocations.add(storeLocation)
        }
    }

    private fun addMarker(location: LatLng, tag: String, iconRes: Int, title: String) {
        location.note = tag
        driverMarkers.add(location)

        mapProvider.addMarker(
            icon = iconRes,
            latitude = location.latitude,
            longitude = location.longitude,
            title = title,
            snippet = title,
            isTitleNeeded = AppUtils.isAccessibilityServiceEnabled(mContext),
            tag = tag
        )
    }

    private fun addCustomMarker(
        location: LatLng,
        tag: String,
        resource: Bitmap,
        title: String
    ) {
        val markerView =
            (objUtils.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(
                    if (isfromFullMapScreen) R.layout.custom_marker_buyer_order
                    else R.layout.custom_marker_buyer_order_small, null
                )

        markerView.findViewById<ImageView>(R.id.ivPin)?.setImageBitmap(resource)

        location.note = tag
        driverMarkers.add(location)

        mapProvider.addMarkerWithIcon(
            icon = Utils.createDrawableFromView(objUtils.context, markerView),
            latitude = location.latitude,
            longitude = location.longitude,
            title = title,
            snippet = title,
            isTitleNeeded = AppUtils.isAccessibilityServiceEnabled(mContext),
            tag = tag
        )
    }

    /**
     * Custom markers are added for pickup and drop-off always, but they join the camera fit only
     * in the matching status.
     */
    private fun addAllMarkers(isFromInit: Boolean) {
        courierBitmap?.notNull {
            val storePickupLocation = LatLng(
                orderDetail.order?.details?.pickupLocation?.lat ?: 0.00,
                orderDetail.order?.details?.pickupLocation?.long ?: 0.00
            )
            addCustomMarker(
                location = storePickupLocation,
                tag = storePickupTag,
                resource = this,
                title = objUtils.context.resources.getString(R.string.lbl_courier)
            )
            if (getOrderStatus() == OrderStatus2.PICKING_ORDER) {
                allMarkers.add(storePickupLocation)
            }
        }

        dropOffBitmap?.notNull {
            val dropOffLocation = LatLng(
                orderDetail.order?.details?.dropoffLocation?.lat ?: 0.00,
                orderDetail.order?.details?.dropoffLocation?.long ?: 0.00
            )
            addCustomMarker(
                location = dropOffLocation,
                tag = dropOffTag,
                resource = this,
                title = objUtils.context.resources.getString(R.string.lbl_drop_off)
            )

            if (isDelivering()) {
                allMarkers.add(dropOffLocation)
            }
        }

        if (orderDetail.order?.details?.courier != null) {
            addDriverMarker()
            // The last location is fetched only when no live location exists; otherwise the ETA is
            // reported straight away on first load.
            if (currentLocation == null) {
                fetchCourierLocation(isFromInit)
            } else if (isFromInit) {
                updateEtaInfo()
            }
            initTracking()
        }
    }

    private fun addPickupPoint(listOfLocations: ArrayList<LatLng>) {
        val pickupLocation =
            LatLng(
                orderDetail.order?.details?.pickupLocation?.lat ?: 0.00,
                orderDetail.order?.details?.pickupLocation?.long ?: 0.00
            )
        if (isValidLatLng(pickupLocation)) {
            listOfLocations.add(pickupLocation)
        }
    }

    fun initTracking() {
        // The tracking client is built once per manager; repeated calls only reconnect it.
        if (!::trackingManager.isInitialized) {
            orderDetail.order?.details?.tracking?.let { tracking ->
                val cluster = tracking.pusherCluster ?: ""
                val key = tracking.pusherKey ?: ""
                val channel = tracking.channelName ?: ""
                trackingManager = PusherManager(
                    cluster,
                    key,
                    channel,
                    object : PusherManager.PusherListener {
                        override fun onDataReceived(data: String) {
                            Logger.debug("Pusher onEvent - $data")
                            handleLocationUpdate(data)
                        }

                        override fun onStateChanged(state: ConnectionState?) {
                            Logger.debug("Pusher Status - ${state?.name}")
                            DialogUtils.showLongToast("Connection State ${state?.name}")
                        }
                    })
            }
        }
        startTracking()
    }

    fun startTracking() {
        if (::trackingManager.isInitialized) {
            trackingManager.connect2()
        }
    }

    fun refresh() {
        refreshMarkersOnMap(false)
        scheduleMarkerUpdate()
    }

    fun setPaddingAll(paddingAll: Int) {
        this.paddingAll = paddingAll
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.paddingLeft = left
        this.paddingTop = top
        this.paddingRight = right
        this.paddingBottom = bottom
    }

    fun stopTracking() {
        if (::trackingManager.isInitialized) {
            trackingManager.disconnect()
        }
    }

    /**
     * Any exception while collecting points or fitting the camera is swallowed, so a refresh
     * cannot crash the screen.
     */
    fun scheduleMarkerUpdate() {
        val list = ArrayList<LatLng>()
        Utils.runSafely { collectMarkers(list) }
    }
}
