package com.prilaria.courier

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.prilaria.R
import com.prilaria.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The takeover banner the courier tab shows a courier (as CourierPendingOrdersFragment shows it): it asks them to get the courier app. */
@RunWith(RobolectricTestRunner::class)
class MraseelTakOverBannerDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheBannerWhichCannotBeDismissedAndOpensTheStore() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Prilaria) }
        val banner = MraseelTakOverBannerDialog.getInstance()
        banner.show(host.supportFragmentManager, MraseelTakOverBannerDialog::class.java.simpleName)
        idleUntil { banner.dialog?.isShowing == true }

        compose.onNodeWithText(host.getString(R.string.mraseel_takeover_banner_title)).assertExists()
        banner.dialog!!.onBackPressed()
        idleUntil { true }
        assertEquals(true, banner.dialog?.isShowing)

        compose.onNodeWithText(host.getString(R.string.download_now)).performClick()
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market", store.data!!.scheme)
        assertFalse(store.data.toString().isEmpty())
    }
}
