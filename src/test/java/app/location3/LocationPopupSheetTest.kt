package app.location3

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.stores.Screens
import com.prilaria.touchShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The send-order confirmation sheet with the branch on a map (on a device with Huawei services, whose map the app
 * picks there), from the server's static labels: it shows the branch and the labels' texts, and its buttons hand
 * the action back; labels without a cancel choice or an instruction leave those out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api"]
)
class LocationPopupSheetTest {
    private val answers = mutableListOf<String>()

    private fun labels(extra: String) = Gson().fromJson(
        """{"send_order_labels":{"send_order_confirmation_popup":{"title":"Send the order to this branch?",
           "confirmation_btn":"Send","cancel_btn":"Another branch","branch_details":{"name":"Olaya branch",
           "latitude":"24.70","longitude":"46.60","distance":"2 km away","address":"Olaya St, Riyadh"}$extra}}}""",
        StaticLabelsBean::class.java
    )

    private fun show(labels: StaticLabelsBean): LocationPopupSheet {
        Screens.prefs().forEach {
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        // Utils.isClickAllowed drops taps within a second of the last one, app-wide (a static): an earlier test's tap must not swallow this one's.
        app.common.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = LocationPopupSheet(activity, labels, "send_order")
        sheet.setListener(object : LocationPopupListener {
            override fun onConfirm(action: String?) { answers += "confirm $action" }
            override fun onCancel(action: String?) { answers += "cancel $action" }
        })
        sheet.show()
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun text(sheet: LocationPopupSheet, id: Int) = sheet.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun showsTheBranchAndHandsBackTheChoice() {
        val sheet = show(labels(""","instruction":"The courier picks up here""""))
        assertEquals("Send the order to this branch?", text(sheet, R.id.tvTitle))
        assertEquals("Olaya St, Riyadh", text(sheet, R.id.tvAddress))
        assertEquals("2 km away", text(sheet, R.id.tvDistanceAway))
        assertEquals("The courier picks up here", text(sheet, R.id.tvDescription))
        assertEquals("Send", text(sheet, R.id.btnConfirm))
        assertEquals("Another branch", text(sheet, R.id.btnCancel))

        sheet.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertEquals(listOf("confirm send_order"), answers)
        sheet.dismiss()
    }

    @Test
    fun labelsWithoutACancelChoiceOrInstructionLeaveThemOut() {
        val sheet = show(labels(""","show_dont_send_order_button":false"""))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.btnCancel)!!.visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tvDescription)!!.visibility)

        touchShown(sheet.findViewById(R.id.llClose)!!)
        assertFalse(sheet.isShowing)
        assertTrue(answers.isEmpty())
    }
}
