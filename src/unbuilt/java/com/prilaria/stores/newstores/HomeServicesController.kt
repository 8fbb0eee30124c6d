package com.prilaria.stores.newstores

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.binding.PromotedServiceItemBinding
import app.binding.StoresNewBinding
import app.common.Utils
import app.extensions.setGone
import app.extensions.setVisible
import app.graphql.HomeScreenQuery
import app.graphql.RecentOrdersQuery
import com.prilaria.R
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.HomeService

class HomeServicesController(
    val objUtils: Utils,
    private val binding: StoresNewBinding,
    val isRecentOrders: Boolean,
    val listener: HomeServicesListener
) {
    /**
     * Throws ClassCastException at construction if the Utils context is not an AppCompatActivity;
     * the adapters below need it as their context.
     */
    private val activity = objUtils.getContext() as AppCompatActivity

    /**
     * One controller class serves two home sections; isRecentOrders picks which included layout
     * this instance binds and drives.
     */
    private val rootLayout: ConstraintLayout = if (isRecentOrders) {
        binding.llRecentOrder.root
    } else {
        binding.llSpecialServices.root
    }

    /**
     * Bound once on first use, so showHome and showRecentOrders update the same view tree on every
     * call.
     */
    private val viewBinding: PromotedServiceItemBinding by lazy { PromotedServiceItemBinding.bind(rootLayout) }

    fun showHome(data: HomeScreenQuery.Data) {
        // Null when the section or its shop list is missing; each shop is converted into a fresh
        // HomeService.
        val homeServices = data.prilariaServicesSection
            ?.shops?.filterNotNull()?.map { HomeService().mapTo(it) }

        // A null or empty list hides the whole section and returns before the adapter is set, so
        // any earlier adapter stays attached while hidden.
        if (homeServices.isNullOrEmpty()) {
            viewBinding.root.setGone()
            return
        }

        with(viewBinding) {
            root.setVisible()

            tvTitle.text = data.prilariaServicesSection?.title

            if (homeServices.isNotEmpty()) {
                rvCategories.adapter = HomeServicesListAdapter(
                    context = activity,
                    isRecentOrder = isRecentOrders,
                    isShowMore = false,
                    homeLabels = data.labels.homeScreen,
                    specialServicesList = homeServices,
                    interaction = object : HomeServicesListAdapter.Interaction {
                        override fun onItemClick(item: HomeService, position: Int) {
                            // Position is made 1-based for tracking, so position 0 is reported as
                            // "1".
                            val mCTEventBean = CTEventBean(
                                objUtils.getContext().resources.getString(R.string.ct_event_param_value_home_screen),
                                "Listed - categoryName",
                                (position + 1).toString()
                            )
                            // The detailed click event is logged only for the recent-orders
                            // instance; missing analytics fields are sent as 0 or an empty string.
                            if (isRecentOrders) {
                                Analytics.getInstance().logHomeServiceClicked(
                                    screenName = "home",
                                    shopId = item.id,
                                    shopName = item.nameEn,
                                    position = position.plus(1),
                                    serviceTypeId = item.analytics?.serviceType?.id ?: 0,
                                    serviceTypeName = item.analytics?.serviceType?.name ?: "",
                                    categoryId = item.analytics?.mainCategory?.id ?: 0,
                                    categoryName = item.analytics?.mainCategory?.name ?: "",
                                    prilariaType = item.prilariaBlackStoreStatus
                                )
                            }
                            // The listener is notified on every click, after any logging, with the
                            // flag so the caller can tell the two sections apart.
                            listener.onServiceClicked(item, mCTEventBean, isRecentOrders)
                        }

                        // Show-more is off for this list; if triggered anyway, only a
                        // recent-orders instance forwards it as a retry.
                        override fun onShowMore() {
                            if (isRecentOrders) {
                                listener.onRetry()
                            }
                        }
                    }
                )
            }
        }
    }

    fun showRecentOrders(data: RecentOrdersQuery.Data) {
        val homeServices = data.recentOrdersSection
            ?.shops?.map { HomeService().mapTo(it) }
        // Show-more is honoured only for recent orders; a null value from the query counts as
        // false when the adapter is built.
        val showMore: Boolean? = if (isRecentOrders) {
            data.recentOrdersSection?.showMore
        } else false

        if (homeServices.isNullOrEmpty()) {
            viewBinding.root.setGone()
            return
        }
        with(viewBinding) {
            root.setVisible()
            tvTitle.text = data.recentOrdersSection?.title
            if (homeServices.isNotEmpty()) {
                rvCategories.adapter = HomeServicesListAdapter(
                    context = activity,
                    isRecentOrder = isRecentOrders,
                    isShowMore = showMore == true,
                    recentOrderLabels = data.labels.homeScreen,
                    specialServicesList = homeServices,
                    interaction = object : HomeServicesListAdapter.Interaction {
                        // For recent orders the show-more item triggers the listener's retry
                        // instead of opening a longer list.
                        override fun onShowMore() {
                            if (isRecentOrders) {
                                listener.onRetry()
                            }
                        }

                        override fun onItemClick(item: HomeService, position: Int) {
                            val mCTEventBean = CTEventBean(
                                objUtils.getContext().resources.getString(R.string.ct_event_param_value_home_screen),
                                "Listed - categoryName",
                                (position + 1).toString()
                            )
                            if (isRecentOrders) {
                                Analytics.getInstance().logHomeServiceClicked(
                                    screenName = "home",
                                    shopId = item.id,
                                    shopName = item.nameEn,
                                    position = position.plus(1),
                                    serviceTypeId = item.analytics?.serviceType?.id ?: 0,
                                    serviceTypeName = item.analytics?.serviceType?.name ?: "",
                                    categoryId = item.analytics?.mainCategory?.id ?: 0,
                                    categoryName = item.analytics?.mainCategory?.name ?: "",
                                    prilariaType = item.prilariaBlackStoreStatus
                                )
                            }
                            listener.onServiceClicked(item, mCTEventBean, isRecentOrders)
                        }
                    }
                )
            }
        }
    }

    /**
     * Implemented by the screen hosting both sections; isRecentOrders in the callback says which
     * section raised the click.
     */
    interface HomeServicesListener {
        fun onServiceClicked(service: HomeService, mCTEventBean: CTEventBean, isRecentOrders: Boolean)
        fun onRetry()
    }


}
