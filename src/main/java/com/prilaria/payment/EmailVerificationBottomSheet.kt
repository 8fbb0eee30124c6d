/*
 * Shows a non-cancelable bottom sheet where the user types a one-time code for a given email,
 * sends it with a GraphQL verification mutation and reports the outcome through Listener.
 * newInstance stores the email in the arguments; setupViews reads it back, while onViewCreated
 * starts the resend countdown and wires the pin view so a completed code clicks the confirm
 * button. Confirm runs verifyOtp then submitOtp; resend runs resendOtp, which restarts the
 * countdown and calls requestOtpResend. Both requests share one CompositeDisposable cleared in
 * onDestroyView, and the countdown is cancelled in onDismiss.
 */
package com.prilaria.payment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import com.prilaria.customeview.Pinview
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.common.AppConstants
import app.common.Utils
import app.binding.EmailVerificationSheetBinding
import app.dialog.DialogUtils
import utils.graphql.ApiErrorHelper
import app.extensions.notNull
import app.extensions.setVisible
import app.graphql.ValidateCorporateSubscriptionEmailMutation
import app.graphql.VerifyCorporateSubscriptionOtpMutation
import app.graphql.input.ValidateEmailInput
import app.graphql.input.VerifyOtpInput
import network.ApiClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class EmailVerificationBottomSheet : PeekHeightBottomSheet() {

    /**
     * onEmailVerified fires only when the verification mutation returns data and no errors;
     * onCloseClicked receives the email read from the arguments, and neither call is followed by a
     * dismiss in this class.
     */
    interface Listener {
        fun onEmailVerified()
        fun onCloseClicked(emailId: String)
    }

    private lateinit var binding: EmailVerificationSheetBinding
    private lateinit var utils: Utils
    private var listener: Listener? = null
    /**
     * Holds the running countdown so cancelTimer can stop it; it is null before the first start
     * and after cancelTimer.
     */
    private var resendTimer: CountDownTimer? = null
    private val disposables = CompositeDisposable()
    /**
     * 180000 ms is three minutes; with the 1000 ms interval below, onTick runs about once per
     * second.
     */
    private val resendTimeoutMillis: Long = 180000
    /**
     * Empty until setupViews reads the argument; the same value goes into both mutations and to
     * onCloseClicked.
     */
    private var email = ""

    /**
     * The empty onBackPressed makes the back key do nothing, which together with isCancelable =
     * false in newInstance leaves the close icon as the sheet's own exit control.
     */
    internal class NoBackDialog internal constructor(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
        override fun onBackPressed() {
            // Disable the back button
        }
    }

    /**
     * setStyle runs before theme is read so the returned NoBackDialog is built with
     * BottomSheetDialogTheme; the dialog made by super is not returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        return com.prilaria.payment.EmailVerificationBottomSheet.NoBackDialog(requireContext(), theme)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The timer callbacks later cast utils.context to Activity, so this relies on
        // requireContext() being an Activity.
        utils = Utils(requireContext())
        binding =
            EmailVerificationSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stopping the countdown here keeps onTick and onFinish from writing to the binding after
        // the sheet closes.
        cancelTimer()
    }

    override fun onDestroyView() {
        // clear() drops pending subscriptions so late responses never reach a destroyed binding,
        // while the container stays usable for later add calls.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
    }

    /**
     * The listener is called through safe calls, so without it a successful verification or a
     * close tap has no visible effect.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun onVerifyClick(view: View) {
        verifyOtp()
    }

    /**
     * Nothing happens, not even a message, when no network is available; only a non-blank code is
     * submitted, and a blank one shows the blank-code message.
     */
    private fun verifyOtp() {

        if (Utils.isNetworkAvailable(context)) {
            // The trim predicate strips whitespace and control characters from both ends, so "  "
            // counts as blank while " 1234 " counts as entered.
            if (binding.otpPinView.value != null && binding.otpPinView.value.trim { it <= ' ' }.isNotEmpty()) {
                submitOtp()
            } else {
                if (binding.otpPinView.value.trim{ it <= ' ' }.isEmpty()) DialogUtils.showMessageOnActivity(
                    activity,
                    getString(R.string.msg_error_blank_otp),
                ) else DialogUtils.showMessageOnActivity(
                    activity,
                    getString(R.string.msg_error_invalide_OTP),
                )
            }
        }
    }

    private fun onResendClick(view: View) {
        resendOtp()
    }

    /**
     * The code and keyboard are cleared even offline; the countdown and request only start when
     * the network is available.
     */
    private fun resendOtp() {
        binding.otpPinView.clearValue()
        AppUtils.hideKeyboard(
            activity)
        if (Utils.isNetworkAvailable(context)) {
            startResendTimer()
            requestOtpResend()
        }
    }

    /**
     * The resend link is disabled and greyed first, then the countdown rewrites its label every
     * tick and onFinish restores the plain label, primary colour and clickability.
     */
    private fun startResendTimer() {
        binding.resendText.isEnabled = false
        binding.resendText.setTextColor(ContextCompat.getColor(utils.context,
            R.color.ternary_color, ))
        resendTimer = object : CountDownTimer(
            resendTimeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips view updates once the host activity is finishing.
                if ((utils.context as Activity).isFinishing) return
                // The remaining milliseconds, close to 180000 on the first tick and about 1000
                // less on each later one, go through formatDuration into the label's placeholder.
                val formattedTime = AppUtils.formatDuration(millisUntilFinished)
                binding.resendText.text = String.format(
                    getString(
                        R.string.lbl_resend_code_corporate),
                    formattedTime, )


            }

            override fun onFinish() {
               if ((utils.context as Activity).isFinishing) return
                binding.resendText.isEnabled = true
                binding.resendText.text = getString(R.string.lbl_resend)
                binding.resendText.setTextColor(
                    ContextCompat.getColor(
                        utils.context,
                        R.color.primary_action,
                        ), )
            }
        }
        (resendTimer as CountDownTimer).start()
    }

    private fun cancelTimer() {
        resendTimer?.notNull {

            cancel()
            resendTimer = null
        }
    }

    /**
     * The close icon only forwards the email to the listener; resend and confirm route to
     * resendOtp and verifyOtp.
     */
    private fun setupClickListeners() {
        binding.closeImage.setOnClickListener {
            listener?.onCloseClicked(email) }
        binding.resendText.setOnClickListener { onResendClick(it) }
        binding.confirmButton.setOnClickListener {
            onVerifyClick(it) }
    }

    private fun setupViews() {
        if (AppPrefs.isArabic) {
            // Mirrors the close icon horizontally for right-to-left Arabic layouts.
            binding.closeImage.scaleX = -1f
        }
        // Missing arguments or a missing key both leave email as an empty string.
        email = arguments?.getString(AppConstants.dataKey, "") ?: ""
        binding.emailText.text = email

        binding.otpPinView.setTextColor(
            ContextCompat.getColor(
                utils.context,
                R.color.primary_action,
                ), )
        binding.otpPinView.setPinBackgroundRes(R.drawable.bg_pin_view_focused)
        if (AppPrefs.isArabic) {
            // Forces left-to-right order so the code's digits keep their order even when the rest
            // of the sheet is laid out for Arabic.
            binding.otpPinView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        binding.otpPinView.setPinViewEventListener(
            object :
                Pinview.PinViewEventListener{
            // Any edit keeps the confirm button disabled, grey normally or in the error colour
            // while apiErrorLayout is visible, so only a completed code re-enables it.
            override fun onDataChanged(pinview: Pinview) {
                setButtonState(if (binding.apiErrorLayout.visibility == View.VISIBLE) BUTTON_STATE_ERROR else BUTTON_STATE_NORMAL)
            }

            // A completed code hides the keyboard, enables the button through the PRESSED state
            // and clicks it, so verification starts without the user tapping confirm.
            override fun onDataEntered(pinview: Pinview, fromUser: Boolean) {
                AppUtils.hideKeyboard(
                    activity)
                setButtonState(BUTTON_STATE_PRESSED)
                binding.confirmButton.performClick()
            }
        })
        setButtonState(BUTTON_STATE_NORMAL)

        // Pin focus and keyboard toggling run 500 ms later on utils.handler, after setupViews has
        // returned.
        utils.handler.postDelayed({ focusPin() }, 500L)
    }

    private fun initViews() {
        // The countdown starts as soon as the sheet opens, so resend stays locked for the first
        // three minutes; no code request is made here.
        startResendTimer()
        setupViews()
    }

    private fun focusPin() {
        binding.otpPinView.requestPinEntryFocus()
        AppUtils.toggleKeyboard(activity)
    }

    /**
     * NORMAL gives a disabled grey button, ERROR a disabled secondary-colour button, and any other
     * value, such as PRESSED (3), an enabled sky-blue one.
     */
    private fun setButtonState(buttonState: Int) {
        when (buttonState) {
            BUTTON_STATE_NORMAL -> {
                binding.confirmButton.isEnabled = false
                binding.confirmButton.setButtonBackgroundColor(
                    ContextCompat.getColor(
                        utils.context,
                        R.color.ternary_color,
                    ),
                )
            }

            BUTTON_STATE_ERROR -> {
                binding.confirmButton.isEnabled = false
                binding.confirmButton.setButtonBackgroundColor(
                    ContextCompat.getColor(
                        utils.context,
                        R.color.secondary_color,
                    ),
                )
            }

            else -> {
                binding.confirmButton.isEnabled = (true)
                binding.confirmButton.setButtonBackgroundColor(
                    ContextCompat.getColor(
                        utils.context,
                        R.color.sky_blue_color,
                    ),
                )
            }
        }
    }

    /**
     * While a request runs, confirm and close are both disabled so neither can be tapped
     * mid-request; every response and error callback calls setLoading(false) first.
     */
    private fun setLoading(showProgress: Boolean) {
        if (showProgress) {
            binding.confirmButton.showLoader()
        } else {
            binding.confirmButton.showText()
        }
        binding.confirmButton.isEnabled = !showProgress
        binding.closeImage.isEnabled = !showProgress
    }

    private fun requestOtpResend() {

        if (!Utils.isNetworkAvailable(context)) {
            dismiss()
        }
        setLoading(true)

        // The mutation runs on the io scheduler and results arrive on the main thread so the
        // binding can be touched; a response with data and no errors only hides the loader.
        disposables.add(Rx2Apollo.single(
            ApiClient.getClient().mutation(
                ValidateCorporateSubscriptionEmailMutation(
                    ValidateEmailInput(emailAddress = email),
                ),
            ), )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                    response: ApolloResponse<ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData> ->
                setLoading(false)
                // Errors returned or no data: the request failed
                if (!response.errors.isNullOrEmpty() || response.data == null) {
                    if (ApiErrorHelper.isSessionExpired(response.errors)) {
                        // The context check matters because requireContext() throws once the
                        // fragment is detached.
                        if (context != null) AppPrefs.handleSessionExpired(
                            requireContext()
                        )
                    }  else {
                        showErrorMessage(ApiErrorHelper.getErrorMessage( utils.context, response.errors, ))
                    }
                }
            }, Consumer { throwable: Throwable ->
                setLoading(false)
                // Transport failures arrive here rather than as GraphQL errors; a null message
                // becomes an empty string.
                showErrorMessage(throwable.message ?: "")
            }, ))
    }

    private fun submitOtp() {

        if (!Utils.isNetworkAvailable(context)) {
            dismiss()
        }
        // Resets pin colours, hides apiErrorLayout and marks the button PRESSED before setLoading
        // disables it for the request.
        showError(false)
        setLoading(true)

        disposables.add(Rx2Apollo.single(
            ApiClient.getClient().mutation(VerifyCorporateSubscriptionOtpMutation(input =
            VerifyOtpInput(otpCode = FormatUtils.toWesternDigits(binding.otpPinView.value),
                emailAddress = email))), ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                    response: ApolloResponse<VerifyCorporateSubscriptionOtpMutation.Data> ->
                setLoading(false)
                // Errors returned or no data: the verification failed
                if (!response.errors.isNullOrEmpty() || response.data == null) {
                    if (ApiErrorHelper.isSessionExpired(response.errors)) {
                        if (context != null) AppPrefs.handleSessionExpired(
                            requireContext()
                        )
                    } else {
                       val errorCodes = ApiErrorHelper.getErrorCodes(response.errors, )
                        AppUtils.hideKeyboard(
                            activity)

                        // Codes are checked in this order, so a response carrying both INVALID_OTP
                        // and MULTIPLE_FAILED takes the first branch; INVALID_OTP clears the pin
                        // and shows the message without touching apiErrorLayout.
                        if (errorCodes.contains("INVALID_OTP")) {
                            showError(true)
                            binding.learnMoreText.setText(
                                ApiErrorHelper.getErrorMessage(
                                    utils.context,
                                    response.errors,
                                ), )
                        }  else if (errorCodes.contains("MULTIPLE_FAILED")) {
                            showError(true)
                            binding.learnMoreText.setText(
                                ApiErrorHelper.getErrorMessage(
                                    utils.context,
                                    response.errors,
                                ), )
                            // Showing apiErrorLayout also makes later edits in onDataChanged keep
                            // the button in the error state.
                            binding.apiErrorLayout.setVisible(true)
                        } else if (errorCodes.contains("VALIDATION_ERROR")) {
                            // Unlike the two branches above, a validation error shows the message
                            // but leaves the typed code and pin styling unchanged.
                            binding.apiErrorLayout.setVisible(
                                true,
                            )
                            binding.learnMoreText.setText(
                                ApiErrorHelper.getErrorMessage(
                                    utils.context,
                                    response.errors,
                                ), )
                        } else {
                            // Error codes not matched above are shown through showErrorMessage
                            // instead of the inline layout.
                            showErrorMessage(
                                ApiErrorHelper.getErrorMessage(utils.context, response.errors,
                            ),)
                        }
                    }
                } else {
                    // Reached only when the response has data and no errors.
                    listener?.onEmailVerified()
                }
            }, Consumer { throwable: Throwable ->
                setLoading(false)
                showErrorMessage(
                    throwable.message ?: "")
            }, ))
    }

    /**
     * true clears the code and switches the pin view to its error look; false restores the normal
     * colours and background, hides apiErrorLayout and enables confirm.
     */
    private fun showError(isError: Boolean) {
        if (isError) {
            binding.otpPinView.clearValue()
            binding.otpPinView.showErrorState()
        } else {
            // reset error state
            binding.otpPinView.setTextColor(
                ContextCompat.getColor(
                    utils.context,
                    R.color.primary_action,
                ),
            )

            binding.otpPinView.setPinBackgroundRes(R.drawable.bg_pin_view_focused)
            binding.apiErrorLayout.setVisible(false)
            setButtonState(BUTTON_STATE_PRESSED)
        }
    }

    companion object {
        private const val BUTTON_STATE_NORMAL = 1
        private const val BUTTON_STATE_ERROR = 2
        private const val BUTTON_STATE_PRESSED = 3

        /**
         * The email is stored under AppConstants.dataKey, the key setupViews reads back, so the
         * sheet should be created through this method rather than the bare constructor.
         */
        @JvmStatic
        fun newInstance(emailId: String): com.prilaria.payment.EmailVerificationBottomSheet {

            val bundle = Bundle().apply {
                putString(AppConstants.dataKey, emailId)
            }
            val dialog =
                com.prilaria.payment.EmailVerificationBottomSheet()
            // Cancelability is turned off so outside taps and swipes do not close the sheet.
            dialog.isCancelable = false
            dialog.arguments = bundle
            return dialog
        }
    }
}
