/*
 * Holds the views of one saved-restaurant row and fills them from an order detail: the date, the
 * shop name with a close icon beside it, the saved amount in bold, and the shop logo cropped to a
 * circle.
 */
package app.benefits

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SavedRestaurantItemBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.graphql.UserSubscriptionInfoQuery
import com.prilaria.R

class BenefitViewHolder(binding: SavedRestaurantItemBinding): RecyclerView.ViewHolder(binding.root) {
    private val restaurantLogo: ImageView = binding.restaurantLogo
    private val restaurantName: TextView = binding.restaurantName
    private val savedInRestaurant: TextView = binding.savedInRestaurant
    private val orderDate: TextView = binding.orderDate


    /**
     * The shop must be non-null here, because the name is read with !! and throws otherwise, while
     * the logo read is null-safe. Only the first element of the pair returned by
     * Utils.formatPriceWithUnit is shown.
     */
    fun bind(benefitItem: UserSubscriptionInfoQuery.OrderDetail, context: Context, objUtils: Utils?) {
        orderDate.text = benefitItem.date
        restaurantName.text = benefitItem.shop!!.name
        val iconClose = context.getDrawable(R.drawable.icon_close)
        // The arguments are left, top, right and bottom, so the icon sits to the left of the name
        // at its intrinsic size.
        restaurantName.setCompoundDrawablesWithIntrinsicBounds(iconClose, null, null, null)
        val amountFormatted = Utils.formatPriceWithUnit(context, benefitItem.savedAmount.toString(), "").first
        val amountText = "<b>" + amountFormatted + "</b>"
        savedInRestaurant.text = Utils.toDisplayText(amountText)
        ImageLoader.with(restaurantLogo)
            .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
            .dataToLoad(benefitItem.shop?.logo)
            .build()
            .loadWithoutAnimation()
    }
}
