package app.ordernow

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.ShopDetails
import com.prilaria.service.online
import com.prilaria.service.pauseBeforeTap
import com.prilaria.utils.PrilariaApp
import menu.MenuController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The shop screen's order-now bar (ServiceDetailActivity's iOrderNow): a shop that takes a menu or a written order
 * asks which one, with an empty basket, and the popup's second button is the written order.
 */
@RunWith(RobolectricTestRunner::class)
class OrderNowViewHolderTest {
    @Test
    fun theChoicePopupsSecondButtonPicksTheWrittenOrder() {
        online()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get().apply { setTheme(R.style.Theme_Prilaria) }
        val bar = LayoutInflater.from(activity).inflate(R.layout.order_now_menu2, null)
        val holder = OrderNowViewHolder(bar, activity.application as PrilariaApp)
        val picked = mutableListOf<String>()
        val item = MenuController(object : MenuController.Listener {
            override fun onWriteOrderSelected() { picked += "written" }
            override fun onMenuSelected() { picked += "menu" }
        })
        item.shopDetails = Gson().fromJson("""{"allow_order":true,"shop":{"vShopId":"s-3","vName":"Bayt Coffee"},
            "order_now_label_detail":{"order_type":"menu_and_text","popup":{"popup_text":"Menu or your own words?",
            "first_btn":{"popup_first_btn_text":"Menu","bar_color_bg_android":"#1E88E5","bar_color_text_android":"#FFFFFF"},
            "second_btn":{"popup_second_btn_text":"Write order","bar_color_bg_android":"#FFFFFF","bar_color_text_android":"#1E88E5"}}}}""",
            ShopDetails::class.java)
        item.setMenuAvailable(true)
        holder.setItem(item)
        ShadowDialog.reset()

        // shown as its host shows it, the bar is touched where it stands
        activity.setContentView(bar)
        holder.showWithAnimation()
        pauseBeforeTap()
        com.prilaria.touchShown(bar.findViewById<View>(R.id.rlOrderNow)!!)
        val dialog = ScreenKit.awaitMain { ShadowDialog.getLatestDialog() }
        assertEquals("Write order", dialog.findViewById<TextView>(R.id.btnNegative)!!.text.toString())
        ScreenKit.tap(dialog.findViewById(R.id.btnNegative)!!)

        assertEquals(listOf("written"), picked)
        assertEquals(true, item.labelDetail.isUserSelectWriteOrderOnly)
        dialog.dismiss()
        controller.pause().stop().destroy()
    }
}
