package app.banner

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerCarouselAdapter.BannerInteractionListener
import app.binding.BannerCarouselItemBinding
import app.common.ImageLoader
import app.common.ViewSizeHelper

@SuppressLint("ClickableViewAccessibility")
class BannerViewHolder(
    private val binding: BannerCarouselItemBinding,
    private val listener: BannerInteractionListener,
    private val viewReadyHelper: ViewSizeHelper
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(banner: BannerUiState) {
        val requestBuilder =
            ImageLoader.with(binding.ivBanner)

        // The image request waits for the view to be measured so it can be sized to the real view
        // bounds.
        viewReadyHelper.waitForLayoutSize(
            childView = binding.ivBanner,
            listener = object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    requestBuilder
                        .dataToLoad(banner.image)
                        .requestSize(size)
                        .build()
                        .load()
                }
            }
        )

        binding.bannerRoot.setOnClickListener {
            notifyBannerClick(banner)
        }

        binding.bannerRoot.setOnTouchListener { _, event ->
            handleTouch(event)
        }
    }

    private fun notifyBannerClick(uiState: BannerUiState) {
        listener.onBannerClicked(uiState)
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        when (event.action) {
            // Down marks the carousel as touched so automatic advancing pauses until up or cancel.
            MotionEvent.ACTION_DOWN -> listener.onTouchChanged(true)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> listener.onTouchChanged(false)
        }
        // Returning false leaves the event unconsumed so the click listener and pager swipe still
        // receive it.
        return false
    }
}
