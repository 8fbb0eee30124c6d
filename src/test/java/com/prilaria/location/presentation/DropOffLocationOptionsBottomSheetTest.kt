package com.prilaria.location.presentation

import addaddress.LocationSelectionFlow
import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.location.inject.LocationModule
import app.location5.DropOffFlow
import com.prilaria.R
import com.prilaria.ScreenKit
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

/**
 * The drop-off location choice, shown over the screen that asks for it (as the React bridge shows it over its
 * activity): a user who must confirm a location can't close it (the listing and a picked place: HomeDropOffSheetTest).
 */
@RunWith(RobolectricTestRunner::class)
class DropOffLocationOptionsBottomSheetTest {
    @get:Rule
    val api = ApiServer()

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
            it.saveString("user_auth_token", "t1")
            it.saveString("user_id", "u42")
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        Screens.online()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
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
        val rows = (0 until list.childCount).map { ScreenKit.texts(list.getChildAt(it)) }
        assertTrue(rows.toString(), rows.any { sheet.getString(R.string.lbl_ready_label_home) in it && "home" !in it })
        sheet.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val SAVED = """{"code":200,"bookmarks":{"pickup":[{"id":"b7","name":"Office","category":"work","latitude":24.7,"longitude":46.6,"address":"Tahlia St","full_address":"Tahlia St, Riyadh"},{"id":"b8","name":"Home","category":"home","latitude":24.8,"longitude":46.7,"address":"Olaya St","full_address":"Olaya St, Riyadh"}]}}"""
    }
}
