// Stands in for com.tbuonomo:dotsindicator's DotsIndicator: the served 5.1.0 POM imports
// androidx.compose:compose-bom, which Maven Central does not serve, so the AAR cannot be resolved.
// A row of dots, one per page of the attached ViewPager2 or Pager, the current one fully opaque.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDotsIndicator(context, attrs, defStyleAttr) {

    private var count: () -> Int = { 0 }
    private var current: () -> Int = { 0 }

    init {
        orientation = HORIZONTAL
    }

    fun attachTo(viewPager2: ViewPager2) {
        count = { viewPager2.adapter?.itemCount ?: 0 }
        current = { viewPager2.currentItem }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refreshDots()
        })
        viewPager2.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refreshDots()
        })
        refreshDots()
    }

    override fun buildOnPageChangedListener(): OnPageChangeListenerHelper =
        object : OnPageChangeListenerHelper() {
            override val pageCount: Int get() = count()
            override fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float) = Unit
            override fun resetPosition(position: Int) = Unit
        }

    override fun onPagerChanged() {
        val p = pager
        count = { p?.count ?: 0 }
        current = { p?.currentItem ?: 0 }
        refreshDots()
    }

    fun setViewPager2(viewPager2: ViewPager2) = attachTo(viewPager2)

    fun refreshDots() {
        val n = count()
        while (childCount < n) addView(dot())
        while (childCount > n) removeViewAt(childCount - 1)
        val selected = current()
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == selected) 1f else 0.4f
    }

    private fun dot(): View {
        val size = (8 * resources.displayMetrics.density).toInt()
        return View(context).apply {
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFF9E9E9E.toInt()) }
            layoutParams = LayoutParams(size, size).apply { marginEnd = size / 2 }
        }
    }
}
