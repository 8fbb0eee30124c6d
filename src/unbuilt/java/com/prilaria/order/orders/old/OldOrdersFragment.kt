package com.prilaria.order.orders.old

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OldOrdersBinding
import app.common.Utils
import app.common.ViewUtils
import app.orders.view.OrderType
import com.prilaria.R
import com.prilaria.architecture.BaseMvpFragment
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.PaginationBean
import com.prilaria.order.buyer.BuyerOrderRouter
import com.prilaria.order.reorder.ReOrderBundleData
import com.prilaria.order.reorder.ReorderActivity
import com.prilaria.utils.AppPrefs
import orders.LastOrdersPresenter
import orders.OldOrdersPresenter
import orders.OldOrdersView
import gt.OrderFilter
import gt.OrderFilterDialog

class OldOrdersFragment : BaseMvpFragment<OldOrdersPresenter, OldOrdersView>(), OldOrdersView, View.OnClickListener {

    private lateinit var binding: OldOrdersBinding
    private lateinit var adapter: LastOrderAdapter
    private var request: OrderType? = null
    private var filter = OrderFilter.AllOrders
    private val prefetchThreshold = 4

    companion object {}

    override fun showOrders(orders: List<LastOrderBean>, pagination: PaginationBean) {
        Utils.runSafely {
            onOrdersLoaded(paginationBean = pagination, orders = orders)
        }
    }

    override fun showInitialLoading(isLoading: Boolean) {
        Utils.runSafely {
            updateLoadingState(isLoading = isLoading)
        }
    }

    override fun createPresenter(): OldOrdersPresenter {
        return presenter ?: LastOrdersPresenter()
    }

    override fun getMvpView(): OldOrdersView = this

    override fun getRecyclerView(): RecyclerView = binding.rvOldOrders

    override fun showPaginationLoading(isLoading: Boolean) {
        Utils.runSafely {
           setAdapterLoading(isLoading = isLoading)
        }
    }

    override fun getScreenResult(): Utils = objUtils

    override fun onClick(v: View) {
        when (v.id) {
            binding.ivBack.id -> {
                requireActivity().onBackPressed()
            }
            binding.tvFilter.id -> showFilterDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OldOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        applyMirrorLayout()
        setupAdapter()
        setupClickListeners()
        presenter?.setOrderType(request)
    }

    private fun setupAdapter() {
        adapter = LastOrderAdapter(object : LastOrderAdapter.OrderClickListener {
            override fun onOrderClick(item: LastOrderBean) {
                startActivity(BuyerOrderRouter.getLastOrderIntent(context, item))
            }
            override fun onReorderClick(pos: Int) {
                if (Utils.isNetworkAvailable(requireContext())){

                    // ignore repeated taps within 800 ms
                    if (!objUtils.isClickAllowed(800L)) return

                    // The order is read from the adapter by position at tap time, so pos must
                    // still index the adapter's orders when the tap is handled.
                    val reorderBundleData = ReOrderBundleData(
                        lastOrderBean = adapter.orders[pos],
                        isFromM4BRejections = false,
                        screenName = "my_orders",
                        screenType = "my_orders"
                    )
                    startActivity(ReorderActivity.createIntent(context = requireContext(), data = reorderBundleData))
                }

            }
        }, true)
        binding.rvOldOrders.adapter = adapter
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.tvFilter.setOnClickListener(this)
    }

    private fun updateLoadingState(isLoading: Boolean) {
        ViewUtils.setVisibilityFlag(isLoading, binding.loadingView) // show loader at the center
        ViewUtils.setVisibilityFlag(!isLoading, binding.orderListGroup) //hide orders list
    }

    private fun setAdapterLoading(isLoading: Boolean) {
        // The adapter's more-pages flag follows the presenter's load-more state directly.
        adapter.setHasMorePages(isLoading)
    }

    private fun onOrdersLoaded(paginationBean: PaginationBean, orders: List<LastOrderBean>) {
        showEmptyMessage()
        val isFirstPage = adapter.orders.isEmpty()
        adapter.setPagination(paginationBean)
        adapter.addOrders(orders)
        // The emptiness check runs before addOrders, so only a response arriving after an empty
        // list (first load or after a filter change) scrolls back to the top.
        if (isFirstPage) {
            binding.rvOldOrders.scrollToPosition(0)
        }
        // The empty-state message shows only when no orders remain after merging this page.
        ViewUtils.setVisibilityFlag(adapter.orders.isEmpty(), binding.noOrdersGroup)
        // With a filter other than AllOrders the list group stays visible even when empty, so the
        // filter control remains reachable to change the selection.
        ViewUtils.setVisibilityFlag(
            filter != OrderFilter.AllOrders || adapter.orders.isNotEmpty(),
            binding.orderListGroup
        )
        presenter?.getLoadMoreHelper()?.onLoadFinished()
        // A nextPage of 0 marks the final page; the scroll listener then stops requesting more.
        if (paginationBean.nextPage == 0) {
            presenter?.getLoadMoreHelper()?.setLastPageReached()
        }
        // Once the last page is reached, no prefetch is attempted, which keeps a short final list
        // from looping on loadNextPage.
        if (presenter?.getLoadMoreHelper()?.isLastPage == true) return
        // too few items to fill the list: fetch the next page right away
        if (prefetchThreshold > adapter.itemCount) {
            presenter?.getLoadMoreHelper()?.loadNextPage()
        }
    }

    private fun showEmptyMessage() {
        var emptyMessage = getString(R.string.lbl_no_orders_found)
        // A non-empty presenter message overrides the default "no orders" label; null or empty
        // keeps the default.
        if (!TextUtils.isEmpty(presenter?.getMessage())) {
            emptyMessage = presenter?.getMessage() ?: ""
        }
        binding.tvNoOrdersFound.text = emptyMessage
    }

    private fun applyMirrorLayout() {
        // The back icon is flipped horizontally for Arabic so it points the right way in a
        // right-to-left layout.
        if (AppPrefs.isArabic()) {
            binding.ivBack.scaleX = -1f
        }
    }

    private fun updateFilterText() {
        binding.tvSelectedOrderType.text = getString(filter.labelRes)
    }

    private fun showFilterDialog() {
        val filterPrompt = OrderFilterDialog(requireContext(), filter).apply {
            setOnOptionSelected {
                onFilterSelected(it)
            }
        }
        filterPrompt.show()
        updateFilterText()
    }

    private fun onFilterSelected(filterListItem: OrderFilter) {
        filter = filterListItem
        updateFilterText()
        // Orders are cleared and the presenter reset before loading so the next response is
        // treated as a first page and old pages are not mixed in.
        adapter.clearOrders()
        presenter?.clearLastOrders()
        // The request is kept in a field so it reflects the current filter.
        request = OrderType.fromFilterItem(filter)
        presenter?.setOrderType(request)
    }
}
