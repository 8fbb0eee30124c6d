package com.prilaria.createorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order.bonus.BonusRepositoryImpl
import app.order.bonus.BonusViewModel
import app.order.bonus.GetBonusUseCase
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.service.OrderCompsDetails
import app.graphql.OrderPaymentFlowQuery
import app.order2.CreateOrderViewModel
import service.ServiceArgs
import app.graphql.BaseActivity
import app.analytics.Analytics
import app.common.AppConstants as Constants
import com.prilaria.R
import resource.Resource

class SpecialServiceActivity : BaseActivity() {

    /**
     * Each extra is read from the intent on first access and cached; later changes to the intent
     * are not seen.
     */
    private val serviceId: String? by extra<String>(Constants.EXTRAS_SERVICE_ID)
    private val serviceName: String? by extra<String>(Constants.EXTRAS_SERVICE_NAME)
    private val isEditMode: Boolean? by extra<Boolean>(Constants.EXTRAS_IS_EDIT_MODE)
    private val shopId: String? by extra<String>(Constants.EXTRAS_SHOP_ID)
    /**
     * Throws IllegalArgumentException with the key as message on first access if the extra is
     * absent or of another type.
     */
    private val serviceArgs: ServiceArgs.Payload by extraNotNull<ServiceArgs.Payload>(Constants.EXTRAS_SERVICE_ARGS)
    private val orderCompsDetails: OrderCompsDetails by extraNotNull<OrderCompsDetails>(Constants.EXTRAS_ORDER_COMPS_DETAILS)

    /**
     * The factory is only used when no BonusViewModel exists for this activity yet, so the
     * instance survives configuration changes.
     */
    private val bonusViewModel: BonusViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return BonusViewModel(GetBonusUseCase(BonusRepositoryImpl(this@SpecialServiceActivity))) as U
            }
        }).get(BonusViewModel::class.java)
    }

    private val createOrderViewModel: CreateOrderViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                // Built with objUtils on first creation only; a recreated activity gets the
                // retained instance.
                return CreateOrderViewModel(objUtils) as U
            }
        }).get(CreateOrderViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_service)
        findViewById<TextView>(R.id.tvOrderDetail)!!.text = orderCompsDetails.orderDetail
        // Done sends the order details back; the order screen refills its composer with them.
        findViewById<Button>(R.id.btnDone)!!.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(extraKey, orderCompsDetails))
            finish()
        }

        // The price section waits for both the estimate and the payment options (its observer
        // takes only the first value).
        val estimatedCostLiveData = MediatorLiveData<Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>>()
        var estimatedCost: EstimatedCostDetail? = null
        var paymentOptions: List<OrderPaymentFlowQuery.OrderPaymentOption>? = null
        estimatedCostLiveData.addSource(createOrderViewModel.estimatedCostLiveData) {
            if (it is Resource.Success) {
                estimatedCost = it.data
                if (paymentOptions != null) estimatedCostLiveData.value = Pair(estimatedCost, paymentOptions)
            }
        }
        estimatedCostLiveData.addSource(createOrderViewModel.orderListData) {
            if (it is Resource.Success) {
                paymentOptions = it.data.filterNotNull()
                if (estimatedCost != null) estimatedCostLiveData.value = Pair(estimatedCost, paymentOptions)
            }
        }
        observeEstimatedCostForSelectedPackage(estimatedCostLiveData)
    }

    /** GUESS: a payment step the buyer can't skip means the order is paid in advance. */
    private fun isAdvancePaymentFlow(paymentOption: OrderPaymentFlowQuery.OrderPaymentOption): Boolean =
        !paymentOption.optional

    private fun refreshPriceSection(estimatedCostDetail: EstimatedCostDetail, isAdvancePaymentFlow: Boolean) {
        val total = "${estimatedCostDetail.actualTotalValue} ${estimatedCostDetail.currency}"
        findViewById<TextView>(R.id.tvPrice)!!.text =
            if (isAdvancePaymentFlow && estimatedCostDetail.advancePaymentMessage.isNotEmpty()) {
                "$total\n${estimatedCostDetail.advancePaymentMessage}"
            } else {
                total
            }
    }

    private fun observeEstimatedCostForSelectedPackage(
        estimatedCostLiveData: MediatorLiveData<Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>>
    ) {
        estimatedCostLiveData.observe(
            this,
            object : Observer<Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>> {
                override fun onChanged(data: Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>) {
                    // handle only the first emitted value
                    estimatedCostLiveData.removeObserver(this)
                    val (estimatedCostDetail, paymentOption) = data
                    // Nothing is refreshed when the cost is null or there are no payment options,
                    // and since the observer is already removed, no retry follows.
                    if (estimatedCostDetail != null && !paymentOption.isNullOrEmpty()) {
                        // Only the first payment option decides whether the advance payment flow
                        // applies.
                        val isAdvancePaymentFlow = isAdvancePaymentFlow(paymentOption[0])
                        refreshPriceSection(estimatedCostDetail, isAdvancePaymentFlow)
                    }
                }
            })
    }

    companion object {
        /** The result extra that carries the order details back to the order screen. */
        @JvmField
        val extraKey: String = Constants.EXTRAS_ORDER_COMPS_DETAILS

        @JvmStatic
        fun createIntent(
            context: Context?,
            orderCompsDetails: OrderCompsDetails,
            navigationSource: Analytics.NavigationSource,
        ): Intent = Intent(context, SpecialServiceActivity::class.java).apply {
            putExtra(Constants.EXTRAS_ORDER_COMPS_DETAILS, orderCompsDetails)
            putExtra("extras_navigation_source", navigationSource)
        }
    }
}

// Reads an intent extra lazily, falling back to the default when it is missing or of another type.
private inline fun <reified T : Any> Activity.extra(key: String, default: T? = null) = lazy {
    val value = intent?.extras?.get(key)
    // A value of the wrong type is treated like a missing one and yields the default.
    if (value is T) value else default
}

// Like extra, but fails with the key as message when no value is available.
private inline fun <reified T : Any> Activity.extraNotNull(key: String, default: T? = null) = lazy {
    val value = intent?.extras?.get(key)
    requireNotNull(if (value is T) value else default) { key }
}
