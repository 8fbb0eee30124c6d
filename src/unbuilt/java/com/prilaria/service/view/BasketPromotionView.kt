package com.prilaria.service.view

import app.ordernow.PromotionAdapter
import app.analytics.Analytics
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.bean.PromotionType
import com.prilaria.service.data.PromotionsBottomSheet
import com.prilaria.service.promotions.StorePromotionBottomSheet
import com.prilaria.shopmenu.bean.BasketPromotionBean
import com.prilaria.utils.PrilariaApp
import app.common.Utils
import app.binding.ItemBasketPromotionBinding
import app.shop.detail.ShopDetailsItem
import promotions2.PromotionAnalytics

class BasketPromotionView(binding: ItemBasketPromotionBinding, objUtils: Utils) {

    private var screenName: String? = null
    private var screenType: String? = null
    private var navigationSource: Analytics.NavigationSource? = null
    private val context: Context = binding.root.context
    private val binding: ItemBasketPromotionBinding
    private val objUtils: Utils

    private lateinit var basketPromotionBottomSheet: BasketPromotionBottomSheet
    private var currentItem: ShopDetailsItem? = null

    init {
        this.binding = binding
        this.objUtils = objUtils
        // The shimmer stays visible from construction until bind receives promotions and
        // showPromotionsList hides its container.
        this.binding.shimmerLoadingPromotion.containerShimmerIcon.isVisible = true
    }

    private fun setupPromotions() {
        val item = currentItem
        if (item != null) {
            // With null promotions the adapter is null, which clears any list from an earlier
            // bind.
            val adapter: PromotionAdapter? = item.getShop().promotions?.let {
                PromotionAdapter(items = it, onItemClick = { index ->
                    onPromotionClicked(item, index.toInt())
                })
            }
            binding.rvPromotions.layoutManager = LinearLayoutManager(
                binding.root.context, RecyclerView.HORIZONTAL, false
            )
            binding.rvPromotions.adapter = adapter

            // The flag is cleared before opening, so rebinding the same shop does not pop the
            // sheet again; the first promotion (index 0) is the one opened.
            if (item.getShop().isShowPromotionAutomatically
                && item.getShop().showPromotionsDialog == true) {
                item.getShop().isShowPromotionAutomatically = false
                openPromotionSheet(item, 0)
            }
        }
    }

    private fun onPromotionClicked(item: ShopDetailsItem, position: Int) {
        Analytics.getInstance().logPromotionClicked(screenName, screenType, item.getShop(), navigationSource)
        openPromotionSheet(item, position)
    }

    private fun showPromotionsList() {
        binding.llContentNew.isVisible = true
        binding.shimmerLoadingPromotion.containerShimmerIcon.isVisible = false
    }

    private fun openPromotionSheet(item: ShopDetailsItem, position: Int) {
        // Throttled clicks return here without opening anything.
        if (!objUtils.isClickAllowed()) return

        val promotions: List<BasketPromotionBean>? = item.getShop().promotions
        // An out-of-range position yields null, and no sheet opens.
        val selectedPromotion: BasketPromotionBean? = promotions
            ?.getOrNull(position)

        selectedPromotion?.let { promotion ->
            if (promotion.getPromotionType() == null) return@let
            // These types have their own detail sheet; the rest open the basket promotion list
            if (promotion.getPromotionType() == PromotionType.TRUE_MENU_PRICE
                || promotion.getPromotionType() == PromotionType.GOLD_BAR
                || promotion.getPromotionType() == PromotionType.DELIVERY_DISCOUNT ) {
                // Only true menu price takes its sheet content from the shop's static labels; the
                // result may be null and is passed on as is.
                val promotionSheet: PromotionsBottomSheet? = if (promotion.getPromotionType() == PromotionType.TRUE_MENU_PRICE) item.shopStaticLabels.trueMenuPriceDetail?.bottomSheetDetail else promotion.bottomSheetDetail
                val trueMenuSheet: StorePromotionBottomSheet = StorePromotionBottomSheet.newInstance(promotionSheet, promotion.getPromotionType())
                trueMenuSheet.setListener(object : StorePromotionBottomSheet.Listener {
                    override fun onSheetShown() {
                        PromotionAnalytics.trackPopUpTriggered("shop_details", promotion.getPromotionType(), promotionSheet?.titleEn, item.shopDetails)
                    }

                    override fun onDismissRequested() {
                        PromotionAnalytics.trackPopUpButtonClicked(promotion.getPromotionType(), "shop_details", promotionSheet?.btnTitleEn, promotionSheet?.titleEn, PrilariaApp.getInstance().shopDetails)
                    }
                })

                // The root view's context must be an AppCompatActivity for this cast to succeed.
                trueMenuSheet.show((binding.root.context as AppCompatActivity).supportFragmentManager, "true_menu_price_bottom_sheet")

            }
            else {
                val promotionsData: ArrayList<BasketPromotionBean> = arrayListOf()
                // The basket sheet lists only types without their own sheet, so the index is into
                // this filtered list. E.g. [GOLD_BAR, A, B] with B clicked at position 2 gives [A,
                // B] and index 1.
                val promotionsList: List<BasketPromotionBean>? = promotions?.filter { it.getPromotionType() != PromotionType.TRUE_MENU_PRICE
                    && it.getPromotionType() != PromotionType.GOLD_BAR
                    && it.getPromotionType() != PromotionType.DELIVERY_DISCOUNT }
                promotionsData.addAll(promotionsList ?: emptyList())

                val index: Int = promotionsData.indexOf(promotion)
                // indexOf uses equality; -1 means no match, and then no sheet opens.
                if (index != -1) {
                    basketPromotionBottomSheet = BasketPromotionBottomSheet.newInstance(promotionsData, index)
                    basketPromotionBottomSheet.show((context as AppCompatActivity).supportFragmentManager, "BasketPromotionBottomSheet")
                }
            } 
        }
    }

    fun bind(item: ShopDetailsItem, screenName: String, screenType: String, navigationSource: Analytics.NavigationSource?) {
        // Null or empty promotions hide the view and keep the previous item and analytics fields.
        if (item.getShop().promotions.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            return
        }
        currentItem = item
        this.screenType = screenType
        this.screenName = screenName
        this.navigationSource = navigationSource
        showPromotionsList()
        binding.root.visibility = View.VISIBLE
        // Runs after the analytics fields are set because promotion clicks log them.
        setupPromotions()
    }

    fun setShown(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
