/*
 * Binds one search result to a large store card in a list and passes taps to the interaction
 * listener. bind stores the item and promotion flags and cancels any pending status lookup. It
 * then draws images, rating, distance, offers, status, name and subscription badge through
 * bindResult, which hands most of the drawing to the listener. When the item's availability is
 * still unknown, a main-thread coroutine fetches it and binds it only if the holder still shows
 * that item. The banner is resized once its width is known, and clicks turn the stored item into a
 * shop for the listener.
 */
package app.search2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilaria.R
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.appmodel.DiscountTagIcon
import com.prilaria.bean.algolia.OpenHourLabels
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils.metersToKilometers
import com.prilaria.utils.FormatUtils
import app.common.Utils
import app.common.ImageLoader
import app.common.ViewSizeHelper
import app.common.dpToPx
import app.common.toShop
import app.binding.RowStoreItemBigBinding
import app.di.ServiceLocator
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listing.ServiceStatus
import subscription2.FeeLabelView
import app.common.ViewUtils
import app.extensions.colorHex

class StoreCardViewHolder(val binding: RowStoreItemBigBinding, val listener: StoreListInteraction) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Built from the root view's context at construction and used only to turn the clicked result
     * into a shop.
     */
    private val resultsHost: Utils = Utils(binding.root.context)
    private val shopImageRequest = ImageLoader.with(binding.ivShop)
    private val bannerImageRequest = ImageLoader.with(binding.ivStoreImage)
    private val imageSizeObserver = ViewSizeHelper()
    /**
     * Last bound item, read by the click handler and by the status coroutine, which compares it by
     * identity to detect a rebind.
     */
    private var searchResult: SearchResultBean? = null
    /**
     * Promotion flags from the latest bind, passed on when a click turns the result into a shop;
     * null until the first bind.
     */
    private var hidePromotionIds: HashMap<Int, Boolean>? = null
    /**
     * Status lookup started by the previous bind, cancelled on each rebind so its result is not
     * applied to a reused holder.
     */
    private var statusJob: Job? = null

    init {
        // The banner height comes from its width, so resizing waits until the view has a measured
        // size.
        imageSizeObserver.waitForLayoutSize(
            binding.ivStoreImage,
            object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    resizeStoreImage(size.width)
                }
            })
        // The whole card reports clicks here, but onClick acts only when the view id is clMain.
        itemView.setOnClickListener(this)
    }

    /**
     * Must be called for each item shown; the icon list is parsed from preferences only if
     * bindResult reads its value, and all drawing runs inside Utils.runSafely.
     */
    fun bind(item: SearchResultBean, context: Context, hidePromotionIds: HashMap<Int, Boolean>) {
        this.searchResult = item
        this.hidePromotionIds = hidePromotionIds
        statusJob?.cancel()
        statusJob = null
        val appUtils = Utils(context)
        val discountTagIcons = lazy { parseDiscountTagIcons(appUtils) }
        Utils.runSafely {
            bindResult(item, context, appUtils, hidePromotionIds, discountTagIcons)
        }
    }

    /**
     * Read from app settings on first use and kept for this holder; null if any link in the
     * settings chain is missing.
     */
    private val openHourLabels: OpenHourLabels? by lazy {
        ServiceLocator.getLocation().getAppSettings()?.services?.algolia?.staticLabels?.openingHours
    }

    private val overlay: Drawable? by lazy {
        ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.shop_prilaria_direct_overlay
        )
    }

    /**
     * Gives an empty list when the preference is missing, empty or parses to null.
     */
    private fun parseDiscountTagIcons(utils: Utils): List<DiscountTagIcon> {
        val jsonString = utils.prefs.getString("discount_tags_icons")
        return (if (jsonString != null) {
            // An empty stored value means there are no icons
            if (jsonString.isNotEmpty()) {
                // The TypeToken subclass keeps the generic element type, so Gson builds
                // DiscountTagIcon objects.
                Gson().fromJson<List<DiscountTagIcon>>(jsonString, DiscountTagIconListType().type)
            } else null
        } else null) ?: emptyList()
    }

    private fun bindResult(
        item: SearchResultBean,
        context: Context,
        appUtil: Utils,
        hidePromotions: HashMap<Int, Boolean>,
        discountTagIcons: Lazy<List<DiscountTagIcon>>
    ) {
        // A null shop picture becomes an empty string, and the overlay is passed only for direct
        // shops.
        listener.loadShopImage(
            shopImageRequest,
            binding.ivShop,
            item.shopPic ?: "",
            if (item.isPrilariaDirect) overlay else null
        )

        bannerImageRequest.dataToLoad(item.bannerImage ?: "")
            .placeholder(R.drawable.ic_place_holder_shop_banner)
            .apply { radius = 4.dpToPx() }
            .build()
            .load()

        // A missing rating hides the view, but the text is still reset to 0.0 so a reused holder
        // drops the previous rating.
        val rating = if (item.rating != null) item.rating else "0.0"
        if (item.rating != null) {
            binding.tvRating.visibility = View.VISIBLE
        } else {
            binding.tvRating.visibility = View.GONE
        }
        binding.tvRating.text = rating.toString()

        val isPrilariaDirect = item.isPrilariaDirect
        if (!isPrilariaDirect) {
            // A missing distance counts as 0 meters.
            val distanceMeters = item.rankingInfo?.matchedGeoLocation?.distance ?: 0
            val distanceKm = metersToKilometers(distanceMeters)

            // Above 50 km the fixed 50+ label is shown; 20 km shows its number and, being above
            // 15, gets the warning tint, while 10 km gets the secondary tint.
            binding.tvDistance.text = if (distanceKm > 50) {
                context.getString(R.string.lbl_50_plus_km)
            } else {
                distanceKm.toString()
            }

            val colorResId =
                if (distanceKm > 15) R.color.warring_color else R.color.secondary_color
            val tintColor = ContextCompat.getColor(context, colorResId)

            listener.applyTint(
                tintColor.colorHex(),
                listOf(
                    binding.tvDistance,
                    binding.tvDistanceKm
                ),
                binding.ivCar
            )
        }

        // Shown only when the result does not skip the distance check and is not a direct shop,
        // which also covers skipping the distance text above.
        ViewUtils.setVisible(
            binding.llDistance,
            (!item.skipDistanceCheck && !isPrilariaDirect)
        )

        val discountLabels = if (AppPrefs.isArabic())
            item.arDiscountLabels else item.discountLabels

        // Free-delivery labels apply only to results with the M4B discount; otherwise an empty
        // string is passed.
        val freeDeliveryLabels = if (item.hasM4BDiscount)
            if (AppPrefs.isArabic())
                item.m4bDiscountLabels?.discountLabelsAr
            else
                item.m4bDiscountLabels?.discountLabelsEn
        else ""

        // Reading discountTagIcons.value here is what triggers the preference parse.
        listener.bindOfferSection(
            appUtil.context,
            discountLabels,
            item,
            freeDeliveryLabels,
            hidePromotions,
            binding.discountDetails.llDiscount,
            binding.discountDetails.tvDiscount,
            binding.llOfferView,
            binding.offerDetailsView.tvOfferDetails,
            binding.discountDetails.ivDiscount,
            false,
            binding.offerDetailsView.container,
            binding.offerDetailsView.ivOffer,
            binding.tvFreeDelivery.root,
            binding.tvGoldBarDiscount.root,
            binding.tvTrueMenuPricing.root,
            discountTagIcons.value
        )

        ViewUtils.setTextDirectionByLocale(
            binding.tvStoreName,
            binding.tvDistance,
            binding.tvStoreStatus
        )

        if (listener.isServiceStatusEnabled()) {
            // The unknown status is resolved off the bind path; the result binds only if this
            // holder still shows the same item.
            if (item.availability == ServiceStatus.ServiceStatusType) {
                // The status is not known yet, so it is resolved in the background first
                statusJob = CoroutineScope(Dispatchers.Main).launch {
                    val status =
                        listener.fetchServiceStatus(openHourLabels, item)
                    // Compared by identity, so a rebind to any other item object, even an equal
                    // one, drops this stale status.
                    if (searchResult === item) {
                        listener.bindServiceStatus(appUtil.context, status, item, binding)
                    }
                }
            } else {
                // A known availability binds at once without a coroutine.
                listener.bindServiceStatus(appUtil.context, item.availability, item, binding)
            }
        }

        // With no highlight query the localized name is shown as is; otherwise the trimmed name is
        // highlighted with the query in two colors.
        if (TextUtils.isEmpty(listener.getHighlightQuery())) {
            binding.tvStoreName.text = if (AppPrefs.isArabic()) item.arName else item.name
        } else {
            binding.tvStoreName.text = Utils.highlightKeywords(
                FormatUtils.trimString(if (AppPrefs.isArabic()) item.arName else item.name),
                listOf(listener.getHighlightQuery()),
                ContextCompat.getColor(
                    binding.tvStoreName.context,
                    R.color.text_color_5b
                ), ContextCompat.getColor(
                    binding.tvStoreName.context,
                    R.color.light_black
                )
            )
        }

        // The subscription badge shows only if the item is deliverable to its own geolocation, and
        // gets an image only when a subscription name exists.
        val isOfferValid = item.isDeliverableTo(appUtil, item.geoloc)
        offerBadge.setVisible(isOfferValid)
        if (isOfferValid) {
            item.getBlackSubscriptionName()?.let { offerBadge.setImageUrl(it) }
        }
    }

    /**
     * Declared after the init block, but first used in bind, which can run only after construction
     * completes.
     */
    private val offerBadge = FeeLabelView(binding.iSubscriptionIcon.root, 16)

    override fun onClick(view: View) {
        // An IllegalStateException while reading the position is treated as no position.
        val position = try {
            bindingAdapterPosition
        } catch (e: IllegalStateException) {
            RecyclerView.NO_POSITION
        }

        // Clicks on a holder without an adapter position are ignored.
        if (position == RecyclerView.NO_POSITION) return

        when (view.id) {
            // Relies on bind having run, since searchResult is dereferenced with !!; missing
            // promotion flags become an empty map.
            R.id.clMain -> listener.onItemClick(
                searchResult!!.toShop(
                    resultsHost,
                    hidePromotionIds ?: HashMap()
                ), position
            )
        }
    }

    class DiscountTagIconListType : TypeToken<List<DiscountTagIcon>>()

    private fun resizeStoreImage(width: Int) {
        /**
         * Height is a third of the width, rounded: a width of 320 px gives 107 px.
         */
        val height = (width / 3.0f).roundToInt()

        /**
         * The existing layout params are changed in place.
         */
        binding.ivStoreImage.apply {
            layoutParams.width = width
            layoutParams.height = height

            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                ViewUtils.dpToPx(2, context),  // left
                ViewUtils.dpToPx(2, context),  // top
                ViewUtils.dpToPx(2, context),  // right
                ViewUtils.dpToPx(0, context)  // bottom
            )
        }
    }
}
