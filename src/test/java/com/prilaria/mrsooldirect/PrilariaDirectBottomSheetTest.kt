package com.prilaria.mrsooldirect

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.common.AppConstants
import com.prilaria.R
import com.prilaria.stores.appComposeRule
import com.prilaria.mrsooldirect.model.Point
import com.prilaria.mrsooldirect.model.PrilariaQuaroDex
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexConfig
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexItem
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexTarget

/** The Prilaria Direct sheet as the shop screen's tag opens it, over the texts of the remote configuration. */
@RunWith(RobolectricTestRunner::class)
class PrilariaDirectBottomSheetTest {
    val compose = createEmptyComposeRule()

    @get:Rule
    val rules = appComposeRule(compose)

    @After
    fun reset() {
        AppConstants.quaroDexConfig = null
    }

    private fun show(): PrilariaDirectBottomSheet {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.Theme_Prilaria)
        val sheet = PrilariaDirectBottomSheet.newInstance(PrilariaQuaroDexTarget.SHOP_DETAIL_SCREEN)
        sheet.show(activity.supportFragmentManager, "prilaria_direct_bottom_sheet")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun showsTheShopScreensTextsAndClosesOnItsButton() {
        val other = PrilariaQuaroDexItem("Other", "Not this one")
        val shop = PrilariaQuaroDexItem(
            "Got it", "Order straight from the shop",
            listOf(Point("Prices as in store", "Same prices"), Point("Pay the shop's courier", "Delivery"))
        )
        // A fresh install's language is Arabic: its set is the one shown.
        AppConstants.quaroDexConfig = PrilariaQuaroDexConfig(PrilariaQuaroDex(other, other, other), PrilariaQuaroDex(other, other, shop))
        val sheet = show()

        compose.onNodeWithText("Order straight from the shop").assertExists()
        compose.onNodeWithText("Same prices: Prices as in store").assertExists()
        compose.onNodeWithText("Not this one").assertDoesNotExist()
        compose.onNodeWithText("Got it").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun withoutAConfigurationTheSheetClosesItself() {
        val sheet = show()
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
