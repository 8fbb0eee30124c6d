package app.order2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.Utils
import com.prilaria.R
import com.prilaria.bean.DiscountOptionBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The checkout's coupon row: a hidden coupon and the keep/remove popup of a selected one. */
@RunWith(RobolectricTestRunner::class)
class CouponAdapterTest {

    private val activity: AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Prilaria) }

    private fun firstRow(coupon: DiscountOptionBean, picked: MutableList<Int>): View {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = CouponAdapter(Utils(activity), listOf(coupon), object : CouponAdapter.OnCouponClickListener {
                override fun onCouponSelected(couponPos: Int) { picked += couponPos }
                override fun onDisabledCouponClick(view: View, couponPos: Int) {}
            })
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 400, 800) })
        list.measure(400, 800)
        list.layout(0, 0, 400, 800)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun aHiddenCouponHidesItsContentAndKeepsItsRow() {
        val row = firstRow(DiscountOptionBean(amount = "5", currency = "USD", isHideCoupon = true), mutableListOf())

        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.contentLayout)!!.visibility)
    }

    @Test
    fun aSelectedCouponIsRemovedByThePopupsRemoveButton() {
        val picked = mutableListOf<Int>()
        firstRow(DiscountOptionBean(amount = "5", currency = "USD", isSelected = true), picked).performClick()
        val popup = ShadowDialog.getLatestDialog()
        val remove = popup.findViewById<TextView>(R.id.btnNegative)!!
        assertEquals(activity.getString(R.string.lbl_remove_discount), remove.text.toString())
        assertEquals(emptyList<Int>(), picked)

        remove.performClick()
        assertEquals(listOf(0), picked)
    }
}
