/*
 * Shows a paged list of a shop's service reviews, with the shop id taken from the launching
 * intent. onCreate sets up the RecyclerView and a LoadMoreHelper, then observes the ViewModel's
 * reviews stream. Each Resource state drives both the adapter and the helper. On success, reviews
 * are appended, the next link is recorded and the helper learns whether more pages exist. While
 * loading, the first page shows a full-screen progress bar and later pages show the adapter's own
 * loading indicator.
 */
package com.prilaria.review

import ab0.IntentKeys
import ab0.LoadMoreHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilaria.utils.SpeedyLinearLayoutManager
import resource.Resource
import app.common.ViewUtils
import m40.BaseActivity
import m40.ServiceReviewsQuery
import t60.ActivityServiceReviewListBinding
import u60.ActivityUtils
import w80.ReviewViewModel
import w80.ServiceReviewsAdapter

class ServiceReviewListActivityNew : BaseActivity<ActivityServiceReviewListBinding>() {

    override val binding: ActivityServiceReviewListBinding by lazy {
        ActivityServiceReviewListBinding.inflate(layoutInflater)
    }
    /**
     * Falls back to an empty string when the extra is missing or is not a String.
     */
    private val shopId by lazy { intent?.extras?.get(IntentKeys.EXTRAS_SHOP_ID) as? String ?: "" }
    private val pageSize = 10
    private val viewModel by lazy {
        // The ViewModelProvider keeps the same ReviewViewModel across configuration changes, so
        // the factory only runs when none exists yet.
        ViewModelProvider(this, ReviewViewModelFactory(this, shopId))[ReviewViewModel::class.java]
    }

    private val layoutManager: LinearLayoutManager by lazy { SpeedyLinearLayoutManager(this) }
    private lateinit var serviceReviewsAdapter: ServiceReviewsAdapter
    private lateinit var loadMoreHelper: LoadMoreHelper

    companion object {
        fun createIntent(context: Context?, shopId: String) =
            Intent(context, ServiceReviewListActivityNew::class.java).apply {
                putExtra(IntentKeys.EXTRAS_SHOP_ID, shopId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeReviews()
    }

    private fun observeReviews() {
        // This must run before the observer is attached, because handleState uses the lateinit
        // adapter and would throw if it were still unset.
        setupRecyclerView()
        loadMoreHelper = LoadMoreHelper(binding.rvReviews).apply {
            setListener { handleReload(it) }
            reset()
        }
        viewModel.reviews.observe(this) { state ->
            handleState(state)
        }
        binding.btnClose.setOnClickListener {
            closeScreen(it)
        }
    }

    private fun handleState(resource: Resource<ServiceReviewsQuery.Data>) {
        when (resource) {
            is Resource.Success -> {
                serviceReviewsAdapter.setLoading(false, binding.rvReviews)
                serviceReviewsAdapter.addReviews(resource.data.reviews)
                serviceReviewsAdapter.setNextPage(resource.data.reviews.links?.next)
                // The helper is told there is no more data before onLoadComplete, so that
                // completing the load does not re-arm further paging.
                if (!viewModel.hasMore()) loadMoreHelper.onNoMoreData()
                loadMoreHelper.onLoadComplete()
                serviceReviewsAdapter.setHasMore(viewModel.hasMore())
                // keep loading while the list holds fewer items than one page
                if (!loadMoreHelper.isLastPage() && pageSize > serviceReviewsAdapter.itemCount) {
                    // For example, if 6 items are shown after a response, 10 > 6, so reset runs
                    // again unless the helper reports the last page.
                    loadMoreHelper.reset()
                }
            }
            is Resource.Error -> ActivityUtils.showToast(this, resource.message as String)
            is Resource.Loading -> {
                // Pages after the first keep the list visible and show loading inside the adapter
                // instead of hiding the list.
                if (viewModel.currentPage() > 1) {
                    showLoading(false)
                    serviceReviewsAdapter.setLoading(resource.isLoading, binding.rvReviews)
                } else {
                    showLoading(resource.isLoading)
                }
            }
        }
    }

    private fun handleReload(nextPage: Int) {
        viewModel.loadFirstPage()
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun setupRecyclerView() {
        serviceReviewsAdapter = ServiceReviewsAdapter(this)
        binding.rvReviews.layoutManager = layoutManager
        binding.rvReviews.adapter = serviceReviewsAdapter
    }

    /**
     * The list and the progress bar are toggled oppositely, so only one of them is visible at a
     * time.
     */
    private fun showLoading(loading: Boolean) {
        ViewUtils.setVisible(binding.rvReviews, !loading)
        ViewUtils.setVisible(binding.progressBar, loading)
    }

}
