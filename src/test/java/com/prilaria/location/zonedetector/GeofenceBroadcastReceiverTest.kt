package com.prilaria.location.zonedetector

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeofenceBroadcastReceiverTest.RecordingAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class GeofenceBroadcastReceiverTest {

    @Implements(FirebaseAnalytics::class)
    class RecordingAnalytics {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            events += name to params!!
        }

        companion object {
            val events = mutableListOf<Pair<String, Bundle>>()
        }
    }

    private fun geofenceIntent(transition: Int, vararg ids: String): Intent {
        val list = ArrayList<ByteArray>()
        for (id in ids) {
            val geofence = Geofence.Builder().setRequestId(id).setCircularRegion(24.7, 46.6, 100f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setLoiteringDelay(60000)
                .setTransitionTypes(transition).build()
            val parcel = Parcel.obtain()
            (geofence as Parcelable).writeToParcel(parcel, 0)
            list += parcel.marshall()
            parcel.recycle()
        }
        return Intent()
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", list)
    }

    @Test
    fun dwellAndExitAreLoggedAsZoneEvents() {
        RecordingAnalytics.events.clear()
        val context = RuntimeEnvironment.getApplication()
        val receiver = GeofenceBroadcastReceiver()

        receiver.onReceive(context, geofenceIntent(Geofence.GEOFENCE_TRANSITION_DWELL, "pickup_77"))
        receiver.onReceive(context, geofenceIntent(Geofence.GEOFENCE_TRANSITION_EXIT, "dropoff_78"))
        // Departures are sent after the dwell delay.
        assertEquals(1, RecordingAnalytics.events.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))

        val (dwellName, dwell) = RecordingAnalytics.events[0]
        val (exitName, exit) = RecordingAnalytics.events[1]
        assertEquals("broadcast_zone_detected", dwellName)
        assertEquals("pickup_arrival", dwell.getString("value"))
        assertEquals("77", dwell.getString("zone_id"))
        assertEquals("geo", dwell.getString("method_type"))
        assertEquals("broadcast_zone_detected", exitName)
        assertEquals("dropoff_departure", exit.getString("value"))
        assertEquals("78", exit.getString("zone_id"))
    }

    @Test
    fun enterTransitionSendsNothing() {
        RecordingAnalytics.events.clear()
        GeofenceBroadcastReceiver().onReceive(
            RuntimeEnvironment.getApplication(),
            geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, "pickup_1")
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(0, RecordingAnalytics.events.size)
    }
}
