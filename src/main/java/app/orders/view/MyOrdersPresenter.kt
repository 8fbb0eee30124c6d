package app.orders.view

import android.app.Activity
import app.adapter.OrderListItem
import app.adapter.OrderListViewType
import app.base.BasePresenter
import app.common.AppConstants
import app.common.SessionManager
import app.common.Utils
import app.dialog.DialogUtils
import app.extensions.notNull
import network.ApiClient
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.MainCategory
import com.prilaria.bean.MyOrders
import com.prilaria.bean.MyOrdersActive
import com.prilaria.bean.Order
import com.prilaria.bean.ServiceType
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.PrilariaApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class MyOrdersPresenter : BasePresenter<MyOrdersLoadingView>(), MyOrdersView {

    private var isRequesting: Boolean = false

    private var activeTitle = ""
    private var latestTitle = ""
    private var viewAllLabel = ""
    private val lastOrders = arrayListOf<LastOrderBean>()

    private val screenResult: Utils?
        get() = view?.screenResult

    private val session: SessionManager?
        get() = screenResult?.prefs

    private val listItems = arrayListOf<OrderListItem>()

    override fun getOrderItems(): MutableList<OrderListItem> {
            listItems.clear()
            if (activeOrders.isNotEmpty()) {
                if (activeTitle.isNotEmpty()) {
                    listItems.add(OrderListItem(requestListViewType = OrderListViewType.TITLE, item = activeTitle))
                }
                listItems.addAll(activeOrders.map {
                    OrderListItem(item = it)
                })
            }
            if (lastOrders.isNotEmpty()) {
                if (latestTitle.isNotEmpty()) {
                    listItems.add(OrderListItem(requestListViewType = OrderListViewType.TITLE, item = latestTitle))
                }
                listItems.addAll(lastOrders.map { OrderListItem(item = it) })
                if (viewAllLabel.isNotEmpty()) {
                    listItems.add(OrderListItem(requestListViewType = OrderListViewType.ViEW_ALL, item = viewAllLabel))
                }
            }
            return listItems
        }

    override fun showFirstTimeHint(isFirstTime: Boolean) {
        loadOrders(isFirstTime)
    }

    private fun loadOrders(isFirstTime: Boolean) {
        if (!isUserLoggedIn() || isRequesting) return
        isRequesting = true

        if (isFirstTime) {
            view?.setLoading(true)
        }

        val orderParams = HashMap<String, String>()
        orderParams["iUserId"] = "" + session?.getString("user_id")
        orderParams["request_version"] = "1"

        val call = ApiClient.getApi().getMyOrders(session?.getString("user_id").toString(), orderParams)
        addCall(call)

        call.enqueue(object : Callback<MyOrders?> {
            override fun onFailure(call: Call<MyOrders?>, t: Throwable) {

                if (call.isCanceled) return

                isRequesting = false
                view?.setLoading(false)
                handleLoadError()
            }

            override fun onResponse(call: Call<MyOrders?>, response: Response<MyOrders?>) {
                try {
                    view?.setLoading(false)
                    if (response.isSuccessful) {
                        AppConstants.isDialogShowing = true
                        activeTitle = response.body()?.staticLabels?.activeOrders.orEmpty()
                        latestTitle = response.body()?.staticLabels?.latestOrders.orEmpty()
                        viewAllLabel = if (response.body()?.showMoreLatestOrders == true) {
                            response.body()?.staticLabels?.viewAll.orEmpty()
                        } else {
                            ""
                        }
                        AppConstants.activeOrders.clear()
                        AppConstants.inactiveOrders.clear()
                        lastOrders.clear()

                        response.body()?.latestOrders?.let { lastOrders.addAll(it) }

                        val orders2 = StringBuilder()

                        response.body()?.active.notNull {
                            AppConstants.activeOrders.addAll(this)
                        }

                        response.body()?.inactive.notNull {
                            AppConstants.inactiveOrders.addAll(this)
                        }

                        var oldBonusTooltipOrdersIds = screenResult?.prefs?.getUniString("bonus_tooltip_order_ids").orEmpty()

                        AppConstants.orderCountC = 0
                        for (i in AppConstants.activeOrders) {
                            if (i.unread > 0) {
                                AppConstants.orderCountC++
                            }
                            orders2.append(",").append(i.iOrderId)
                        }

                        AppConstants.orderCountD = 0
                        for (j in AppConstants.inactiveOrders) {
                            if (j.unread > 0) {
                                AppConstants.orderCountD++
                            }
                            orders2.append(",").append(j.iOrderId)
                            // Inactive orders no longer need a bonus tooltip
                            if (oldBonusTooltipOrdersIds.contains(j.iOrderId)) {
                                oldBonusTooltipOrdersIds =
                                    oldBonusTooltipOrdersIds.replace(j.iOrderId + ",", "")
                            }
                        }

                        screenResult?.prefs?.saveString("my_order_ids", orders2.toString())
                        screenResult?.prefs?.saveUniString(
                            "bonus_tooltip_order_ids",
                            oldBonusTooltipOrdersIds
                        )
                        if (activeOrders.isEmpty() && lastOrders.isEmpty()) {
                            view?.showEmptyState(
                                response.body()?.activeOrdersMessage,
                                response.body()?.staticLabels
                            )
                        } else {
                            view?.showOrders(getOrderItems())
                        }
                    } else if (response.code() == 401) {
                        screenResult?.context?.let { AppPrefs.handleSessionExpired(it) }
                    } else {
                        handleLoadError()
                    }
                    isRequesting = false
                } catch (e: Exception) {
                    handleLoadError()
                    isRequesting = false
                }
            }
        })
    }

    override fun openTracking(orderId: String, isTracking: Boolean) {
        changeActiveTracking(orderId, isTracking)
    }

    override fun removeOrderAt(orderListPosition: Int) {
        Utils.runSafely {
            setUserSeenOrder(orderListPosition)
        }
    }

    private fun sendOrderNotification(mOrderId: String) {
        if (!isUserLoggedIn()) return
        val params = HashMap<String, String?>()
        params["iOrderId"] = mOrderId
        params["iToUserId"] = session?.getString("user_id")
        params["current_user_id"] = AppPrefs.getUserId()

        val call = ApiClient.getApi().markMessageRead(mOrderId, params)
        addCall(call)

        call.enqueue(object : Callback<DefaultBean> {
            override fun onFailure(call: Call<DefaultBean>, t: Throwable) {
                if (call.isCanceled) return
                screenResult?.let { DialogUtils.hideProgressDialog(it.context) }
                DialogUtils.showDefaultErrorMessage(screenResult?.context as? Activity)
            }

            override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {
            }
        })
    }

    private fun isUserLoggedIn(): Boolean {
        return view != null && screenResult != null &&
                Utils.isNetworkAvailable(PrilariaApp.getInstance())
    }

    private fun findActiveOrder(orderId: String): MyOrdersActive? {
        return listItems
            .firstOrNull { it.item is MyOrdersActive && it.item.iOrderId == orderId }
            ?.item as? MyOrdersActive
    }

    private fun setUserSeenOrder(position: Int) {
        val currentOrder = listItems[position].item as? MyOrdersActive ?: return
        val index = activeOrders.indexOfFirst { it.iOrderId == currentOrder.iOrderId }
        if (index >= 0 && activeOrders.size > index && activeOrders[index].unread > 0) {
            --AppConstants.orderCountC
            --AppConstants.orderCountA
            view?.clearOrders()
            val iOrderId = activeOrders[index].iOrderId!!
            sendOrderNotification(iOrderId)
            findActiveOrder(iOrderId)?.unread = 0
            view?.showOrders(listItems)
        }
    }

    private fun handleLoadError() {
        view?.showError(null)
    }

    override fun submitRating(item: MyOrdersActive, rating: Int): Order {
        return Order().apply {
            iOrderId = item.iOrderId
            iCourierId = item.getiToUserId()
            vCourierName = item.vBuyerFullName
            vCourierPic = item.vBuyerProfilePic
            fCourierRatings = rating.toString()
            vShopName = item.vShopName
            iBuyerId = AppPrefs.getUserId()
            vShopId = ""
            analyticsData = CTAnalyticsData(ServiceType(0, ""), MainCategory(0, ""))
            setvBuyerName(FormatUtils.maskName(session?.getString("user_name")))
        }
    }

    private fun changeActiveTracking(orderId: String, isTracking: Boolean) {
        findActiveOrder(orderId).notNull {
            isTrack_order = isTracking
            view?.showOrders(listItems)
        }
    }

    val activeOrders: List<MyOrdersActive> get() = AppConstants.activeOrders
}
