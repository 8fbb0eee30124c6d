/*
 * Loads a buyer's inactive orders page by page and hands each page to the view. attach must run
 * first, since it creates the endless-scroll helper whose load-more callback calls loadOrders.
 * setOrderType resets paging and asks for page one. lastOrders holds the last page received, which
 * sets the next page number and which spinner shows.
 */
package orders

import android.app.Activity
import app.base.BasePresenter
import app.common.Utils
import app.common.EndlessScrollListener
import app.dialog.DialogUtils
import app.extensions.notNull
import app.orders.view.OrderType
import network.ApiClient
import com.prilaria.bean.LastOrdersBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LastOrdersPresenter : BasePresenter<OldOrdersView>(), OldOrdersPresenter {

    private var lastOrders: LastOrdersBean? = null
    /**
     * Calling getLoadMoreHelper or setOrderType before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreHelper: EndlessScrollListener
    private var orderType: OrderType? = null
    /**
     * Server message from the last accepted response, empty until then.
     */
    private var message : String = ""

    override fun getMessage(): String {return message}

    override fun getLoadMoreHelper(): EndlessScrollListener {return loadMoreHelper}

    override fun setOrderType(orderType: OrderType?) {
        this.orderType = orderType
        // With no page held, the next request asks for page 1 and shows the initial spinner.
        lastOrders = null
        loadMoreHelper.reset()
        loadMoreHelper.loadNextPage()
    }

    override fun clearLastOrders() {
        lastOrders = null
    }

    override fun attach(view: OldOrdersView) {
        super.attach(view)
        loadMoreHelper = EndlessScrollListener(view.getRecyclerView()).apply {
            setLoadMoreListener { loadOrders() }
        }
    }

    private fun loadOrders() {
        if (view == null) return
        // With no screen or no network the request is skipped and the helper is not told of an
        // error.
        if (view?.getScreenResult() == null || !Utils.isNetworkAvailable(PrilariaApp.getInstance())) return
        updateLoadingState(true)

        val req = HashMap<String?, String?>().apply {
            put("current_user_id", AppPrefs.getUserId())
            // Next page after the last one received: no page yet gives 1, currentPage 3 gives 4.
            put("page",((lastOrders?.pagination?.currentPage ?: 0) + 1).toString())
            view?.getScreenResult().let {
                // location is sent unless tracking is known to be on
                if (it?.isLocationTrackingOff != false) {
                    put("latitude", "${it?.getCurrentLocation()?.latitude}")
                    put("longitude", "${it?.getCurrentLocation()?.longitude}")
                }
            }
            put("request_type", "buyer_inactive_orders")
            orderType?.let { put("order_type", it.getValue()) }
        }

        val ordersCall = ApiClient.api().getLastOrders(AppPrefs.getUserId(), req)
        addCall(ordersCall)
        ordersCall.enqueue(object : Callback<LastOrdersBean> {
            override fun onFailure(call: Call<LastOrdersBean>, t: Throwable) {
                // A cancelled call or a detached view ends here without touching the UI.
                if (call.isCanceled || view == null) return

                updateLoadingState(false)
                DialogUtils.showDefaultErrorMessage(view?.getScreenResult()?.context as? Activity)
                loadMoreHelper.onLoadError()
            }

            override fun onResponse(call: Call<LastOrdersBean>, response: Response<LastOrdersBean>) {
                // With the screen gone, only the helper is marked as failed and no UI is touched.
                if (view?.getScreenResult() == null) {
                    loadMoreHelper.onLoadError()
                    return
                }

                updateLoadingState(false)

                try {
                    if (response.isSuccessful) {
                        // A missing body or code counts as 0 and is accepted; code 200 shows the
                        // page, 404 shows a toast with the body message.
                        if ((response.body()?.code ?: 0) <= 300) {
                            lastOrders = response.body()
                            message = response.body()?.message ?: ""
                            // The view is updated only when both the order list and the pagination
                            // are present.
                            lastOrders?.notNull {
                                val orders = this.orders
                                val pagination = this.pagination
                                if (orders != null && pagination != null) view?.showOrders(orders, pagination)
                            }
                        } else {
                            loadMoreHelper.onLoadError()
                            DialogUtils.showWarningToast(
                                view?.getScreenResult()?.context as? Activity, response.body()?.message
                            )
                        }
                    } else {
                        loadMoreHelper.onLoadError()
                        DialogUtils.showWarningToast(
                            view?.getScreenResult()?.context as? Activity,
                            Utils.getErrorMessage(PrilariaApp.getInstance(), response.message())
                        )
                    }
                } catch (e: Exception) {
                    // Any exception while handling the response is printed and marks the load
                    // failed.
                    loadMoreHelper.onLoadError()
                    e.printStackTrace()
                }
            }
        })
    }

    private fun updateLoadingState(isLoading: Boolean) {
        // With no page yet this is a first load, so the full-screen indicator is used; otherwise
        // the one at the list end.
        if (lastOrders == null) {
            view?.showInitialLoading(isLoading)
        } else {
            view?.showPaginationLoading(isLoading)
        }
    }
}
