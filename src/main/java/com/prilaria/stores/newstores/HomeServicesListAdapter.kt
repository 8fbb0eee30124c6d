/*
 * Binds a RecyclerView of home service rows, each with a circular logo, a name, an optional
 * discount badge and an optional gold bar or true menu price marker, followed by an optional "show
 * more" item. Item count, view types and binding all read specialServicesList from the
 * constructor. Icon URLs and the "show more" label are resolved once, at construction, from
 * whichever label set is present. onCreateViewHolder picks a holder by view type, and
 * onBindViewHolder runs bindItem. Every image load first waits for the target view to be measured
 * through ViewSizeHelper. Clicks go to the Interaction callback.
 */
package com.prilaria.stores.newstores

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeServicesShowMoreBinding
import app.binding.RowHomeServicesBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.OverlayRequestListener
import app.common.ViewSizeHelper
import app.graphql.HomeScreenQuery
import app.graphql.RecentOrdersQuery
import com.prilaria.R
import com.prilaria.bean.HomeService
import app.common.ViewUtils
import app.extensions.ifNull
import app.extensions.notNull

/**
 * isShowMore adds the trailing "show more" item. isRecentOrder only decides whether service
 * holders get the primary stroke background when they are created.
 */
class HomeServicesListAdapter(
    private val context: Context,
    private val isRecentOrder: Boolean,
    private val isShowMore: Boolean,
    private val homeLabels: HomeScreenQuery.HomeScreen? = null,
    private val recentOrderLabels: RecentOrdersQuery.HomeScreen? = null,
    private val specialServicesList: List<HomeService>,
    val interaction: Interaction
) : ListAdapter<HomeService, RecyclerView.ViewHolder>(DiffCallback()) {

    private val imageLoader = ViewSizeHelper()
    private lateinit var inflater : LayoutInflater
    /**
     * Each label value comes from homeLabels first and falls back to recentOrderLabels, so it is
     * null only when both are absent or both lack that field.
     */
    private val m4bOfferUrl: String? = homeLabels?.m4bDiscountIcon ?: recentOrderLabels?.m4bDiscountIcon
    private val mboOfferUrl: String? = homeLabels?.mboDiscountIcon ?: recentOrderLabels?.mboDiscountIcon
    private val goldBarUrl: String? = homeLabels?.goldbarIcon ?: recentOrderLabels?.goldbarIcon
    private val trueMenuPriceUrl: String? = homeLabels?.trueMenuPriceIcon ?: recentOrderLabels?.trueMenuPriceIcon
    private val showMoreText: String? = homeLabels?.showMore ?: recentOrderLabels?.showMore

    /**
     * With 5 services and isShowMore set, the count is 6 and index 5 is the "show more" item.
     */
    override fun getItemCount(): Int = when {
        isShowMore -> specialServicesList.size + 1
        else -> specialServicesList.size
    }

    // The position right after the last service holds the "show more" item.
    override fun getItemViewType(position: Int): Int = when (position) {
        // When isShowMore is false, the position never reaches the list size, so every item is a
        // service row.
        specialServicesList.size -> TYPE_SHOW_MORE
        else -> TYPE_SERVICE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding errors are handled by Utils.runSafely, so a row that fails to bind may be
        // left partly filled.
        Utils.runSafely {
            bindItem(position, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is rebuilt on every call from the adapter's context rather than from the
        // parent's.
        inflater = LayoutInflater.from(context)
        if (viewType == TYPE_SHOW_MORE) {
            val binding = HomeServicesShowMoreBinding.inflate(
                inflater, parent, false
            )
            return ShowMoreViewHolder(binding = binding)
        }

        val binding = RowHomeServicesBinding.inflate(
            inflater, parent, false
        )
        return HomeServicesListHolder(binding = binding)
    }

    private fun bindItem(position: Int, holder: RecyclerView.ViewHolder) {
        when (getItemViewType(position)){
            TYPE_SERVICE -> {
                val service = specialServicesList[position]
                val binding = (holder as HomeServicesListHolder).binding
                binding.nameText.text = service.name
                // A non-null subscription icon takes the badge path. Otherwise the offer path
                // shows or hides the badge from the discount flags alone.
                service.subscriptionIcon.notNull {
                    bindDiscountBadge(binding, service, this)
                }.ifNull {
                    bindOfferDiscount(service, binding, service.subscriptionIcon)
                }
                val root = binding.root
                // With 5 services and no "show more" item, only position 4 gets the end margin.
                // With the "show more" item present, no service row gets it.
                val isLastItem = position == itemCount - 1 && !isShowMore
                applyLastItemMargin(root, isLastItem)

                // The overlay is passed to OverlayRequestListener with the logo request, and it is
                // null unless the service is prilariaDirect.
                val overlayDrawable = when{
                    service.prilariaDirect -> ContextCompat.getDrawable(binding.root.context, R.drawable.shop_prilaria_direct_overlay)
                    else -> null
                }
                // The logo is requested at the measured view size and cropped to a circle.
                imageLoader.waitForLayoutSize(binding.logoIcon , object : ViewSizeHelper.SizeCallback{
                    override fun onSizeReady(size: ViewSizeHelper.Size) {
                        ImageLoader.Builder()
                            .into(binding.logoIcon)
                            .dataToLoad(service.logo)
                            .requestSize(size)
                            .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                            .addRequestListener(OverlayRequestListener(binding.logoIcon, overlayDrawable))
                            .build()
                            .load()
                    }
                })

                // Gold bar cashback wins over true menu price when both flags are set. Each case
                // shares goldBarFrame, showing one icon and hiding the other. When neither flag is
                // set, the whole frame is hidden.
                when {
                    service.hasGoldbarCashback -> {
                        ViewUtils.show(binding.goldBarFrame)
                        ViewUtils.show(binding.goldBarIcon)
                        ViewUtils.hide(binding.truePriceIcon)
                        imageLoader.waitForLayoutSize(binding.goldBarIcon , object : ViewSizeHelper.SizeCallback{
                            override fun onSizeReady(size: ViewSizeHelper.Size) {
                                 ImageLoader.Builder()
                                    .into(binding.goldBarIcon)
                                    .dataToLoad(goldBarUrl)
                                    .requestSize(size)
                                    .build()
                                    .load()
                            }
                        })
                    }
                    service.hasTrueMenuPrice -> {
                        ViewUtils.show(binding.goldBarFrame)
                        ViewUtils.show(binding.truePriceIcon)
                        ViewUtils.hide(binding.goldBarIcon)
                        imageLoader.waitForLayoutSize(binding.truePriceIcon , object : ViewSizeHelper.SizeCallback{
                            override fun onSizeReady(size: ViewSizeHelper.Size) {
                                ImageLoader.Builder()
                                    .into(binding.truePriceIcon)
                                    .dataToLoad(trueMenuPriceUrl)
                                    .requestSize(size)
                                    .build()
                                    .load()
                            }
                        })

                    }
                    else -> {
                        ViewUtils.hide(binding.goldBarFrame)
                    }
                }

                // The stroke is set as a foreground on every bind, so a recycled holder always
                // matches the current service.
                val strokeId =
                    if (service.isPrilariaService) R.drawable.bg_circle_stroke_2_primary_action
                    else R.drawable.bg_circle_stroke_2_background

                binding.logoIcon.foreground =
                    ContextCompat.getDrawable(context, strokeId)
            }
            TYPE_SHOW_MORE -> (holder as ShowMoreViewHolder).binding.text.text = showMoreText
        }
    }

    /**
     * The badge frame is always shown here. A service with an M4B or MBO discount gets the
     * promotion background and the multi-promotion icon, and any other service gets the dotted
     * background and the black label. The icon loaded is a drawable resource id, not a URL.
     */
    private fun bindDiscountBadge(
        binding: RowHomeServicesBinding, service: HomeService, icon: String?
    ) {
        ViewUtils.show(binding.discountFrame)

        val badgeIcon = when {
            service.hasM4bDiscount || service.hasMboDiscount -> {
                binding.discountFrame.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_home_promotion)
                R.drawable.ic_multi_promotion
            }
            else -> {
                binding.discountFrame.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_gray_solid_black_dotted_rounded
                )
                R.drawable.ic_prilaria_black_label
            }
        }

        imageLoader.waitForLayoutSize(binding.offerIcon , object : ViewSizeHelper.SizeCallback{
            override fun onSizeReady(size: ViewSizeHelper.Size) {
                 ImageLoader.Builder()
                    .into(binding.offerIcon)
                    .dataToLoad(badgeIcon)
                    .requestSize(size)
                    .build()
                    .load()
            }
        })

    }

    /**
     * The badge appears only for an M4B or MBO discount, and the M4B URL is used when both flags
     * are set. Otherwise the frame is hidden, so a recycled row does not keep a stale badge.
     */
    private fun bindOfferDiscount(
        service: HomeService, binding: RowHomeServicesBinding, icon: String?
    ) {
        if (service.hasM4bDiscount || service.hasMboDiscount) {
            ViewUtils.show(binding.discountFrame)

            imageLoader.waitForLayoutSize(binding.offerIcon , object : ViewSizeHelper.SizeCallback{
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    ImageLoader.Builder()
                        .into(binding.offerIcon)
                        .dataToLoad(
                            if (service.hasM4bDiscount) m4bOfferUrl
                            else mboOfferUrl
                        )
                        .requestSize(size)
                        .build()
                        .load()
                }
            })
        } else ViewUtils.hide(binding.discountFrame)
    }

    private fun applyLastItemMargin(root: View, isLastItem: Boolean) {
        // The margin is reset when isLastItem is false, so a recycled holder that was once last
        // does not keep its 16dp end margin in a later position.
        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = if (isLastItem) ViewUtils.dpToPx(16, context) else 0
        root.layoutParams = layoutParams
    }

    /**
     * The init block runs once per created holder, so the background and listeners set here
     * persist across rebinds. The stroke foreground set in bindItem is drawn over this background.
     */
    inner class HomeServicesListHolder(val binding: RowHomeServicesBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            if (!isRecentOrder) {
                binding.logoIcon.setBackgroundResource(R.drawable.bg_circle_stroke_2_primary_action)
            }
            // Tapping the logo or the name reports the same onItemClick with the service and its
            // position.
            binding.logoIcon.setOnClickListener { onServiceClick(it) }
            binding.nameText.setOnClickListener { onActionClick(it) }
        }

        private fun onServiceClick(view: View) {
            // absoluteAdapterPosition is used as the list index; clicks are ignored while the
            // holder is not bound to a position.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            // The adapter position indexes specialServicesList directly. "show more" positions
            // never reach this code because that item uses ShowMoreViewHolder.
            val service = specialServicesList[absoluteAdapterPosition]
            interaction.onItemClick(service, absoluteAdapterPosition)
        }

        private fun onActionClick(view: View) {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            val service = specialServicesList[absoluteAdapterPosition]
            interaction.onItemClick(service, absoluteAdapterPosition)
        }
    }

    inner class ShowMoreViewHolder(val binding: HomeServicesShowMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole item view is clickable and reports onShowMore without a position.
            itemView.setOnClickListener { onShowMoreClick(it) }
        }
        private fun onShowMoreClick(view: View) {
            interaction.onShowMore()
        }
    }

    /**
     * ListAdapter uses this when a list is submitted. Items match by id, and their contents count
     * as unchanged when their toString output is equal.
     */
    private class DiffCallback : DiffUtil.ItemCallback<HomeService>() {
        override fun areItemsTheSame(oldItem: HomeService, newItem: HomeService): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: HomeService, newItem: HomeService): Boolean = oldItem.toString() == newItem.toString()
    }

    interface Interaction {
        fun onItemClick(item: HomeService, position: Int)
        fun onShowMore()
    }

    /**
     * The two view type values only need to differ, and onCreateViewHolder and bindItem branch on
     * them.
     */
    companion object {
        private const val TYPE_SHOW_MORE = 1
        private const val TYPE_SERVICE = 0
    }
}
