package app.menu

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.alerts.Alert
import com.prilaria.bean.alerts.ButtonAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The duplicate-order popup (nothing built shows it yet), built as its constructor asks over a screen, from the server's alert. */
@RunWith(RobolectricTestRunner::class)
class DuplicateOrderPopupHelperTest {
    private var controller: ActivityController<AppCompatActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun show(buttons: String, onNavigation: (ButtonAction) -> Unit, onAction: (ButtonAction) -> Unit): Dialog {
        ShadowDialog.reset()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { controller = it }.get()
        activity.setTheme(R.style.Theme_Prilaria)
        val alert = Gson().fromJson("""{"title":{"text":"Already ordered"},"body":{"text":"An order from this shop is on its way"},
            "icon":{"url":"","width":40,"height":40},"buttons":$buttons}""", Alert::class.java)
        DuplicateOrderPopupHelper(activity, activity.lifecycleScope).show(alert, onNavigation, onAction)
        return ScreenKit.awaitMain { ShadowDialog.getLatestDialog() }
    }

    @Test
    fun showsTheAlertAndItsSecondButtonHandsOnItsAction() {
        var navigated: ButtonAction? = null
        var acted: ButtonAction? = null
        val dialog = show("""[{"text":"View order","action":{"type":"navigate","orderId":"o-7"}},
            {"text":"Order again","action":{"type":"continue"}}]""", { navigated = it }, { acted = it })

        assertEquals("Already ordered", dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("An order from this shop is on its way", dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        assertEquals("View order", dialog.findViewById<TextView>(R.id.btnPositive)!!.text.toString())
        val second = dialog.findViewById<TextView>(R.id.btnNegative)!!
        assertEquals("Order again", second.text.toString())
        ScreenKit.tap(second)

        assertEquals("continue", acted!!.type)
        assertNull(navigated)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aSingleButtonAlertShowsNoSecondButtonAndNavigates() {
        var navigated: ButtonAction? = null
        val dialog = show("""[{"text":"View order","action":{"type":"navigate","orderId":"o-7"}}]""", { navigated = it }, {})

        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnNegative)!!.visibility)
        ScreenKit.tap(dialog.findViewById(R.id.btnPositive)!!)

        assertEquals("o-7", navigated!!.orderId)
        assertFalse(dialog.isShowing)
    }
}
