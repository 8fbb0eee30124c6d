/*
 * Shows paged listing results in a RecyclerView, where each item wraps either a listing model or a
 * promotion model. getItemViewType picks the row kind from the item, and onCreateViewHolder and
 * onBindViewHolder send header, empty and promotional rows to inner holders and every other type
 * to the StoresAlgoliaAdapterHandler delegate. Header rows read the search query held by this
 * adapter when they bind, so a new query shows only on rows bound after it is set. Tapping a shop
 * inside a promoted row opens the service detail screen for that shop's id.
 */
package com.prilaria.categories

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromotedServiceItemBinding
import app.common.AppConstants
import app.common.Utils
import app.graphql.ListingShop
import app.graphql.NoOperations
import app.search2.StoresAlgoliaAdapterHandler
import app.menu.search.SearchItemInteraction
import com.prilaria.R
import com.prilaria.categories.CategoryDetailNewViewModel.WrapperModel
import com.prilaria.service.ServiceDetailActivity
import listing.StoreListViewType
import app.common.ViewUtils
import app.extensions.notNull
import androidx.paging.PagingDataAdapter

class CategoryAdapter(
    interaction: StoresAlgoliaAdapterHandler.StoreHandlerMarker?,
    searchItemInteraction: SearchItemInteraction?,
    checkForClosedServices: Boolean,
    storeListViewType: StoreListViewType
) : PagingDataAdapter<WrapperModel, RecyclerView.ViewHolder>(SearchItemDiffUtil.getDiffCallback()) {

    companion object {
        const val RESULTS_HEADER_VIEW_TYPE = 4430
        const val GENERIC_RESULT_VIEW_TYPE = 4432
        const val SUGGESTED_RESULT_VIEW_TYPE = 4435
        const val EMPTY_VIEW_TYPE = 4439
        const val PROMOTIONAL_LISTING = 7708
    }

    /**
     * The delegate creates and binds every view type not listed in the companion object, and also
     * gives the fallback type for items without either model.
     */
    private var delegate = StoresAlgoliaAdapterHandler(
        searchItemInteraction,
        checkForClosedServices,
        storeListViewType
    )

    private var searchQuery = ""

    fun getSearchQuery(): String {
        return searchQuery
    }

    fun setSearchQuery(value: String) {
        searchQuery = value
    }

    fun setStoreListViewType(value: StoreListViewType) {
        delegate.setStoreListViewType(value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PROMOTIONAL_LISTING -> StoreViewHolder(
                PromotedServiceItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // These three types share one layout and one holder; the text shown is chosen only
            // when the row binds, from the type read back at its position.
            RESULTS_HEADER_VIEW_TYPE,
            SUGGESTED_RESULT_VIEW_TYPE,
            GENERIC_RESULT_VIEW_TYPE -> HeaderViewHolder(
                inflater.inflate(
                    R.layout.row_category_store_header,
                    parent,
                    false
                )
            )
            EMPTY_VIEW_TYPE -> EmptyViewHolder(
                inflater.inflate(
                    R.layout.row_category_store_empty,
                    parent,
                    false
                )
            )
            else -> {
                delegate.createViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item can be null for a placeholder that is not loaded yet; each holder then gets
        // null models.
        val item = getItem(position)
        when (holder) {
            is EmptyViewHolder -> {
                holder.bind()
            }
            is HeaderViewHolder -> {
                holder.bind()
            }
            is StoreViewHolder -> holder.bind(item?.promotionModel)
            else -> {
                delegate.bindViewHolder(holder, item?.categoryModel)
            }
        }
    }

    /**
     * Worked cases: an item with a listing model uses that model's own type; an item with only a
     * promotion model gives 7708; a null item, or one with neither model, falls through to
     * delegate.getViewTypeIndex().
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.run {
        categoryModel?.getViewType() ?: if (promotionModel != null) {
            PROMOTIONAL_LISTING
        } else {
            null
        }
    } ?: delegate.getViewTypeIndex()

    inner class HeaderViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        private val textView: TextView = inflate.findViewById(R.id.tvSearchResultLabel)!!
        fun bind() {
            // The type is read again at bind time rather than stored in the holder, so the label
            // matches the item now at this adapter position.
            val currentType = getItemViewType(bindingAdapterPosition)
            when (currentType) {
                RESULTS_HEADER_VIEW_TYPE -> {
                    // The current search query is inserted into the results label, so it must be
                    // set before these rows bind to appear.
                    textView.text =
                        textView.context.getString(R.string.searchResultsGeneric, getSearchQuery())
                }
                SUGGESTED_RESULT_VIEW_TYPE -> {
                    textView.text =
                        textView.context.getString(R.string.lbl_category_details_search_other)
                }
                GENERIC_RESULT_VIEW_TYPE -> {
                    textView.text = textView.context.getString(R.string.lbl_no_results)
                }
                else -> {
                    textView.text = ""
                }
            }
            // Only the suggested header gets its top padding set to 32dp; left, right and bottom
            // padding are kept as they are.
            if (currentType == SUGGESTED_RESULT_VIEW_TYPE) {
                textView.setPadding(
                    textView.paddingLeft,
                    ViewUtils.dpToPx(32, textView.context),
                    textView.paddingRight,
                    textView.paddingBottom
                )
            }
        }
    }

    inner class EmptyViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        private val textView: TextView = inflate.findViewById(R.id.tvEmptyView)!!

        fun bind() {
            textView.setText(R.string.lbl_no_search_data_found)
        }
    }

    inner class StoreViewHolder(private val binding: PromotedServiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind clears the title, sets a 20dp bottom padding and builds a new inner adapter
         * that starts with an empty list of shops.
         */
        fun bind(promotionModel: NoOperations?) = binding.run {
            tvTitle.text = ""
            rvCategories.run {
                setPadding(
                    paddingLeft, binding.rvCategories.paddingTop,
                    paddingRight, ViewUtils.dpToPx(20, context)
                )
                adapter = PromotedListingServicesAdapter(
                    Utils(root.context),
                    false,
                    arrayListOf(),
                    StoreClickListener(this)
                )
            }
        }

        inner class StoreClickListener(
            private val recyclerView: RecyclerView
        ) : PromotedListingServicesAdapter.OnItemClickListener {
            override fun onShowMoreClick() {
                // Not used here
            }

            override fun onShopClick(shop: ListingShop, position: Int) {
                // Inside the block the shop is the receiver, so this refers to the shop and not to
                // the listener.
                shop.notNull {
                    openServiceDetail(recyclerView, this)
                }
            }

            private fun openServiceDetail(view: RecyclerView, shop: ListingShop) {
                // The shop id is passed under AppConstants.shopIdKey, and the activity is started
                // from the inner list's context.
                val intent = Intent(view.context, ServiceDetailActivity::class.java)
                    .putExtra(AppConstants.shopIdKey, shop.id)
                view.context.startActivity(intent)
            }
        }
    }
}
