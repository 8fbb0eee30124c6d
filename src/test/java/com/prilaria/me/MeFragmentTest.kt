package com.prilaria.me

import androidx.appcompat.app.AppCompatActivity
import app.binding.BtabMeRevisedBinding
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.me.meemcard.MeemCashbackActivity
import com.prilaria.support.SupportActivity
import com.prilaria.utils.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab, hosted as HomePagerAdapter hosts it (a bare MeFragment in the home's fragment manager). */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    @Test
    fun rowsShowWordsAndOpenTheirScreens() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Prilaria)
        val host = controller.setup().get()
        val me = MeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        ScreenKit.idle()

        val texts = ScreenKit.texts(me.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Saved addresses", "Assignment preferences", "Support", "Meem cashback card")))

        val rows = BtabMeRevisedBinding.bind(me.requireView())
        ScreenKit.tap(rows.savedAddressLayout)
        assertEquals(SavedAddressesActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        ScreenKit.tap(rows.customerFeedbackLayout)
        val feedback = shadowOf(host).nextStartedActivity
        assertEquals(UserFeedbackActivity::class.java.name, feedback.component!!.className)
        assertEquals(AppPrefs.getUserId(), feedback.getStringExtra("userId"))

        ScreenKit.tap(rows.supportBuyerLayout)
        assertEquals(SupportActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        ScreenKit.tap(rows.cashbackCardLayout)
        assertEquals(MeemCashbackActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }
}
