/*
 * Shows the orders a user can choose from when raising a complaint, fetched through a view model
 * and listed in a RecyclerView. Launch extras are read lazily, a private factory builds the view
 * model from them, and initViews sets up the toolbar, the adapter and the fetch observer from
 * onCreate. Tapping an order either returns it straight to the caller when the change-request flag
 * is true, or opens CreateOrderComplaintActivity for a result; an OK result from there is passed
 * back and this screen finishes. orderItems is one list shared with the adapter, so it is filled
 * in place and the adapter is then notified.
 */
package com.prilaria.zendesk.complaint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityOrderListComplaintBinding
import resource.Resource
import com.prilaria.bean.zendesk.ComplaintOrderListItem
import app.dialog.DialogUtils
import app.common.AppConstants
import adapters.ComplaintOrderAdapter
import viewmodels.ComplaintOrderListViewModel
import app.extensions.setVisible
import app.graphql.BaseBindingActivity2
import listeners.ItemClickListener

class OrderListComplaintActivity : BaseBindingActivity2<ActivityOrderListComplaintBinding>() {

    /**
     * Each extra is read with a safe cast, so a missing key or a value of another type gives null
     * instead of a crash. createIntent leaves the subject out when it is null or blank, so null is
     * an expected value here.
     */
    private val currentSubject by lazy { intent.extras?.get(AppConstants.EXTRAS_ZENDESK_COMPLAINT_SUBJECT) as? String }
    /**
     * Null when absent; the view model factory falls back to false.
     */
    private val isBuyer by lazy { intent.extras?.get(AppConstants.EXTRAS_ZENDESK_IS_BUYER) as? Boolean }
    /**
     * Stored under a literal key rather than an AppConstants constant; createIntent must write
     * this same string.
     */
    private val isChangeRequest by lazy { intent.extras?.get("is_change_request") as? Boolean }
    private val orderIdString by lazy { intent.extras?.get(AppConstants.EXTRAS_ZENDESK_ORDER_IDS) as? String }
    private val reasonPrefix by lazy { intent.extras?.get(AppConstants.EXTRAS_ZENDESK_REASON_PREFIX) as? String }

    /**
     * Stays empty when the label-names extra is absent, and is then passed to fetchOrders as it
     * is.
     */
    private var labelNames = ArrayList<String>()
    /**
     * Request code for the CreateOrderComplaintActivity launch; onActivityResult only forwards
     * results that carry this same code.
     */
    private val requestCode = 1

    /**
     * Assigned in initViews before the adapter is built; handleUiState and the click listener read
     * it, so they must not run before that.
     */
    private lateinit var orderItems: ArrayList<ComplaintOrderListItem>
    private lateinit var adapter: ComplaintOrderAdapter

    /**
     * Built on first access, which happens in initViews once the intent extras can be read.
     */
    private val viewModel: ComplaintOrderListViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(this)
        )[ComplaintOrderListViewModel::class.java]
    }

    /**
     * create does not look at modelClass; it always builds ComplaintOrderListViewModel from the
     * activity's objUtils, isBuyer defaulting to false and the order IDs defaulting to an empty
     * string.
     */
    private class ViewModelFactory(private val activity: OrderListComplaintActivity) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ComplaintOrderListViewModel(
                activity.objUtils,
                activity.isBuyer ?: false,
                activity.orderIdString.orEmpty()
            ) as T
        }
    }

    // the JVM getter of this delegate would clash with BaseBindingActivity2.getBinding()
    @get:JvmName("bindingValue")
    private val binding: ActivityOrderListComplaintBinding by lazy {
        ActivityOrderListComplaintBinding.inflate(layoutInflater)
    }

    /**
     * Hands the lazily inflated binding to the base class; the first call inflates it.
     */
    override fun getBinding(): ActivityOrderListComplaintBinding = binding

    /**
     * Sets up the toolbar, including its elevation and navigation click action.
     */
    private fun setupToolbar() = with(binding.toolbar) {
        elevation = 8f
        binding.toolbar.navigationIcon?.isAutoMirrored = true
        binding.toolbar.setNavigationOnClickListener {
            onToolbarNavigationClick(it)
        }
    }

    /**
     * Handles the navigation click action on the toolbar, finishing the activity.
     */
    private fun onToolbarNavigationClick(view: View) {
        finish()
    }

    /**
     * Shows either the select-order label or the no-orders message, never both. For example, after
     * a Success carrying zero items only the no-orders message is visible.
     */
    private fun updateEmptyState() {
        binding.apply {
            tvSelectOrderLabel.setVisible(orderItems.isNotEmpty())
            tvNoOrdersFound.setVisible(orderItems.isEmpty())
        }
    }

    private fun handleUiState(uiState: Resource<*>) {
        when (uiState) {
            is Resource.Loading -> {
                // INVISIBLE rather than GONE keeps the bar's layout space while hidden.
                binding.progressBar.visibility = if (uiState.isLoading) View.VISIBLE else View.INVISIBLE
            }

            is Resource.Success -> {
                // Appends rather than replaces, so a second Success adds its items after the
                // existing ones. The adapter holds this same list, so notifying it is enough to
                // redraw.
                orderItems.addAll(uiState.data as Collection<ComplaintOrderListItem>)
                adapter.notifyDataSetChanged()
                updateEmptyState()
            }

            is Resource.Error -> {
                // Nothing is added on error, so if the list was still empty the no-orders message
                // appears behind the dialog.
                DialogUtils.showMessageDialog(this, uiState.message as String)
                updateEmptyState()
            }

            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun initViews() {

        intent.extras?.let { bundle ->
            if (bundle.containsKey(AppConstants.EXTRAS_ZENDESK_LABEL_NAMES)) {
                // Read only when the key exists; the result is then cast to a non-null list.
                labelNames = intent.getStringArrayListExtra(AppConstants.EXTRAS_ZENDESK_LABEL_NAMES) as ArrayList<String>
            }
        }

        setupToolbar()

        // Created before the adapter so both refer to the same list instance.
        orderItems = arrayListOf()

        adapter = ComplaintOrderAdapter(
            objUtils,
            orderItems,
            object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    // Only an explicit true counts; null or false goes on to the create-complaint
                    // screen.
                    if (isChangeRequest == true) {
                        setResult(
                            RESULT_OK,
                            CreateOrderComplaintActivity.createResultIntent(orderItems[position])
                        )
                        finish()
                    } else {
                        // Null subject and prefix are passed as empty strings; the buyer flag and
                        // order IDs are forwarded unchanged.
                        startActivityForResult(
                            CreateOrderComplaintActivity.createIntent(
                                this@OrderListComplaintActivity,
                                currentSubject.orEmpty(),
                                orderItems[position],
                                reasonPrefix.orEmpty(),
                                isBuyer,
                                orderIdString,
                            ),
                            requestCode
                        )
                    }
                }
            }
        )

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // The fetch starts here on each initViews call, and the observer is bound to this
        // activity's lifecycle.
        viewModel.fetchOrders(labelNames).observe(this) {
            handleUiState(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from this screen's own request is forwarded, with its data, to this
        // screen's caller, closing both screens in one step; a cancel leaves the list open.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup runs on every creation, so a recreated activity starts with an empty list and
        // fetches the orders again.
        initViews()
    }

    companion object {

        /**
         * Creates an intent to start the OrderListComplaintActivity.
         *
         * @param context The context in which the activity is started.
         * @param isBuyer A boolean indicating whether the user is a buyer.
         * @param orderIdString The order IDs as a string.
         * @param reasonPrefix The prefix reason for the complaint.
         * @param currentSubject The subject of the current complaint.
         * @param isChangeRequest A boolean indicating whether the request is for changing an order.
         * @param labelNames A list of label names for the complaint.
         * @return An intent to start the OrderListComplaintActivity.
         */
        fun createIntent(
            context: Context,
            isBuyer: Boolean,
            orderIdString: String,
            reasonPrefix: String?,
            currentSubject: String?,
            isChangeRequest: Boolean?,
            labelNames: ArrayList<String>
        ): Intent {
            // The label list is always written, so the containsKey check in initViews passes for
            // intents built here.
            return Intent(context, OrderListComplaintActivity::class.java).apply {
                putExtra(AppConstants.EXTRAS_ZENDESK_IS_BUYER, isBuyer)
                putExtra("is_change_request", isChangeRequest)
                putExtra(AppConstants.EXTRAS_ZENDESK_ORDER_IDS, orderIdString)
                putExtra(AppConstants.EXTRAS_ZENDESK_REASON_PREFIX, reasonPrefix)
                putExtra(AppConstants.EXTRAS_ZENDESK_LABEL_NAMES, labelNames)
                // The subject is only stored when it has non-blank text; otherwise the activity
                // reads null for it.
                if (!currentSubject.isNullOrBlank()) {
                    putExtra(AppConstants.EXTRAS_ZENDESK_COMPLAINT_SUBJECT, currentSubject)
                }
            }
        }
    }
}
