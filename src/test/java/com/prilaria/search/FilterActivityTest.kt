package com.prilaria.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.prilaria.R
import com.prilaria.bean.FilterDetail
import com.prilaria.newBean.StoreCategoryBean
import com.prilaria.utils.BundleKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The store filter, opened with the filter it edits and the distance range of the stores found: it lists the
 * categories, and Apply hands back the picked ones with the slider's distance; an unchanged filter can't be applied.
 */
@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {

    private fun filter(applied: Boolean) = FilterDetail().apply {
        arrayStoreCategory = arrayListOf(
            StoreCategoryBean(7, "Coffee", applied),
            StoreCategoryBean(9, "Bakery", false)
        )
        filterBean.setFilterApply(applied)
        if (applied) {
            filterBean.setCategoryIds(",7,")
            filterBean.setDistanceProgress(40)
            filterBean.setRatingProgress(60)
            filterBean.setHasDiscount(true)
        }
    }

    private fun open(detail: FilterDetail) = Robolectric.buildActivity(
        FilterActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FilterActivity::class.java)
            .putExtra(BundleKeys.FILTER_MODEL, Parcels.wrap(detail))
            .putExtra(BundleKeys.MIN_DISTANCE, 1.2f)
            .putExtra(BundleKeys.MAX_DISTANCE, 20.7f)
    ).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun resultFilter(activity: Activity): FilterDetail {
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        return Parcels.unwrap(result.resultIntent.getParcelableExtra(BundleKeys.FILTER_MODEL))
    }

    @Test
    fun pickedCategoryIsHandedBackWithTheDistance() {
        val controller = open(filter(applied = false))
        val activity = controller.get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvCategories)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val chips = (0 until list.childCount).map { list.getChildAt(it) as Chip }
        assertEquals(listOf("Coffee", "Bakery"), chips.map { it.text.toString() })
        // Nothing changed yet: Apply is off and there is nothing to reset.
        val apply = activity.findViewById<TextView>(R.id.btnApply)!!
        assertFalse(apply.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvReset)!!.visibility)
        // The distance starts at the end of the range (rounded out to half steps).
        assertTrue(activity.findViewById<TextView>(R.id.tvDistance)!!.text.startsWith("21.0 "))

        chips[1].performClick()
        assertTrue(apply.isEnabled)
        apply.performClick()

        assertTrue(activity.isFinishing)
        val sent = resultFilter(activity)
        assertEquals(",9,", sent.filterBean.isCategoryIds())
        assertEquals(21.0f, sent.filterBean.distance)
        assertFalse(sent.filterBean.isHasDiscount())
        assertTrue(sent.filterBean.isFilterApply())
        assertTrue(sent.arrayStoreCategory[1].isSelectedFilter)
        controller.pause().stop().destroy()
    }

    @Test
    fun appliedFilterIsRestoredAndResetClearsIt() {
        val controller = open(filter(applied = true))
        val activity = controller.get()
        idle()
        assertEquals(40, activity.findViewById<SeekBar>(R.id.seekBarDistance)!!.progress)
        assertEquals(60, activity.findViewById<SeekBar>(R.id.seekBarRating)!!.progress)
        assertEquals(activity.getString(R.string.lbl_yes), activity.findViewById<TextView>(R.id.tvDiscount)!!.text.toString())
        val reset = activity.findViewById<View>(R.id.tvReset)!!
        assertEquals(View.VISIBLE, reset.visibility)

        reset.performClick()

        val sent = resultFilter(activity)
        assertFalse(sent.filterBean.isFilterApply())
        assertFalse(sent.arrayStoreCategory.any { it.isSelectedFilter })
        controller.pause().stop().destroy()
    }
}
