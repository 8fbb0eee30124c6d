/*
 * Runs a two-step identity check screen: the user confirms a national ID, then enters a 4-digit
 * OTP, and the flow ends in a success, wait or blocked status panel. AbsherVerificationViewModel
 * holds the current UiState in LiveData. handleState redraws the one layout by showing one of
 * nationalIdContainer, otpContainer or statusContainer. The submit button, the back icon and the
 * system back press all read viewModel.state.value to decide whether to move forward, step back or
 * finish. Two separate result streams drive the button's progress display and one-time error
 * toasts.
 */
package com.prilaria.auth

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.me.TermsOfServiceActivity
import com.prilaria.customeview.Pinview
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import app.common.AppConstants
import app.common.dpToPx
import app.graphql.BaseActivity
import app.graphql.Event
import app.dialog.DialogUtils
import screen.setEdgeToEdge
import app.activity.setStatusBarColor
import app.common.ViewUtils
import app.extensions.formatFloat
import app.extensions.hide
import app.extensions.show
import app.binding.AbsherAuthBinding

class AbsherAccountAuthActivity : BaseActivity(), View.OnClickListener {
    /**
     * Each variant is a screen the activity can show. handleState, onSubmitClicked and
     * onBackPressed all branch on these variants, so a new variant has to be handled in all three
     * places.
     */
    sealed class UiState {
        object Blocked: UiState()
        /**
         * isNationalIdValid false switches to the error layout, and submit then opens the web
         * form. A null nonValidNationalIDErrorLabel falls back to a default string resource.
         */
        data class NationalIdUiType(val nationalID: String, val isNationalIdValid: Boolean, val attemptsLeft: Int, val nonValidNationalIDErrorLabel: String? = null): UiState()
        /**
         * attemptsLeft <= 0 switches to the max-attempts layout, which shows
         * waitingTimeBeforeRequestNewOtpInMinutes unless isBlocked. isFromNational lets back
         * return to the ID step.
         */
        data class OTPUiType(val attemptsLeft: Int, val isInvalidOTPEntered: Boolean, val nonValidOtpErrorLabel: String?, val isBlocked: Boolean, val waitingTimeBeforeRequestNewOtpInMinutes: Int, val isFromNational: Boolean): UiState()
        object Success: UiState()
        /**
         * Shown as hours in the status panel (see showWaitState).
         */
        data class WaitUiType(val waitTimeInMinutes: Int): UiState()
    }

    companion object {
        /**
         * Builds a plain launch intent with no extras. The flow's starting data comes from the
         * view model.
         */
        fun createIntent(context: Context) = Intent(context, AbsherAccountAuthActivity::class.java)
    }

    /**
     * Created lazily through an anonymous factory that ignores modelClass and always builds
     * AbsherVerificationViewModel with the application. It therefore only works for that class.
     */
    private val viewModel: AbsherVerificationViewModel by lazy {
        ViewModelProvider(this, object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return AbsherVerificationViewModel(application) as U
            }

        }).get(AbsherVerificationViewModel::class.java)
    }

    /**
     * The first access, in onCreate, inflates the layout. Every later access reuses the same
     * binding.
     */
    private val binding: AbsherAuthBinding by lazy(::inflateBinding)

    /**
     * Each observer is tied to this activity's lifecycle. state swaps the whole layout,
     * verifyResult reports the ID request and otpResult reports the OTP request.
     */
    private fun observeViewModel() {
        viewModel.state.observe(this, Observer(this::handleState))
        viewModel.verifyResult.observe(this, Observer(this::showNationalIdResult))
        viewModel.otpResult.observe(this, Observer(this::showOtpResult))
    }

    private fun setupViews() {
        // OTP digits turn red while the pin view is activated and sky blue otherwise.
        // ColorStateList picks the first matching state set, and the empty set is the fallback.
        val pinTextColors = intArrayOf(
            ViewUtils.getColor(this, R.color.red_lite_3),
            ViewUtils.getColor(this, R.color.sky_blue_color)
        )
        val pinTextStates = arrayOf(
            intArrayOf(android.R.attr.state_activated), intArrayOf()
        )

        // Border colors, checked in order: activated gives red, selected gives sky blue, anything
        // else gives light gray.
        val pinBorderColors = intArrayOf(
            ViewUtils.getColor(this, R.color.red_lite_3),
            ViewUtils.getColor(this, R.color.sky_blue),
            ViewUtils.getColor(this, R.color.light_gray_1)
        )
        val pinBorderStates = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf())
        val pinBorderDrawable = GradientDrawable().apply {
            cornerRadius = 4f.dpToPx().toFloat()
            setStroke(2f.dpToPx(), ColorStateList(pinBorderStates, pinBorderColors))
        }

        binding.otpInput.setTextColor(ColorStateList(pinTextStates, pinTextColors))
        binding.otpInput.setPinBackground(pinBorderDrawable)

        // In Arabic the back arrow is mirrored, but the OTP boxes are forced left-to-right so
        // digits fill in reading order.
        if (AppPrefs.isArabic) {
            binding.backIcon.scaleX = -1f
            binding.otpInput.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        binding.otpInput.setPinViewEventListener(object : Pinview.PinViewEventListener {
            override fun onTextChanged(value: String?) {
                // Submit is enabled only at exactly four characters. A null or shorter value
                // disables it.
                binding.submitButton.setButtonEnabled(value != null && value.length == 4)
            }

            override fun onPinEntered(pinview: Pinview, fromUser: Boolean) {
                hideKeyboard() // on otp pin entered
            }
        })
        ViewUtils.setClickListener(binding.backIcon, this)
        ViewUtils.setClickListener(binding.notMyIdLabel, this)
        ViewUtils.setClickListener(binding.submitButton, this)
    }

    /**
     * Example: a valid ID with attemptsLeft 2 calls startVerification, a valid ID with 0 attempts
     * finishes, and an invalid ID opens the web form whatever the attempt count.
     */
    private fun onSubmitClicked() {
        val state = viewModel.state.value

        when {
            (state == UiState.Blocked) -> finish()
            state is UiState.NationalIdUiType -> {
                when {
                    state.isNationalIdValid && state.attemptsLeft > 0 -> viewModel.startVerification()
                    state.isNationalIdValid && state.attemptsLeft <= 0 -> finish()
                    else -> openAbsherWebForm()
                }
            }
            state is UiState.OTPUiType -> {
                when {
                    // Finishes here because in these cases showOtpState labels the button Close.
                    // Otherwise the typed pin is converted with FormatUtils.toWesternDigits and
                    // sent to verifyOtp.
                    state.isBlocked -> finish()
                    state.isInvalidOTPEntered && state.attemptsLeft <= 0 -> finish()
                    else -> viewModel.verifyOtp(FormatUtils.toWesternDigits(binding.otpInput.value))
                }
            }
            // Success continues to home. Every other case, including Wait and a null state, closes
            // the screen.
            state == UiState.Success -> openHome()
            else -> finish()
        }
    }

    private fun openHome(){
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("nav_to", 110)
        startActivity(intent)
    }

    private fun openAbsherWebForm() {
        val userId = AppConstants.userDetail?.user?.iUserId
        // The user ID and auth token are joined by a colon into the auth_token query parameter.
        val baseUrl = String.format("https://forms%s.courier-app.example/saudi_courier_change_id.html?auth_token=%s:%s", "", userId, AppPrefs.authToken)

        // The form URL is passed to TermsOfServiceActivity under AppConstants.urlKey.
        val updateIdWithHelpIntent = Intent(this, TermsOfServiceActivity::class.java).apply {
            putExtra(AppConstants.urlKey, baseUrl)
        }
        startActivity(updateIdWithHelpIntent)
    }

    override fun onClick(v: View) {
        // The back icon is routed through onBackPressed so that the step-back rules apply to it
        // too.
        when (v.id) {
            R.id.absherNotMyIdLabel -> openAbsherWebForm()
            R.id.absherSubmit -> onSubmitClicked()
            R.id.ivBack -> onBackPressed()
        }
    }

    /**
     * Steps back one screen inside the flow where possible, and only leaves the activity
     * otherwise.
     */
    override fun onBackPressed() {
        val state = viewModel.state.value

        when {
            ( state == UiState.Blocked) -> super.onBackPressed()
            ( state is UiState.NationalIdUiType) -> {
                when {
                    ( !state.isNationalIdValid && viewModel.verified == true) -> {
                        val nationalId = AppConstants.userDetail?.user?.nationalId.orEmpty()
                        val attemptsLeft = AppConstants.userDetail?.user?.courierStatus?.absherAuthentication
                            ?.absherAuthenticationFrag?.requestAttemptsLeft.let { it ?: 0 }

                        viewModel.postState(UiState.NationalIdUiType(nationalId, true, attemptsLeft))
                    }

                    else -> super.onBackPressed()
                }
            }
            (state is  UiState.OTPUiType) -> {
                // Clears error styling and digits so the pin view is empty if OTP entry is reached
                // again.
                binding.otpInput.resetState()
                binding.otpInput.clear()

                when {
                    // Goes back to the ID step only when the OTP screen was entered from it and
                    // attempts remain. Otherwise the activity is left.
                    state.isFromNational && state.attemptsLeft > 0 -> {
                        val nationalId = AppConstants.userDetail?.user?.nationalId.orEmpty()
                        val attemptsLeft = AppConstants.userDetail?.user?.courierStatus?.absherAuthentication
                            ?.absherAuthenticationFrag?.requestAttemptsLeft.let { it ?: 0 }

                        viewModel.postState(UiState.NationalIdUiType(nationalId, true, attemptsLeft))
                    }

                    else -> super.onBackPressed()
                }
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * A null state finishes the activity.
     */
    private fun handleState(state: UiState?) {
        when(state) {
            is UiState.NationalIdUiType -> showNationalIdState(state)
            is UiState.OTPUiType -> showOtpState(state)
            is UiState.WaitUiType -> showWaitState(state)
            UiState.Success -> showSuccessState()
            UiState.Blocked -> showBlockedState()
            null -> finish()
        }
    }

    private fun showNationalIdState(state: UiState.NationalIdUiType) {
        binding.idInput.setText(state.nationalID)
        binding.attemptsText.text = getString(R.string.lbl_have_x_attempts, state.attemptsLeft)
        binding.submitButton.setButtonEnabled(true)
        binding.submitButton.setButtonBackgroundColor(ViewUtils.getColor(this, R.color.primary_action))
        binding.attemptsText.setTextColor(ViewUtils.getColor(this, R.color.primary_color))

        if (state.isNationalIdValid) {
            binding.notMyIdLabel.show()
            binding.overviewText.setText(R.string.lbl_absher_account_auth_overview_mes)
            binding.verifyText.setText(R.string.lbl_absher_account_auth_verify_id)
            binding.submitButton.setButtonText(getString(R.string.lbl_send))
            binding.verifyText.setTextColor(ViewUtils.getColor(this, R.color.secondary_color))
            // The ID text uses the secondary color while the ID request is in progress, and
            // thunder_4 otherwise. peekContent reads the event without consuming it.
            binding.idInput.setTextColor(
                ViewUtils.getColor(
                    this, if (viewModel.verifyResult.value?.peekContent()?.isProgress == true)
                        R.color.secondary_color else R.color.thunder_4
                )
            )
        } else {
            // The invalid layout hides the not-my-ID label because the submit button, relabelled
            // Update, already opens the same form.
            binding.notMyIdLabel.hide()
            binding.overviewText.setText(R.string.lbl_absher_invalid_national_id_message)
            binding.verifyText.text = state.nonValidNationalIDErrorLabel
                ?: getString(R.string.lbl_absher_account_auth_not_valid_id_label)
            binding.submitButton.setButtonText(getString(R.string.btn_update))
            binding.verifyText.setTextColor(ViewUtils.getColor(this, R.color.red_lite_3))
            binding.idInput.setTextColor(ViewUtils.getColor(this, R.color.red_lite_3))
        }

        binding.backIcon.show()
        binding.attemptsText.show()
        binding.nationalIdContainer.show()
        binding.otpContainer.hide()
        binding.statusContainer.hide()
    }

    private fun showOtpState(state: UiState.OTPUiType) {
        if (state.attemptsLeft > 0) {
            val buttonColors = intArrayOf(
                ViewUtils.getColor(this, R.color.ternary_color),
                ViewUtils.getColor(this, R.color.primary_action)
            )
            // -state_enabled matches a disabled button, giving ternary_color. Enabled buttons fall
            // through to primary_action.
            val buttonColorStates = arrayOf(
                intArrayOf(-android.R.attr.state_enabled), intArrayOf()
            )
            binding.submitButton.setButtonBackgroundColor(ColorStateList(buttonColorStates, buttonColors))

            // A redraw keeps submit enabled only if four digits are already typed.
            binding.submitButton.setButtonEnabled(binding.otpInput.value.length == 4)
            binding.submitButton.setButtonText(getString(R.string.lbl_verify))

            binding.attemptsText.text = getString(R.string.lbl_have_x_attempts, state.attemptsLeft)
            binding.attemptsText.setTextColor(ViewUtils.getColor(this, R.color.primary_color))

            // showKeyboardIfEmpty checks emptiness again when the 200 ms delay ends, so digits
            // typed in the meantime keep the keyboard closed.
            binding.otpInput.postDelayed({ showKeyboardIfEmpty() }, 200)
        } else {
            // Example: 3 minutes gives "0.1", 30 minutes gives 0.5 and so "0.5", 120 minutes gives
            // 2.0 and so "2". This uses the same thresholds as showWaitState.
            val waitInBigUnit = when {
                (state.waitingTimeBeforeRequestNewOtpInMinutes < 5) -> "0.1" // less than 5 minutes -> show "0.1h"
                (state.waitingTimeBeforeRequestNewOtpInMinutes < 60) -> // between 5 and 60 minutes show in .1 hour format
                    (state.waitingTimeBeforeRequestNewOtpInMinutes.toFloat() / 60).formatFloat("#.#")
                else -> // above 60 minutes show in 1 hour format
                    (state.waitingTimeBeforeRequestNewOtpInMinutes.toFloat() / 60).formatFloat("#")
            }

            binding.submitButton.setButtonEnabled(true)
            binding.submitButton.setButtonBackgroundColor(ViewUtils.getColor(this, R.color.ternary_color))
            binding.submitButton.setButtonText(getString(R.string.lbl_close))

            binding.attemptsText.text = getString(R.string.lbl_reached_max_attempts_error_label)
            if (!state.isBlocked) { // is not blocked, so show msg for the waiting time after x attempt, we don't care for blocked error
                binding.attemptsText.append(", ${getString(R.string.lbl_try_again_after_x_h, waitInBigUnit)}")
            }
            binding.attemptsText.setTextColor(ViewUtils.getColor(this, R.color.red_lite_3))
        }

        // The error label and error styling appear only when an invalid OTP was reported and the
        // pin still holds digits. After back clears the pin, the error is dropped.
        if (state.isInvalidOTPEntered) {
            if (binding.otpInput.value.isNotEmpty()) {
                binding.otpErrorLabel.text = state.nonValidOtpErrorLabel
                binding.otpInput.showError()
            } else {
                binding.otpErrorLabel.text = null
                binding.otpInput.resetState()
            }
        } else {
            binding.otpErrorLabel.text = null
            binding.otpInput.resetState()
        }

        binding.backIcon.show()
        binding.attemptsText.show()
        binding.nationalIdContainer.hide()
        binding.otpContainer.show()
        binding.statusContainer.hide()
    }

    private fun showKeyboardIfEmpty() {
        val value = binding.otpInput.value
        val firstEditText = binding.otpInput.firstEditText

        // firstEditText may be null, in which case no keyboard is requested.
        if (value.isEmpty() && firstEditText != null) {
            showKeyboard(firstEditText)
        }
    }

    /**
     * Wait, blocked and success all share statusContainer. They differ only in icon, tint, texts
     * and button.
     */
    private fun showWaitState(state: UiState.WaitUiType) {
        binding.statusIcon.setSupportBackgroundTintList(ViewUtils.getColorStateList(this, R.color.warring_color))
        binding.statusIcon.setImageResource(R.drawable.ic_warning_dialog)

        // Example: 3 minutes gives "0.1", 30 minutes gives "0.5", 120 minutes gives "2". Keep this
        // in step with showOtpState.
        val waitInBigUnit = when {
            (state.waitTimeInMinutes < 5) -> "0.1" // less than 5 minutes -> show "0.1h"
            (state.waitTimeInMinutes < 60) -> // between 5 and 60 minutes show in .1 hour format
                (state.waitTimeInMinutes.toFloat() / 60).formatFloat("#.#")
            else -> // above 60 minutes show in 1 hour format
                (state.waitTimeInMinutes.toFloat() / 60).formatFloat("#")
        }

        binding.statusLabel.text = getString(R.string.lbl_you_reached_max_attempts_Try_again_in_x_h, waitInBigUnit)
        binding.statusMessage.text = getString(R.string.lbl_you_reached_max_attempts_overview_message)
        binding.submitButton.setButtonEnabled(true)
        binding.submitButton.setButtonText(getString(R.string.lbl_close))
        binding.submitButton.setButtonBackgroundColor(ViewUtils.getColor(this, R.color.ternary_color))

        // The back icon is hidden, but the system back press still reaches onBackPressed, which
        // leaves this state.
        binding.backIcon.hide()
        binding.attemptsText.hide()
        binding.nationalIdContainer.hide()
        binding.otpContainer.hide()
        binding.statusContainer.show()
    }

    private fun showBlockedState() {
        binding.statusIcon.setSupportBackgroundTintList(ViewUtils.getColorStateList(this, R.color.red_lite_3))
        binding.statusIcon.setImageResource(R.drawable.ic_close_new)
        binding.statusLabel.text = getString(R.string.lbl_your_account_has_been_blocked)
        binding.statusMessage.text = getString(R.string.lbl_absher_auth_blocked_status_message)
        binding.submitButton.setButtonEnabled(true)
        binding.submitButton.setButtonText(getString(R.string.lbl_close))
        binding.submitButton.setButtonBackgroundColor(ViewUtils.getColor(this, R.color.ternary_color))

        binding.backIcon.hide()
        binding.attemptsText.hide()
        binding.nationalIdContainer.hide()
        binding.otpContainer.hide()
        binding.statusContainer.show()
    }

    private fun showSuccessState() {
        binding.statusIcon.setSupportBackgroundTintList(ViewUtils.getColorStateList(this, R.color.success_color))
        binding.statusIcon.setImageResource(R.drawable.ic_check)
        binding.statusLabel.text = getString(R.string.lbl_authentication_successfully_completed)

        val linkTxt = getString(R.string.lbl_continue_label)
        val strBuilder = SpannableString(
            getString(R.string.lbl_absher_auth_success_status_message)
        )
        // Finds the button label in the message regardless of case. The color span starts one
        // character before the label and ends one character after it. For example, a label of
        // length 8 at index 10 gives span 9 to 19. It is applied only when the index is above
        // zero.
        val linkStartIndex = strBuilder.indexOf(linkTxt, ignoreCase = true)
        if (linkStartIndex > 0) {
            strBuilder.setSpan(ForegroundColorSpan(
                    ViewUtils.getColor(this, R.color.primary_action)),
                linkStartIndex - 1,
                (linkStartIndex + 1) + linkTxt.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.statusMessage.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.statusMessage.text = strBuilder
        binding.submitButton.setButtonEnabled(true)
        // Submit here reads the continue label and leads to openHome through onSubmitClicked.
        binding.submitButton.clearFocus()
        binding.submitButton.setButtonText(linkTxt)
        binding.submitButton.setButtonBackgroundColor(ViewUtils.getColor(this, R.color.primary_action))

        binding.backIcon.hide()
        binding.attemptsText.hide()
        binding.nationalIdContainer.hide()
        binding.otpContainer.hide()
        binding.statusContainer.show()
    }

    /**
     * peekContent drives the button and the text colors on every delivery. The toast runs only
     * when consume() returns content.
     */
    private fun showNationalIdResult(result: Event<ResultInfo<Unit>>) {
        val submitButton = binding.submitButton

        submitButton.handleState(result.peekContent())
        // The attempts counter is hidden while the ID request is in progress.
        binding.attemptsText.visibility = if (result.peekContent().isProgress) View.GONE else View.VISIBLE
        binding.idInput.setTextColor(ViewUtils.getColor(this, if (result.peekContent().isProgress) R.color.secondary_color else R.color.thunder_4))

        result.consume()?.let { resultInfo ->
            if (resultInfo.isFailure) {
                // raw is cast to ResultInfo.Failure only after isFailure confirms the result
                // failed.
                val resultFailure = resultInfo.raw as ResultInfo.Failure

                val resultMessage = resultFailure.message.orEmpty()
                // An empty failure message shows no toast.
                if (resultMessage.isNotEmpty()) DialogUtils.showErrorToast(this, resultMessage)
            }
        }
    }

    private fun showOtpResult(result: Event<ResultInfo<Unit>>) {
        val submitButton = binding.submitButton

        submitButton.handleState(result.peekContent())

        result.consume()?.let { resultInfo ->
            if (resultInfo.isFailure) {
                val resultFailure = resultInfo.raw as ResultInfo.Failure

                // Code 8 shows the blank-OTP warning and code 9 the invalid-OTP warning. Any other
                // code shows the failure's own message if it is not empty.
                when(resultFailure.code) {
                    8 -> DialogUtils.showWarningToast(this, getString(R.string.msg_error_blank_otp))
                    9 -> DialogUtils.showWarningToast(this, getString(R.string.msg_error_invalide_OTP))
                    else -> {
                        val resultMessage = resultFailure.message.orEmpty()
                        if (resultMessage.isNotEmpty()) DialogUtils.showErrorToast(this, resultMessage)
                    }
                }
            }
        }
    }

    /**
     * Used as the initializer of the lazy binding.
     */
    private fun inflateBinding() = AbsherAuthBinding.inflate(LayoutInflater.from(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first access to binding, so the layout is inflated here before setupViews
        // and the observers use it.
        setContentView(binding.root)

        setStatusBarColor(ViewUtils.getColor(this, R.color.white))
        // The status bar color is set to white first, then edge-to-edge display is enabled.
        setEdgeToEdge()

        // Views are configured before the observers are attached.
        setupViews()
        observeViewModel()
    }
}
