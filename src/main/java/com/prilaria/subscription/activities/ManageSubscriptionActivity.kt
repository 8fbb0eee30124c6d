/*
 * Runs the manage-subscription screen: it reads a subscription id from the launching intent, asks
 * a FinishFlowViewModel to start the flow, and renders each state that the view model emits
 * through LiveData. The view model is built lazily through a factory that hands it the activity's
 * objUtils. The Initial state fills the header and heading, and shows the cancel button only when
 * the subscription renews. Loading shows the loader, and Failure shows a server-error dialog that
 * closes the screen. Tapping cancel opens CancellationConfirmationActivity for a result, and a
 * non-OK result that carries a failure reason is shown as a toast.
 */
package com.prilaria.subscription.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.Analytics
import app.binding.ManageSubscriptionBinding
import app.dialog.DialogUtils
import app.extensions.setBackgroundTint
import app.extensions.hide
import app.extensions.setTextColorHex
import app.extensions.show
import app.graphql.BaseActivity
import app.graphql.ManageSubscriptionQuery
import app.subscription.FinishFlowState
import app.subscription.FinishFlowViewModel
import com.prilaria.utils.AppUtils
import subscription2.HeaderView

class ManageSubscriptionActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set by readSubscriptionId; reading it before that call throws
     * UninitializedPropertyAccessException, so onCreate reads the id before starting the flow.
     */
    private lateinit var subscriptionPlanId: String

    /**
     * Touching headerView also inflates binding, because the header is built on binding.rootInfo.
     */
    private val headerView: HeaderView by lazy { createHeaderView() }
    private val binding: ManageSubscriptionBinding by lazy { createBinding() }
    private val viewModel: FinishFlowViewModel by lazy(ViewModelInitializer(this))
    private var helpLink = ""
    /**
     * Registered in a property initializer, so registration happens before the activity reaches
     * STARTED, as the result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResultCancellationConfirmation(it)
    }

    private fun createHeaderView() = HeaderView(binding.rootInfo.root)

    private fun createBinding() = ManageSubscriptionBinding.inflate(layoutInflater)

    companion object {

        fun createIntent(context: Context, subscriptionId: String): Intent {
            return Intent(context, ManageSubscriptionActivity::class.java).also {
                it.putExtra("key_subscription_id", subscriptionId)
            }
        }
    }

    private fun handleState(state: FinishFlowState) {
        // States other than Initial, Loading and Failure are ignored.
        when (state) {
            is FinishFlowState.Initial -> showSubscriptionLabels(state.uiLabels)
            is FinishFlowState.Loading -> showLoader()
            is FinishFlowState.Failure -> {
                hideLoader()
                // Dismissing the dialog finishes the activity, so a failed load never leaves an
                // empty screen open.
                DialogUtils.showServerErrorDialog(this, state.errorMessage) {
                    finish()
                }
            }
            else -> Unit
        }
    }

    private fun readSubscriptionId() {
        // A missing extra becomes an empty id, which is still passed to the view model.
        subscriptionPlanId = intent.getStringExtra("key_subscription_id").orEmpty()
    }

    private fun setupClickListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.cancellationBtn.setOnClickListener(this)
    }

    private fun onActivityResultCancellationConfirmation(result: ActivityResult) {
        // An OK result does nothing here; a toast appears only when a non-OK result also carries a
        // reason string.
        if (result.resultCode != RESULT_OK) {
            val failureReason = result.data?.getStringExtra("key_failure_reason")
            failureReason?.let {
                DialogUtils.showErrorToast(this, failureReason)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getState().observe(this) {
            handleState(it)
        }
    }

    private fun showSubscriptionLabels(uiLabels: ManageSubscriptionQuery.Data2) {
        hideLoader()
        headerView.bind(uiLabels)
        binding.heading.text = uiLabels.subscriptionCancelationLabels.title
        binding.cancellationBtn.isEnabled = true
        // When renewal is false, the button is hidden and its labels and colors are not applied.
        if (uiLabels.subscriptionInfo.renewal) {
            binding.cancellationBtn.text = uiLabels.subscriptionCancelationLabels.cancelButton.label
            binding.cancellationBtn.setTextColorHex(uiLabels.subscriptionCancelationLabels.cancelButton.color)
            binding.cancellationBtn.setBackgroundTint(uiLabels.subscriptionCancelationLabels.cancelButton.bgColor)
            binding.cancellationBtn.show()
        } else {
            binding.cancellationBtn.hide()
        }
    }

    override fun onClick(v: View?) {
        // Views are matched against the binding's buttons, and clicks from any other view fall
        // through.
        when (v) {
            binding.cancellationBtn -> {
                Analytics.logCancelSubscriptionClick()
                val intent = Intent(this, CancellationConfirmationActivity::class.java)
                resultLauncher.launch(intent)
            }
            binding.backBtn -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        readSubscriptionId()
        setupClickListeners()
        observeViewModel()
        // Runs on every onCreate, including after recreation, where ViewModelProvider returns the
        // existing view model for this owner.
        viewModel.finishSubscriptionFlow(subscriptionPlanId, "manage_subscription")
    }

    // Creates the view model through a factory that hands it the activity's utilities
    private class ViewModelInitializer(
        private val owner: ViewModelStoreOwner,
    ) : () -> FinishFlowViewModel {
        override fun invoke(): FinishFlowViewModel {
            // The cast only works because the initializer is built with this activity as the
            // owner.
            val factory = ViewModelFactory(owner as ManageSubscriptionActivity)
            val provider = ViewModelProvider(owner, factory)
            return provider[FinishFlowViewModel::class.java]
        }

        private class ViewModelFactory(
            private val activity: ManageSubscriptionActivity,
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is ignored, so this factory can only produce FinishFlowViewModel.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return FinishFlowViewModel(activity.objUtils) as T
            }
        }
    }
}
