package subscription2

import android.view.View
import app.binding.SubscriptionIconBinding
import app.common.ImageLoader
import app.common.dpToPx

/**
 * The small subscription/fee badge icon (layout of SubscriptionIconBinding): sized to [iconSizeDp],
 * shows the icon at a URL, and is clickable only when [isIconInteractionEnabled].
 */
class FeeLabelView(
    root: View,
    iconSizeDp: Int,
    isIconInteractionEnabled: Boolean = false,
) {
    private val binding = SubscriptionIconBinding.bind(root)

    init {
        val size = iconSizeDp.dpToPx()
        binding.ivSubscriptionIcon.layoutParams = binding.ivSubscriptionIcon.layoutParams.apply {
            width = size
            height = size
        }
        binding.root.isClickable = isIconInteractionEnabled
    }

    fun setImageUrl(url: String?) {
        ImageLoader.with(binding.ivSubscriptionIcon).dataToLoad(url).build().load()
    }

    /** The badge has no text view; its label is what accessibility reads for it. */
    fun setText(text: String) {
        binding.root.contentDescription = text
    }

    fun setVisible(show: Boolean) {
        binding.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    infix fun setShow(show: Boolean) = setVisible(show)
}
