/*
 * Runs a screen that checks a courier's national ID through a verification flow and renders each
 * step from NafathAccountViewModel. The view model publishes a UiState, a progress/failure result,
 * a title and one-shot messages, and observeViewModel routes each of these to a render method that
 * rewrites the shared binding. The submit button, the back action and handleUiState all branch on
 * the same sealed UiState, so one state value decides the layout and what both controls do. The
 * view model is built lazily through the private factory. onCreate sets the content view before it
 * registers observers, so the views are attached before any state is drawn.
 */
package com.prilaria.auth

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.me.TermsOfServiceActivity
import com.prilaria.utils.AppPrefs
import app.binding.NafathAuthBinding
import app.common.AppConstants
import app.dialog.DialogUtils
import app.graphql.BaseActivity
import app.graphql.Event
import viewmodel.NafathAccountViewModel
import app.common.ViewUtils
import app.extensions.formatFloat

/**
 * Implements View.OnClickListener so the three views wired in bindClickListeners all route through
 * the single onClick.
 */
class NafathAccountAuthActivity : BaseActivity(), View.OnClickListener {

    companion object Launcher {
        /**
         * Builds an intent with no extras, and nothing in this class reads the launching intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, NafathAccountAuthActivity::class.java)
        }
    }

    /**
     * Created on first access, which happens in observeViewModel during onCreate; the factory
     * gives the view model the application, not the activity.
     */
    private val viewModel: NafathAccountViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this))[NafathAccountViewModel::class.java]
    }

    /**
     * Inflated on first access, which is setContentView(binding.root) in onCreate; every render
     * method then reuses this same instance.
     */
    private val binding: NafathAuthBinding by lazy {
        inflateBinding(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = Color.TRANSPARENT
        setContentView(binding.root)
        bindClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // uiState picks which containers are visible, and verifyResult only toggles progress views
        // and colours on top of that layout.
        viewModel.uiState.observe(this) { handleUiState(this, it) }
        viewModel.verifyResult.observe(this) { renderAbsherState(this, it) }
        viewModel.title.observe(this) { showTitle(this, it) }
        // Each message event goes through consume(), and showMessage skips null or empty results,
        // so only non-empty consumed text produces a toast.
        viewModel.messageEvent.map { it.consume() }.observe(this) { showMessage(this, it) }
    }

    private fun bindClickListeners() {
        ViewUtils.setClickListener(binding.backIcon, this)
        ViewUtils.setClickListener(binding.notMyIdLabel, this)
        ViewUtils.setClickListener(binding.submitButton, this)
    }

    /**
     * The one submit button means different things per state: an invalid ID opens the change form,
     * a valid ID starts verification, success goes home, and every other state, including a null
     * state, closes the screen.
     */
    private fun onSubmitClicked() {
        when (val uiState = viewModel.uiState.value) {
            is UiState.BlockedState -> finish()
            is UiState.NationalIdUiType -> {
                if (uiState.isNationalIdValid) {
                    viewModel.startVerification()
                } else {
                    // In this branch showNationalIdState labels the button with btn_update, so
                    // pressing it opens the ID change form instead of verifying.
                    openCourierIdChange()
                }
            }

            is UiState.SuccessState -> openHome()

            is UiState.WaitUiType -> finish()

            is UiState.NafathCodeType -> finish()

            null -> finish()
        }
    }

    private fun openHome() {
        Intent(this@NafathAccountAuthActivity, HomeActivity::class.java).apply {
            // single top | new task | clear top
            addFlags(872415232)
            // HomeActivity receives this fixed nav_to value along with the flags above.
            putExtra("nav_to", 110)
        }.also { startActivity(it) }
    }

    private fun openCourierIdChange() {
        // The user id and auth token are both formatted into the query string, and the page is
        // shown inside TermsOfServiceActivity through AppConstants.urlKey.
        val userId = AppConstants.getUserDetail()?.user?.iUserId
        val formUrl =
            String.format("https://forms%s.app.example/saudi_courier_change_id.html?auth_token=%s:%s", "", userId, AppPrefs.authToken)
        val intent = Intent(this, TermsOfServiceActivity::class.java)
            .apply { putExtra(AppConstants.urlKey, formUrl) }
        startActivity(intent)
    }

    /**
     * Back does not always leave the screen: some states return to the national ID step instead.
     */
    override fun onBackPressed() {
        when (val state = viewModel.uiState.value) {
            is UiState.BlockedState -> super.onBackPressed()
            is UiState.NationalIdUiType -> {
                // A null canGoBack counts the same as false, so the screen is left. Otherwise the
                // ID screen is rebuilt as valid, using the stored national id (empty if missing)
                // and the stored attempts count (0 if missing).
                if (state.isNationalIdValid || viewModel.canGoBack != true) {
                    super.onBackPressed()
                } else {
                    viewModel.updateState(
                        UiState.NationalIdUiType(
                            AppConstants.getUserDetail()?.user?.nationalId.orEmpty(),
                            true,
                            AppConstants.getUserDetail()?.user?.courierStatus?.absherAuthentication?.absherAuthenticationFrag?.requestAttemptsLeft
                                ?: 0
                        )
                    )
                }
            }

            is UiState.SuccessState -> super.onBackPressed()

            is UiState.WaitUiType -> {
                super.onBackPressed()
            }

            is UiState.NafathCodeType -> {
                // Clears the shown code before any branch, so a later return to the code state
                // never flashes the old value.
                binding.numberText.setText("")
                if (viewModel.title.value.isNullOrEmpty().not()) finish()
                // Example: with isFromNational true and attemptsLeft 2, back returns to the ID
                // screen; with attemptsLeft 0, or when not coming from the ID step, the default
                // back runs.
                if (state.isFromNational && state.attemptsLeft > 0) {
                    viewModel.updateState(
                        UiState.NationalIdUiType(
                            AppConstants.getUserDetail()?.user?.nationalId.orEmpty(),
                            true,
                            AppConstants.getUserDetail()?.user?.courierStatus?.absherAuthentication?.absherAuthenticationFrag?.requestAttemptsLeft
                                ?: 0
                        )
                    )
                } else {
                    super.onBackPressed()

                }
            }
            null -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Every when over this class in the activity also handles null, so a missing state still has a
     * defined outcome.
     */
    sealed class UiState {

        /**
         * code is the value shown to the user, and attemptsLeft with isFromNational decide where
         * back leads.
         */
        data class NafathCodeType(
            val code: String,
            val attemptsLeft: Int,
            val isFromNational: Boolean
        ) : UiState()
        /**
         * When nonValidNationalIDErrorLabel is null, the invalid-ID view falls back to a fixed
         * string resource.
         */
        data class NationalIdUiType(
            val nationalID: String,
            val isNationalIdValid: Boolean,
            val attemptsLeft: Int,
            val nonValidNationalIDErrorLabel: String? = null
        ) : UiState()

        object SuccessState : UiState()

        /**
         * Converted to a rounded hours value for display in showWaitState.
         */
        data class WaitUiType(val waitTimeInMinutes: Int) : UiState()
        object BlockedState : UiState()
    }

    override fun onClick(v: View) {
        // Matches on view ids, so a clicked view reaches its action only if its id equals one of
        // these three.
        when (v.id) {
            R.id.absherSubmit -> onSubmitClicked()
            R.id.absherNotMyIdLabel -> openCourierIdChange()
            R.id.ivBack -> onBackPressed()
        }
    }

    private fun inflateBinding(activity: NafathAccountAuthActivity): NafathAuthBinding {
        return NafathAuthBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Written as an expression so the compiler forces every state to be covered; a null state
     * closes the activity.
     */
    private fun handleUiState(
        activity: NafathAccountAuthActivity,
        state: UiState?
    ) = when (state) {
        is UiState.BlockedState -> showBlockedState(activity)
        is UiState.NationalIdUiType -> showNationalIdState(activity, state)
        is UiState.SuccessState -> showSuccessState(activity)
        is UiState.WaitUiType -> showWaitState(activity, state)
        is UiState.NafathCodeType -> showNafathCode(activity, state)
        null -> activity.finish()
    }

    /**
     * peekContent drives visibility and colour on every delivery without consuming. Example:
     * isProgress true shows the loading layout, hides the attempts and not-my-id views, and tints
     * the input secondary_color.
     */
    private fun renderAbsherState(
        activity: NafathAccountAuthActivity,
        event: Event<ResultInfo<String>>
    ) {
        activity.binding.loadingLayout.visibility =
            if (event.peekContent().isProgress) View.VISIBLE else View.GONE
        activity.binding.attemptsText.visibility =
            if (!event.peekContent().isProgress) View.VISIBLE else View.GONE
        activity.binding.notMyIdLabel.visibility =
            if (!event.peekContent().isProgress) View.VISIBLE else View.GONE

        val colorRes = if (event.peekContent().isProgress) {
            R.color.secondary_color
        } else {
            R.color.thunder_4
        }

        activity.binding.nationalIdInput.setTextColor(
            ViewUtils.getColor(
                activity,
                colorRes
            )
        )

        // Only a consumed failure shows a toast, and its raw value is cast to ResultInfo.Failure;
        // a failure with an empty message shows nothing.
        event.consume()?.takeIf { it.isFailure }?.let {
            val failure = it.raw as ResultInfo.Failure
            if (failure.message.isNullOrEmpty().not()) {
                DialogUtils.showErrorToast(activity, failure.message)
            }
        }
    }

    private fun showTitle(activity: NafathAccountAuthActivity, title: String) {
        activity.binding.timerText.text = title
    }

    private fun showMessage(activity: NafathAccountAuthActivity, message: String?) {
        if (message.isNullOrEmpty().not()) {
            DialogUtils.showErrorToast(activity, message)
        }
    }

    /**
     * Shows only the back icon and the code container; the submit button is hidden, so the user
     * leaves this state with back.
     */
    private fun showNafathCode(activity: NafathAccountAuthActivity, state: UiState.NafathCodeType) {
        activity.binding.numberText.text = state.code
        ViewUtils.show(activity.binding.backIcon)
        ViewUtils.hide(activity.binding.attemptsText)
        ViewUtils.hide(activity.binding.nationalIdContainer)
        ViewUtils.hide(activity.binding.statusContainer)
        ViewUtils.show(activity.binding.codeContainer)
        ViewUtils.hide(activity.binding.submitButton)
    }

    private fun showNationalIdState(
        activity: NafathAccountAuthActivity,
        state: UiState.NationalIdUiType
    ) {
        activity.binding.nationalIdInput.setText(state.nationalID)
        // The remaining attempts are formatted into the label, e.g. 3 gives the
        // lbl_have_x_attempts text with 3 filled in.
        activity.binding.attemptsText.text = activity.getString(R.string.lbl_have_x_attempts, state.attemptsLeft)
        activity.binding.submitButton.setButtonEnabled(true)
        activity.binding.submitButton.setButtonBackgroundColor(
            ViewUtils.getColor(
                activity,
                R.color.primary_action
            )
        )
        activity.binding.submitButton.setButtonTextColor(
            ViewUtils.getColor(
                activity,
                R.color.primary_color
            )
        )
        activity.binding.attemptsText.setTextColor(
            ViewUtils.getColor(
                activity,
                R.color.primary_color
            )
        )
        if (state.isNationalIdValid) {
            ViewUtils.show(activity.binding.notMyIdLabel)
            activity.binding.overviewText.setText(R.string.lbl_nafath_account_auth_overview_mes)
            activity.binding.verifyText.setText(R.string.lbl_absher_account_auth_verify_id)
            activity.binding.submitButton.setButtonText(activity.getString(R.string.continue_with_nafath))
            activity.binding.verifyText.setTextColor(ViewUtils.getColor(activity, R.color.secondary_color))

            // Repeats the progress colour rule from renderAbsherState, so redrawing this state
            // during a request keeps the input in secondary_color instead of resetting it to
            // thunder_4.
            activity.binding.nationalIdInput.setTextColor(
                ViewUtils.getColor(
                    activity, if (activity.viewModel.verifyResult.value?.peekContent()?.isProgress == true) {
                        R.color.secondary_color
                    } else {
                        R.color.thunder_4
                    }
                )
            )
        } else {
            ViewUtils.hide(activity.binding.notMyIdLabel)
            activity.binding.overviewText.setText(R.string.lbl_absher_invalid_national_id_message)
            // Prefers the view model's error text and otherwise uses the generic not-valid label.
            activity.binding.verifyText.text =
                state.nonValidNationalIDErrorLabel
                    ?: activity.getString(R.string.lbl_absher_account_auth_not_valid_id_label)
            activity.binding.submitButton.setButtonText(activity.getString(R.string.btn_update))
            activity.binding.verifyText.setTextColor(ViewUtils.getColor(activity, R.color.red_lite_3))
            activity.binding.nationalIdInput.setTextColor(
                ViewUtils.getColor(
                    activity,
                    R.color.red_lite_3
                )
            )
        }
        // Every render method sets the visibility of the same six views, so whichever state was
        // drawn before, none of its views are left showing.
        ViewUtils.show(activity.binding.backIcon)
        ViewUtils.show(activity.binding.attemptsText)
        ViewUtils.show(activity.binding.nationalIdContainer)
        ViewUtils.hide(activity.binding.codeContainer)
        ViewUtils.hide(activity.binding.statusContainer)
        ViewUtils.show(activity.binding.submitButton)
    }

    private fun showSuccessState(activity: NafathAccountAuthActivity) {
        activity.binding.statusIcon.setBackgroundTintList(
            ViewUtils.getColorStateList(
                activity,
                R.color.success_color
            )
        )
        activity.binding.statusIcon.setImageResource(R.drawable.ic_check)
        activity.binding.statusLabel.setText(activity.getString(R.string.lbl_authentication_successfully_completed))
        val continueLabel = activity.getString(R.string.lbl_continue_label)
        val message = SpannableString(activity.getString(R.string.lbl_absher_auth_success_status_message))
        // The match ignores case. The check for an index above 0 excludes a label at the very
        // start, where startIndex - 1 would be negative. Example: an 8-character label at index 10
        // is coloured from 9 to 19, one character wider on each side.
        val startIndex = message.indexOf(continueLabel, ignoreCase = true)
        if (startIndex > 0) {
            message.setSpan(
                ForegroundColorSpan(ViewUtils.getColor(activity, R.color.primary_action)),
                startIndex - 1,
                startIndex + continueLabel.length + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The movement method is set only when the span was applied.
            activity.binding.statusMessage.movementMethod =
                LinkMovementMethod.getInstance()
        }
        activity.binding.statusMessage.setText(message)
        activity.binding.submitButton.setButtonEnabled(true)
        activity.binding.submitButton.clearFocus()
        activity.binding.submitButton.setButtonText(continueLabel)
        activity.binding.submitButton.setButtonBackgroundColor(
            ViewUtils.getColor(
                activity,
                R.color.primary_action
            )
        )
        activity.binding.submitButton.setButtonTextColor(
            ViewUtils.getColor(
                activity,
                R.color.primary_color
            )
        )
        ViewUtils.hide(activity.binding.backIcon)
        ViewUtils.hide(activity.binding.attemptsText)
        ViewUtils.hide(activity.binding.nationalIdContainer)
        ViewUtils.hide(activity.binding.codeContainer)
        ViewUtils.show(activity.binding.statusContainer)
        ViewUtils.show(activity.binding.submitButton)
    }

    private fun showWaitState(activity: NafathAccountAuthActivity, state: UiState.WaitUiType) {
        activity.binding.statusIcon.setBackgroundTintList(
            ViewUtils.getColorStateList(
                activity,
                R.color.warring_color
            )
        )
        activity.binding.statusIcon.setImageResource(R.drawable.ic_warning_dialog)
        // Example: 3 minutes shows "0.1", 30 minutes gives 30 / 60 = 0.5 formatted with "#.#", and
        // 120 minutes gives 2.0 formatted with "#".
        val formattedTime =
            when {
                state.waitTimeInMinutes < 5 -> "0.1"
                state.waitTimeInMinutes < 60 -> (state.waitTimeInMinutes.toFloat() / 60).formatFloat("#.#")
                else -> (state.waitTimeInMinutes.toFloat() / 60).formatFloat("#")
            }

        activity.binding.statusLabel.text =
            activity.getString(R.string.lbl_you_reached_max_attempts_Try_again_in_x_h, formattedTime)
        activity.binding.statusMessage.setText(activity.getString(R.string.lbl_you_reached_max_attempts_overview_message))
        // Enabled and labelled close; onSubmitClicked finishes the activity for this state.
        activity.binding.submitButton.setButtonEnabled(true)
        activity.binding.submitButton.setButtonText(activity.getString(R.string.lbl_close))
        activity.binding.submitButton.setButtonBackgroundColor(
            ViewUtils.getColor(
                activity,
                R.color.ternary_color
            )
        )
        activity.binding.submitButton.setButtonTextColor(
            ViewUtils.getColor(
                activity,
                R.color.white
            )
        )
        ViewUtils.hide(activity.binding.backIcon)
        ViewUtils.hide(activity.binding.attemptsText)
        ViewUtils.hide(activity.binding.nationalIdContainer)
        ViewUtils.hide(activity.binding.codeContainer)
        ViewUtils.show(activity.binding.statusContainer)
        ViewUtils.show(activity.binding.submitButton)
    }

    private fun showBlockedState(activity: NafathAccountAuthActivity) {
        activity.binding.statusIcon.setBackgroundTintList(
            ViewUtils.getColorStateList(
                activity,
                R.color.red_lite_3
            )
        )
        activity.binding.statusIcon.setImageResource(R.drawable.ic_close_new)
        activity.binding.statusLabel.setText(activity.getString(R.string.lbl_your_account_has_been_blocked))
        activity.binding.statusMessage.setText(activity.getString(R.string.lbl_absher_auth_blocked_status_message))
        // Like the wait state, the button only closes the screen, because onSubmitClicked finishes
        // on BlockedState.
        activity.binding.submitButton.setButtonEnabled(true)
        activity.binding.submitButton.setButtonText(activity.getString(R.string.lbl_close))
        activity.binding.submitButton.setButtonBackgroundColor(
            ViewUtils.getColor(
                activity,
                R.color.ternary_color
            )
        )
        activity.binding.submitButton.setButtonTextColor(
            ViewUtils.getColor(
                activity,
                R.color.white
            )
        )
        ViewUtils.hide(activity.binding.backIcon)
        ViewUtils.hide(activity.binding.attemptsText)
        ViewUtils.hide(activity.binding.nationalIdContainer)
        ViewUtils.hide(activity.binding.codeContainer)
        ViewUtils.show(activity.binding.statusContainer)
        ViewUtils.show(activity.binding.submitButton)
    }

    /**
     * Holds the activity only to read its application when the view model is created.
     */
    private class ViewModelFactory(
        private val activity: NafathAccountAuthActivity
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NafathAccountViewModel(
                activity.application
            ) as T
        }
    }
}
