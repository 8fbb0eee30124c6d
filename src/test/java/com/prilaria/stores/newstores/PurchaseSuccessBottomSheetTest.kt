package com.prilaria.stores.newstores

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.BottomSheetSuccessPurchaseBinding
import app.common.AppConstants
import app.common.Utils
import com.prilaria.R
import com.prilaria.stores.Screens
import com.prilaria.touchShown
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import subscription.PurchaseSuccessSheetManager
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The sheet a new subscriber sees, shown through PurchaseSuccessSheetManager as the shop screen does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PurchaseSuccessBottomSheetTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun reset() {
        AppConstants.isCameraOpen = false
    }

    private fun showSheet(): PurchaseSuccessBottomSheet {
        AppConstants.isCameraOpen = true
        Screens.online()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.Theme_Prilaria)
        PurchaseSuccessSheetManager.show(Utils(activity), activity, activity.supportFragmentManager)
        val sheet = PurchaseSuccessSheetManager.getSheet()!!
        Screens.waitFor { api.server.requestCount > 0 && sheet.isAdded && sheet.view?.findViewById<TextView>(R.id.tvTitle)?.text == "Welcome to Gold" }
        return sheet
    }

    @Test
    fun showsTheWelcomeBannerOfTheAnswer() {
        api.data("""{"subscriptionBanner":{"title":{"color":"#112233","label":"Welcome to Gold"},"description":{"color":"#445566","label":"Free delivery is on"},"viewBg":"#ffffff","actionButton":{"action":null,"bgColor":"#000000","title":{"color":"#ffffff","label":"Start ordering"}}}}""")
        val sheet = showSheet()

        assertTrue(api.server.takeRequest(1, TimeUnit.SECONDS)!!.body.readUtf8().contains("WELCOME_SUBSCRIBER"))
        val binding = BottomSheetSuccessPurchaseBinding.bind(sheet.requireView())
        assertEquals("Welcome to Gold", binding.tvTitle.text.toString())
        assertEquals("Free delivery is on", binding.tvSubtitle.text.toString())
        assertEquals("Start ordering", binding.tvBtnText.text.toString())
        assertEquals(View.VISIBLE, binding.dataGroup.visibility)

        touchShown(binding.mcvDone)
        assertFalse(sheet.isAdded)
    }
}
