package com.prilaria.stores.newstores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.binding.StoresNewBinding
import app.graphql.HomeScreenQuery
import app.location2.ServiceTypeMapper.toExtendedServiceTypeItem
import app.location2.toDisplayedLocation
import app.menu.ServiceIntents
import app.ui2.StoreDetailViewModel
import app.viewmodel.FragmentViewModels
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.HomeService
import com.prilaria.R
import com.prilaria.newBean.StoreCategoryBean
import com.prilaria.stores.model.ServiceTypeItem
import com.prilaria.stores.services.ServiceTypesFragment
import com.prilaria.utils.AppUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resource.Resource
import services.DropoffGuide
import tooltip.TooltipPopup

/**
 * The buyer home tab: location/search bar, promotion carousel, Prilaria services, recent orders
 * and the promoted shop sections, all filled from StoreDetailViewModel's home data.
 */
class StoresFragmentNew : BaseStoreFragment(),
    HomeServicesController.HomeServicesListener,
    ShopSectionsController.ShopSectionsListener,
    LocationSearchBar.LocationSearchListener,
    PromotionalBanner.OnPromotionClickListener,
    DropoffGuide {

    private lateinit var binding: StoresNewBinding
    private val viewModel: StoreDetailViewModel by FragmentViewModels.lazyViewModel(this)
    private lateinit var specialServices: HomeServicesController
    private lateinit var recentOrders: HomeServicesController
    private lateinit var shopSections: ShopSectionsController
    private lateinit var locationSearchBar: LocationSearchBar
    private lateinit var promotionalBanner: PromotionalBanner

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        objUtils.setAppLocale(getAppSettings().getUniLanguage("language"))
        binding = StoresNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        specialServices = HomeServicesController(objUtils, binding, false, this)
        recentOrders = HomeServicesController(objUtils, binding, true, this)
        shopSections = ShopSectionsController(objUtils, binding.llMainPromoted, this, viewLifecycleOwner.lifecycle)
        locationSearchBar = LocationSearchBar(objUtils, binding.searchView.root, this, viewModel)
        promotionalBanner = PromotionalBanner(
            objUtils,
            (binding.promotionalBanner.root as ViewGroup).getChildAt(0),
            this,
            viewLifecycleOwner.lifecycle
        )
        // Under early capture the bar shows the place of the device or of the picked one, which only this state carries.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { locationSearchBar.bindUiModel(it.location.toDisplayedLocation(requireContext())) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.homeData.collectLatest { state ->
                when (state) {
                    is Resource.Idle -> if (state.isLoading) setProgressVisible(true)
                    is Resource.Loading -> if (state.isLoading) setProgressVisible(true)
                    is Resource.Success -> {
                        setProgressVisible(false)
                        val (home, recent) = state.data
                        promotionalBanner.bindPromotions(home.banners.orEmpty().filterNotNull())
                        specialServices.showHome(home)
                        showServiceTypes(home)
                        recentOrders.showRecentOrders(recent)
                        shopSections.showShops(home)
                        storesListener?.onDataParsed(true)
                    }
                    is Resource.Error -> {
                        setProgressVisible(false)
                        storesListener?.onDataParsed(false)
                    }
                }
            }
        }
        setProgressVisible(true)
        fetchAppSettings()
    }

    override fun onServicesFetched() {
        if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }
        locationSearchBar.refreshLocation()
        viewModel.loadHomePageData()
    }

    override fun setProgressVisible(show: Boolean) {
        binding.shimmerLoading.visibility = if (show) View.VISIBLE else View.GONE
        if (show) binding.shimmerLoading.startShimmer() else binding.shimmerLoading.stopShimmer()
        binding.svContent.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun showNoStoresView() {
        if (context != null) initSearchToolTip(binding.searchView.llSearch)
    }

    // The new home has no courier icon or cart badge.
    override fun setCourierActive(isCourier: Boolean) {
    }

    override fun setCartCount(count: Int) {
    }

    override fun refreshStoreList() {
        viewModel.loadHomePageData(false)
    }

    override fun getPromotionTooltip(): TooltipPopup? = searchTooltip

    override fun getCourierAnchorView(): View = binding.searchView.cvLocationView

    override fun createSearchTooltip(): TooltipPopup? = courierTooltip

    override fun onResume() {
        super.onResume()
        promotionalBanner.startAutoSwipe()
        syncLocationToServer()
    }

    override fun onPause() {
        super.onPause()
        promotionalBanner.stopAutoSwipe()
    }

    override fun onServiceClicked(service: HomeService, mCTEventBean: CTEventBean, isRecentOrders: Boolean) {
        if (!isAdded || !objUtils.isClickAllowed()) return
        startActivity(
            ServiceIntents.promotionIntent(
                context = activity,
                navigationSource = Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION,
                serviceType = ServiceIntents.serviceTypeOf(service.serviceType ?: ""),
                menuType = ServiceIntents.menuTypeOf(service.menuType ?: ""),
                shopId = service.id,
                ctEventBean = mCTEventBean,
            )
        )
    }

    override fun onRetry() {
        storesListener?.onRetry()
    }

    override fun onShopSelected(shop: HomeScreenQuery.Shop) {
        if (!isAdded || !objUtils.isClickAllowed()) return
        startActivity(
            ServiceIntents.shopIntent(
                activity,
                Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION,
                ServiceIntents.serviceTypeOf(shop.storeType ?: ""),
                ServiceIntents.menuTypeOf(shop.menuType ?: ""),
                shop.id,
            )
        )
    }

    override fun onCategorySelected(serviceTypeId: String, categoryId: String, categoryName: String) {
        val category = StoreCategoryBean(categoryId.toIntOrNull() ?: 0, categoryName, false)
        storesListener?.onCategorySelected(category, false)
    }

    /** The primary section's cells, in the service types grid that reports its taps to this tab. */
    private fun showServiceTypes(home: HomeScreenQuery.Data) {
        val cells = home.primarySection?.homeScreenCells?.filterNotNull()?.map { it.toExtendedServiceTypeItem() }
        if (cells.isNullOrEmpty()) return
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentServiceTypes, ServiceTypesFragment.newInstance(cells))
            .commitAllowingStateLoss()
    }

    override fun openStore(item: ServiceTypeItem) {
        startActivity(
            ServiceIntents.shopIntent(
                activity,
                Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION,
                ServiceIntents.serviceTypeOf(item.serviceType ?: ""),
                ServiceIntents.menuTypeOf(item.menuType ?: ""),
                item.shopId ?: "",
            )
        )
    }

    override fun openWebView(item: ServiceTypeItem) {
        AppUtils.openInBrowser(requireContext(), item.webLink)
    }

    override fun openServiceType(item: ServiceTypeItem) {
        storesListener?.onCategorySelected(StoreCategoryBean(item.id?.toIntOrNull() ?: 0, item.name, false), true)
    }

    override fun onSearchClicked() {
        storesListener?.onClose()
    }

    override fun onLocationClicked() {
        storesListener?.onLocationBarChanged(true)
    }
}
