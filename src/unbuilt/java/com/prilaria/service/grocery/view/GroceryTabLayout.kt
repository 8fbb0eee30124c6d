package com.prilaria.service.grocery.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout
import app.common.dpToPx
import app.extensions.notNull

/**
 * A [TabLayout] that:
 *  - applies a 6 dp margin around every tab item.
 *  - uses a 16 dp margin on the outer side of the first and last tabs.
 *  - can scroll so that a given tab sits near the leading edge of the strip.
 *  - Works for both LTR (aligns the tab's left side) and RTL (aligns the tab's right side).
 */
class GroceryTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    // 6 dp around every tab, 16 dp on the outer side of the first / last tabs.
    private val edgeSpacing = 16.dpToPx()
    private val tabSpacing = 6.dpToPx()

    /**
     * Apply uniform tab margins, with edge-specific overrides for the two extremes.
     *
     * - Every tab receives [tabSpacing] on all sides.
     * - The first tab uses [edgeSpacing] on the start side.
     * - The last tab uses [edgeSpacing] on the end side.
     * - A single tab is treated as the first tab.
     */
    private fun applyTabMargins() {
        val count = tabCount
        for (index in 0 until count) {
            // The tab's view may be missing; a null view leaves layoutParams null and every margin
            // update below is skipped.
            val view = getTabAt(index)?.view
            val layoutParams = view?.layoutParams as ViewGroup.MarginLayoutParams?

            when (index) {
                0 -> {
                    layoutParams?.apply {
                        marginStart = edgeSpacing
                        topMargin = tabSpacing
                        marginEnd = tabSpacing
                        bottomMargin = tabSpacing
                    }
                }

                count - 1 -> {
                    layoutParams?.apply {
                        marginStart = tabSpacing
                        topMargin = tabSpacing
                        marginEnd = edgeSpacing
                        bottomMargin = tabSpacing
                    }
                }

                else -> {
                    layoutParams?.apply {
                        marginStart = tabSpacing
                        topMargin = tabSpacing
                        marginEnd = tabSpacing
                        bottomMargin = tabSpacing
                    }
                }
            }

            // Reassigning layoutParams makes the view pick up the changed margins.
            view?.layoutParams = layoutParams
        }
    }

    /**
     * Re-apply spacing after the superclass has updated its tabs. (The obfuscated override H() is
     * TabLayout's package-private tab update, which can't be overridden from here; every tab goes
     * through addTab below, which applies the margins.)
     */
    private fun updateAllTabs() {
        applyTabMargins()
    }

    /** Keep spacing correct when a tab is added. */
    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        applyTabMargins()
    }

    /**
     * Passes the tab at [selectedTabIndex], if there is one, to [selectTab] and then scrolls
     * so that the tab sits near the leading edge of the strip.
     */
    fun selectTabAndScroll(selectedTabIndex: Int) {
        val tab = getTabAt(selectedTabIndex)
        // An out of range index yields no tab, and then nothing is selected or scrolled.
        tab.notNull { scrollOnTabReady(this, selectedTabIndex) }
    }

    private fun scrollOnTabReady(tab: TabLayout.Tab, selectedTabIndex: Int) {
        selectTab(tab)
        // Posting waits until the tab view has been laid out, so its left and right positions are
        // valid when the scroll offset is computed.
        tab.view.post {
            scrollToTab(selectedTabIndex)
        }
    }

    // Scroll horizontally so the selected tab lines up with the leading edge of the viewport.
    private fun scrollToTab(selectedTabIndex: Int) {
        val tabView = getTabAt(selectedTabIndex)?.view
        // Example LTR: a tab at left = 300 px with edgeSpacing 48 px scrolls to 252. RTL: right =
        // 900 and width = 720 scrolls to 180.
        val scrollX = if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
            // RTL: scroll so the right side of the selected tab
            //      lines up with the right boundary.
            if (tabView == null) 0 else tabView.right - width
        } else {
            // LTR: scroll so the left side of the selected tab
            //      sits [edgeSpacing] inside the left boundary.
            (tabView?.left ?: 0) - edgeSpacing
        }
        smoothScrollTo(scrollX, 0)
    }

}
