/*
 * Keeps the tracked orders, feeds each coordinate broadcast into one shared `ZoneDetector`, and
 * reports the zone steps it detects to the server. A detected step is stored in prefs under a
 * "monitor_manager" key. After the dwell interval, the step is checked again against the current
 * location and reported only if it still holds. A successful report clears that key. Departures
 * seen without an arrival keep the closest location to the zone in the same key. `updateOrders`
 * and `addOrder` keep the order map in sync, and they register the broadcast receiver while orders
 * exist and unregister it when none remain.
 */
package app.zone

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import app.common.Utils
import app.common.Logger
import app.common.registerReceivers
import app.common.unregisterReceiverSafely
import featureflags.FeatureFlags
import network.ApiClient
import com.prilaria.bean.CourierZoneStatus
import com.prilaria.bean.ServiceManualDefaultBean
import com.prilaria.bean.monitorzone.OrderLocationInfo
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

object ZoneDetectorManager {
    /**
     * The flag holds seconds; for example, 30 becomes 30000 ms of wait before a detected step is
     * checked again.
     */
    private val intervalMillis =
        FeatureFlags.pickupDropoffZoneDwellSeconds.value.toLong() * 1000
    /**
     * A flag value that does not parse as a number, such as "abc", falls back to a 100 m radius.
     */
    private val radius: Float =
        FeatureFlags.pickupDropoffZoneRadius.value.toFloatOrNull() ?: 100f

    /**
     * Collects the action values that were reported successfully. The set is not split by order,
     * and it is sent along as the "debug" parameter of each report.
     */
    private val reportedActions: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    @SuppressLint("StaticFieldLeak")
    private val objUtils = Utils(PrilariaApp.getInstance())
    /**
     * Mirrors whether `updateReceiver` is registered, so `setMonitoring` can skip repeated calls.
     */
    private val receiverRegistered = AtomicBoolean(false)
    /**
     * Keyed by order id. Entries are added only by `addOrder` and removed only by `updateOrders`.
     */
    private val orderLocations = hashMapOf<String, OrderLocationInfo>()
    /**
     * Both detector callbacks are routed into this object: stored steps go to `onZoneDetected`,
     * and departures without an arrival go to `onZoneActionExpected`.
     */
    private val detector = ZoneDetector(radius, objUtils).apply {
        setOnZoneDetectedListener { orderId, action ->
            onZoneDetected(orderId, action)
        }
        setOnActionExpectedListener { orderId, action, userLocation ->
            onZoneActionExpected(orderId, action, userLocation)
        }
    }

    /**
     * Sends an action report to the server.
     *
     * @param actionType The zone status nature (PICKUP_ARRIVAL, etc.).
     * @param value The timestamp or value associated with the action.
     * @param methodType requesting context
     * @param orderId The ID of the order.
     */
    private fun sendActionReport(
        actionType: CourierZoneStatus,
        value: String,
        methodType: String,
        orderId: String
    ) {
        // Returns silently without network or login, leaving the stored action state in place, so
        // no report is sent for this step.
        if (!Utils.isNetworkAvailable(PrilariaApp.getInstance())) return
        if (!AppPrefs.isLoggedIn()) return
        val objParams = HashMap<String, String>()
        objParams["iCourierId"] = AppPrefs.getUserId()
        // The coordinates are read from `objUtils.latLng` at send time, not taken from the
        // location where the step was detected.
        objParams["clatitude"] = "${objUtils.latLng.latitude}"
        objParams["clongitude"] = "${objUtils.latLng.longitude}"
        objParams["action_type"] = actionType.value
        objParams["action_timing"] = value
        objParams["method_type"] = methodType
        objParams["debug"] = "$reportedActions"

        ApiClient.getApiService().updateZoneAction(
            orderId, objParams
        ).enqueue(object : Callback<ServiceManualDefaultBean> {
            // A failed call is ignored, so the action state stays stored and `reportedActions`
            // stays unchanged.
            override fun onFailure(call: Call<ServiceManualDefaultBean>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<ServiceManualDefaultBean>,
                response: Response<ServiceManualDefaultBean>
            ) {
                // Only a successful response marks the action as reported and removes its stored
                // state.
                if (response.isSuccessful) {
                    reportedActions.add(actionType.value)
                    clearActionState(orderId, actionType)
                } else {
                    Logger.error(
                        Utils.getOrDefaultError(
                            PrilariaApp.getInstance(), response.errorBody()
                        )
                    )
                }
            }
        })
    }

    /**
     * A null action clears every action key of the order; `updateOrders` uses this when an order
     * drops out.
     */
    private fun clearActionState(orderId: String, action: CourierZoneStatus?) {
        if (action != null) {
            objUtils.prefs.remove(actionKey(orderId, action))
        } else
            for (actionValue in CourierZoneStatus.values())
                objUtils.prefs.remove(actionKey(orderId, actionValue))
    }

    /**
     * In the shown calls, the action passed here is never null. Order "42" with value "Arrive"
     * gives "monitor_manager42_arrive", which differs from the detector's "monitor_detector" keys.
     */
    private fun actionKey(orderId: String, action: CourierZoneStatus?): String {
        val actionKey = action?.let { "_${it.value.lowercase()}" }
        return "monitor_manager$orderId$actionKey"
    }

    /**
     * Handles zone status custom case
     * @param orderId The ID of the order.
     * @param action The zone status nature (PICKUP_ARRIVAL, etc.).
     * @param userLocation user current location
     */
    private fun onZoneActionExpected(
        orderId: String,
        action: CourierZoneStatus,
        userLocation: LatLng
    ) {
        // The stored state is "value:millis" when written by `onZoneDetected`, or
        // "value:millis,lat:x,lng:y" when written by this method.
        val actionKey = actionKey(orderId, action)
        val state = objUtils.prefs.getString(actionKey)
        when (action) {
            CourierZoneStatus.PICKUP_DEPARTURE -> {
                // If the order is not tracked, the method returns before saving anything.
                val orderLocationInfo = orderLocations[orderId] ?: return
                val location1 = Location("").apply {
                    latitude = orderLocationInfo.pickUpLat
                    longitude = orderLocationInfo.pickUpLng
                }
                if (state.isNullOrEmpty().not()) {
                    // Check if there is any closer location to the pickup location
                    val latStartIndex = state!!.indexOf(",lat:")
                    val lngStartIndex = state.indexOf(",lng:")
                    val providedLat = if (latStartIndex >= 0 && latStartIndex < lngStartIndex)
                        state.substring(latStartIndex + 5, lngStartIndex).toDoubleOrNull() else null
                    val providedLng =
                        if (latStartIndex >= 0 && latStartIndex < lngStartIndex) state.substring(lngStartIndex + 5)
                            .toDoubleOrNull() else null
                    if (providedLat != null && providedLng != null) {
                        val location2 = Location("").apply {
                            latitude = userLocation.latitude
                            longitude = userLocation.longitude
                        }
                        val distance = location2.distanceTo(location1) // current location distance
                        val distance2 = Location("").apply {
                            latitude = providedLat
                            longitude = providedLng
                        }.distanceTo(location1) // provided location distance
                        // The state is kept unless the current location is strictly closer to the
                        // pickup point. With 80 m stored, a location at 60 m is saved, while one
                        // at 80 m returns. The key therefore holds the closest point seen so far.
                        if ((distance < distance2).not()) return
                    }
                }
            }

            CourierZoneStatus.DROP_OFF_DEPARTURE -> {
                val orderLocationInfo = orderLocations[orderId] ?: return
                val location1 = Location("").apply {
                    latitude = orderLocationInfo.dropOffLat
                    longitude = orderLocationInfo.dropOffLng
                }
                if (state.isNullOrEmpty().not()) {
                    // Check if there is any closer location to the drop-off location
                    val pattern = "lat:([^,]+)".toRegex()
                    val providedLat = pattern.find(state!!)?.groupValues?.get(1)?.toDoubleOrNull()
                    val pattern2 = "lng:([^,]+)".toRegex()
                    val providedLng = pattern2.find(state)?.groupValues?.get(1)?.toDoubleOrNull()
                    if (providedLat != null && providedLng != null) {
                        val location2 = Location("").apply {
                            latitude = userLocation.latitude
                            longitude = userLocation.longitude
                        }
                        val distance = location2.distanceTo(location1) // current location distance
                        val distance2 = Location("").apply {
                            latitude = providedLat
                            longitude = providedLng
                        }.distanceTo(location1) // provided location distance
                        if ((distance < distance2).not()) return
                    }
                }
            }

            else -> {
            }
        }
        // Reached when no usable coordinates are stored, when the location is closer, or for any
        // other action. For example, it writes "X:123,lat:1.5,lng:2.5".
        objUtils.prefs.saveString(
            actionKey,
            "${action.value}:${System.currentTimeMillis()}" +
                    ",lat:${userLocation.latitude},lng:${userLocation.longitude}"
        )
    }

    /**
     * Handles zone status updates.
     * @param orderId The ID of the order.
     * @param action The zone status nature (PICKUP_ARRIVAL, etc.).
     */
    private fun onZoneDetected(orderId: String, action: CourierZoneStatus) {
        // Departures fix their reported timing at detection time. Arrivals get the time when the
        // report is sent, after the dwell delay.
        val missingValue = when (action) {
            CourierZoneStatus.PICKUP_ARRIVAL, CourierZoneStatus.DROP_OFF_ARRIVAL -> null
            CourierZoneStatus.PICKUP_DEPARTURE, CourierZoneStatus.DROP_OFF_DEPARTURE -> "${System.currentTimeMillis()}"
        }
        // An untracked order stops here, so nothing is stored or scheduled, even though the
        // detector has already set its flag.
        val orderLocationInfo = orderLocations[orderId] ?: return
        val actionKey = actionKey(orderId, action)
        // This plain value carries no lat/lng, so a later `onZoneActionExpected` call for the same
        // key overwrites it.
        objUtils.prefs.saveString(actionKey, "${action.value}:${System.currentTimeMillis()}")
        // Schedule validation after interval
        GlobalScope.launch {
            delay(intervalMillis)
            val currentLocation = objUtils.locationHelper.currentLatLng
            val isValidAction = detector.validateNextAction(
                orderId, action,
                currentLocation, LatLng(
                    orderLocationInfo.pickUpLat,
                    orderLocationInfo.pickUpLng
                ),
                LatLng(
                    orderLocationInfo.dropOffLat,
                    orderLocationInfo.dropOffLng
                )
            )
            // If the step no longer holds, `validateNextAction` has already removed the detector
            // flag, and no report is sent.
            if (isValidAction)
            // Time to share the action with the server
                sendActionReport(action, missingValue ?: "${System.currentTimeMillis()}", "manual", orderId)
        }
    }

    @Synchronized
    private fun setMonitoring(func: Boolean) {
        // Registering or unregistering happens only on a real change, and `@Synchronized` keeps
        // that check and the flag update together.
        if (func == receiverRegistered.get()) return
        if (func)
            PrilariaApp.getInstance().registerReceivers(
                updateReceiver,
                "broadcast_update_coordinates"
            )
        else
            PrilariaApp.getInstance().unregisterReceiverSafely(updateReceiver)
        receiverRegistered.set(func)
    }

    /**
     * Starts monitoring the given order if it is not tracked yet.
     */
    fun addOrder(orderLocationInfo: OrderLocationInfo) {
        // An order that is already tracked keeps its first coordinates, and a new entry with the
        // same id is ignored.
        if (orderLocations[orderLocationInfo.orderId] == null)
            orderLocations[orderLocationInfo.orderId] = orderLocationInfo
        // Called on every add, including repeats; `setMonitoring` turns it into a no-op once the
        // receiver is registered.
        setMonitoring(true)
    }

    /**
     * Bulk updates
     * @param orders
     * */
    fun updateOrders(orders: List<OrderLocationInfo>) {
        // Returns early only when there is nothing tracked and nothing incoming.
        if (orders.isEmpty() && orderLocations.isEmpty()) return // no op
        // Cleanup
        val iterator = orderLocations.iterator()
        // For example, tracked {A, B} with incoming [B, C] clears and removes A, keeps B, and then
        // adds C below.
        outerLoop@ while (iterator.hasNext()) {
            val entry = iterator.next()
            for (order in orders)
                if (order.orderId == entry.value.orderId) continue@outerLoop
            // This order is removed
            detector.cleanupOrder(entry.value.orderId)
            clearActionState(entry.value.orderId, null)
            iterator.remove()
        }
        // Terminate when no orders are active
        if (orderLocations.isEmpty()) setMonitoring(false)
        // Insert
        orders.forEach { order ->
            addOrder(order)
        }
    }

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the coordinate broadcast triggers detection; any other intent action is
            // ignored.
            if (intent.action.equals("broadcast_update_coordinates")) {
                val currentLatLng = objUtils.locationHelper.currentLatLng
                // A current location equal to the helper's default location is skipped, so that
                // value never triggers zone detection.
                val isZeroCoordinate = currentLatLng.latitude ==
                        objUtils.locationHelper.defaultLocation.latitude &&
                        currentLatLng.longitude ==
                        objUtils.locationHelper.defaultLocation.longitude
                if (isZeroCoordinate) return
                // Every tracked order is checked against the same current location.
                for (order in orderLocations) {
                    detector.onLocationUpdate(
                        orderId = order.value.orderId,
                        location = currentLatLng,
                        pickUpLocation = LatLng(
                            order.value.pickUpLat,
                            order.value.pickUpLng
                        ),
                        dropOffLocation = LatLng(
                            order.value.dropOffLat,
                            order.value.dropOffLng
                        )
                    )
                }
            }
        }
    }
}
