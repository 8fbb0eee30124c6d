/*
 * Runs an auto-advancing ViewPager2 banner strip inside the given container. The constructor sizes
 * the pager, registers the page callback and transformer, installs the adapter and wires the
 * indicator. setBanners fills the adapter and jumps to page 0. Every page selection restarts a
 * java.util.Timer whose ticks post advancePage through objUtils, moving one page forward and
 * wrapping at the end. Touch state comes up from BannerViewHolder through the adapter's listener
 * into isTouching, which makes a tick do nothing.
 */
package app.banner

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.binding.BannerSliderBinding
import app.common.AppConstants
import app.common.Utils
import app.common.dpToPx
import com.prilaria.utils.AppPrefs
import app.grid.PageMarginDecoration
import app.extensions.hide
import app.extensions.setVisibleIf
import java.util.Timer
import java.util.TimerTask

class BannerCarousel(
    private val objUtils: Utils,
    private val container: View,
    private val uiState: BannerCarousalUiState
) {
    private val binding = BannerSliderBinding.bind(container)

    private lateinit var bannerCarousalAdapter: BannerCarouselAdapter
    private lateinit var swipeUpdateRunnable: Runnable
    private lateinit var swipeTimer: Timer

    /**
     * Serves both as the first delay and as the repeat period of the swipe timer.
     */
    private val swipeIntervalMs = 5000L

    // While the user is touching a banner the automatic swipe is skipped
    private var isTouching = false

    /**
     * Property initialisers and init blocks run in declaration order, so binding is already bound
     * here; setupViews would fail if this block moved above it.
     */
    init {
        setupViews()
    }

    /**
     * The host supplies this through uiState.listener, and it receives the banner whose item root
     * was clicked.
     */
    interface BannerClickListener {
        fun onBannerClick(banner: BannerUiState)
    }

    private fun setupViews() {
        updateLayoutSize()
        bannerCarousalAdapter =
            BannerCarouselAdapter(
                objUtils,
                object : BannerCarouselAdapter.BannerInteractionListener {
                    // Set true on touch down and false on up or cancel by the view holder, and
                    // read by advancePage on every tick.
                    override fun onTouchChanged(isTouch: Boolean) { isTouching = isTouch }
                    override fun onBannerClicked(item: BannerUiState) {
                        uiState.listener?.onBannerClick(item)
                    }
                }
            )

        registerPageChangeCallback()
        configurePageTransformer()

        binding.vpBanners.adapter = bannerCarousalAdapter

        // Visibility comes from the flag alone here; setBanners later also hides the indicator
        // when there is at most one banner.
        binding.indicatorView.visibility = if (uiState.showIndicater) View.VISIBLE else View.GONE

        if (uiState.showIndicater) {
            binding.indicatorView.setViewPager2(binding.vpBanners)
        }
    }

    private fun updateLayoutSize() {
        val width = AppConstants.badgeCount
        // If width is 1080 and 32.dpToPx() gives 96, then height is (1080 - 96) / 3 = 328.
        val height = ((width - 32.dpToPx()) / 3.0).toInt()
        binding.vpBanners.layoutParams = ViewGroup.LayoutParams(width, height)
    }

    private fun configurePageTransformer() {
        // Keeps the neighbouring pages laid out, so the translated edges of those pages can be
        // drawn beside the current one.
        binding.vpBanners.offscreenPageLimit = 1

        val pageSpacing = 8f.dpToPx()
        val sidePadding = 16f.dpToPx()
        // With 8dp + 16dp the shift is 24dp per unit of position: in left-to-right mode the page
        // at position 1 moves 24dp left and the page at -1 moves 24dp right.
        val offset = pageSpacing + sidePadding

        // Neighbouring pages are shifted towards the current one; the direction follows the layout language
        binding.vpBanners.setPageTransformer { page, position ->
            page.translationX = (if (!AppPrefs.isArabic()) -offset else offset) * position
        }
        binding.vpBanners.addItemDecoration(PageMarginDecoration(sidePadding))
    }

    private fun registerPageChangeCallback() {
        // Programmatic selections from advancePage and setBanners also arrive here, so the next
        // automatic swipe always comes a full interval after any page change.
        binding.vpBanners.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                resetSwipeTimer()
                startSwipeTimer()
                super.onPageSelected(position)
            }
        })
    }

    private fun advancePage() {
        if (isTouching) return
        val current = binding.vpBanners.currentItem
        val last = bannerCarousalAdapter.itemCount - 1
        // With 4 items, current 3 wraps to 0, and current 1 goes to 2.
        val next = if (current == last) 0 else current + 1
        binding.vpBanners.setCurrentItem(next, true)
    }

    /**
     * A cancelled Timer cannot be reused, which is why startSwipeTimer builds a new one.
     * cancelCallback also drops a tick that was already posted, so it cannot move the page after
     * the stop.
     */
    private fun stopSwipeTimer() {
        swipeTimer.purge()
        swipeTimer.cancel()
        objUtils.cancelCallback(swipeUpdateRunnable)
    }

    /**
     * The whole root is hidden for an empty list, and the indicator shows only for two or more
     * banners.
     */
    fun setBanners(banners: List<BannerUiState>) {
        binding.root.setVisibleIf(banners.isNotEmpty())
        binding.indicatorView.setVisibleIf(uiState.showIndicater && banners.isNotEmpty() && banners.size > 1)
        bannerCarousalAdapter.submitBanners(banners)
        // submitBanners only swaps the adapter's own list without notifying, so this call is what
        // makes the pager redraw.
        bannerCarousalAdapter.notifyDataSetChanged()
        binding.vpBanners.setCurrentItem(0, true)
    }

    fun getObjUtils(): Utils = objUtils

    fun getUiState(): BannerCarousalUiState = uiState

    fun hideContainer() = binding.root.hide()

    /**
     * This is public as well as driven by page selection.
     */
    fun startSwipeTimer() {
        // A running timer (one a page selected while the screen was paused started) is stopped
        // before the field takes the new one, or it would tick on, unreachable, for good.
        resetSwipeTimer()
        swipeUpdateRunnable = Runnable { advancePage() }
        swipeTimer = Timer()
        // The TimerTask runs on the Timer's own thread and only hands the runnable to
        // objUtils.postDelayed with zero delay, so the timer thread never touches the pager.
        swipeTimer.schedule(object : TimerTask() {
            override fun run() {
                objUtils.postDelayed(0L, swipeUpdateRunnable)
            }
        }, swipeIntervalMs, swipeIntervalMs)
    }

    fun resetSwipeTimer() {
        // On the first call the lateinit timer fields are not yet assigned, and stopSwipeTimer
        // reads them only inside this Utils.runSafely wrapper.
        Utils.runSafely { stopSwipeTimer() }
    }
}
