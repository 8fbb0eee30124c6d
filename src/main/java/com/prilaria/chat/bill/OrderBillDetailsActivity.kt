/*
 * Shows a bill's formatted cost and the add, edit and subtract buttons allowed for it, each of
 * which opens the bill editor for that action. The bill arrives as a parcelable extra put there by
 * createIntent, and onCreate reads it before any view setup because setupViews and bindCostText
 * both use it. When the editor returns RESULT_OK, its result data is passed on to this screen's
 * caller and the screen closes.
 */
package com.prilaria.chat.bill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.graphql.BaseBindingActivity
import billing.BillAction
import app.binding.BillDetailBinding
import com.prilaria.bean.order.IssueBillInfo
import com.prilaria.utils.AppPrefs
import app.common.AppConstants
import app.common.Utils
import app.extensions.setVisible
import app.graphql.input.BillAction as BillOption

class OrderBillDetailsActivity : BaseBindingActivity<BillDetailBinding>() {

    /**
     * Without the JVM rename, the property's generated getter would clash with the overridden
     * getBinding() method.
     */
    @get:JvmName("bindingValue")
    private val binding: BillDetailBinding by lazy { BillDetailBinding.inflate(layoutInflater) }
    private lateinit var billInfo: IssueBillInfo

    override fun getBinding(): BillDetailBinding {
       return binding
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private val editBillLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResultBillOpened(result)
        }

    companion object IntentBuilder {
        @JvmStatic
        fun createIntent(context: Context, billInfo: IssueBillInfo): Intent {
            val intent = Intent(context, OrderBillDetailsActivity::class.java)
            intent.putExtra(AppConstants.dataKey, billInfo)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the extra is missing, so the screen must be started with an intent from
        // createIntent.
        this.billInfo = intent.getParcelableExtra(AppConstants.dataKey)!!
        setupViews()
        setupClickListeners()
    }

    private fun setupViews() = with(binding) {
        // Mirror the back arrow for right-to-left layouts
        if (AppPrefs.isArabic()) {
            toolbar.ivBack.scaleX = -1.0f
        }

        toolbar.ivBack.setOnClickListener(::onBackClicked)
        toolbar.txtTitle.text = getString(com.prilaria.R.string.lbl_bill_details)

        // If the options list is null, all three containers keep the visibility set in the layout.
        billInfo.availableBillOptions?.let { options ->
            updateOptionVisibility(options)
        }
    }

    private fun setupClickListeners() {
        bindCostText()
        binding.addContainer.setOnClickListener(::onAddClicked)
        binding.editContainer.setOnClickListener(::onEditClicked)
        binding.subtractContainer.setOnClickListener(::onSubtractClicked)
    }

    private fun onActivityResultBillOpened(result: ActivityResult) {
        // A cancelled or other non-OK result leaves this screen open so another action can be
        // picked.
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onAddClicked(v: View) {
        // The editor is launched only when objUtils.canProceed() returns true; the same check
        // guards all three buttons.
        if (objUtils.canProceed()) {
            launchEditBill(BillAction.ADD)
        }
    }

    private fun onEditClicked(v: View) {
        if (objUtils.canProceed()) {
            launchEditBill(BillAction.EDIT)
        }
    }

    private fun onSubtractClicked(v: View) {
        if (objUtils.canProceed()) {
            launchEditBill(BillAction.SUBTRACT)
        }
    }

    private fun launchEditBill(billType: BillAction) {
        val intent = EditBillActivity.createIntent(this, billType, billInfo)
        editBillLauncher.launch(intent)
    }

    private fun updateOptionVisibility(availableBillOptions: List<BillOption>) = with(binding) {
        // For example, options [ADD, EDIT] pass true for edit and add and false for subtract.
        editContainer.setVisible(BillOption.EDIT in availableBillOptions)
        addContainer.setVisible(BillOption.ADD in availableBillOptions)
        subtractContainer.setVisible(BillOption.SUBTRACT in availableBillOptions)
    }

    private fun bindCostText() {
        val cost = Utils.formatAmount(billInfo.costOfGood)
        // The formatted amount and the currency fill the two arguments of the lbl_two_string
        // format.
        binding.totalBillAmount.text = getString(com.prilaria.R.string.lbl_two_string, cost, billInfo.currency)
    }
}
