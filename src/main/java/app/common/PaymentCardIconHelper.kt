package app.common


import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import com.prilaria.R
import com.prilaria.bean.PaymentCardsBean

/**
 * Payment card icon loading.
 *
 * Priority: icon URL from bean > icon from brand map > local fallback drawable
 */
object PaymentCardIconHelper {

    /**
     * Loads a card type icon into an ImageView.
     *
     * @param ivCardType  Target ImageView
     * @param bean        PaymentCardsBean with icon and brand fields
     * @param paymentIcons Optional brand-to-URL map
     */
    fun loadCardIcon(
        ivCardType: ImageView,
        bean: PaymentCardsBean,
        paymentIcons: Map<String, String?>?
    ) {
        // A non-empty icon on the bean wins; the brand map is consulted only when it is null or
        // empty.
        val icon = bean.icon
        if (!icon.isNullOrEmpty()) {
            loadCardIconUrl(ivCardType, icon)
        } else {
            loadCardIconFromBrand(ivCardType, bean.brand, paymentIcons)
        }
    }

    /**
     * Loads a card icon from a direct URL using ImageLoader with placeholder and cache disabled.
     */
    fun loadCardIconUrl(ivCardType: ImageView, cardTypeURL: String) {
        // Cache is disabled so a changed icon at the same URL shows up; the placeholder covers the
        // fetch.
        ImageLoader.with(ivCardType)
            .dataToLoad(cardTypeURL)
            .disableCache()
            .transition(false)
            .placeholder(R.drawable.ic_price_walkthrough_place_holder)
            .build()
            .load()
    }

    /**
     * Loads a card icon from the icons map using the card brand key.
     * Falls back to local drawable if no URL is found in the map.
     */
    fun loadCardIconFromBrand(
        ivCardType: ImageView,
        brand: String?,
        paymentIcons: Map<String, String?>?
    ) {
        // A null map or null brand both yield null here and drop to the local drawable.
        val iconUrl = paymentIcons?.get(brand)
        if (!iconUrl.isNullOrEmpty()) {
            loadCardIconUrl(ivCardType, iconUrl)
        } else {
            // The local resource is chosen from the brand alone, so this path never touches the
            // network.
            ivCardType.setImageResource(Utils.getCardIconRes(brand))
        }
    }

    /**
     * Applies a grayscale color filter to an ImageView.
     */
    fun applyGrayscaleFilter(iv: ImageView) {
        // Each colour channel becomes the average of red, green and blue plus 10, e.g.
        // (90,120,150) maps to 120 in every channel; alpha passes through unchanged.
        iv.colorFilter = ColorMatrixColorFilter(
            floatArrayOf(
                0.33f, 0.33f, 0.33f, 0f, 10f,
                0.33f, 0.33f, 0.33f, 0f, 10f,
                0.33f, 0.33f, 0.33f, 0f, 10f,
                0.00f, 0.0f, 0.0f, 1f, 0f
            )
        )
    }

    /**
     * Maps an ImageView scale type to an [ImageCropType].
     */
    fun toCropType(scaleType: ImageView.ScaleType?): ImageCropType {
        return when (scaleType) {
            ImageView.ScaleType.FIT_CENTER -> ImageCropType.FIT_CENTER
            // CENTER_INSIDE maps to a circular crop, not a centred fit; any other or null scale
            // type gives CENTER_CROP.
            ImageView.ScaleType.CENTER_INSIDE -> ImageCropType.CIRCLE_CROP
            else -> ImageCropType.CENTER_CROP
        }
    }

    /**
     * Crop modes used by the image loading.
     */
    enum class ImageCropType {
        CENTER_CROP,
        FIT_CENTER,
        CIRCLE_CROP
    }
}
