/*
 * Collects a deletion reason from a string array through a bottom sheet, plus an optional feedback
 * note, and forwards both to the confirmation screen. selectedPosition stays -1 until the sheet
 * reports a choice through onReasonSelected. While it is -1, updateConfirmState keeps the delete
 * button disabled, which is what keeps reasons[selectedPosition] indexable when the button is
 * pressed. A RESULT_OK from the confirmation screen closes this form with RESULT_OK too, passing
 * the result back up the chain.
 */
package com.prilaria.me.deletion

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.graphql.BaseBindingActivity
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import app.binding.DeleteAccountReasonFormBinding

class DeleteAccountReasonFormActivity :
    BaseBindingActivity<DeleteAccountReasonFormBinding>(),
    DeleteReasonBottomSheet.OnReasonSelectedListener {

    override fun getBinding() = binding

    // the JVM getter of this delegate would clash with BaseBindingActivity.getBinding()
    @get:JvmName("bindingValue")
    private val binding: DeleteAccountReasonFormBinding by lazy {
        DeleteAccountReasonFormBinding.inflate(layoutInflater)
    }
    private val reasonRequestCode = 1
    /**
     * -1 means no reason has been chosen yet; any other value is an index into reasons.
     */
    private var selectedPosition = -1
    private val reasons by lazy {
        // Loaded from resources on first use and reused for both the sheet and the label.
        resources.getStringArray(R.array.delete_account_reasons).toList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        setupClickListeners()
        if (AppPrefs.isArabic()) {
            binding.toolbar.ivBack.scaleX = -1F
        }
    }

    private fun setupClickListeners() {
        binding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnCancel.setOnClickListener {
            // Cancel also reports RESULT_OK to whichever screen launched this one.
            setResult(RESULT_OK)
            finish()
        }
        binding.btnDeleteAccount.setOnClickListener {
            startActivityForResult(
                DeleteAccountConfirmationActivity.createIntent(
                    this, reasons[selectedPosition], binding.etFeedback.text.toString()
                ), reasonRequestCode
            )
        }
        binding.dropdownSelector.setOnClickListener {
            // The sheet receives the full list, the current selection (possibly -1) and the hint
            // text.
            val reasonSheet = DeleteReasonBottomSheet(
                reasons,
                selectedPosition,
                resources.getText(R.string.hint_select_option) as String
            )
            reasonSheet.setListener(this)
            reasonSheet.isCancelable = false
            reasonSheet.showReasonSheet((objUtils.context as AppCompatActivity).supportFragmentManager)
        }
    }

    private fun init() {
        binding.toolbar.txtTitle.text = resources.getText(R.string.title_delete_account)
        binding.tvWhyClosingLabel.text = objUtils.highlightWithColor(
            resources.getString(R.string.lbl_why_are_you_closing_your_account),
            "#FF0000",
            listOf("*")
        )

        // Nothing is selected at start, so this disables the delete button.
        updateConfirmState()
    }

    private fun updateConfirmState() {
        // Both alpha and enabled state follow the same -1 check, so the button looks and acts the
        // same way.
        binding.btnDeleteAccount.alpha = if (selectedPosition == -1) .5F else 1F
        binding.btnDeleteAccount.isEnabled = selectedPosition != -1
    }

    override fun onReasonSelected(pos: Int) {
        selectedPosition = pos
        // pos is used directly as an index, so it must come from the same reasons list given to
        // the sheet.
        binding.tvReason.text = reasons[pos]

        updateConfirmState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The confirmation screen's cancel sends RESULT_OK, so it closes this form too. Leaving
        // that screen with back, without setResult, yields RESULT_CANCELED and keeps the user
        // here.
        if (requestCode == reasonRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

}
