/*
 * Binds promoted shops from the constructor's list into rows, optionally followed by one extra
 * show-more cell, and reports taps on either to the Listener. Rows read shops from list by
 * position, so getItemCount, getItemViewType and onBindViewHolder must agree that position
 * list.size is the show-more cell. Every image load is handed to the shared ViewSizeHelper and
 * only starts once that helper reports the target view's size, which becomes the requested image
 * size. Banner height is worked out once, from the first banner width measured, and is then reused
 * for every row.
 */
package com.prilaria.stores.newstores

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromotedRowBinding
import app.binding.RowPromotionalShowAllBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.OverlayRequestListener
import app.common.PaymentCardIconHelper.ImageCropType
import app.common.ViewSizeHelper
import app.common.dpToPx
import app.common.ViewUtils
import app.graphql.HomeScreenQuery
import com.prilaria.R
import com.prilaria.stores.model.ServiceTypeItem
import app.extensions.hide
import app.extensions.notNull
import app.extensions.orElse
import app.extensions.show
import kotlin.math.roundToInt

/**
 * labels supplies the icons shared by all rows and the show-more text; isShowMore decides whether
 * the extra cell exists.
 */
class PromotedServicesAdapter(
    private val objUtils: Utils,
    private val isShowMore: Boolean,
    private val labels: HomeScreenQuery.HomeScreen,
    val list: List<HomeScreenQuery.Shop>,
    private val interaction: PromotedServicesAdapter.Listener
) : ListAdapter<ServiceTypeItem, RecyclerView.ViewHolder>(PromotedServicesAdapter.DiffCallback()) {
    /**
     * One helper serves every holder and every bind, both for image sizing and for the banner
     * height in the holder init.
     */
    val imageSizeObserver = ViewSizeHelper()
    /**
     * Zero means no banner width has been measured yet; after the first measurement it stays fixed
     * for the adapter's lifetime.
     */
    private var bannerHeight = 0

    companion object {
        const val SPAN_COUNT = 8
    }

    /**
     * A null list gives null, and null entries never match; the first entry named exactly
     * prilaria_black wins, and its icon may itself be null.
     */
    private fun List<HomeScreenQuery.Subscription?>?.getPrilariaBlackLabel() =
        this?.firstOrNull { it?.name == "prilaria_black" }?.icon

    private fun View.setLastItemEndMargin(isLastItem: Boolean) {
        // Reset for rows that are not last, so a recycled row does not keep the extra margin.
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the last shop row gets 16 dp of end spacing, converted to pixels by dpToPx.
            marginEnd = if (isLastItem) 16.dpToPx() else 0
        }
    }

    // The extra "show more" cell sits right after the last shop
    override fun getItemCount(): Int = if (isShowMore) list.size + 1 else list.size

    /**
     * With 5 shops, positions 0 to 4 are shops (type 0) and position 5 is the show-more cell (type
     * 1), which getItemCount only reaches when isShowMore is true.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == list.size) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Utils.runSafely {
            when (getItemViewType(position)) {
                0 -> {
                    // Shops are read from the list property, not from ListAdapter's own items.
                    val shop = list[position]
                    with((holder as PromotedStoresViewHolder).binding) {
                        vendorNameText.text = shop.name
                        // With 5 shops and isShowMore false, itemCount is 5 and only position 4
                        // gets the margin; with isShowMore true no shop row gets it, because the
                        // show-more cell comes last.
                        root.setLastItemEndMargin(position == itemCount - 1 && !isShowMore)

                        // The badge stays null for shops that are not prilariaDirect, so the logo
                        // listener gets no overlay.
                        var badge: Drawable? = null
                        if (shop.prilariaDirect) {
                            badge = ContextCompat.getDrawable(
                                root.context,
                                R.drawable.shop_prilaria_direct_overlay
                            )
                        }

                        // The logo is circle-cropped and loaded at the laid-out size, with the
                        // badge overlay handled by OverlayRequestListener.
                        imageSizeObserver.waitForLayoutSize(
                            imgPromotionLogo,
                            object : ViewSizeHelper.SizeCallback {
                                override fun onSizeReady(size: ViewSizeHelper.Size) {
                                    ImageLoader
                                        .Builder()
                                        .into(imgPromotionLogo)
                                        .dataToLoad(shop.logo)
                                        .fitType(ImageCropType.CIRCLE_CROP)
                                        .requestSize(size)
                                        .addRequestListener(OverlayRequestListener(imgPromotionLogo, badge))
                                        .build()
                                        .load()
                                }
                            })

                        imageSizeObserver.waitForLayoutSize(
                            bannerImage,
                            object : ViewSizeHelper.SizeCallback {
                                override fun onSizeReady(size: ViewSizeHelper.Size) {
                                    ImageLoader
                                        .Builder()
                                        .into(bannerImage)
                                        .dataToLoad(shop.banner)
                                        .requestSize(size)
                                        .build()
                                        .load()
                                }
                            })


                        // hasTrueMenuPrice is compared with true, so a null value hides its views
                        // the same as false.
                        ViewUtils.setVisibilityFlag(shop.hasM4bDiscount, discountM4b)
                        ViewUtils.setVisibilityFlag(shop.hasMboDiscount, discountMbo)
                        ViewUtils.setVisibilityFlag(shop.hasGoldbarCashback, discountGold)
                        ViewUtils.setVisibilityFlag(shop.hasTrueMenuPrice == true, trueMenuPriceImage)
                        // The gold bar frame holds both the gold cashback and true menu price
                        // icons, so it shows when either flag is set.
                        ViewUtils.setVisibilityFlag(shop.hasTrueMenuPrice == true || shop.hasGoldbarCashback, 
                            goldBarFrame
                        )

                        // The four badge icons come from labels, so every row loads the same
                        // images; only their visibility depends on the shop.
                        imageSizeObserver.waitForLayoutSize(
                            m4bImage,
                            object : ViewSizeHelper.SizeCallback {
                                override fun onSizeReady(size: ViewSizeHelper.Size) {
                                    ImageLoader
                                        .Builder()
                                        .into(m4bImage)
                                        .dataToLoad(labels.m4bDiscountIcon)
                                        .requestSize(size)
                                        .build()
                                        .load()
                                }
                            })

                        imageSizeObserver.waitForLayoutSize(
                            mboImage,
                            object : ViewSizeHelper.SizeCallback {
                                override fun onSizeReady(size: ViewSizeHelper.Size) {
                                    ImageLoader
                                        .Builder()
                                        .into(mboImage)
                                        .dataToLoad(labels.mboDiscountIcon)
                                        .requestSize(size)
                                        .build()
                                        .load()
                                }
                            })

                        imageSizeObserver.waitForLayoutSize(
                            discountGold,
                            object : ViewSizeHelper.SizeCallback {
                                override fun onSizeReady(size: ViewSizeHelper.Size) {
                                    ImageLoader
                                        .Builder()
                                        .into(discountGold)
                                        .dataToLoad(labels.goldbarIcon)
                                        .requestSize(size)
                                        .build()
                                        .load()
                                }
                            })

                        imageSizeObserver.waitForLayoutSize(
                            trueMenuPriceImage,
                            object : ViewSizeHelper.SizeCallback {
                                override fun onSizeReady(size: ViewSizeHelper.Size) {
                                    ImageLoader
                                        .Builder()
                                        .into(trueMenuPriceImage)
                                        .dataToLoad(labels.trueMenuPriceIcon)
                                        .requestSize(size)
                                        .build()
                                        .load()
                                }
                            })

                        // Visibility depends on a subscription named "prilaria_black" being present
                        // with a non-null icon; the icon itself is not loaded here.
                        shop.subscriptions.getPrilariaBlackLabel().notNull {
                            blackTierFrame.show()
                        }.orElse {
                            blackTierFrame.hide()
                        }
                    }
                }

                // The show-more cell only sets its text; its click is wired once in the holder
                // init.
                1 -> {
                    (holder as ShowMoreViewHolder).binding.textView.text = labels.showMore
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated from the context held by objUtils, with parent used only for layout
        // params and not attached.
        val inflater = LayoutInflater.from(objUtils.context)
        return when (viewType) {
            1 ->
                ShowMoreViewHolder(
                    binding = RowPromotionalShowAllBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                )

            else ->
                PromotedStoresViewHolder(
                    binding = PromotedRowBinding.inflate(inflater, parent, false)
                )
        }
    }

    inner class ShowMoreViewHolder(
        val binding: RowPromotionalShowAllBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder, so rebinding never adds another listener.
            itemView.setOnClickListener {
                interaction.onShowMoreClick()
            }
        }
    }

    inner class PromotedStoresViewHolder(
        val binding: PromotedRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            imageSizeObserver.waitForLayoutSize(binding.bannerImage, object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    val bannerWidth = size.width
                    // The first holder to be measured sets the height; later holders reuse it even
                    // if their width differs. For example, a 900 px width gives 900 / 3 = 300 px.
                    if (bannerHeight == 0) {
                        // Using aspect ratio 3:1
                        val ratio = 3f
                        bannerHeight = (bannerWidth / ratio).roundToInt()
                    }
                    // The width is the measured one and the height is the shared value, so every
                    // banner gets the same height.
                    binding.bannerImage.layoutParams =
                        ViewGroup.LayoutParams(bannerWidth, bannerHeight)
                }
            })
            binding.container.setOnClickListener {
                // The clicked shop is looked up in list by the holder's current position, so it
                // stays correct after rows are recycled.
                interaction.onShopClick(list[absoluteAdapterPosition], absoluteAdapterPosition)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ServiceTypeItem>() {
        override fun areItemsTheSame(
            oldItem: ServiceTypeItem,
            newItem: ServiceTypeItem
        ): Boolean {
            // Rows count as the same item when their ids match, even if other fields changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ServiceTypeItem,
            newItem: ServiceTypeItem
        ): Boolean {
            // Contents are compared through their toString output, so they count as equal only
            // when every field that toString prints matches.
            return oldItem.toString() == newItem.toString()
        }
    }

    interface Listener {
        /**
         * Reports the shop and its adapter position.
         */
        fun onShopClick(shop: HomeScreenQuery.Shop, position: Int)
        fun onShowMoreClick()
    }
}
