package com.prilaria.me

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.location.PlacesWithoutJava21
import com.prilaria.location.SelectLocationActivity
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.stores.Screens
import com.prilaria.touchShown
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Saved addresses through the location picker they open: a new one is placed, named and saved, and the list shows
 * it; a delete the server refuses tells its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    // the picker lays its controls out in one column above the map; a tall screen shows them all
    qualifiers = "w360dp-h2400dp",
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"]
)
class SavedAddressPickerTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val requests = CopyOnWriteArrayList<String>()
    private val office = """{"id":"b1","name":"Office","category":"work","latitude":24.7,"longitude":46.6,"address":"King Fahd Rd","sub_address":"","images":[]}"""
    private val saved = """{"id":"b9","name":"Home","category":"","latitude":24.7136,"longitude":46.6753,"address":"Olaya St","sub_address":"Gate 4","images":[]}"""

    @Before
    fun setUp() {
        Screens.prefs().forEach {
            it.putString("user_id", "u5")
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        ScreenKit.online()
        ScreenKit.androidCallbacks()
    }

    @After
    fun forgetThePlace() = Screens.prefs().forEach { prefs -> listOf("current_lat", "current_long").forEach { prefs.remove(it) } }

    /** The server: the saved places (the new one once saved), the picked point's address, and [answer] for the rest. */
    private fun serve(answer: (String) -> String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val line = request.method + " " + request.path + " " + request.body.readUtf8()
                requests += line
                return MockResponse().setBody(
                    when {
                        "check_discount_options" in line -> """{"code":200,"message":"ok","bookmarks":{"pickup":[$office${if (requests.any { "save_location_bookmark" in it }) ",$saved" else ""}]}}"""
                        "reverse_geocode" in line -> """{"code":200,"area":"Olaya","short_address":"Olaya St","city":"Riyadh"}"""
                        else -> answer(line)
                    }
                )
            }
        }
    }

    private fun list(screen: SavedAddressesActivity) = screen.findViewById<RecyclerView>(R.id.rvAddressList)!!

    private fun open(): SavedAddressesActivity {
        val screen = Robolectric.buildActivity(SavedAddressesActivity::class.java, Intent(app, SavedAddressesActivity::class.java)).setup().get()
        Screens.waitFor { list(screen).findViewHolderForAdapterPosition(0) != null }
        return screen
    }

    /** The picker the screen asked for, opened as the screen asked; it returns its answer to the screen once done. */
    private fun picker(screen: SavedAddressesActivity, steps: (SelectLocationActivity) -> Unit) {
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectLocationActivity::class.java.name, asked.intent.component!!.className)
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, asked.intent).setup().get()
        steps(picker)
        assertTrue(picker.isFinishing)
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun texts(screen: SavedAddressesActivity): List<String> {
        val shown = list(screen)
        shown.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY))
        shown.layout(0, 0, 1080, 2000)
        return ScreenKit.texts(shown)
    }

    @Test
    fun aNewAddressIsNamedSavedAndListed() {
        serve { line -> if ("save_location_bookmark" in line) """{"code":200,"message":"Saved","bookmark":$saved}""" else "{}" }
        val screen = open()
        touchShown(screen.findViewById(R.id.btnAddNewAddress)!!)
        picker(screen) { picker ->
            Screens.dragMapTo(picker, 24.75, 46.65)
            val address = picker.findViewById<TextView>(R.id.tvLocation)!!
            Screens.waitFor { address.text.toString() == "Olaya St" }
            assertEquals("Olaya St", address.text.toString())
            picker.findViewById<EditText>(R.id.etAddress)!!.setText("Gate 4")
            touchShown(picker.findViewById(R.id.confirmButton)!!)
            // The name: the dialog's ready "Home" label.
            val naming = ShadowDialog.getLatestDialog()
            touchShown(naming.findViewById(R.id.btnHome)!!)
            Screens.waitFor { picker.isFinishing }
        }

        val save = requests.single { "save_location_bookmark" in it }
        assertTrue(save.startsWith("POST /api/users/u5/save_location_bookmark"))
        assertTrue(save.contains("Home") && save.contains("Gate 4") && save.contains("24.75"))
        assertTrue(requests.none { it.startsWith("PATCH") })
        Screens.waitFor { "Home" in texts(screen) }
        assertTrue(texts(screen).containsAll(listOf("Office", "Home")))
    }

    @Test
    fun aRefusedDeleteTellsItsMessage() {
        serve { line -> if ("delete_location_bookmark" in line) """{"code":422,"message":"An order still goes to this address"}""" else "{}" }
        val screen = open()
        touchShown(list(screen).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivEditLocation)!!)
        picker(screen) { picker ->
            touchShown(picker.findViewById(R.id.tvRemoveSavedAddress)!!)
            val confirm = ShadowDialog.getLatestDialog()
            touchShown(confirm.window!!.decorView.findViewWithText(app.getString(R.string.lbl_yes)))
            Screens.waitFor { picker.isFinishing }
        }

        assertTrue(requests.any { it.startsWith("POST /api/users/u5/delete_location_bookmark") && "location_id=b1" in it })
        val alert = ScreenKit.awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "An order still goes to this address" in ScreenKit.texts(it.window!!.decorView) } }
        assertTrue(alert.isShowing)
    }

    private fun android.view.View.findViewWithText(text: String): android.view.View =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
}
