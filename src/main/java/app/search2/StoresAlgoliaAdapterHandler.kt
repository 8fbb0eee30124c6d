/*
 * Binds store search results into two RecyclerView row layouts and restyles them for open or
 * closed stores. createViewHolder inflates a small list row or a big card row from the view type
 * index, and bindViewHolder hands each non-null item to its holder along with the current
 * hidePromotionIds map. The holders call back through StoreListInteraction. fetchServiceStatus
 * works out availability and, for closed stores, the next opening text on the IO dispatcher.
 * bindServiceStatus then recolors the row, and bindOfferSection decides which promotion badges
 * appear. serviceTag, the view type and the hidden-promotion map are mutable state shared by every
 * row and read only when those methods run.
 */
package app.search2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.menu.search.SearchItemInteraction
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prilaria.R
import com.prilaria.algolia.bean.DiscountLabels
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.appmodel.DiscountTagIcon
import com.prilaria.bean.Shop
import com.prilaria.bean.algolia.OpenHourLabels
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.currency.CurrencyFormatter
import app.util.time.DateFormatter
import app.common.AppConstants
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper.ImageCropType
import app.common.OverlayRequestListener
import app.common.dpToPx
import app.common.tryOrDefault
import app.binding.RowStoreItemBigBinding
import app.binding.RowStoreItemSmallBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listing.WeekTimeHelper
import listing.ServiceStatus
import listing.StoreListViewType
import com.prilaria.algolia.bean.DiscountType
import app.extensions.colorHex
import app.extensions.getColorCompat
import app.extensions.getDrawableCompat
import app.extensions.gone
import app.extensions.notNull
import app.extensions.setTextColorRes
import app.extensions.setVisible
import app.extensions.visible

/**
 * Passing no searchItemInteraction drops clicks. checkForClosedServices is reported as-is by
 * isServiceStatusEnabled. The view type and the hidden-promotion map can be replaced later through
 * their setters.
 */
class StoresAlgoliaAdapterHandler(
    private val searchItemInteraction: SearchItemInteraction? = null,
    private val checkForClosedServices: Boolean = false,
    private var storeListViewType: StoreListViewType = StoreListViewType.LIST,
    private var hidePromotionIds: HashMap<Int,Boolean> = hashMapOf()
) : StoreListInteraction{

    /**
     * Returned by getHighlightQuery. It stays null until setServiceTag is called.
     */
    private var serviceTag: String? = null

    /**
     * Because this is false, the open-store status label at bind time depends only on trendScore
     * being positive, and showAdLabels is never consulted.
     */
    private val forceAdLabels = false
    interface StoreHandlerMarker

    /**
     * Setting saturation to 0 turns the image grayscale, and alpha 128 makes it roughly half
     * opaque, which dims closed stores. Rows are recycled, so clearImageFilter must undo both
     * settings when the same view later shows an open store.
     */
    private fun applyGrayscale(v: ImageView) {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(colorMatrix)
        v.colorFilter = filter
        v.imageAlpha = 128
    }

    /**
     * Resets both the filter and the alpha (255 is fully opaque). Without this, a recycled row
     * that last showed a closed store would stay gray.
     */
    private fun clearImageFilter(v: ImageView) {
        v.colorFilter = null
        v.imageAlpha = 255
    }

    /**
     * ServiceStatusType and Open get the same open styling, and DefaultItem gets the closed
     * styling. ivStoreImage is null for the small list row, so every use of it is null-guarded.
     */
    private fun bindStoreViews(
        objUtils: Utils,
        serviceStatus: ServiceStatus,
        trendScore: Double?,
        showAdLabels: Boolean,
        tvStoreStatus: TextView,
        tvStoreName: TextView,
        tvRating: AppCompatTextView,
        ivStoreImage: ImageView?,
        ivShop: ImageView,
        llOpenTiming: LinearLayout,
        tvOpensAt: TextView,
        tvDistance: TextView,
        tvDistanceKm: TextView,
        ivCar: ImageView,
        llOfferDetails: LinearLayout,
        llDiscount: LinearLayout,
        tvDiscount: TextView,
        tvOfferDetails: TextView,
        ivOffer: ImageView,
        ivDiscount: ImageView,
        tvStoreClosed: TextView,
        tvGoldBarDiscount: AppCompatTextView,
        tvTrueMenuPricing: TextView
    ) {

        val ctx = objUtils.getContext()
        when (serviceStatus) {
            ServiceStatus.ServiceStatusType, ServiceStatus.Open -> {
                // A null trendScore hides the status label. With the flag off, 0.0 hides it and
                // 2.5 shows it.
                trendScore.notNull {
                    val showStatus = if (this > 0 && forceAdLabels) showAdLabels else this > 0
                    tvStoreStatus.setVisible(showStatus)
                } ?: run {
                    tvStoreStatus.setVisible(false)
                }

                // The colored star goes in the end slot. The closed branch swaps in the gray star,
                // so each branch must set its own.
                tvRating.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_star_small,
                    0
                )
                ivStoreImage.notNull {
                    clearImageFilter(this)
                }

                clearImageFilter(ivShop)

                // Open stores never show the closed label or the opening-time row, so both are
                // hidden in case a recycled row had them visible.
                tvStoreClosed.gone()
                llOpenTiming.gone()
                tvStoreName.setTextColorRes(R.color.primary_color)
                tvRating.setTextColorRes(R.color.secondary_color)

                // defaultColor (secondary) tints the distance text and car icon; colorDefault
                // (info) tints the promotion text and icons.
                val defaultColor = ctx.getColorCompat(R.color.secondary_color)
                val colorDefault = ctx.getColorCompat(R.color.info_color)

                applyTint(
                    defaultColor.colorHex(),
                    listOf(tvDistance, tvDistanceKm),
                    ivCar
                )

                // Apply color to text and image
                applyTint(
                    colorDefault.colorHex(),
                    listOf(tvDiscount, tvOfferDetails),
                    ivOffer
                )
                // This call tints the same two text views as the call above it; its purpose is to
                // tint ivDiscount as well as ivOffer.
                applyTint(
                    colorDefault.colorHex(),
                    listOf(tvDiscount, tvOfferDetails),
                    ivDiscount
                )

                // Only the discount background is reset here. Offer details get their background
                // in bindOfferSection.
                llDiscount.background = ctx.getDrawableCompat(R.drawable.bg_listing_promotion)
            }

            is ServiceStatus.DefaultItem -> {
                // show the closed label when there is no opening text, otherwise the opening label
                if (serviceStatus.nextOpeningTime.isNullOrEmpty()) {
                    llOpenTiming.gone()
                    tvStoreStatus.gone()
                    tvStoreClosed.visible()
                } else {
                    tvStoreClosed.gone()
                    tvStoreStatus.gone()
                    llOpenTiming.visible()
                    // nextOpeningTime is filled in by fetchServiceStatus. That call must finish
                    // before binding, otherwise the text is null and the closed label is shown
                    // instead.
                    tvOpensAt.text = serviceStatus.nextOpeningTime
                }

                // Dims the name and rating for closed stores. The open branch restores primary and
                // secondary colors.
                tvStoreName.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.secondary_color
                    )
                )
                tvRating.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.ternary_color
                    )
                )

                tvRating.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_star_gray_small,
                    0
                )

                // Here colorDefault (gray_4) dims promotions, the true menu price and the gold
                // bar, while defaultColor (ternary) dims the distance row.
                val colorDefault = ContextCompat.getColor(
                    ctx,
                    R.color.gray_4
                )

                val defaultColor = ContextCompat.getColor(
                    ctx,
                    R.color.ternary_color
                )

                // Apply color to text and image
                applyTint(
                    defaultColor.colorHex(),
                    listOf(tvDistance, tvDistanceKm),
                    ivCar
                )

                // Apply color to text and image
                applyTint(
                    colorDefault.colorHex(),
                    listOf(tvDiscount, tvOfferDetails),
                    ivOffer
                )
                applyTint(
                    colorDefault.colorHex(),
                    listOf(tvDiscount, tvOfferDetails),
                    ivDiscount
                )

                // Closed stores use the disabled promotion backgrounds. The open branch sets only
                // the discount one back, and bindOfferSection sets the offer one.
                llOfferDetails.background = ContextCompat.getDrawable(
                    ctx,
                    R.drawable.bg_listing_promotion_disable
                )
                llDiscount.background = ContextCompat.getDrawable(
                    ctx,
                    R.drawable.bg_listing_promotion_disable
                )

                // The open branch does not restore these two views. bindOfferSection sets their
                // color and background again whenever it shows them.
                tvTrueMenuPricing.setTextColor(colorDefault)
                tvTrueMenuPricing.background = ContextCompat.getDrawable(
                    ctx,
                    R.drawable.bg_gray_solid_white_dotted_rounded
                )

                tvGoldBarDiscount.setTextColor(colorDefault)
                tvGoldBarDiscount.background = ContextCompat.getDrawable(
                    ctx,
                    R.drawable.bg_corner_gold_bar_disable
                )

                // Both images go grayscale; the open branch clears them again.
                ivStoreImage.notNull {
                    applyGrayscale(this)
                }
                applyGrayscale(ivShop)
            }
        }
    }


    /**
     * Shows the discount badge. bindOfferSection calls it only when the label is non-empty, so
     * toString() never sees a null label there.
     */
    private fun bindDiscount(
        context: Context,
        tvDiscount: TextView,
        discountLabels: DiscountLabels?,
        ivDiscount: ImageView,
        llDiscount: View,
        listDiscountTags: List<DiscountTagIcon>
    ) {
        llDiscount.setVisible(true)
        tvDiscount.text = CurrencyFormatter.buildCurrencySpannable(
            context,
            discountLabels?.label.toString(),
            AppConstants.mediumTypeface
        )

        // Cashback uses a bundled icon. Every other type loads the icon of the first tag whose
        // name equals discountIconName, with ic_delivery_discount_label as the error drawable.
        if (discountLabels?.discountType == DiscountType.CASHBACK) {
            ivDiscount.setImageResource(R.drawable.ic_discount_type_cashback)
            ivDiscount.setColorFilter(
                ContextCompat.getColor(context, R.color.info_color),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            // Clears any grayscale alpha left from closed-store styling before the new icon loads.
            clearImageFilter(ivDiscount)
            ImageLoader.with(ivDiscount)
                .dataToLoad(listDiscountTags.firstOrNull { it.tagName == AppConstants.discountIconName }?.icon)
                .error(R.drawable.ic_delivery_discount_label)
                .fitType(ImageCropType.CENTER_CROP)
                .build()
                .load()
        }
        // Runs after either branch, so both the cashback icon and the loaded icon end up in
        // info_color with the label.
        applyTint(
            ContextCompat.getColor(context, R.color.info_color).colorHex(),
            listOf(tvDiscount),
            ivDiscount
        )
        llDiscount.background = ContextCompat.getDrawable(
            context,
            R.drawable.bg_listing_promotion
        )
    }

    /**
     * Negative positions and missing or empty hour lists give the plain closed label. Otherwise
     * the timestamp at itemPosition picks a label: today uses opensAt, tomorrow uses
     * opensTomorrowAt, and any later day uses closedOpensAt with weekday plus clock. Missing label
     * fields become empty strings. tryOrDefault is given an empty string as its default, for
     * example when itemPosition is 3 in a three-entry list. An empty result makes bindStoreViews
     * show the closed label rather than an opening time.
     */
    private fun getOpeningText(openingHours: OpenHourLabels?, itemPosition: Int, mappedOpeningHours: List<Int>?): String {
        if (mappedOpeningHours.isNullOrEmpty() || itemPosition <= -1) {
            return openingHours?.closed.orEmpty()
        }
        return tryOrDefault(
            {
                val serverTimestamp = mappedOpeningHours[itemPosition]
                val date = WeekTimeHelper.toDate(serverTimestamp)
                when {
                    DateFormatter.isToday(date) -> {
                        openingHours?.opensAt?.replaceTimePlaceholder(DateFormatter.formatClock(date))
                            .orEmpty()
                    }

                    DateFormatter.isTomorrow(date) -> {
                        openingHours?.opensTomorrowAt?.replaceTimePlaceholder(DateFormatter.formatClock(date))
                            .orEmpty()
                    }

                    else -> {
                        openingHours?.closedOpensAt?.replaceTimePlaceholder("${DateFormatter.formatWeekday(date)} ${DateFormatter.formatClock(date)}")
                            .orEmpty()
                    }
                }
            },
            ""
        )
    }

    /**
     * Replaces every "#time" occurrence. For example, "Opens at #time" with "10:00" gives "Opens
     * at 10:00".
     */
    private fun String.replaceTimePlaceholder(value: String) =
        replace("#time", value)

    /**
     * Forwards the click. It does nothing when no SearchItemInteraction was supplied.
     */
    override fun onItemClick(item: Shop, itemPosition: Int) {
        searchItemInteraction?.onItemClick(item, itemPosition)
    }

    override fun loadShopImage(
        loaderBuilder: ImageLoader.Builder,
        imageView: ImageView,
        url: String,
        overlayDrawable: Drawable?
    ) {
        // Shop images are cropped to a circle with no transition. The overlay listener receives
        // the target view and the optional overlay drawable.
        loaderBuilder
            .dataToLoad(url)
            .fitType(ImageCropType.CIRCLE_CROP)
            .placeholder(R.drawable.img_placeholder)
            .transition(false)
            .addRequestListener(OverlayRequestListener(imageView, overlayDrawable))
            .build()
            .load()
    }

    /**
     * Returns the last tag given to setServiceTag, or null if none was set.
     */
    override fun getHighlightQuery(): String? {
        return serviceTag
    }

    override fun isServiceStatusEnabled(): Boolean {
        return checkForClosedServices
    }

    fun setServiceTag(tag: String?) {
        this.serviceTag = tag
    }

    /**
     * Availability is computed on the IO dispatcher. For a closed store, the opening text is then
     * computed there too and written into the status. The result is cached on item.availability
     * before it is returned, so the item and the returned object hold the same status.
     */
    override suspend fun fetchServiceStatus(openingHours: OpenHourLabels?, item: SearchResultBean): ServiceStatus {

        val serviceStatus = withContext(Dispatchers.IO) {
            item.availabilityAt()
        }

        if (serviceStatus is ServiceStatus.DefaultItem) {
            val openingText = withContext(Dispatchers.IO) {
                getOpeningText(openingHours, serviceStatus.nextOpenItemPosition, item.mappedOpeningHours)
            }
            serviceStatus.nextOpeningTime = openingText
        }
        item.availability = serviceStatus
        return serviceStatus
    }

    /**
     * Only the two row binding types are handled; any other binding type is ignored. The small row
     * passes null for the store image because its layout has none, and hasFireIcon is passed as
     * showAdLabels.
     */
    override fun <T> bindServiceStatus(
        context: Context,
        serviceStatus: ServiceStatus,
        item: SearchResultBean,
        binding: T
    ) {
        // Wraps the context so bindStoreViews can fetch colors and drawables from it.
        val objUtils = Utils(context)
        when (binding) {
            is RowStoreItemSmallBinding -> {
                bindStoreViews(
                    objUtils,
                    serviceStatus,
                    item.trendScore,
                    item.hasFireIcon,
                    binding.tvStoreStatus,
                    binding.tvStoreName,
                    binding.tvRating,
                    null,
                    binding.ivShop,
                    binding.llOpenTiming,
                    binding.tvOpensAt,
                    binding.tvDistance,
                    binding.tvDistanceKm,
                    binding.ivCar,
                    binding.offerDetailsView.container,
                    binding.discountDetails.llDiscount,
                    binding.discountDetails.tvDiscount,
                    binding.offerDetailsView.tvOfferDetails,
                    binding.offerDetailsView.ivOffer,
                    binding.discountDetails.ivDiscount,
                    binding.tvStoreClosed,
                    binding.tvGoldBarDiscount.root,
                    binding.tvTrueMenuPricing.root
                )
            }

            is RowStoreItemBigBinding -> {
                bindStoreViews(
                    objUtils,
                    serviceStatus,
                    item.trendScore,
                    item.hasFireIcon,
                    binding.tvStoreStatus,
                    binding.tvStoreName,
                    binding.tvRating,
                    binding.ivStoreImage,
                    binding.ivShop,
                    binding.llOpenTiming,
                    binding.tvOpensAt,
                    binding.tvDistance,
                    binding.tvDistanceKm,
                    binding.ivCar,
                    binding.offerDetailsView.container,
                    binding.discountDetails.llDiscount,
                    binding.discountDetails.tvDiscount,
                    binding.offerDetailsView.tvOfferDetails,
                    binding.offerDetailsView.ivOffer,
                    binding.discountDetails.ivDiscount,
                    binding.tvStoreClosed,
                    binding.tvGoldBarDiscount.root,
                    binding.tvTrueMenuPricing.root
                )
            }
        }
    }

    /**
     * The color is passed as a hex string and parsed here. Color.parseColor accepts forms such as
     * "#RRGGBB" and "#AARRGGBB".
     */
    override fun applyTint(
        colorStr: String,
        textViews: List<TextView>,
        imageView: ImageView
    ) {

        // falls back to dark gray when the color string can't be parsed
        var tintColor = ContextCompat.getColor(
            imageView.context,
            R.color.dark_gray_10
        )
        Utils.catchException {
            tintColor = Color.parseColor(colorStr)
        }

        // SRC_IN keeps the icon's alpha and replaces its color, so the icon becomes a solid
        // silhouette in the tint.
        imageView.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)

        // Text views take exactly the same color as the icon.
        textViews.forEach { textView ->
            textView.setTextColor(tintColor)
            textView.setTextColor(tintColor)
        }

    }

    /**
     * Resets every badge first, then decides each one in order. Finally the outer offer container
     * is shown only if at least one badge is visible. The hidePromotionIds parameter shadows the
     * field of the same name, and only the parameter is consulted here.
     */
    override fun bindOfferSection(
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
        isFromList: Boolean,
        llOfferDetails: LinearLayout,
        ivOffer: ImageView,
        tvFreeDelivery: TextView,
        tvGoldBarDiscount: AppCompatTextView,
        tvTrueMenuPricing: TextView,
        listDiscountTags: List<DiscountTagIcon>
    ) {

        llOfferView.setVisible(false)
        tvFreeDelivery.setVisible(false)
        tvGoldBarDiscount.setVisible(false)
        tvTrueMenuPricing.setVisible(false)

        val objUtils = Utils(context)

        // The discount shows only when its label is non-empty and the item's promotion is not
        // hidden by the given map. Otherwise the badge is hidden.
        if (!discountLabels?.label.isNullOrEmpty() && !item.shouldHidePromotion(hidePromotionIds)) {
            bindDiscount(
                context = context,
                tvDiscount = tvDiscount,
                discountLabels = discountLabels,
                ivDiscount = ivDiscount,
                llDiscount = llDiscount,
                listDiscountTags = listDiscountTags
            )
        } else {
            llDiscount.gone()
        }

        // The offer text comes from m4bDiscountLabel, and the icon comes from the tag named
        // discountIconAlias, with ic_offer_label as the error drawable.
        if (item.hasM4BDiscount) {
            llOfferDetails?.setVisible(true)
            tvOfferDetails.text = CurrencyFormatter.buildCurrencySpannable(
                context,
                m4bDiscountLabel,
                AppConstants.mediumTypeface,
            )

            val accentColor = ContextCompat.getColor(context, R.color.info_color)

            ImageLoader.with(ivOffer)
                .dataToLoad(
                    listDiscountTags.firstOrNull { it.tagName == AppConstants.discountIconAlias }?.icon
                )
                .fitType(ImageCropType.CENTER_CROP)
                .error(R.drawable.ic_offer_label)
                .build()
                .load()

            // Apply color to text and image
            applyTint(
                accentColor.colorHex(),
                listOf(tvOfferDetails),
                ivOffer
            )
        } else {
            llOfferDetails?.setVisible(false)
        }

        // Free delivery needs all four conditions: camera-open flag, deliverability to the item's
        // geoloc, a subscription with this exact name, and its showFreeDelivery flag.
        val blackMembership = item.subscriptions?.firstOrNull { it.name == "prilaria_black" }
        tvFreeDelivery.setVisible(
            (AppConstants.isCameraOpen
                && item.isDeliverableTo(objUtils, item.geoloc)
                && blackMembership != null
                && blackMembership.showFreeDelivery)
        )

        // The label text is set whenever the subscription exists, even if the view stays hidden.
        blackMembership?.let {
            tvFreeDelivery.text =
                if (AppPrefs.isArabic()) it.freeDeliveryLabelAr else it.freeDeliveryLabelEn
        }

        // Runs after bindDiscount, so with the camera-open flag the discount badge is hidden even
        // when its label qualified.
        if (AppConstants.isCameraOpen && llDiscount.isVisible) {
            llDiscount.setVisible(false)
        }


        // Without goldBarCashback the badge stays hidden from the reset at the top. When present,
        // it sets its own color and background, replacing the disabled look from closed styling.
        val element = item.goldBarCashback
        if (element != null) {
            val goldBarCashbackText = CurrencyFormatter.buildCurrencySpannable(
                context,
                if (AppPrefs.isArabic()) element.labelGoldbarAr.toString() else element.labelGoldbarEn.toString(),
                AppConstants.boldTypeface
            )
            tvGoldBarDiscount.text = goldBarCashbackText
            tvGoldBarDiscount.visible()
            tvGoldBarDiscount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primary_color
                )
            )
            tvGoldBarDiscount.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_yellow_solid_black_dotted_rounded
            )
        }


        // The previous target is kept in the view's tag. If its request is still running it is
        // cleared, so a late icon from the item this row showed before cannot land on the recycled
        // view.
        val truePrice = item.trueMenuPrice
        if (truePrice != null) {
            (tvTrueMenuPricing.tag as? TrueMenuPriceTarget)?.let { previous ->
                if (previous.request?.isRunning == true) Glide.with(context).clear(previous)
            }
            val trueMenuPriceTarget = TrueMenuPriceTarget(
                context,
                tvTrueMenuPricing,
            )
            // Stored so the next bind of this view can find and clear this request.
            tvTrueMenuPricing.tag = trueMenuPriceTarget
            ImageLoader.with(context)
                .dataToLoad(truePrice.iconUrl)
                .fitType(ImageCropType.FIT_CENTER)
                .addCustomTarget(
                    trueMenuPriceTarget,
                )
                .build()
                .load()
            // Arabic or English label, chosen by the app language preference.
            tvTrueMenuPricing.text = (if (AppPrefs.isArabic())
                truePrice.labelAr else truePrice.labelEn).toString()
            tvTrueMenuPricing.visible()
            tvTrueMenuPricing.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            tvTrueMenuPricing.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_blue_solid_white_dotted_rounded
            )
        }

        // Always reset to the home promotion background, which overwrites the disabled background
        // that closed styling put on the offer row.
        llOfferDetails?.background = ContextCompat.getDrawable(
            context,
            R.drawable.bg_home_promotion
        )

        // For example, with only the gold bar visible the container shows; with no visible badge
        // it is hidden.
        llOfferView.setVisible(
            (tvFreeDelivery.isVisible
                    || llOfferDetails?.isVisible == true
                    || llDiscount.isVisible
                    || tvGoldBarDiscount.isVisible
                    || tvTrueMenuPricing.isVisible)
        )
    }

    /**
     * LIST maps to its own ordinal and every other type maps to CARD's. createViewHolder inflates
     * the small row only for LIST.ordinal, so the two always agree.
     */
    fun getViewTypeIndex() = when (storeListViewType) {
        StoreListViewType.LIST -> StoreListViewType.LIST.ordinal
        else -> StoreListViewType.CARD.ordinal
    }

    /**
     * Null items and holders of any other type are left untouched. The current hidePromotionIds
     * field is read on each bind.
     */
    fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: SearchResultBean?
    ) {
        if (item == null) return
        when (holder) {
            is StoreListViewHolder -> {
                val context = holder.itemView.context
                holder.bind(item, context, hidePromotionIds)
            }

            is StoreCardViewHolder -> {
                val context = holder.itemView.context
                holder.bind(item, context, hidePromotionIds)
            }
        }
    }

    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        // Rows are inflated without attaching to the parent because RecyclerView adds them itself.
        // Each holder gets this handler for its callbacks.
        val context = parent.context
        return when (viewType) {
            StoreListViewType.LIST.ordinal -> {
                val binding =
                    RowStoreItemSmallBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                StoreListViewHolder(binding, this)
            }

            else -> {
                val binding = RowStoreItemBigBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                StoreCardViewHolder(binding, this)
            }
        }
    }

    /**
     * Replaces the map reference. Rows already bound keep their badges until they are bound again.
     */
    fun setHidePromotionIds(ids: HashMap<Int, Boolean>) {
        hidePromotionIds = ids
    }

    /**
     * Affects getViewTypeIndex, and so only holders created afterwards.
     */
    fun setStoreListViewType(type: StoreListViewType) {
        storeListViewType = type
    }

    /**
     * Used as the Glide target for the true menu price icon, which it shows as the text view's
     * start drawable.
     */
    class TrueMenuPriceTarget(
        private val context: Context,
        private val textView: TextView
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val drawable = BitmapDrawable(context.resources, resource)
            // setCompoundDrawablesRelative uses the drawable's own bounds, so the icon is sized to
            // 12dp square first. Relative placement puts it on the right in right-to-left layouts.
            drawable.setBounds(0, 0, 12.dpToPx(), 12.dpToPx())
            textView.setCompoundDrawablesRelative(drawable, null, null, null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
