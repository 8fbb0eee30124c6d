package com.prilaria.order.reorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.analytics.Analytics
import app.menu.ServiceIntents
import com.prilaria.BaseActivity
import com.prilaria.R
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.LastOrdersBean
import com.prilaria.utils.AppPrefs
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.common.Utils as AppUtils

/**
 * Reorder screen: shows the shop and items of a past order (given in the [ReOrderBundleData], or
 * loaded by its lastOrderId) and opens that shop to order them again.
 */
class ReorderActivity : BaseActivity() {

    private val bundleDataProvider = BundleDataProvider(this, EXTRA_REORDER_DATA, null)

    var reOrderBundleData: ReOrderBundleData? = null

    private lateinit var tvShopName: TextView
    private lateinit var tvItems: TextView
    private lateinit var loader: ProgressBar
    private lateinit var btnReorder: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reorder_screen)
        tvShopName = findViewById<TextView>(R.id.tvReorderShopName)!!
        tvItems = findViewById<TextView>(R.id.tvReorderItems)!!
        loader = findViewById<ProgressBar>(R.id.reorderLoader)!!
        btnReorder = findViewById<Button>(R.id.btnReorder)!!
        findViewById<ImageView>(R.id.ivReorderBack)!!.setOnClickListener { finish() }
        btnReorder.setOnClickListener { openShop() }

        reOrderBundleData = bundleDataProvider()
        val data = reOrderBundleData
        when {
            data?.lastOrderBean != null -> bindOrderSummaryFromLastOrder()
            !data?.lastOrderId.isNullOrEmpty() -> loadLastOrder(data!!.lastOrderId!!)
            else -> finish()
        }
    }

    /** Shows the shop name and one "quantity x item" line per item of the order. */
    fun bindOrderSummaryFromLastOrder() {
        val order = reOrderBundleData?.lastOrderBean ?: return
        tvShopName.text = order.getShopName().orEmpty()
        tvItems.text = order.orderListItems.orEmpty()
            .joinToString("\n") { "${it.quantity.orEmpty()} x ${it.itemName.orEmpty()}" }
            .ifEmpty { order.orderDescription.orEmpty() }
        val availability = order.reorderAvailability
        if (availability != null && !availability.isAvailable) {
            btnReorder.isEnabled = false
            availability.message?.let { tvItems.append("\n\n$it") }
        }
    }

    /** Same request as BuyerOrderDetailViewModel's inactive-orders fetch, kept to the given order. */
    private fun loadLastOrder(orderId: String) {
        if (!AppUtils.isNetworkAvailable(this)) {
            finish()
            return
        }
        loader.visibility = View.VISIBLE
        val params: MutableMap<String, String> = HashMap()
        params["request_type"] = "buyer_inactive_orders"
        params["page"] = "1"
        params["order_id"] = orderId
        ApiClient.getApiService().getLastOrders(AppPrefs.userId, params)
            .enqueue(object : Callback<LastOrdersBean> {
                override fun onFailure(call: Call<LastOrdersBean>, t: Throwable) {
                    showErrorAndFinish(getString(R.string.msg_error_server_issue))
                }

                override fun onResponse(call: Call<LastOrdersBean>, response: Response<LastOrdersBean>) {
                    val body = response.body()
                    if (!response.isSuccessful || (body?.code ?: 0) > 300) {
                        showErrorAndFinish(body?.message ?: response.message())
                        return
                    }
                    val order: LastOrderBean? = body?.orders?.firstOrNull { it.orderId == orderId }
                    if (order == null) {
                        showErrorAndFinish(getString(R.string.msg_error_server_issue))
                        return
                    }
                    loader.visibility = View.GONE
                    reOrderBundleData?.lastOrderBean = order
                    bindOrderSummaryFromLastOrder()
                }
            })
    }

    private fun showErrorAndFinish(message: String?) {
        if (isFinishing) return
        Toast.makeText(this, message.orEmpty(), Toast.LENGTH_LONG).show()
        finish()
    }

    private fun openShop() {
        val shopId = reOrderBundleData?.lastOrderBean?.shop?.vShopId ?: return
        startActivity(
            ServiceIntents.objectIntent(
                this,
                Analytics.NavigationSource.NAVIGATION_SOURCE_PENDING_ORDERS,
                shopId = shopId,
                objectId = ""
            )
        )
        finish()
    }

    companion object {
        private const val EXTRA_REORDER_DATA = "reorder_bundle_data"

        @JvmStatic
        fun createIntent(context: Context, data: ReOrderBundleData): Intent =
            Intent(context, ReorderActivity::class.java).putExtra(EXTRA_REORDER_DATA, data)

        @JvmStatic
        fun newIntent(context: Context, data: ReOrderBundleData): Intent = createIntent(context, data)
    }
}
