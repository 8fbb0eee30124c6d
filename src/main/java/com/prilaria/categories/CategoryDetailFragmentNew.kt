package com.prilaria.categories

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CategoryDetailBinding2
import app.common.AppConstants
import app.di2.DependencyProvider
import app.menu.search.SearchItemInteraction
import app.promotional.PromotionalComponentRepository
import app.search2.SearchEventsTracker
import com.prilaria.bean.Shop
import com.prilaria.service.ServiceDetailActivity
import kotlinx.coroutines.Dispatchers
import listing.ListingType
import listing.StoreListViewType
import network.ApiClient
import screens.CategoryDetailScreen

/**
 * The category screen over [CategoryDetailNewViewModel]: the category's title and its stores, one
 * page after another; a store opens its detail screen.
 */
class CategoryDetailFragmentNew : BaseCategoryFragment() {

    private val viewModel: CategoryDetailNewViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ids equal to NO_VALUE are passed on as null.
                @Suppress("UNCHECKED_CAST")
                return CategoryDetailNewViewModel(
                    utils = objUtils,
                    isPromotionalCategory = { false },
                    serviceTypeId = serviceTypeId.takeIf { it != NO_VALUE },
                    categoryId = categoryId.takeIf { it != NO_VALUE },
                    tagSeparator = getFilterMode(),
                    promotionalComponentRepository = PromotionalComponentRepository(ApiClient.getApolloClient(), objUtils, Dispatchers.IO),
                    promotionalComponentId = null,
                    promotionalComponentNavigationSource = null,
                    butlerAiSheetRepository = DependencyProvider.createSearchRepository(),
                    searchEventsTracker = SearchEventsTracker(CategoryDetailScreen),
                    shouldFetchPromotionalDetail = false,
                ) as T
            }
        })[CategoryDetailNewViewModel::class.java]
    }

    private lateinit var categoryAdapter: CategoryAdapter

    private lateinit var binding: CategoryDetailBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDetailBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvListHeader.text = title
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
        categoryAdapter = CategoryAdapter(null, object : SearchItemInteraction {
            override fun onItemClick(item: Shop, itemPosition: Int) {
                startActivity(Intent(requireContext(), ServiceDetailActivity::class.java)
                    .putExtra(AppConstants.shopIdKey, item.getVShopId()))
            }
        }, true, StoreListViewType.LIST).apply {
            // The empty view appears only when loading has finished with no rows.
            addLoadStateListener {
                binding.llEmptyListingView.visibility =
                    if (it.refresh is LoadState.Loading || itemCount > 0) View.GONE else View.VISIBLE
            }
        }
        binding.rvStores.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
        }
        viewModel.searchResultsLiveData.observe(viewLifecycleOwner) {
            categoryAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        viewModel.loadData(ListingType.ALGOLIA, serviceTypeId, categoryId)
        viewModel.loadCategories()
    }
}
