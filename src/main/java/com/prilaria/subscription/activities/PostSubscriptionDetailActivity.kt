/*
 * Shows an already-subscribed user's plan details. It loads them through
 * ManageSubscriptionViewModel and watches two LiveData streams: settings fills the logo, the
 * total-saved block and the saved-orders list, and manageResult fills the management header, the
 * cancel option and the bottom banner. onCreate inflates the views, wires the click handlers and
 * shows the progress overlay, then requests the settings and subscribes to both streams. The plan
 * id taken from the settings result controls the Manage and Cancel actions: until a Success
 * arrives, clicks on them do nothing.
 */
package com.prilaria.subscription.activities

import app.benefits.SubscriptionAdapter
import analytics.AnalyticsTracker2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prilaria.R
import com.prilaria.utils.currency.AmountCurrencyTextView
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper.ImageCropType
import app.binding.SubscriptionDetailBinding
import app.dialog.DialogUtils
import app.graphql.BaseActivity
import app.graphql.ManageSubscriptionQuery
import app.graphql.UserSubscriptionInfoQuery
import app.subscription.ManageSubscriptionViewModel
import resource.Resource
import app.extensions.hide
import app.extensions.setBackgroundTint
import app.extensions.setTextColorHex
import app.extensions.show
import subscription2.HeaderView

/**
 * Activity that displays subscription details for users
 * who have already subscribed, showing plans, savings, and management info.
 */
class PostSubscriptionDetailActivity : BaseActivity(), View.OnClickListener {
    
    /**
     * Lazy, so the layout is inflated the first time it is read, which is in onCreate before
     * setContentView.
     */
    private val binding by lazy { SubscriptionDetailBinding.inflate(layoutInflater) }
    private val managementView by lazy { HeaderView(binding.infoView.root) }
    
    // ViewModel
    private val viewModel by lazy {
        // The custom factory passes objUtils into the ViewModel's constructor. The
        // ViewModelProvider keeps the instance for this activity's scope, so create runs only when
        // no stored instance exists.
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <U : ViewModel> create(modelClass: Class<U>): U {
                    return ManageSubscriptionViewModel(objUtils) as U
                }
            }
        )[ManageSubscriptionViewModel::class.java]
    }
    
    /**
     * Set once in setupViews.
     */
    private lateinit var amountSavedView: AmountCurrencyTextView
    /**
     * Set in setupViews. It must be set before any settings Success is handled, because
     * handleSubscriptionState submits the order list to it.
     */
    private lateinit var adapter: SubscriptionAdapter
    /**
     * Remains null until a settings Success is bound. While it is null, the Manage and Cancel
     * clicks are ignored.
     */
    private var subscriptionPlanId: String? = null

    /**
     * Registered as a property initializer, so registration happens during construction. The
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    private val cancellationLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onActivityResultCancellationConfirmation(result)
            }
    
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backBtn -> onBackPressed()
            R.id.tvManage -> {
                openManageSubscription()
            }
            R.id.tvCancel -> {
                openCancellationConfirmation()
            }
            R.id.paymentProceedBtn -> {
                // Broadcasts a request to start placing orders, then closes this screen.
                objUtils.broadcast("start_placing_orders")
                finish()
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews comes after setContentView and before the fetch and the observers, so the
        // adapter and the progress overlay exist before any result is delivered.
        setContentView(binding.root)
        setupViews()
        fetchSubscriptionDetails()
        observeViewModel()
    }
    
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.subscription_menu, menu)
        return true
    }

    private fun fetchSubscriptionDetails() {
        viewModel.requestSettings()
    }
    
    private fun observeViewModel() {
        // Subscription info
        viewModel.settings.observe(this) { result ->
            handleSubscriptionState(result)
        }
        
        // Management details
        viewModel.manageResult.observe(this) { result ->
            handleManagementState(result)
        }
    }

    private fun openCancellationConfirmation() {
        // The id only acts as a gate here: it is not put into the confirmation intent.
        subscriptionPlanId?.let {
            val intent = Intent(this, CancellationConfirmationActivity::class.java)
            cancellationLauncher.launch(intent)
        }
    }

    private fun openManageSubscription() {
        subscriptionPlanId?.let { id ->
            startActivity(ManageSubscriptionActivity.createIntent(this, id))
        }
    }

    private fun onActivityResultCancellationConfirmation(result: ActivityResult) {
        // An OK result does nothing. Any other result shows a toast only when the returned intent
        // carries a failure reason, so a plain back-out with no data stays silent.
        if (result.resultCode != Activity.RESULT_OK) {
            val failureReason = result.data?.getStringExtra("key_failure_reason")
            failureReason?.let { DialogUtils.showErrorToast(this, it) }
        }
    }
    
    private fun handleSubscriptionState(state: Resource<Any>) {
        // Runs for every state, Loading included. The overlay shown in setupViews therefore
        // disappears as soon as the first settings emission arrives.
        binding.progressLayout.container.hide()
        when (state) {
            is Resource.Success -> {
                // The unchecked cast assumes the settings stream carries
                // UserSubscriptionInfoQuery.Data on success. Any other payload type throws a
                // ClassCastException here.
                val data = state.data as UserSubscriptionInfoQuery.Data
                bindSubscriptionInfo(data)
                AnalyticsTracker2.trackSubscriptionInfo(data.subscriptionInfo)
                adapter.submitList(data.subscriptionInfo.orderDetails)
            }
            is Resource.Error -> {
                // The dialog's callback closes the activity, so a failed load leaves the user on
                // the previous screen.
                DialogUtils.showServerErrorDialog(this, state.message?.toString()) { finish() }
            }
            else -> {}
        }
    }
    
    /**
     * Unlike the settings handler, this one shows the overlay during Loading and hides it on both
     * Success and Error.
     */
    private fun handleManagementState(state: Resource<Any>) {
        when (state) {
            is Resource.Loading -> {
                binding.progressLayout.container.show()
            }
            is Resource.Success -> {
                binding.progressLayout.container.hide()
                val data = state.data as ManageSubscriptionQuery.Data2
                bindManagementInfo(data)
            }
            is Resource.Error -> {
                binding.progressLayout.container.hide()
                DialogUtils.showServerErrorDialog(this, state.message?.toString()) { finish() }
            }
            else -> {}
        }
    }
    
    private fun bindManagementInfo(data: ManageSubscriptionQuery.Data2) {
        managementView.bind(data)
        managementView.rootView.show()
        // Once the management data is bound, the Manage link is hidden and the header view
        // replaces it.
        binding.manageText.hide()

        // Cancel option only when cancellable
        if (data.subscriptionInfo.renewal) {
            // renewal true means the plan still renews and can be cancelled. For example, renewal
            // false hides Cancel entirely.
            binding.cancelText.show()
        } else {
            binding.cancelText.hide()
        }

        // Bottom CTA + banner
        binding.bottomBanner.containerLayout.show()
        binding.bottomBanner.paymentProceedBtn.apply {
            // The label and both colors come from the server response. setTextColorHex and
            // setBackgroundTint receive them exactly as sent.
            text = data.subscriptionInvoiceButton.label
            setTextColorHex(data.subscriptionInvoiceButton.color)
            setBackgroundTint(data.subscriptionInvoiceButton.bgColor)
        }

        // The safe calls mean a missing bottom title or description sets the text to null, which
        // shows as empty.
        binding.bottomBanner.bottomTitle.text = data.manageSubscription.bottomTitle?.label
        binding.bottomBanner.bottomDesc.text = data.manageSubscription.bottomDesc?.label
    }

    private fun bindSubscriptionInfo(data: UserSubscriptionInfoQuery.Data) {
        // With no saved orders, the whole savings group is hidden, though the empty list is still
        // submitted to the adapter.
        if (data.subscriptionInfo.orderDetails.isEmpty()) {
            binding.savedGroup.hide()
        } else {
            binding.savedGroup.show()
        }

        // Storing the id here enables the Manage and Cancel actions in onClick.
        subscriptionPlanId = data.subscriptionInfo.subscriptionDetail.id

        // Header logo
        ImageLoader
                .with(binding.blackLogo)
                .fitType(ImageCropType.FIT_CENTER)
                .dataToLoad(data.subscriptionInfo.subscriptionDetail.subscriptionLogo.url)
                .build()
                .load()

        bindTotalSaved(data.subscriptionInfo.totalSave)
    }

    private fun bindTotalSaved(totalSaved: UserSubscriptionInfoQuery.TotalSave) {
        // The formatted result is not assigned to anything.
        Utils.formatPriceWithUnit(this, totalSaved.label.toString(), totalSaved.currency)
        // The amount view receives the raw label string plus the currency, and it is then tinted
        // with the server-provided color.
        binding.amountSaved.setAmountAndCurrency(totalSaved.label.toString(), totalSaved.currency)
        binding.savesText.text = totalSaved.labelTitle
        binding.amountSaved.setTextColorHex(totalSaved.color)
        binding.amountSavedDetailsText.text = Utils.toDisplayText(totalSaved.description)
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener(this)
        binding.manageText.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
        binding.bottomBanner.paymentProceedBtn.setOnClickListener(this)

        // Shown before the request starts. handleSubscriptionState hides it on the first emission.
        binding.progressLayout.container.show()
        amountSavedView = binding.amountSaved
        adapter = SubscriptionAdapter(this, objUtils)
        binding.savedOrdersRecycler.adapter = adapter
    }
}
