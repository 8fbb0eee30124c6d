/*
 * Shows a paged list of reviews for one shop, whose id comes from the launching intent. onCreate
 * sets up the RecyclerView, an endless-scroll helper whose load-more callback asks the view model
 * for reviews, and an observer on the view model's review state. Success appends reviews and
 * pushes the shop rating and has-more flag into the adapter. Errors clear the loader and show a
 * toast. Idle states show either a full-screen progress bar or an in-list loader, depending on the
 * page.
 */
package com.prilaria.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ServiceReviewBinding
import app.common.EndlessScrollListener
import app.common.AppConstants
import app.dialog.DialogUtils.showWarningToast
import app.graphql.BaseBindingActivity2
import app.rating.ReviewsAdapter
import app.rating.ShopReviewsViewModel
import com.prilaria.utils.SpeedyLinearLayoutManager
import resource.Resource
import app.extensions.setVisible

class ServiceReviewListActivity : BaseBindingActivity2<ServiceReviewBinding>() {

    private val shopId: String by lazy {
        // A missing extra, or one that is not a String, gives an empty id, and that id is still
        // handed to the view model.
        intent?.extras?.get(AppConstants.EXTRAS_SHOP_ID) as? String ?: ""
    }
    private val LOAD_MORE_THRESHOLD = 10

    private lateinit var loadMoreHelper: EndlessScrollListener
    private lateinit var serviceReviewsAdapter: ReviewsAdapter
    private val viewBinding: ServiceReviewBinding by lazy { ServiceReviewBinding.inflate(layoutInflater) }
    override fun getBinding(): ServiceReviewBinding = viewBinding
    private val viewModel by lazy {
        // The factory ignores modelClass and always builds a ShopReviewsViewModel from objUtils
        // and shopId. The provider is scoped to this activity.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ShopReviewsViewModel(objUtils, shopId) as T
            }
        }).get(ShopReviewsViewModel::class.java)
    }
    private val layoutManager: LinearLayoutManager by lazy {
        SpeedyLinearLayoutManager(this)
    }

    companion object {
        /**
         * Stores shopId under the same key that shopId reads back. A null context is passed
         * straight to Intent.
         */
        fun createIntent(context: Context?, shopId: String): Intent {
            val intent = Intent(context, ServiceReviewListActivity::class.java)
            intent.putExtra(AppConstants.EXTRAS_SHOP_ID, shopId)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // Must run first, because the load-more callback and every observer branch use
        // serviceReviewsAdapter, which is lateinit.
        setupRecyclerView()
        loadMoreHelper = EndlessScrollListener(getBinding().rvReviews).apply {
            setLoadMoreListener {
                viewModel.loadReviews()
            }
            loadNextPage()
        }
        viewModel.reviews.observe(this) { state ->
            when (state) {
                is Resource.Success -> {
                    serviceReviewsAdapter.setLoading(false, getBinding().rvReviews)
                    val shopRating = state.data.shopRating
                    serviceReviewsAdapter.setShopRating(shopRating)
                    serviceReviewsAdapter.addReviews(shopRating.reviews?.nodes?.filterNotNull())
                    // The last-page flag is set before onLoadFinished, and isLastPage is read
                    // below to decide whether to load again.
                    if (!viewModel.hasMore) {
                        loadMoreHelper.setLastPageReached()
                    }
                    loadMoreHelper.onLoadFinished()
                    serviceReviewsAdapter.setHasMore(viewModel.hasMore)
                    // Keeps loading until the list holds at least LOAD_MORE_THRESHOLD items or no
                    // pages remain. For example, if the first page yields 6 items and hasMore is
                    // true, then 10 > 6 and another page is requested at once.
                    if (!loadMoreHelper.isLastPage &&
                        LOAD_MORE_THRESHOLD > serviceReviewsAdapter.itemCount
                    ) {
                        loadMoreHelper.loadNextPage()
                    }
                }
                is Resource.Error -> {
                    serviceReviewsAdapter.setLoading(false, getBinding().rvReviews)
                    loadMoreHelper.onLoadFinished()
                    showWarningToast(this, state.message as String)
                }
                is Resource.Idle -> {
                    // After the first page the loader is shown inside the list
                    if (viewModel.page > 1) {
                        showLoading(false)
                        serviceReviewsAdapter.setLoading(state.isLoading, getBinding().rvReviews)
                    } else {
                        // On the first page the list itself is hidden while the full-screen
                        // progress bar shows.
                        showLoading(state.isLoading)
                    }

                }
                else -> Unit
            }
        }
        getBinding().ivBack.setOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        serviceReviewsAdapter = ReviewsAdapter(this)
        getBinding().rvReviews.layoutManager = layoutManager
        getBinding().rvReviews.adapter = serviceReviewsAdapter
    }


    private fun showLoading(show: Boolean) {
        // The list and the progress bar always take opposite visibility.
        getBinding().rvReviews.setVisible(!show)
        getBinding().progressBar.setVisible(show)
    }
}
