package com.prilaria.stores.newstores.bottomsheet

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.binding.GoldbarBottomsheetBinding
import app.common.AppConstants
import app.graphql.HomeScreenQuery
import app.graphql.input.BannerTarget
import app.graphql2.PromotionalComponentFields
import com.google.gson.Gson
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.GlobalPromotionBean
import com.prilaria.categories.BaseCategoryFragment
import com.prilaria.stores.Screens
import com.prilaria.stores.appComposeRule
import com.prilaria.stores.newstores.StoresFragmentNew
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The gold bar and true-menu-price sheets, shown by the home tab when a tag banner that carries their texts is
 * tapped; their button goes on to the tag's category page over the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class HomePromotionSheetsTest {
    @get:Rule
    val api = ApiServer()

    val compose = createEmptyComposeRule()

    @get:Rule
    val rules = appComposeRule(compose)

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    private lateinit var home: HomeActivity

    /** The category page built the app's butler parts for this test's Application: later tests build their own. */
    @org.junit.After
    fun forgetTheButlerParts() = com.prilaria.forgetPartsBuiltOnce()

    private fun homeTab(): StoresFragmentNew {
        app.getPrefs().saveBoolean("is_profile_complete", true)
        Screens.online()
        home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(AppConstants.isReloginKey, true)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
    }

    private fun banner(gold: Boolean) = GlobalPromotionBean.mapData(
        HomeScreenQuery.Banner(
            bannerTargetType = BannerTarget.TAG, bannerTargetValue = "41", id = "7", image = null,
            serviceTypeId = "3", storeType = null, menuType = null, verticalId = null, verticalName = null,
            typeName = null,
            goldbarInformation = if (gold) HomeScreenQuery.GoldbarInformation("Gold bar", "Save on every order", "Discover", "Gold bar", "Discover") else null,
            tmpInformation = if (gold) null else HomeScreenQuery.TmpInformation("True prices", "Menu prices as in store", "Order now", "True prices", "Order now"),
            promotionalComponent = HomeScreenQuery.PromotionalComponent(
                "PromotionalComponent",
                Gson().fromJson("""{"id":"5","location":"home","name":"Gold","nameEn":"Gold","textColor":"#ffffff","backendName":"gold","type":""}""", PromotionalComponentFields::class.java)
            ),
        )
    )

    private fun categoryPage() = home.supportFragmentManager.findFragmentById(R.id.homeOverlay) as BaseCategoryFragment?

    @Test
    fun goldBarSheetShowsItsTextsAndLeadsToTheTagPage() {
        Screens.prefs().forEach { it.saveInt("goldBarBottomSheetPromotionNumber", 1) }
        val tab = homeTab()
        tab.onPromotionClicked(banner(gold = true), 0)
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = tab.childFragmentManager.findFragmentByTag("GoldBarBottomSheet") as GoldBarBottomSheetFragment
        val binding = GoldbarBottomsheetBinding.bind(sheet.requireView())
        assertEquals("Gold bar", binding.titleText.text.toString())
        assertEquals("Save on every order", binding.descriptionText.text.toString())
        assertEquals("Discover", binding.discoverButton.text.toString())
        assertEquals(1, AppPrefs.getGoldBarBottomSheetCount())

        binding.discoverButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        assertEquals("41", categoryPage()!!.requireArguments().getString(BaseCategoryFragment.filterTagIdsKey))

        // Shown as often as configured: the next tap shows no sheet.
        tab.onPromotionClicked(banner(gold = true), 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(tab.childFragmentManager.findFragmentByTag("GoldBarBottomSheet"))
    }

    @Test
    fun trueMenuPriceSheetShowsItsTextsAndLeadsToTheTagPage() {
        Screens.prefs().forEach { it.saveInt("trueMenuPricingBottomSheetPromotionNumber", 1) }
        val tab = homeTab()
        tab.onPromotionClicked(banner(gold = false), 0)
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = tab.childFragmentManager.findFragmentByTag("TrueMenuPricingBottomSheet") as HomeTrueMenuPriceBottomSheet
        compose.onNodeWithText("True prices").assertExists()
        compose.onNodeWithText("Menu prices as in store").assertExists()
        compose.onNodeWithText("Order now").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(sheet.isAdded)
        assertEquals("41", categoryPage()!!.requireArguments().getString(BaseCategoryFragment.filterTagIdsKey))
    }
}
