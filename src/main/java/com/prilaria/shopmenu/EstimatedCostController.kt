package com.prilaria.shopmenu

import androidx.appcompat.app.AppCompatActivity
import app.common.Utils
import app.order2.CreateOrderViewModel
import com.prilaria.R
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.EstimatedCostRequest
import com.prilaria.bean.ShopDetails
import com.prilaria.utils.PrilariaApp
import resource.Resource
import android.os.Handler
import android.os.Looper
import app.extensions.notNull
import app.extensions.orElse

/**
 * Shared behavior for estimated cost implementations.
 */
abstract class EstimatedCostController(
    val objUtils: Utils,
    private val createOrderViewModel: CreateOrderViewModel,
    private val estimationCostFetchListener: EstimationCostListener
) {

    // ── Common state shared by implementations ──
    val activity: AppCompatActivity = objUtils.context as AppCompatActivity
    /**
     * Both casts throw ClassCastException at construction unless the context is an
     * AppCompatActivity whose application is PrilariaApp.
     */
    val app: PrilariaApp = activity.applicationContext as PrilariaApp
    var costDetail: EstimatedCostDetail = EstimatedCostDetail()
    var currency = ""
    var isReady: Boolean = false

    init {
        // Deferred until after construction so subclass fields are initialized before any value
        // reaches the overrides.
        Handler(Looper.getMainLooper()).post { observeEstimate() }
    }

    /** Returns true when the supplied request matches the last request submitted to the ViewModel. */
    fun matchesRequest(estimatedCostRequest: EstimatedCostRequest): Boolean {
        // Relies on the request type's equals, so an equal but distinct payload counts as a match.
        return createOrderViewModel.estimatedCostRequest == estimatedCostRequest
    }

    /** Requests a fresh cost estimate from the ViewModel using the supplied payload. */
    fun requestEstimate(estimatedCostRequest: EstimatedCostRequest) {
        createOrderViewModel.updateEstimatedCostRequest(estimatedCostRequest)
    }

    private fun observeEstimate() {
        // Bound to the activity lifecycle, so callbacks stop once it is destroyed and no manual
        // removal is needed.
        createOrderViewModel.estimatedCostLiveData.observe(activity) { state ->
            when (state) {
                is Resource.Idle<*> -> {
                    showLoading(state.isLoading)
                    estimationCostFetchListener.onLoadingChanged(state.isLoading)
                }

                is Resource.Loading<*> -> {}

                is Resource.Success<*> -> {
                    // Unchecked cast; a Success carrying any other payload type throws here.
                    val data = state.data as EstimatedCostDetail
                    showCostDetail(data)
                    // Passes the costDetail field, not data, so the listener sees whatever
                    // showCostDetail stored.
                    estimationCostFetchListener.onCostLoaded(costDetail)
                }

                is Resource.Error -> {
                    // A non-null message is shown as is; a null message falls back
                    // to the generic server message.
                    state.message.notNull {
                        state.message.toString()
                    }.orElse {
                        activity.getString(R.string.msg_error_server_issue)
                    }.let {
                        showError(it.toString())
                        estimationCostFetchListener.onError(it.toString())
                    }
                }
            }
        }
    }

    abstract fun showInitialCost(cost: Double)
    abstract fun showCostDetail(estimatedCostDetail: EstimatedCostDetail)
    abstract fun showLoading(show: Boolean)
    abstract fun showTotal(total: Double)
    abstract fun showShopDetails(shopDetails: ShopDetails)
    abstract fun getWalletDiscount(): Double
    abstract fun hasDeliveryOffer(): Boolean
    abstract fun showError(error: String)
    abstract fun setItemVisible(visibility: Boolean)

    /**
     * onShowChanged and onError default to no-ops, so implementers must override only the first
     * two.
     */
    interface EstimationCostListener {
        fun onCostLoaded(estimatedCostDetail: EstimatedCostDetail)
        fun onLoadingChanged(isLoading: Boolean)
        fun onShowChanged(show: Boolean) = Unit
        fun onError(error: String) = Unit
    }
}
