package com.prilaria.me

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.location.SelectLocationActivity
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The saved addresses of the Me area: the user's pickup bookmarks, and adding one on the map. */
@RunWith(RobolectricTestRunner::class)
class SavedAddressesActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
        ScreenKit.androidCallbacks()
        app.getPrefs().putString("user_id", "u5")
    }

    private fun open() = Robolectric.buildActivity(SavedAddressesActivity::class.java,
        Intent(app, SavedAddressesActivity::class.java)).setup().get()

    /** The screen opened on a list holding one saved place, "Home", once it shows. */
    private fun openWithHome(): SavedAddressesActivity {
        api.rest("""{"code":200,"message":"ok","bookmarks":{"pickup":[
            {"id":"b1","name":"Home","category":"home","latitude":24.7,"longitude":46.6,"address":"King Fahd Rd","sub_address":"","images":[]}]}}""")
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.rvAddressList)!!
        ScreenKit.awaitMain { list.adapter?.itemCount?.takeIf { it > 0 } }
        return screen
    }

    @Test
    fun listsTheSavedPlacesAndAddsOneOnTheMap() {
        val screen = openWithHome()
        val list = screen.findViewById<RecyclerView>(R.id.rvAddressList)!!
        val sent = api.server.takeRequest()
        assertTrue(sent.path!!.startsWith("/api/users/u5/check_discount_options?"))
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        assertTrue(ScreenKit.texts(list).contains("Home"))
        assertTrue(com.prilaria.shownWord(screen.window.decorView, screen.getString(R.string.lbl_saved_addresses)) != null) // the screen's title
        // the empty state is not shown over a list with places
        assertEquals(null, com.prilaria.shownWord(screen.window.decorView, screen.getString(R.string.error_no_saved_location)))

        com.prilaria.tapTheShownWord(screen.window.decorView, screen.getString(R.string.lbl_add))
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(SelectLocationActivity::class.java.name, picker.component!!.className)
    }

    @Test
    fun aRefusedListShowsTheMessageAndTheEmptyState() {
        api.rest("""{"code":401,"message":"Sign in again"}""")
        val screen = open()
        val dialog = ScreenKit.awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).contains("Sign in again"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.noDataGroup)!!.visibility)
        assertTrue(com.prilaria.onScreen(screen.findViewById(R.id.tvNoAddressText)!!))
    }

    @Test
    fun aReloadAfterThePickerTellsItsRefusalOnce() {
        val screen = openWithHome()
        val list = screen.findViewById<RecyclerView>(R.id.rvAddressList)!!
        ScreenKit.tap(screen.findViewById(R.id.btnAddNewAddress)!!)
        val picker = shadowOf(screen).nextStartedActivityForResult.intent

        // The picker answers, the list reloads and the server refuses it: one dialog tells so.
        api.rest("""{"code":401,"message":"Sign in again"}""")
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("location_action_msg", "Saved"))
        ScreenKit.awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Sign in again" in ScreenKit.texts(it.window!!.decorView) } }
        ScreenKit.idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && "Sign in again" in ScreenKit.texts(it.window!!.decorView) })
    }
}
