/*
 * Asks the user to type a confirmation word before deleting the account, then reacts to a
 * user-data request from UserViewModel. The reason and note chosen on the previous screen arrive
 * as intent extras through createIntent and are read lazily, only when analytics needs them. The
 * confirm button starts disabled, and the text watcher enables it only while the input matches the
 * localized delete label. Pressing it observes viewModel.getUserData(): success records the
 * deletion and opens the summary screen, an error shows a toast, and Idle toggles the loading
 * state.
 */
package com.prilaria.me.deletion

import app.analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.graphql.BaseBindingActivity
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import app.common.SimpleTextWatcher
import app.binding.DeleteAccountBinding
import app.dialog.DialogUtils
import resource.Resource
import viewmodels.UserViewModel

class DeleteAccountConfirmationActivity : BaseBindingActivity<DeleteAccountBinding>() {

    companion object IntentFactory {

        /**
         * Stores the reason and note under the same keys that userReason and userNote read back,
         * so a change to one key must be made in both places.
         */
        fun createIntent(
            context: Context?,
            userReason: String,
            userNote: String
        ): Intent {
            val intent = Intent(context, DeleteAccountConfirmationActivity::class.java)
            intent.putExtra("user_reason", userReason)
            intent.putExtra("user_note", userNote)
            return intent
        }

    }

    /**
     * Hands the base class the lazily inflated binding, so the first call here is what inflates
     * the layout.
     */
    override fun getBinding() = binding

    // the JVM getter of this delegate would clash with BaseBindingActivity.getBinding()
    @get:JvmName("bindingValue")
    private val binding: DeleteAccountBinding by lazy {
        DeleteAccountBinding.inflate(layoutInflater)
    }

    // Falls back to the default when the extra is missing or is not a String
    private val userReason: String by lazy {
        val value = intent?.extras?.get("user_reason")
        requireNotNull(if (value is String) value else "") { "user_reason" }
    }
    private val userNote: String by lazy {
        val value = intent?.extras?.get("user_note")
        requireNotNull(if (value is String) value else "") { "user_note" }
    }
    private val viewModel by lazy {
        // The factory ignores modelClass and always builds UserViewModel with objUtils, which is
        // why the cast is unchecked and only valid for the UserViewModel request below.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                UserViewModel(objUtils) as T
        }).get(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()

        bindListeners()
    }

    private fun initToolbar() {
        // Mirrors the back arrow so it points the right way in the right-to-left Arabic layout.
        if(AppPrefs.isArabic()){
            binding.toolbar.backButton.scaleX = -1F
        }

        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        binding.toolbar.titleText.text = getString(R.string.title_delete_account)
    }

    private fun setConfirmEnabled(isEnable: Boolean) {
        binding.confirmButton.isEnabled = isEnable
        // A disabled confirm button is drawn at half opacity.
        binding.confirmButton.alpha = if (isEnable) 1F else .5f
    }

    private fun bindListeners() {
        binding.cancelButton.setOnClickListener {
            // RESULT_OK here makes DeleteAccountReasonFormActivity finish as well, because its
            // onActivityResult closes on RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }

        binding.confirmButton.setOnClickListener {
            // observe(this) ties the callback to this activity's lifecycle.
            viewModel.getUserData().observe(this) {
                when (it) {
                    is Resource.Success -> {
                        // The first read of userReason and userNote happens here, so the extras
                        // are only pulled out once deletion has succeeded.
                        Analytics.getInstance().trackDeleteAccount(userReason, userNote)
                        startActivity(Intent(this, DeleteAccountSummaryActivity::class.java))
                    }
                    is Resource.Error -> {
                        val error = it.message as String
                        Analytics.getInstance().trackError(error)
                        DialogUtils.showWarningToast(this, error)
                    }
                    is Resource.Idle -> {
                        // Only Idle drives the spinner, through its isLoading flag; Loading itself
                        // changes nothing.
                        setLoading(it.isLoading)
                    }
                    is Resource.Loading -> Unit
                }
            }
        }

        binding.deleteInput.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable) {
                // Surrounding spaces are trimmed and case is ignored, so input that differs from
                // the label only by letter case or outer whitespace still enables confirm.
                setConfirmEnabled(
                    binding.deleteInput.text.toString().trim()
                        .equals(getString(R.string.lbl_delete_account), true)
                )
            }

        })

        // Sets the starting state before any text has been typed.
        setConfirmEnabled(false)
    }

    /**
     * While loading, the progress bar shows and the button is disabled with blank text. When
     * loading ends, the confirm label is restored, but alpha is not changed here.
     */
    private fun setLoading(isVisible: Boolean) {
        binding.progressBar.isVisible = isVisible
        binding.confirmButton.isEnabled = !isVisible
        binding.confirmButton.text = if (isVisible)
            ""
        else
            getString(R.string.lbl_confirm)
    }

}
