package com.prilaria.stores.newstores

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.analytics.Analytics
import app.binding.PromotedServiceItemBinding
import app.common.Utils
import app.common.ViewUtils
import app.graphql.HomeScreenQuery

class ShopSectionsController(
    val objUtils: Utils,
    private val container: LinearLayout,
    val listener: ShopSectionsListener?,
    private val lifecycle: Lifecycle
) {
    private val activity = objUtils.getContext() as AppCompatActivity

    interface ShopSectionsListener {
        fun onShopSelected(shop: HomeScreenQuery.Shop)
        fun onCategorySelected(serviceTypeId: String, categoryId: String, categoryName: String)
    }

    fun showShops(data: HomeScreenQuery.Data) {
        // Visibility depends only on the section list being non-empty, not on whether any section
        // has shops.
        ViewUtils.setVisibilityFlag(!data.promotedSections.isNullOrEmpty(), container)
        // Cleared first so a repeated call replaces the sections instead of appending duplicates.
        container.removeAllViews()
        data.promotedSections?.forEachIndexed { i, section ->
            val shops = section?.shops
            // Sections without shops are skipped, but i still counts them. If section 0 is
            // skipped, the first shown section logs sectionNumber 2.
            if (section == null || shops.isNullOrEmpty())
                return@forEachIndexed
            val promotedServiceItemBinding = PromotedServiceItemBinding.inflate(
                activity.layoutInflater,
                null,
                false
            )

            with(promotedServiceItemBinding) {
                ViewUtils.setTextDirectionByLocale(tvTitle)
                tvTitle.text = section.title
                rvCategories.adapter = PromotedServicesAdapter(
                    objUtils = objUtils,
                    isShowMore = section.showMore,
                    data.labels.homeScreen,
                    list = shops.filterNotNull(),
                    interaction = object : PromotedServicesAdapter.Listener {
                        override fun onShopClick(shop: HomeScreenQuery.Shop, position: Int) {
                            Analytics
                                .getInstance()
                                .logPromotedShopClicked(
                                    objUtils = objUtils,
                                    sectionNumber = i + 1,
                                    productNumber = position + 1,
                                    section = section,
                                    shop = shop,
                                )
                            // The listener may be null; the click is still logged.
                            listener?.onShopSelected(shop)
                        }

                        override fun onShowMoreClick() {
                            listener?.onCategorySelected(
                                section.serviceType.id,
                                section.category.id,
                                section.category.name
                            )
                        }
                    }
                )
            }
            // Sections are added in the order they appear in promotedSections.
            container.addView(promotedServiceItemBinding.root)
        }
    }

}
