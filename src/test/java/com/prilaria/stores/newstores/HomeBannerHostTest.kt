package com.prilaria.stores.newstores

import android.content.Intent
import android.os.Looper
import app.common.AppConstants
import app.graphql.HomeScreenQuery
import app.graphql.input.BannerTarget
import app.graphql2.PromotionalComponentFields
import com.google.gson.Gson
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.GlobalPromotionBean
import com.prilaria.butler.ButlerChatActivity
import com.prilaria.categories.BaseCategoryFragment
import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The home tab hands two banner kinds to its host (BaseStoreFragment's PromotionListener): a tag banner that carries
 * a promotional component opens that component's category page over the tabs, the "butler-ai" banner the butler chat.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBannerHostTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private var controller: ActivityController<HomeActivity>? = null

    @After
    fun closeHome() {
        controller?.pause()?.stop()?.destroy()
        com.prilaria.forgetPartsBuiltOnce()
    }

    private fun homeTab(): Pair<HomeActivity, StoresFragmentNew> {
        app.getPrefs().saveBoolean("is_profile_complete", true)
        Screens.online()
        controller = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(AppConstants.isReloginKey, true)
        ).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val home = controller!!.get()
        return home to home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
    }

    private fun banner(target: BannerTarget, value: String, componentType: String) = GlobalPromotionBean.mapData(
        HomeScreenQuery.Banner(
            bannerTargetType = target, bannerTargetValue = value, id = "7", image = null,
            serviceTypeId = "", storeType = null, menuType = null, verticalId = null, verticalName = null,
            typeName = null, goldbarInformation = null, tmpInformation = null,
            promotionalComponent = HomeScreenQuery.PromotionalComponent(
                "PromotionalComponent",
                Gson().fromJson("""{"id":"55","location":"home","name":"Weekend","nameEn":"Weekend","textColor":"#ffffff","backendName":"weekend","type":"$componentType"}""", PromotionalComponentFields::class.java)
            ),
        )
    )

    @Test
    fun aPromotionalComponentBannerOpensItsCategoryPage() {
        val (home, tab) = homeTab()
        tab.onPromotionClicked(banner(BannerTarget.TAG, "41", "tag"), 0)
        shadowOf(Looper.getMainLooper()).idle()

        val page = home.supportFragmentManager.findFragmentById(R.id.homeOverlay) as BaseCategoryFragment
        @Suppress("DEPRECATION")
        val component = page.requireArguments().getParcelable<PromotionalComponent>(BaseCategoryFragment.promotionalComponentTagKey)!!
        assertEquals("55", component.id)
        assertEquals("Weekend", component.nameEn)
    }

    @Test
    fun theButlerBannerOpensTheButlerChat() {
        val (home, tab) = homeTab()
        tab.onPromotionClicked(banner(BannerTarget.CUSTOM, "butler-ai", ""), 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ButlerChatActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
