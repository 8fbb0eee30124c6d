package com.prilaria.createorder

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.ShopDetails
import com.prilaria.touchShown
import com.prilaria.service.idleUntil
import com.prilaria.service.nextRequest
import com.prilaria.service.online
import com.prilaria.service.textsOf
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shop's branches, as the service detail screen opens them (openBranches) for the branch picked there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class BranchesActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    private fun branch(id: String, title: String) =
        """{"branch_id":"$id","title":"$title","latitude":24.7,"longitude":46.6,"distance":1.5,
            "branch_status_bean":{"label":"Open","color":"#00aa00","is_active":true,"is_branch_open":true,"is_online":true,
            "branch_close_warning":"","shop_details_branch_color":"","outside_working_hours":false}}"""

    @Before
    fun shopWithTwoBranches() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.shopDetails = Gson().fromJson("""{"code":200,"shop":{"vShopId":"s-3","vTitle":"Al Reef","isPickupFixed":1,
            "branch_locations":[${branch("b-1", "Olaya")},${branch("b-2", "Malqa")}]}}""", ShopDetails::class.java)
    }

    private fun open(): BranchesActivity {
        val intent = Intent(app, BranchesActivity::class.java)
            .putExtra(AppConstants.titleKey, app.getString(R.string.lbl_tab_shop_pkg_info))
            .putExtra(AppConstants.branchPositionKey, 0)
            .putExtra("extras_navigation_source", Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION)
        return Robolectric.buildActivity(BranchesActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsTheBranchesAndDoneKeepsTheChosenOne() {
        val activity = open()
        // the screen opens on the map; the switch brings up the list
        touchShown(activity.findViewById(R.id.ivMapList)!!)
        val list = activity.findViewById<RecyclerView>(R.id.rvBranches)!!
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("Olaya", "Malqa"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvLocation)!!.text.toString() })
        assertEquals("1.5 km away", list.getChildAt(0).findViewById<TextView>(R.id.tvDistance)!!.text.toString())
        assertEquals("Branches (2)", activity.findViewById<TextView>(R.id.tvAllBranches)!!.text.toString())

        touchShown(list.getChildAt(1))
        api.rest("""{"code":200,"allow_order":true,"branch_locations":[${branch("b-1", "Olaya")},${branch("b-2", "Malqa")}]}""")
        touchShown(activity.findViewById(R.id.btnDone)!!)
        val sent = nextRequest(api.server).path!!
        assertTrue(sent, sent.startsWith("/api/shops/get_nearby_branches") && sent.contains("vShopId=s-3") && sent.contains("selected_location=b-2"))
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra(AppConstants.branchPositionKey, -1))
    }

    @Test
    fun aFailedBranchLookupIsShown() {
        val activity = open()
        api.rest("", code = 500)
        touchShown(activity.findViewById(R.id.btnDone)!!)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && textsOf(ShadowDialog.getLatestDialog().window!!.decorView).size > 1 }

        assertTrue(!activity.isFinishing)
    }
}
