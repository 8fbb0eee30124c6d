package com.prilaria.courier

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.prilaria.R
import com.prilaria.clickComposeText
import com.prilaria.composeTexts
import com.prilaria.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The takeover banner the courier tab shows a courier (as CourierPendingOrdersFragment shows it): it asks them to get the courier app. */
@RunWith(RobolectricTestRunner::class)
class MraseelTakOverBannerDialogTest {
    @Test
    fun showsTheBannerWhichCannotBeDismissedAndOpensTheStore() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Prilaria) }
        val banner = MraseelTakOverBannerDialog.getInstance()
        banner.show(host.supportFragmentManager, MraseelTakOverBannerDialog::class.java.simpleName)
        idleUntil { banner.dialog?.isShowing == true }

        val window = banner.dialog!!.window!!.decorView
        idleUntil { composeTexts(window).contains(host.getString(R.string.mraseel_takeover_banner_title)) }
        assertTrue(composeTexts(window).contains(host.getString(R.string.mraseel_takeover_banner_title)))
        banner.dialog!!.onBackPressed()
        idleUntil { true }
        assertEquals(true, banner.dialog?.isShowing)

        clickComposeText(window, host.getString(R.string.download_now))
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market", store.data!!.scheme)
        assertFalse(store.data.toString().isEmpty())
    }
}
