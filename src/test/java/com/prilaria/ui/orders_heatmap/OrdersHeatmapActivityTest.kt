package com.prilaria.ui.orders_heatmap

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.AppConstants
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.toastsOver
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.OperationAnswers
import data.repo.answer
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The courier's orders heatmap, opened as the pending-orders tab opens it (a plain intent): it asks the server for
 * the heatmap around the courier's location and draws the answer's areas on the Google map in the answer's colours;
 * a refused answer shows its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrdersHeatmapActivityTest.DeliveredMap::class], instrumentedPackages = ["com.google.android.gms.maps"])
class OrdersHeatmapActivityTest {
    /**
     * Play services' map never loads under Robolectric: the map view hands out a map whose remote side only keeps
     * the polygons it is asked to draw.
     */
    @Implements(MapView::class)
    class DeliveredMap : org.robolectric.shadows.ShadowViewGroup() {
        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) {
            Handler(Looper.getMainLooper()).post { callback.onMapReady(GoogleMap(remote(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)) }
        }
    }

    companion object {
        val drawn = CopyOnWriteArrayList<PolygonOptions>()

        /** One of the map's remote interfaces: each call answers a default (another remote for an interface). */
        fun remote(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            if (method.name == "addPolygon") drawn += args[0] as PolygonOptions
            val kind = method.returnType
            when {
                method.name == "equals" -> self === args[0]
                method.name == "hashCode" -> System.identityHashCode(self)
                method.name == "toString" -> type.name
                kind.isInterface -> remote(kind)
                kind == java.lang.Boolean.TYPE -> false
                kind == Integer.TYPE -> 0
                kind == java.lang.Float.TYPE -> 0f
                kind == java.lang.Double.TYPE -> 0.0
                kind == java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
    }

    @get:Rule
    val api = ApiServer()

    private var screen: ActivityController<OrdersHeatmapActivity>? = null
    private lateinit var answers: OperationAnswers

    @After
    fun close() {
        screen?.destroy()
        drawn.clear()
        AppConstants.setUserDetail(null)
    }

    private fun open(answer: String): OrdersHeatmapActivity {
        val app = RuntimeEnvironment.getApplication() as PrilariaApp
        online()
        // a signed-in courier, as the splash reads the saved profile, at a known location
        val detail = Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true}}""", UserDetail::class.java)
        app.getPrefs().saveObject("user_model", detail)
        AppConstants.setUserDetail(detail)
        app.getPrefs().saveString("user_id", "u1")
        app.getPrefs().saveString("current_lat", "24.7136")
        app.getPrefs().saveString("current_long", "46.6753")
        answers = api.answer(rest = mapOf("orders_heatmap_geojson" to answer))
        com.prilaria.ScreenKit.androidCallbacks()
        screen = Robolectric.buildActivity(OrdersHeatmapActivity::class.java, Intent(app, OrdersHeatmapActivity::class.java)).setup()
        return screen!!.get()
    }

    @Test
    fun drawsTheHeatmapAroundTheCourier() {
        val activity = open(
            """{"code":200,"message":"ok","data":{"type":"FeatureCollection","features":[{"type":"Feature",
            "properties":{"fill":"#FF0000","fill-opacity":0.4,"stroke":"#00FF00","stroke-width":2},
            "geometry":{"type":"Polygon","coordinates":[[[46.6,24.7],[46.7,24.7],[46.7,24.8],[46.6,24.7]]]}}]}}"""
        )
        idleUntil { drawn.isNotEmpty() }
        val request = "http://server${answers.sent("orders_heatmap_geojson").single().substringBefore(' ')}".toHttpUrl()
        assertEquals("/api/users/u1/orders_heatmap_geojson", request.encodedPath)
        assertEquals("24.7136", request.queryParameter("latitude"))
        assertEquals("46.6753", request.queryParameter("longitude"))

        assertEquals(activity.getString(R.string.lbl_orders_heatmap_title), activity.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertEquals(1, drawn.size)
        assertEquals(Color.argb(102, 255, 0, 0), drawn[0].fillColor)
        assertEquals(Color.GREEN, drawn[0].strokeColor)
        assertEquals(2f, drawn[0].strokeWidth)
        assertEquals(4, drawn[0].points.size)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingProgressBar)!!.visibility)
    }

    @Test
    fun aRefusedAnswerShowsItsMessage() {
        val activity = open("""{"code":403,"message":"Heatmap is for couriers on shift"}""")
        val toasts = toastsOver(activity)
        idleUntil { toasts.isNotEmpty() }
        assertEquals("Heatmap is for couriers on shift", toasts.last())
        assertTrue(drawn.isEmpty())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingProgressBar)!!.visibility)
    }
}
