package com.prilaria.subscription.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.graphql.BaseActivity
import app.graphql.GetCancelLabelsAndReasonsQuery
import app.binding.CancelReasonBinding
import app.binding.CancellationConfirmationBinding
import app.dialog.DialogUtils
import app.extensions.gone
import app.extensions.setBackgroundTint
import app.extensions.setBackgroundTintState
import app.extensions.setTextColorHex
import app.extensions.setTextColorState
import app.extensions.visible
import app.subscription.CancelSubscriptionState

import com.prilaria.R
import com.prilaria.utils.currency.CurrencyFormatter

/**
 * Returns RESULT_OK only after a completed cancellation; back and failures return RESULT_CANCELED,
 * with an optional failure reason extra.
 */
class CancellationConfirmationActivity : BaseActivity(), View.OnClickListener {
    private val bindingLazy = lazy { CancellationConfirmationBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    /**
     * The view model is created on first access, through ViewModelInitializer.
     */
    private val viewModelLazy = lazy(ViewModelInitializer(this, this))
    private val viewModel get() = viewModelLazy.value

    private var checkIcon: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before states are rendered: it loads checkIcon, which highlightReason uses.
        setupViews()
        observeState()
        viewModel.loadUiLabels("cancel_subscription")
    }

    /**
     * Children are added in the same order as reasons, so a child's index equals the index sent to
     * selectReason; highlightReason relies on this.
     */
    private fun addReasonViews(reasons: List<String>) {
        reasons.forEachIndexed { index, reason ->
            val reasonBinding = CancelReasonBinding.inflate(layoutInflater)

            // Inflated without a parent, so the root gets no layout params from XML and they are
            // set here.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    resources.getDimensionPixelSize(R.dimen.margin_16),
                    resources.getDimensionPixelSize(R.dimen.margin_8),
                    resources.getDimensionPixelSize(R.dimen.margin_16),
                    resources.getDimensionPixelSize(R.dimen.margin_8)
                )
                gravity = Gravity.CENTER
            }

            reasonBinding.root.layoutParams = layoutParams
            reasonBinding.root.text = reason
            reasonBinding.root.setOnClickListener {
                viewModel.selectReason(index)
            }

            binding.reasonLinearLayout.addView(reasonBinding.root)
        }
    }

    private fun renderState(state: CancelSubscriptionState) {
        when (state) {
            is CancelSubscriptionState.Initial -> showLabels(state.uiLabels)
            is CancelSubscriptionState.ShowingReasons -> showReasons(state.subscriptionCancelReasons.reasons)
            is CancelSubscriptionState.ReasonSelected -> highlightReason(state.selectedIndex)
            is CancelSubscriptionState.CancelLoading -> {
                showLoader()
                // Kept disabled while the request runs so it cannot be sent twice.
                binding.cancellationBtn.isEnabled = false
            }
            is CancelSubscriptionState.CancelCompleted -> {
                hideLoader()
                finishWithResult(true)
            }
            is CancelSubscriptionState.FinishFlowWithFailure ->
                finishWithResult(false, state.errorMessage)
            is CancelSubscriptionState.CancelSubscriptionFailure -> showError(state.errorMessage)
            else -> Unit
        }
    }

    private fun setupViews() {
        checkIcon = ContextCompat.getDrawable(this,
            R.drawable.ic_check_white)

        binding.reasonGroup.gone()
        binding.backBtn.setOnClickListener(this)
        binding.cancellationBtn.setOnClickListener(this)
        binding.keepSubscriptionBtn.setOnClickListener(this)
    }

    private fun finishWithResult(isCancellationSuccess: Boolean, failureReason: String? = null) {
        val resultCode = if (isCancellationSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED
        // The extra is added only for a non-empty reason; otherwise only the result code is set.
        if (!failureReason.isNullOrEmpty()) {
            val intent = Intent().apply {
                putExtra("key_failure_reason", failureReason)
            }
            setResult(resultCode, intent)
        } else {
            setResult(resultCode)
        }
        finish()
    }

    private fun observeState() {
        viewModel.getState().observe(this, LiveDataObserverAdapter {
            renderState(it)
        })
    }

    private fun showError(error: String) {
        hideLoader()
        DialogUtils.showErrorToast(this, error)
        // Re-enabled so the user can retry after the error.
        binding.cancellationBtn.isEnabled = true
    }

    private fun showLabels(uiLabels: GetCancelLabelsAndReasonsQuery.SubscriptionCancelationLabels) {
        hideLoader()
        binding.tvCancelTitle.text = uiLabels.labelTitle
        binding.heading.text = uiLabels.title
        binding.infoText.text =
            CurrencyFormatter.buildCurrencySpannable(this, uiLabels.label, null, null, true)
        binding.whyTitle.text = uiLabels.questionaryTitle
        binding.whyDetailedTxt.text = CurrencyFormatter.buildCurrencySpannable(this, uiLabels.questionaryLabel)
        binding.cancellationBtn.text = uiLabels.cancelButton.label
        binding.cancellationBtn.setTextColorState(uiLabels.cancelButton.color)
        binding.cancellationBtn.setBackgroundTintState(uiLabels.cancelButton.bgColor)
        binding.cancellationBtn.isEnabled = true
        binding.keepSubscriptionBtn.text = uiLabels.keepSubscriptionButton.label
        binding.keepSubscriptionBtn.setTextColorHex(uiLabels.keepSubscriptionButton.color)
        binding.keepSubscriptionBtn.setBackgroundTint(uiLabels.keepSubscriptionButton.bgColor)
        binding.reasonGroup.gone()
        // When no icon URL is given, infoIcon keeps whatever the layout shows.
        if (!uiLabels.icon.isNullOrEmpty()) {
            ImageLoader.with(binding.infoIcon)
                .disableImgixUrl()
                .placeholder(R.drawable.ic_cancel_info)
                .fitType(
                    PaymentCardIconHelper.ImageCropType.FIT_CENTER
                )
                .dataToLoad(uiLabels.icon)
                .build()
                .loadWithoutAnimation()
        }
    }

    private fun showReasons(reasons: List<String>) {
        hideLoader()
        // Stays disabled until a reason is picked; highlightReason enables it again.
        binding.cancellationBtn.isEnabled = false
        addReasonViews(reasons)
        binding.reasonGroup.visible()
    }

    private fun highlightReason(selectedIndex: Int) {
        hideLoader()
        // The cast assumes every child is a TextView.
        binding.reasonLinearLayout.children.forEachIndexed { index, view ->
            when (index) {
                selectedIndex -> {
                    (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        checkIcon,
                        null,
                        null,
                        null
                    )
                    view.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.padding_4)
                    view.isSelected = true
                     view.setTextColor(ContextCompat.getColor(this,
                        R.color.white))
                }
                else -> {
                    (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    view.isSelected = false
                     view.setTextColor(ContextCompat.getColor(this,
                        R.color.dark_gray_17))
                }
            }
        }
        binding.cancellationBtn.isEnabled = true
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.cancellationBtn -> viewModel.onNextClicked()
            binding.keepSubscriptionBtn -> viewModel.skipCancellation()
            // Back returns RESULT_CANCELED with no failure reason.
            binding.backBtn -> finishWithResult(false)
        }
    }

    companion object
}
