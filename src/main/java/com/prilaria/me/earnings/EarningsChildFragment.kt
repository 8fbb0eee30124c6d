/*
 * Shows one paged list of earnings for the EarningsStatus passed in the fragment's arguments.
 * onViewCreated reads that status. setupView then builds the adapter, wires LoadMoreHelper to call
 * the view model's loadEarnings, requests the first page and starts observing. Each UiState then
 * updates the adapter, the progress bar or an error toast. The empty view replaces the list when
 * the result seen at currentPage 2 has no nodes.
 */
package com.prilaria.me.earnings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.prilaria.BaseBindingFragment
import com.prilaria.EarningsQuery
import com.prilaria.HomeActivity
import com.prilaria.R
import app.binding.FragmentEarningsChildBinding
import com.prilaria.type.EarningsStatus
import com.prilaria.utils.SpeedyLinearLayoutManager
import com.prilaria.utils.AppUtils

import app.common.AppConstants
import app.common.Utils
import common.LoadMoreHelper

import app.dialog.DialogUtils

import core.UiState
import app.extensions.visible
import app.extensions.gone

import earningslist.EarningsAdapter
import earningslist.EarningsViewModel
import earningslist.CopyOrderIdListener

class EarningsChildFragment :
    BaseBindingFragment<FragmentEarningsChildBinding>(FragmentEarningsChildBinding::inflate) {

    /**
     * Set in onViewCreated from the arguments. It must be set before viewModel is first read,
     * because the factory passes it to the view model.
     */
    private lateinit var type: EarningsStatus
    /**
     * The factory runs only when the provider holds no EarningsViewModel for this fragment yet, so
     * the status it captures is the one present at first access.
     */
    private val viewModel: EarningsViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EarningsViewModel(objUtils, type) as T
            }
        })[EarningsViewModel::class.java]
    }

    private val layoutManager: LinearLayoutManager by lazy { SpeedyLinearLayoutManager(requireContext()) }
    /**
     * Requires the host activity to be a HomeActivity; the cast throws otherwise.
     */
    private val homeActivity by lazy { requireActivity() as HomeActivity }
    /**
     * Item-count floor: a page that leaves the adapter with fewer items than this, while load-more
     * is still enabled, triggers the next page request at once.
     */
    private val prefetchThreshold: Int = 4

    private lateinit var loadMoreHelper: LoadMoreHelper
    private lateinit var earningsAdapter: EarningsAdapter

    private fun observeState() {
        // Observes with the fragment view as owner, so updates stop arriving once the view is
        // destroyed.
        viewModel.earnings.observe(viewLifecycleOwner, this::handleState)
    }

    private fun handleState(uiState: UiState<EarningsQuery.Earnings>) {
        when (uiState) {
            is UiState.Success -> {
                // The empty view is chosen only when currentPage is 2 and the delivered nodes are
                // empty; nodes is asserted non-null here.
                if (viewModel.currentPage == 2) {
                    if (uiState.data.nodes!!.isEmpty()) {
                        showEmptyView()
                    }
                }
                earningsAdapter.setLoading(false)
                earningsAdapter.addItems(uiState.data.nodes as List<EarningsQuery.Node>)
                // When the view model reports no next page, further load-more requests are
                // disabled before the pending load is marked finished.
                if (!viewModel.hasNextPage) loadMoreHelper.disableLoadMore()
                loadMoreHelper.setLoaded()
                earningsAdapter.setHasMore(viewModel.hasNextPage)
                // Example: with 3 items and load-more still enabled, 4 > 3 holds, so another page
                // is requested immediately.
                if (!loadMoreHelper.isLoadMoreDisabled() && prefetchThreshold > earningsAdapter.itemCount) {
                    loadMoreHelper.loadMore()
                }
            }
            is UiState.Loading -> {
                // Pages after the first show loading inside the adapter and keep the full progress
                // bar hidden, while the first page uses only the progress bar.
                if (viewModel.currentPage > 1) {
                    setProgressVisible(false)
                    earningsAdapter.setLoading(uiState.isLoading)
                } else {
                    setProgressVisible(uiState.isLoading)
                }
            }
            is UiState.Error -> {
                // The message is cast to String before the toast is shown, so a null message fails
                // that cast.
                DialogUtils.showErrorToast(activity, uiState.message as String)
            }
        }
    }

    private fun setupView() {
        binding.emptyView.btnAction.setOnClickListener { goToHome() }
        setupAdapter()
        // The helper is built after setupAdapter, so the RecyclerView already has its layout
        // manager and adapter.
        loadMoreHelper = LoadMoreHelper(binding.rvEarnings)
        loadMoreHelper.setOnLoadMoreListener { viewModel.loadEarnings() }
        // Requests the first page before observeState attaches the observer.
        loadMoreHelper.loadMore()
        observeState()
    }

    private fun setupAdapter() {
        earningsAdapter =
            EarningsAdapter(
                objUtils,
                object : CopyOrderIdListener {
                    // Copies the order id to the clipboard, passing EXTRAS_ORDER_ID with it, and
                    // then confirms with an info toast.
                    override fun onCopyOrderId(orderId: String) {
                        AppUtils.copyToClipboard(
                            requireContext(),
                            AppConstants.EXTRAS_ORDER_ID,
                            orderId,
                        )
                        DialogUtils.showInfoToast(
                            activity,
                            resources.getString(R.string.lbl_order_number_copied)
                        )
                    }
                })
        binding.rvEarnings.layoutManager = layoutManager
        binding.rvEarnings.adapter = earningsAdapter
    }

    private fun showEmptyView() {
        binding.emptyView.llEmptyView.visible()
        binding.rvEarnings.gone()
        // PENDING gets the pending-payment image and text; every other status gets the take-order
        // prompt.
        if(type == EarningsStatus.PENDING) {
            binding.emptyView.ivEmpty.setImageResource(R.drawable.ic_no_pending_payment)
            binding.emptyView.tvEmpty.text = resources.getString(R.string.lbl_no_pending_payment)
        } else {
            binding.emptyView.ivEmpty.setImageResource(R.drawable.ic_no_earning)
            binding.emptyView.tvEmpty.text = resources.getString(R.string.lbl_take_order)
        }
    }

    private fun setProgressVisible(show: Boolean) {
        binding.progressBar.isVisible = show
    }

    private fun goToHome() {
        Utils.runSafely {
            AppUtils.navigateToHome(homeActivity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if arguments are missing or hold no status, so the fragment must be created
        // through newInstance.
        type = arguments?.getSerializable(BUNDLE_KEY_TYPE) as EarningsStatus
        setupView()
    }

    companion object {

        private const val BUNDLE_KEY_TYPE = "page_type"

        /**
         * Stores the status under BUNDLE_KEY_TYPE so that onViewCreated can read it back.
         */
        fun newInstance(type: EarningsStatus) = EarningsChildFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_TYPE, type)
            }
        }
    }
}
