package com.prilaria.location.presentation

import addaddress.LocationSelectionFlow
import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.location.inject.LocationModule
import app.location5.DropOffFlow
import com.prilaria.R
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The drop-off location choice, shown over the screen that asks for it (as the React bridge shows it over its
 * activity): it lists the user's saved places from the server, and a picked one goes to that screen; a user who
 * must confirm a location can't close it.
 */
@RunWith(RobolectricTestRunner::class)
class DropOffLocationOptionsBottomSheetTest {
    @get:Rule
    val api = ApiServer()

    private val paths = CopyOnWriteArrayList<String>()

    /** The screen the sheet is shown over: it hears the user's choice. */
    class Host : AppCompatActivity(), DropOffLocationOptionsBottomSheet.ConfirmLocationListener {
        val picked = mutableListOf<String>()
        override fun onLocationConfirmed() { picked += "map" }
        override fun onEnableLocation() { picked += "enable" }
        override fun onBookmarkSelected(bookmarkPlaceBean: BookmarkPlaceBean) { picked += bookmarkPlaceBean.id.toString() }
    }

    private fun show(saved: String = SAVED): Pair<Host, DropOffLocationOptionsBottomSheet> {
        val app = RuntimeEnvironment.getApplication() as PrilariaApp
        Screens.prefs().forEach {
            it.saveBoolean("isLogin", true)
            it.saveString("user_id", "u42")
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        Screens.online()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                return MockResponse().setBody(
                    if (request.path!!.contains("bookmark_locations")) saved else """{"code":200}"""
                )
            }
        }
        // The location repository is kept for the life of the process, with the REST client of the server it was
        // first made for: this test's server is another one.
        LocationModule::class.java.getDeclaredField("cachedRepository").apply { isAccessible = true }.set(null, null)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = DropOffLocationOptionsBottomSheet.newInstance(LocationSelectionFlow.ORDERING, DropOffFlow.NORMAL_FLOW)
        sheet.show(host.supportFragmentManager, "DropOffLocationSheet")
        shadowOf(Looper.getMainLooper()).idle()
        return host to sheet
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsTheSavedPlacesAndHandsOnThePickedOne() {
        val (host, sheet) = show()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.location_recyclerview)!!
        Screens.waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(paths.toString(), paths.any { it.contains("users/u42/bookmark_locations") })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // "Office" names a place type: the row reads it in the app's language (Arabic unless set otherwise).
        val office = rows.first { "Tahlia St" in texts(it) }
        assertTrue(rows.any { "Home" in texts(it) })

        office.performClick()
        assertEquals(listOf("b7"), host.picked)
        sheet.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLocationThatMustBeConfirmedCannotBeClosed() {
        val (_, sheet) = show()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.location_recyclerview)!!
        Screens.waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // Ordering without a confirmed location: no close icon, and back does not close the sheet.
        assertEquals(false, sheet.isCancelable)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.ivClose)!!.visibility)
        sheet.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPlaceNamedAsItsCategoryShowsTheReadyLabel() {
        // Saved as "home" in the category "home": the row reads the ready label of the place type.
        val (_, sheet) = show("""{"code":200,"bookmarks":{"pickup":[{"id":"b9","name":"home","category":"home","latitude":24.8,"longitude":46.7,"address":"Olaya St","full_address":"Olaya St, Riyadh"}]}}""")
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.location_recyclerview)!!
        Screens.waitFor { (list.adapter?.itemCount ?: 0) >= 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        assertTrue(rows.toString(), rows.any { sheet.getString(R.string.lbl_ready_label_home) in it && "home" !in it })
        sheet.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val SAVED = """{"code":200,"bookmarks":{"pickup":[{"id":"b7","name":"Office","category":"work","latitude":24.7,"longitude":46.6,"address":"Tahlia St","full_address":"Tahlia St, Riyadh"},{"id":"b8","name":"Home","category":"home","latitude":24.8,"longitude":46.7,"address":"Olaya St","full_address":"Olaya St, Riyadh"}]}}"""
    }
}
