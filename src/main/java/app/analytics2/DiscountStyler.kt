package app.analytics2

import androidx.appcompat.widget.AppCompatTextView
import app.extensions.setTextColorRes
import com.prilaria.R

/**
 * Discounted prices use info_color and full prices use secondary_color.
 */
object DiscountStyler {

    /**
     * Sets the enable or disable colors of the discount price based on availability.
     */
    fun setDiscountStyle(isAvailable: Boolean, view: AppCompatTextView) {
        applyDiscountColor(isAvailable, view)
    }

    private fun applyDiscountColor(isDiscount: Boolean, tvDiscount: AppCompatTextView) {
        val colorRes =
            if (isDiscount) R.color.info_color
            else R.color.secondary_color

        tvDiscount.setTextColorRes(colorRes)
    }

}
