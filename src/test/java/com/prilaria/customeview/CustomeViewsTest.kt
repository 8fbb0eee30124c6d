package com.prilaria.customeview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.common.Utils
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.prilaria.R
import com.prilaria.appmodel.TimeModel
import com.prilaria.newBean.StoreCategoryBean
import com.prilaria.support.SupportStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The customeview widgets the screens use, each shown and driven the way its screen drives it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomeViewsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria)

    /** Taps are throttled app-wide (Utils.isClickAllowed); a tap from an earlier test must not swallow this one's. */
    @Before
    fun forgetEarlierTaps() {
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
    }

    private fun <T : View> T.layOut(w: Int = 1080, h: Int = 1920): T = apply {
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST))
        layout(0, 0, w, measuredHeight)
    }

    @Test
    fun nonSwipeablePagerTurnsOnlyFromCode() {
        // CreateOrderActivity's pager: the lockable CustomViewPager, locked
        val pager = com.prilaria.utils.CustomViewPager(context, null).apply {
            setLocked(true)
            adapter = object : PagerAdapter() {
                override fun getCount() = 2
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int) = View(context).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            }
        }.layOut(400, 400)
        val now = SystemClock.uptimeMillis()
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300f, 10f, 0)))
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, 10f, 0)))
        assertEquals(0, pager.currentItem)
        pager.currentItem = 1
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun onBreakViewShowsTheTimeLeftAndEndsTheBreak() {
        val view = OnBreakCustomView(context, null)
        var ended = 0
        view.endBreakCallback = { ended++ }

        view.setTimerState(TimeModel(0, 29, 33), 1800)

        assertEquals("29mins 33seconds", view.findViewById<TextView>(R.id.remainingValue)!!.text.toString())
        assertEquals("Pausing for more than 30minutes will have consequences", view.findViewById<TextView>(R.id.subTitle)!!.text.toString())
        val progress = view.findViewById<CircularProgressIndicator>(R.id.progress)!!
        assertEquals(1800, progress.max)
        assertEquals(29 * 60 + 33, progress.progress)
        view.findViewById<View>(R.id.resumeShift)!!.performClick()
        assertEquals(1, ended)
    }

    @Test
    fun supportCardShowsTheComplaint() {
        val card = SupportComplaintCardView(context)
        var endClicks = 0
        card.setEndingChatOnClickListener { endClicks++ }

        card.setData(SupportComplaintCardView.OrderSupportComplaintModel(
            "42", "C7", "Pizza Place", null, SupportStatus.Active, "Late delivery", null, canCloseConversation = true))

        assertEquals("Pizza Place", card.findViewById<TextView>(R.id.supportTicketShopName)!!.text.toString())
        assertEquals("Order No.: 42", card.findViewById<TextView>(R.id.supportOrderId)!!.text.toString())
        assertEquals("#C7", card.findViewById<TextView>(R.id.supportTicketComplaintId)!!.text.toString())
        assertEquals("Complaint type: Late delivery", card.findViewById<TextView>(R.id.supportComplaintReason)!!.text.toString())
        assertEquals(context.getString(R.string.lbl_ticket_status_active), card.findViewById<TextView>(R.id.supportTicketStatus)!!.text.toString())
        card.findViewById<View>(R.id.supportEndingChatBtn)!!.performClick()
        assertEquals(1, endClicks)

        card.setData(SupportComplaintCardView.OrderSupportComplaintModel(
            null, "C8", "General", null, SupportStatus.CLOSED, "", null))
        assertEquals(View.GONE, card.findViewById<View>(R.id.supportOrderId)!!.visibility)
        assertEquals("", card.findViewById<TextView>(R.id.supportComplaintReason)!!.text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.supportEndingChatGroup)!!.visibility)
    }

    @Test
    fun holeViewCutsWhatItsDrawerDrawsOutOfItsColour() {
        val view = CustomHoleView(context).apply { drawColor = Color.BLUE }.layOut(10, 10)
        view.layout(0, 0, 10, 10)
        view.holeDrawer = { canvas, paint -> canvas.drawRect(0f, 0f, 5f, 10f, paint) }
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 5))
        assertEquals(Color.BLUE, bitmap.getPixel(8, 5))
    }

    @Test
    fun mapSearchBarSendsTheQueryFromItsThresholdAndClears() {
        val bar = CustomMapSearchBarView(context, null).apply { throttles = 3 }
        val clear = bar.findViewById<View>(R.id.ivClearIco)!!

        bar.setPreSearchText("  ab ")
        assertEquals("", bar.queryTextFlow.value.peekContent())
        assertEquals(View.VISIBLE, clear.visibility)
        bar.getEditText().setText("abc ")
        assertEquals("abc", bar.queryTextFlow.value.peekContent())

        clear.performClick()
        assertEquals("", bar.getText().toString())
        assertEquals(View.GONE, clear.visibility)
        assertEquals("", bar.queryTextFlow.value.peekContent())
    }

    @Test
    fun mapAutoCompleteShowsNotFoundThenResultsAndReportsTheTappedOne() {
        val view = CustomMapAutoCompleteView(context)
        view.showNotFound("ab")
        assertEquals(context.getString(R.string.we_couldn_t_find_results_for) + " “ab”",
            view.findViewById<TextView>(R.id.tvNotFoundLabel)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llNotFoundContainer)!!.visibility)

        val tapped = mutableListOf<String>()
        view.setItemClickListener { tapped += it.id }
        view.showResults(listOf(
            CustomMapAutoCompleteView.Model("p1", "Cafe", "1 Main St", 15.123456f),
            CustomMapAutoCompleteView.Model("p2", "Park", "2 Side St", null)))
        view.layOut()

        val list = view.findViewById<RecyclerView>(R.id.rvSearchAutoComplete)!!
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.llNotFoundContainer)!!.visibility)
        val first = list.getChildAt(0)
        assertEquals("Cafe", first.findViewById<TextView>(R.id.tvLocationName)!!.text.toString())
        assertEquals("15.1 " + context.getString(R.string.lbl_distance), first.findViewById<TextView>(R.id.tvLocationDistance)!!.text.toString())
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.tvLocationDistance)!!.visibility)
        list.getChildAt(1).performClick()
        assertEquals(listOf("p2"), tapped)
    }

    @Test
    fun categoriesStripShowsTheFrontCategoriesAndSelectsTheTappedOne() {
        val strip = CategoriesContainerView(context, null)
        val picked = mutableListOf<StoreCategoryBean>()
        strip.onItemClick = { picked += it }
        strip.list = listOf(StoreCategoryBean(1, "Pizza", "", "Pizza", false, 2),
            StoreCategoryBean(2, "Burger", "", "Burger", false, 1), StoreCategoryBean(3, "Sushi", "", "Sushi", false, 0))
        strip.layOut(1080, 400)

        assertEquals(listOf("Burger", "Pizza"), (0 until strip.childCount).map {
            strip.getChildAt(it).findViewById<TextView>(R.id.tvCategoryName)!!.text.toString() })
        strip.getChildAt(1).performClick()

        assertEquals(listOf(1 to true), picked.map { it.id to it.isSelected })
        assertEquals(1, strip.list.single { it.isSelected }.id)
    }

    @Test
    fun showMoreOpensEveryCategoryAndThePickedOneJoinsTheStrip() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.Theme_Prilaria) }.setup().get()
        val strip = CategoriesContainerView(activity, null)
        activity.setContentView(strip)
        val picked = mutableListOf<Int>()
        strip.onItemClick = { picked += it.id }
        strip.list = (1..13).map { StoreCategoryBean(it, "C$it", "", "C$it", false, if (it <= 12) it else 0) }
        strip.layOut(20000, 400)

        strip.getChildAt(strip.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("CategoryFilter") as CategoryFilterBottomSheetDialog
        val all = sheet.requireView().findViewById<RecyclerView>(R.id.cvCategoryList)!!.layOut()
        assertEquals(13, all.childCount)
        all.getChildAt(12).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(13), picked)
        assertEquals(13, strip.list.single { it.id == 13 }.frontIndex)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("CategoryFilter"))
    }
}
