package com.prilaria.shopmenu

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.service.textsOf
import com.prilaria.shopmenu.bean.MenuCategoryBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The menu search as the shop's detail screen opens it over the shop's menu (MenuSearchActivity.createIntent). */
@RunWith(RobolectricTestRunner::class)
class MenuSearchActivityTest {

    @Before
    fun shopMenu() {
        // The shop's loaded menu, as the shop screen's ServiceMenuData stores it.
        AppConstants.MenuData.menuCategories = Gson().fromJson<Array<MenuCategoryBean>>("""[
            {"id":"1","name":"Hot drinks","items":[{"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR","is_active":true,"error_message":"","is_variety_addons_available":true},
                                                  {"id":"12","name":"Tea","en_name":"Tea","price":"6","currency":"SAR","is_active":true,"error_message":"","is_variety_addons_available":true}],
                                  "array_list_users_menu_items":[{"id":"12","name":"Tea","en_name":"Tea","price":"6","currency":"SAR","is_active":true,"error_message":"","item_quantity":1,"item_total_price":6}]},
            {"id":"2","name":"Bakery","items":[{"id":"21","name":"Croissant","en_name":"Croissant","price":"9","currency":"SAR","is_active":true,"error_message":""}]}]""",
            Array<MenuCategoryBean>::class.java).toCollection(ArrayList())
    }

    @org.junit.After
    fun clearMenu() = AppConstants.MenuData.menuCategories.clear()

    private fun open() = Robolectric.buildActivity(MenuSearchActivity::class.java,
        MenuSearchActivity.createIntent(RuntimeEnvironment.getApplication(), Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION),
    ).setup().get()

    private fun shown(activity: Activity): List<String> {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvMenu)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return textsOf(list)
    }

    /** The search box stands at the top under the back arrow: a finger on it, the keyboard types there. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun typingKeepsTheMatchingItemsAndBackReturnsToTheMenu() {
        val activity = open()
        val box = activity.findViewById<EditText>(R.id.edSearch)!!
        val back = activity.findViewById<View>(R.id.ivBack)!!
        com.prilaria.touchShown(box)
        assertTrue(com.prilaria.onScreen(box) && box.hasFocus())
        val list = activity.findViewById<RecyclerView>(R.id.rvMenu)!!
        assertTrue(com.prilaria.service.shownRect(box).top >= com.prilaria.service.shownRect(back).bottom)
        assertTrue(com.prilaria.service.shownRect(box).bottom <= com.prilaria.service.shownRect(list).top)
        box.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!.commitText("latte", 1)

        com.prilaria.service.idleUntil { com.prilaria.shownWord(activity.window.decorView, "Latte") != null }
        val shown = textsOf(list)
        assertEquals("latte", box.text.toString())
        assertFalse(shown.toString(), "Croissant" in shown || "Tea" in shown)

        com.prilaria.touchShown(back)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aQueryMatchingNothingSaysSo() {
        val activity = open()
        activity.findViewById<EditText>(R.id.edSearch)!!.setText("pizza")

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noDataGroup)!!.visibility)
        assertEquals(activity.getString(R.string.lbl_result_not_found, "pizza"), activity.findViewById<android.widget.TextView>(R.id.tvNoData)!!.text.toString())
    }

    /**
     * Tapping an item opens its add-on sheet (MenuItemAddOnBottomSheet); tapping one already in the basket with
     * customised entries opens the entries' sheet (MenuCustomizationBottomSheet), which lists them.
     */
    @Test
    fun tappingAnItemOpensItsSheets() {
        val activity = open() as androidx.appcompat.app.AppCompatActivity
        shown(activity)
        val list = activity.findViewById<RecyclerView>(R.id.rvMenu)!!
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { name in textsOf(it) }
        com.prilaria.service.pauseBeforeTap()
        row("Latte").performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val addOns = activity.supportFragmentManager.findFragmentByTag("MenuItemAddOnBottomSheet")
        assertTrue(addOns is com.prilaria.service.addons.MenuItemAddOnBottomSheet)
        assertEquals(0, addOns!!.requireArguments().getInt("menu_item_position"))
        (addOns as androidx.fragment.app.DialogFragment).dismiss()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        com.prilaria.service.pauseBeforeTap()
        row("Tea").performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<com.prilaria.service.addmenu.MenuCustomizationBottomSheet>().single()
        val entries = sheet.requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        entries.measure(0, 0); entries.layout(0, 0, 1080, 2000)
        assertTrue(textsOf(entries).toString(), "Tea" in textsOf(entries))
    }
}
