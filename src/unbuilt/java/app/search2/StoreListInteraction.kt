package app.search2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.common.ImageLoader
import com.prilaria.algolia.bean.DiscountLabels
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.appmodel.DiscountTagIcon
import com.prilaria.bean.Shop
import com.prilaria.bean.algolia.OpenHourLabels
import listing.ServiceStatus

interface StoreListInteraction {
    fun onItemClick(item: Shop, itemPosition: Int)
    fun loadShopImage(
        loaderBuilder: ImageLoader.Builder,
        imageView: ImageView,
        url: String,
        overlayDrawable: Drawable?
    )
    /**
     * A null or empty result means the store name is shown plainly, without masking or
     * highlighting.
     */
    fun getHighlightQuery(): String?

    fun isServiceStatusEnabled(): Boolean
    /**
     * Called from a Main-dispatcher coroutine, so implementations must not block the main thread.
     */
    suspend fun fetchServiceStatus(openingHours: OpenHourLabels?, item: SearchResultBean): ServiceStatus
    /**
     * binding is generic so several row binding types can share one status binder.
     */
    fun <T> bindServiceStatus(
        context: Context,
        serviceStatus: ServiceStatus,
        item: SearchResultBean,
        binding: T
    )

    fun applyTint(colorStr: String, textViews: List<TextView>, imageView: ImageView)
    /**
     * isFromList defaults to false; the list row passes true.
     */
    fun bindOfferSection(
        context: Context,
        discountLabels: DiscountLabels?,
        item: SearchResultBean,
        m4bDiscountLabel: String?,
        hidePromotionIds: HashMap<Int, Boolean>,

        llDiscount: View,
        tvDiscount: TextView,
        llOfferView: View,
        tvOfferDetails: TextView,
        ivDiscount: ImageView,
        isFromList: Boolean = false,

        llOfferDetails: LinearLayout,
        ivOffer: ImageView,
        tvFreeDelivery: TextView,
        tvGoldBar: AppCompatTextView,
        tvTrueMenuPricing: TextView,
        listDiscountTags: List<DiscountTagIcon>
    )
}
