/*
 * Runs an auto-advancing carousel of promotional banners in a ViewPager2 with a page indicator.
 * Init sizes the pager from the stored screen width and builds a StoreBannerAdapter whose listener
 * records touches and logs and forwards clicks. It also registers a page-change callback and a
 * transformer that lets neighbouring pages peek in. Every page selection restarts a five-second
 * Timer, whose task posts a runnable through objUtils to move to the next page. The timer stops on
 * the lifecycle's ON_DESTROY event or through stopAutoSwipe, and stopAutoSwipe clears the timer
 * and any queued runnable.
 */
package com.prilaria.stores.newstores

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsLogger
import app.analytics.Analytics
import app.binding.OfferCarouselBinding
import app.common.AppConstants
import app.common.Utils
import app.common.dpToPx
import com.prilaria.bean.GlobalPromotionBean
import com.prilaria.utils.AppPrefs
import app.extensions.setGone
import app.extensions.setVisible
import java.util.Timer
import java.util.TimerTask
import app.graphql.HomeScreenQuery
import app.grid.PageMarginDecoration

class PromotionalBanner(
    val objUtils: Utils,
    private val view: View,
    val listener: OnPromotionClickListener?,
    private val lifecycle: Lifecycle
) {
    private val activity = objUtils.context as AppCompatActivity
    private var binding: OfferCarouselBinding = OfferCarouselBinding.bind(view)
    /**
     * This is assigned in setupBanner during init, so it is set before bindPromotions can run.
     */
    private lateinit var promotionalBannerAdapter: StoreBannerAdapter
    /**
     * swipeTimer and swipeUpdateRunnable are assigned only in startAutoSwipe, and stopAutoSwipe
     * touches them inside Utils.runSafely.
     */
    private lateinit var swipeTimer: Timer
    /**
     * The adapter's onTouchChanged writes this flag, and the swipe runnable reads it to skip an
     * advance while the banner is held.
     */
    private var isUserTouching: Boolean = false
    private val swipeDelayMs: Int = 5000
    private lateinit var swipeUpdateRunnable: Runnable


    interface OnPromotionClickListener {
        fun onPromotionClicked(item: GlobalPromotionBean, itemPosition: Int)
    }

    init {
        setupBanner()
        // Only ON_DESTROY stops the timer here; pausing the lifecycle does not.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stopAutoSwipe()
        })
    }

    private fun updateLayoutParams() {
        // AppConstants.badgeCount holds the screen width that ViewUtils.updateScreenSize records
        val screenWidth: Int = AppConstants.badgeCount
        val margin: Int = 32.dpToPx()

        // Banner height is a third of the available width
        val itemHeight:Int = ((screenWidth - margin) / 3.0).toInt()
        binding.offerPager.layoutParams = ViewGroup.LayoutParams(screenWidth, itemHeight)
    }
    private fun setupPageTransformer() {
        // The offset is 24 dp. In left-to-right layouts a page at position 1 moves 24 dp to the
        // left, and in Arabic it moves to the right.
        val offset: Int =  8f.dpToPx() + 16f.dpToPx()

        // Shifts neighbouring pages so they peek in; direction flips for RTL
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = offset * (position * if (!AppPrefs.isArabic()) -1 else 1)
        }

        // Keeping one page on each side laid out lets those pages be visible while they peek in.
        binding.offerPager.offscreenPageLimit = 1
        binding.offerPager.setPageTransformer(pageTransformer)

        val itemDecoration = PageMarginDecoration(16f.dpToPx())
        binding.offerPager.addItemDecoration(itemDecoration)

    }

    private fun registerPageChangeCallback() {
        binding.offerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every selection, whether the user swiped or the timer advanced, restarts the
                // timer, so the next automatic advance comes a full five seconds later.
                stopAutoSwipe()
                startAutoSwipe()
                super.onPageSelected(position)
            }
        })
    }

    private fun setupBanner() {

        updateLayoutParams()
        promotionalBannerAdapter = StoreBannerAdapter(objUtils, object: StoreBannerAdapter.Listener {
            override fun onTouchChanged(isTouch: Boolean) {
                this@PromotionalBanner.isUserTouching = isTouch
            }
            override fun onBannerClick(item: HomeScreenQuery.Banner, itemPosition: Int) {
                Analytics.getInstance().logPromotionClick(objUtils, item, itemPosition)
                // The promotion click is always logged through Analytics, and the global banner
                // click is logged only while the app is active.
                if (AppConstants.IS_APP_ACTIVE) {
                    AnalyticsLogger().logGlobalBannerClicked(objUtils, item, itemPosition)
                }
                // The banner is mapped to a GlobalPromotionBean before it is passed on; with a
                // null listener the click is still logged.
                listener?.onPromotionClicked(GlobalPromotionBean.mapData(item), itemPosition)
            }
        })

        registerPageChangeCallback()
        setupPageTransformer()
        binding.offerPager.adapter = promotionalBannerAdapter
        binding.indicator.attachTo(binding.offerPager)
    }

    fun bindPromotions(globalPromotions: List<HomeScreenQuery.Banner>) {
        // An empty list hides the whole carousel, and the indicator shows only when there are two
        // or more banners.
        binding.root.setVisible(globalPromotions.isNotEmpty())
        binding.indicator.setVisible(globalPromotions.isNotEmpty() && globalPromotions.size > 1)
        promotionalBannerAdapter.setItems(globalPromotions)
        promotionalBannerAdapter.notifyDataSetChanged()
        binding.offerPager.setCurrentItem(0, true)
    }

    fun hide() {
        binding.root.setGone()
    }

    fun startAutoSwipe() {
        // Every call builds a new Timer and runnable; the running one is stopped first, or it would
        // stay scheduled and out of reach (a page selected while paused starts one before onResume).
        stopAutoSwipe()
        // Advances to the next page, wrapping to the first, unless the user is touching the banner
        swipeUpdateRunnable = Runnable {
            if (!isUserTouching) {
                val current = binding.offerPager.currentItem
                val itemCount = promotionalBannerAdapter.itemCount
                // For example, with 3 items and current at 2, the next page wraps to 0.
                val next = if (current == itemCount - 1) 0 else current + 1
                binding.offerPager.setCurrentItem(next, true)
            }
        }

        swipeTimer = Timer()
        swipeTimer.schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the Timer's own thread, so it hands the page change to
                // objUtils.postDelayed with no delay instead of touching the pager there.
                objUtils.postDelayed(0L, swipeUpdateRunnable)
            }
        }, swipeDelayMs.toLong(), swipeDelayMs.toLong())
    }

    fun stopAutoSwipe() {
        Utils.runSafely {
            // Cancelling the timer stops future runs, and cancelCallback removes a runnable that
            // was already posted but has not run yet.
            swipeTimer.purge()
            swipeTimer.cancel()
            objUtils.cancelCallback(swipeUpdateRunnable)
        }
    }

}
