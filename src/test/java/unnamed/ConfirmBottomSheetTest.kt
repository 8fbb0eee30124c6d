package unnamed

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.common.AppConstants
import app.common.Utils
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.UserDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment

/**
 * The go-offline confirmation sheet over a courier's screen: it shows its question and answers, offers an online
 * courier to go offline as well, and hands the answer to its listener; an offline courier isn't offered that.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmBottomSheetTest {
    private val answers = mutableListOf<String>()

    private fun courier(online: Boolean) = AppConstants.setUserDetail((
        Gson().fromJson("""{"user":{"iUserId":"c3","mode":"COURIER","bNotification":$online}}""", UserDetail::class.java)
    ).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })

    @After
    fun signOut() = AppConstants.setUserDetail(null)

    private fun show(): Pair<ConfirmBottomSheet, View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ConfirmBottomSheet(Utils(activity), "Leave the order?", "Leave", "Stay")
        sheet.setListener(object : ConfirmBottomSheet.Listener {
            override fun onPositive() { answers += "positive" }
            override fun onNegative() { answers += "negative" }
        })
        sheet.show()
        shadowOf(Looper.getMainLooper()).idle()
        return sheet to ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTitle)!!.rootView
    }

    @Test
    fun anOnlineCourierMayAlsoGoOffline() {
        courier(online = true)
        val (sheet, root) = show()
        assertTrue(sheet.isShowing())
        assertEquals("Leave the order?", root.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("Stay", root.findViewById<TextView>(R.id.btnNegative)!!.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.clGoOffline)!!.visibility)

        root.findViewById<SwitchCompat>(R.id.ivSwitchOffline)!!.isChecked = true
        root.findViewById<View>(R.id.btnPositive)!!.performClick()
        assertEquals(listOf("positive"), answers)
        assertTrue(sheet.isCheckboxChecked())
        sheet.dismiss()
        assertFalse(sheet.isShowing())
    }

    @Test
    fun anOfflineCourierIsNotOfferedToGoOffline() {
        courier(online = false)
        val (sheet, root) = show()
        assertEquals(View.GONE, root.findViewById<View>(R.id.clGoOffline)!!.visibility)
        root.findViewById<View>(R.id.btnNegative)!!.performClick()
        assertEquals(listOf("negative"), answers)
        sheet.dismiss()
    }
}
