package app.dialog

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.Utils
import com.prilaria.R
import com.prilaria.bean.CallOptionsBean
import com.prilaria.bean.ServiceManualDataBean
import network.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The app/dialog dialogs the built screens open, each shown from an activity and clicked through. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private val activity: AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Prilaria) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    @After
    fun forgetLastClick() {
        // Utils.isClickAllowed drops taps within a second of the last one, app-wide (a static);
        // Robolectric restarts the clock for every test, so a click of an earlier test would block.
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun online() {
        val manager = activity.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Runs the main looper until the server's answer has been handled there. */
    private fun <T> awaitMain(value: () -> T?): T {
        repeat(1200) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing arrived")
    }

    @Test
    fun configurableDialogShowsTitleAndMessageAndConfirms() {
        var confirmed = 0
        val dialog = DialogUtils.showConfigurableDialog(
            activity, "Your order is placed", "Done", mOnOkCallback = ConfirmListener { confirmed++ }, positiveText = "Great"
        )!!
        idle()

        assertEquals("Done", dialog.text(R.id.tvTitle))
        assertEquals("Your order is placed", dialog.text(R.id.tvMessage))
        assertEquals("Great", dialog.text(R.id.btnPositive))
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelableDialogClosesOnBack() {
        val dialog = DialogUtils.showCancelableDialog(activity, "Try again later", "Oops", true)!!
        idle()

        @Suppress("DEPRECATION")
        dialog.onBackPressed()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun yesNoDialogAsksAndAnswersThroughItsButtons() {
        var yes = 0
        fun show() = DialogUtils.showYesNoDialog(activity, "Remove item?", "Cart", true, "Remove", "Keep", DialogListener { yes++ })

        val dialog = show()
        idle()
        assertEquals("Cart", dialog.text(R.id.tvTitle))
        assertEquals("Remove item?", dialog.text(R.id.tvMessage))
        assertEquals("Keep", dialog.text(R.id.btnNegative))
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()
        assertEquals(1, yes)
        assertFalse(dialog.isShowing)

        val again = show()
        again.findViewById<Button>(R.id.btnNegative)!!.performClick()
        assertEquals(1, yes)
        assertFalse(again.isShowing)
    }

    @Test
    fun yesNoDialogsNegativeButtonReachesOnNegative() {
        val answers = mutableListOf<String>()
        val dialog = DialogUtils.showYesNoDialog(activity, "Allow the overlay?", "Courier", true, "OK", "Cancel", object : DialogListener {
            override fun onPositive(dialog: Dialog) { answers += "positive" }
            override fun onNegative(dialog: Dialog) { answers += "negative" }
        })

        dialog.findViewById<Button>(R.id.btnNegative)!!.performClick()
        assertEquals(listOf("negative"), answers)
    }

    @Test
    fun gpsDialogOpensTheLocationSettings() {
        var yes = 0
        val dialog = DialogUtils.showGpsEnableDialog(activity, 7, DialogListener { yes++ }, null)

        assertEquals(activity.getString(R.string.msg_alert_gps_enable), dialog.text(R.id.btnPositive))
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", opened.intent.action)
        assertEquals(7, opened.requestCode)
        assertEquals(1, yes)
    }

    @Test
    fun updateDialogStaysAndSendsToTheStorePage() {
        DialogUtils.showUpdateDialog(activity)
        val dialog = ShadowDialog.getLatestDialog()

        assertEquals(activity.getString(R.string.msg_updateChecker), dialog.text(R.id.tvMessage))
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun callOptionsDialOneNumberOrThePickedRow() {
        val dialed = mutableListOf<String>()
        val callback = object : CallOptionsDialog.Callback { override fun dial(phoneNumber: String) { dialed += phoneNumber } }

        val one = DialogUtils.showCallOptionsDialog(activity, listOf(CallOptionsBean("Courier", "+100")), callback)!!
        idle()
        assertEquals(activity.getString(R.string.lbl_call), one.text(R.id.btnPositive))
        assertEquals(activity.getString(R.string.lbl_me_cancel), one.text(R.id.btnNegative))
        one.findViewById<Button>(R.id.btnPositive)!!.performClick()
        assertFalse(one.isShowing)

        val many = DialogUtils.showCallOptionsDialog(
            activity, listOf(CallOptionsBean("Courier", "+100"), CallOptionsBean("Store", "+200")), callback
        )!!
        idle()
        val rows = many.findViewById<LinearLayout>(R.id.llCallMultiple)!!
        assertEquals("Store", rows.getChildAt(1).findViewById<TextView>(R.id.tvPhone)!!.text.toString())
        rows.getChildAt(1).performClick()
        assertEquals(listOf("+100", "+200"), dialed)
    }

    @Test
    fun bookmarkDialogSavesOnceANameIsTyped() {
        val saved = mutableListOf<String>()
        val dialog = BookmarkDialog.create(activity).setTitle("Save this place")
            .setListener(TextSubmitListener { _, label -> saved += label }).show()!!
        idle()

        assertEquals("Save this place", dialog.text(R.id.tvMessage))
        assertEquals(activity.getString(R.string.lbl_ready_label_home), dialog.text(R.id.btnHome))
        val save = dialog.findViewById<Button>(R.id.btnPositive)!!
        assertFalse(save.isEnabled)
        dialog.findViewById<EditText>(R.id.edLocationName)!!.setText("Gym")
        assertTrue(save.isEnabled)
        com.prilaria.tapTheShownWord(dialog.window!!.decorView, activity.getString(R.string.lbl_save_f_caps))
        assertEquals(listOf("Gym"), saved)
    }

    @Test
    fun progressDialogShowsUntilHidden() {
        DialogUtils.showProgressDialog(activity, "Orders", "Loading")
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)

        DialogUtils.hideProgressDialog(activity)
        idle()
        assertFalse(progress.isShowing)
    }

    @Test
    fun serviceManualShowsTheStepsAndGoesOnOnceEveryStepIsRead() {
        online()
        val server = MockWebServer().apply { start() }
        server.enqueue(MockResponse().setBody(
            """{"code":200,"data":[{"service_manual_steps":[{"description":"Wear the bag"},{"description":"Keep the receipt"}]}]}"""
        ))
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok"}"""))
        val restUrl = ApiClient.restBaseUrl
        ApiClient.restBaseUrl = server.url("/v6/").toString()
        try {
            val actions = mutableListOf<String>()
            DialogUtils.showServiceManualDialog(activity, ServiceManualDataBean("start_order", "h1"), { actions += it }, activity.lifecycleScope)

            val manual = awaitMain { ShadowDialog.getLatestDialog() }
            assertEquals("/v6/shops/get_manual?manual_hash=h1", server.takeRequest().path)
            val steps = manual.findViewById<RecyclerView>(R.id.rvSteps)!!
            assertEquals("Keep the receipt", steps.getChildAt(1).findViewById<TextView>(R.id.tvStep)!!.text.toString())
            val done = manual.findViewById<TextView>(R.id.tvDone)!!
            assertFalse(done.isEnabled)
            assertEquals(activity.getString(R.string.lbl_ok_got_it), done.text.toString())
            steps.getChildAt(0).findViewById<View>(R.id.llCheck)!!.performClick()
            steps.getChildAt(1).findViewById<View>(R.id.llCheck)!!.performClick()
            assertTrue(done.isEnabled)
            done.performClick()

            assertEquals("/v6/shops/manual_read?manual_hash=h1", server.takeRequest().path)
            assertEquals("start_order", awaitMain { actions.singleOrNull() })
            assertFalse(manual.isShowing)
        } finally {
            ApiClient.restBaseUrl = restUrl
            server.shutdown()
        }
    }
}
