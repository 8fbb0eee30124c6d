package app.location3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.stores.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The credit-line send-order confirmation with the branch on a map (on a device with Huawei services), from the
 * server's static labels: it shows the branch, the credit-line instruction and its steps, and Confirm hands the
 * action back; labels that offer no "don't send" choice leave it out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api"]
)
class LocationPopupTest {
    private val answers = mutableListOf<String>()

    private fun labels(showCancel: Boolean) = Gson().fromJson(
        """{"send_order_labels":{"send_order_confirmation_popup":{"title":"Send the order on credit?",
           "confirmation_btn":"Send","cancel_btn":"Don't send","cancel_btn_sub":"Choose another branch",
           "show_dont_send_order_button":$showCancel,
           "branch_details":{"name":"Olaya branch","latitude":"24.70","longitude":"46.60","distance":"2 km","address":"Olaya St, Riyadh"},
           "credit_line_instructions":{"instruction":{"lable":"Paid from your credit line","type":"info"},
             "actions":[{"detail":"The courier buys the order","icon":""},{"detail":"You pay at the end of the month","icon":""}]}}}}""",
        StaticLabelsBean::class.java
    )

    private fun show(showCancel: Boolean): LocationPopup {
        Screens.prefs().forEach {
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        // Utils.isClickAllowed drops taps within a second of the last one, app-wide (a static): an earlier test's tap must not swallow this one's.
        app.common.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = LocationPopup(activity, labels(showCancel), "send_order")
        popup.setListener(object : LocationPopupListener {
            override fun onConfirm(action: String?) { answers += "confirm $action" }
            override fun onCancel(action: String?) { answers += "cancel $action" }
        })
        popup.show()
        shadowOf(Looper.getMainLooper()).idle()
        return popup
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheBranchAndTheCreditLineStepsAndHandsBackTheChoice() {
        val popup = show(showCancel = true)
        val shown = texts(popup.window!!.decorView)
        assertTrue(shown.containsAll(listOf("Send the order on credit?", "Olaya branch", "Olaya St, Riyadh", "2 km",
            "Paid from your credit line", "The courier buys the order", "You pay at the end of the month", "Don't send")))
        assertEquals(2, popup.findViewById<LinearLayout>(R.id.llInstructions)!!.childCount)

        popup.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertEquals(listOf("confirm send_order"), answers)
        popup.dismiss()
    }

    @Test
    fun labelsWithoutTheDontSendChoiceLeaveItOut() {
        val popup = show(showCancel = false)
        assertEquals(View.GONE, popup.findViewById<View>(R.id.llCancel)!!.visibility)
        popup.dismiss()
    }
}
