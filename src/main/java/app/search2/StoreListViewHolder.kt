/*
 * Binds one search result to a small store row and reports clicks back through
 * StoreListInteraction. bind remembers the item and the promotion map, then fills the image,
 * rating, distance and its tint, offer section, service status, name and subscription badge, all
 * inside Utils.runProtected. Most rendering decisions are handed to the listener along with the
 * row's views. One availability type is fetched in a coroutine whose Job is cancelled on the next
 * bind. The remembered item is used both to discard stale fetch results and to build the Shop on
 * click.
 */
package app.search2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowStoreItemSmallBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.ViewUtils
import app.common.toShop
import app.di.ServiceLocator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilaria.R
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.appmodel.DiscountTagIcon
import com.prilaria.bean.algolia.OpenHourLabels
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils.metersToKilometers
import com.prilaria.utils.FormatUtils
import app.extensions.setVisible
import app.extensions.colorHex
import subscription2.FeeLabelView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listing.ServiceStatus
import java.util.HashMap

internal class StoreListViewHolder(
    val binding: RowStoreItemSmallBinding,
    val listener: StoreListInteraction,
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Last bound item; read by onClick and compared by reference in the status coroutine.
     */
    private var searchResult: SearchResultBean? = null
    /**
     * Map from the last bind; onClick passes an empty map to toShop while this is still null.
     */
    private var hidePromotionIds: HashMap<Int, Boolean>? = null
    private var statusJob: Job? = null

    /**
     * Used by onClick when converting the item to a Shop.
     */
    private val appUtils = Utils(itemView.context)

    /**
     * Built once per holder for ivShop and handed to the listener on every bind.
     */
    private val imageLoader: ImageLoader.Builder = ImageLoader.with(binding.ivShop)

    /**
     * Resolved on first use and then kept, so later changes to app settings are not seen by this
     * holder.
     */
    private val openHours: OpenHourLabels? by lazy { ServiceLocator.getLocation().getAppSettings()?.services?.algolia?.staticLabels?.openingHours }

    /**
     * Loaded only when an item with isPrilariaDirect set is first bound.
     */
    private val overlayDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.shop_prilaria_direct_overlay)
    }

    private val badge = FeeLabelView(binding.iSubscriptionIcon.root, 16)

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(item: SearchResultBean, context: Context, hidePromotionIds: HashMap<Int, Boolean>) {
        fun bindItem() {
            // Cancelling before anything else keeps an earlier item's pending fetch from writing
            // into this row.
            statusJob?.cancel()
            statusJob = null
            searchResult = item
            this.hidePromotionIds = hidePromotionIds

            val overlay = if (item.isPrilariaDirect) {
                overlayDrawable
            } else {
                null
            }

            val appUtils = Utils(context)

            listener.loadShopImage(
                imageLoader,
                binding.ivShop,
                item.shopPic.orEmpty(),
                overlay
            )

            // Without a rating the view is hidden, so the "0.0" fallback text is never visible.
            var ratingText = item.rating ?: "0.0"

            if (item.rating == null) {
                binding.tvRating.visibility = View.GONE
            } else {
                binding.tvRating.visibility = View.VISIBLE
            }

            binding.tvRating.text = ratingText.toString()

            // With skipDistanceCheck set, the distance text and tint are left as the previous bind
            // set them; the row is hidden below instead.
            if (!item.skipDistanceCheck) {
                // A missing distance inside rankingInfo counts as 0 meters even though
                // skipDistanceCheck is false.
                val distanceInMeters =
                    item.rankingInfo?.matchedGeoLocation?.distance ?: 0

                val distanceInKm = metersToKilometers(distanceInMeters)

                // Both checks are strict on the kilometre value: 60 shows the 50-plus label, while
                // 50 still shows "50".
                binding.tvDistance.text =
                    if (distanceInKm > 50) {
                        context.getString(R.string.lbl_50_plus_km)
                    } else {
                        "$distanceInKm"
                    }

                // A value of 16 gets the warning colour, while 15 keeps the secondary colour.
                val distanceColor =
                    if (distanceInKm > 15)
                        ContextCompat.getColor(context, R.color.warring_color)
                    else
                        ContextCompat.getColor(context, R.color.secondary_color)

                // applyTint takes a hex string, so the resolved colour int is converted first.
                val hexColor = distanceColor.colorHex()

                listener.applyTint(
                    colorStr = hexColor,
                    textViews = listOf(
                        binding.tvDistance,
                        binding.tvDistanceKm
                    ),
                    imageView = binding.ivCar
                )
            }

            // The distance row shows only for shops that are not Prilaria Direct and have a
            // distance, as in the card row.
            binding.llDistance.setVisible(
                !item.isPrilariaDirect && !item.skipDistanceCheck
            )

            val discountLabels =
                if (AppPrefs.isArabic()) {
                    item.arDiscountLabels
                } else {
                    item.discountLabels
                }

            // Stays empty when there is no M4B discount; with one, it becomes null if the labels
            // object or the field for the current language is missing.
            var m4bDiscountLabel: String? = ""

            if (item.hasM4BDiscount) {

                val m4bLabels = item.m4bDiscountLabels

                m4bDiscountLabel =
                    if (AppPrefs.isArabic()) m4bLabels?.discountLabelsAr
                    else m4bLabels?.discountLabelsEn
            }

            // Discount tag icons are parsed from preferences again on every bind.
            listener.bindOfferSection(
                context = appUtils.context,
                discountLabels = discountLabels,
                item = item,
                m4bDiscountLabel = m4bDiscountLabel,
                hidePromotionIds = hidePromotionIds,
                llDiscount = binding.discountDetails.llDiscount,
                tvDiscount = binding.discountDetails.tvDiscount,
                llOfferView = binding.llOfferView,
                tvOfferDetails = binding.offerDetailsView.tvOfferDetails,
                ivDiscount = binding.discountDetails.ivDiscount,
                isFromList = true,
                llOfferDetails = binding.offerDetailsView.container,
                ivOffer = binding.offerDetailsView.ivOffer,
                tvFreeDelivery = binding.tvFreeDelivery.root,
                tvGoldBar = binding.tvGoldBarDiscount.root,
                tvTrueMenuPricing = binding.tvTrueMenuPricing.root,
                listDiscountTags = parseDiscountTagIcons(appUtils)
            )

            ViewUtils.setTextDirectionByLocale(
                binding.tvStoreName,
                binding.tvDistance,
                binding.tvStoreStatus
            )

            val statusContext = appUtils.context

            // With status disabled, this bind never calls bindServiceStatus, so the status views
            // keep what an earlier bind left.
            if (listener.isServiceStatusEnabled()) {

                if (item.availability == ServiceStatus.ServiceStatusType) {

                    // Only this status type is resolved asynchronously through the suspend fetch;
                    // the job is cancelled on the next bind, and a result for an item that is no
                    // longer bound is dropped.
                    statusJob = CoroutineScope(Dispatchers.Main).launch {

                        val ctx = appUtils.context

                        // The scope is created per launch and tied to no lifecycle; only the
                        // cancel at the top of bindItem stops it.
                        val status = listener.fetchServiceStatus(
                            openHours,
                            item
                        )

                        // The check is by reference, so rebinding with an equal but different bean
                        // also discards this result.
                        if (searchResult !== item) return@launch

                        listener.bindServiceStatus(
                            ctx,
                            status,
                            item,
                            binding
                        )
                    }
                } else {
                    // Any other availability value is bound straight away with the item's own
                    // status.
                    listener.bindServiceStatus(
                        statusContext,
                        item.availability,
                        item,
                        binding
                    )
                }
            }

            // The query is read again below; a null or empty one shows the localized name as it
            // is.
            if (listener.getHighlightQuery().isNullOrEmpty()) {

                binding.tvStoreName.text =
                    if (AppPrefs.isArabic()) item.arName else item.name

            } else {

                val title =
                    FormatUtils.maskName(
                        if (AppPrefs.isArabic()) item.arName else item.name
                    )

                // Highlighting works on the masked title, with the query wrapped in a one-element
                // list.
                binding.tvStoreName.text =
                    Utils.highlightWithTypeface(
                        title,
                        listOf(listener.getHighlightQuery()),
                        ContextCompat.getColor(
                            binding.tvStoreName.context,
                            R.color.text_color_5b
                        ),
                        ContextCompat.getColor(
                            binding.tvStoreName.context,
                            R.color.light_black
                        )
                    )
            }

            // Visibility is set on every bind, so a recycled row does not carry over a badge that
            // should be hidden.
            val showBadge = item.isDeliverableTo(appUtils, item.geoloc)

            badge.setVisible(showBadge)

            if (showBadge) {
                // A visible badge keeps its previous icon when there is none.
                item.getBlackSubscriptionName()?.let { badge.setImageUrl(it) }
            }
        }

        // All of bindItem runs through Utils.runProtected, including the JSON parse of the
        // discount tags.
        Utils.runProtected { bindItem() }
    }

    override fun onClick(view: View) {

        // An IllegalStateException while reading the position, or a NO_POSITION result, ends the
        // click with no callback.
        val position = try {
            bindingAdapterPosition
        } catch (_: IllegalStateException) {
            return
        }.takeIf { it != RecyclerView.NO_POSITION } ?: return

        when (view.id) {

            // Only a click on a view whose id is clMain reaches the listener; the !! requires that
            // bind has already set searchResult.
            R.id.clMain -> {

                listener.onItemClick(
                    searchResult!!.toShop(appUtils, hidePromotionIds ?: hashMapOf()),
                    position
                )
            }
        }
    }

    /**
     * A missing or empty preference gives an empty list, and so does JSON that Gson reads as null;
     * malformed JSON throws from fromJson instead.
     */
    private fun parseDiscountTagIcons(helper: Utils): List<DiscountTagIcon> {
        val jsonString = helper.prefs.getString("discount_tags_icons") ?: return emptyList()

        val tags: List<DiscountTagIcon>? =
            if (jsonString.isEmpty()) {
                null
            } else {
                Gson().fromJson(jsonString, object : TypeToken<List<DiscountTagIcon>>() {}.type)
            }

        return tags ?: emptyList()
    }
}
