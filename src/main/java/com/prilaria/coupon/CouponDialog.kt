/*
 * Drives a non-cancelable bottom sheet where the user enters a coupon code, has the server check
 * it, then redeems it, reporting each outcome to an optional CouponDialogListener. The first press
 * of the verify button calls getCouponDetails. A successful reply moves verificationState to
 * VERIFIED_NORMAL or VERIFIED_WALLET, shows the matching detail layout and relabels the button, so
 * the next press calls addCoupon instead. If that reply carries ask_replace == 1, a yes/no dialog
 * appears, and a yes sends replaceCoupon. Each reply handler treats a non-null body with a code
 * below 300 as success, and the sheet's behavior is captured only once the dialog is shown.
 */
package com.prilaria.coupon

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import com.prilaria.bean.CouponDetailBean
import com.prilaria.bean.CouponDetailMainBean
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.ThemeColors
import com.prilaria.bean.UseCouponBean
import com.prilaria.bean.UserSocialPageBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils

import app.binding.BottomsheetAddCouponBinding
import app.common.AppConstants
import app.common.SimpleTextWatcher
import app.common.Utils
import app.coupon.tooltip.BulletListFormatter
import app.dialog.DialogListener
import app.dialog.DialogUtils

import network.ApiClient

import java.net.HttpURLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements View.OnClickListener itself so the back layout and the verify button share one
 * onClick. The context must be an Activity, because the back action casts mContext to Activity.
 */
class CouponDialog(val mContext: Context) : View.OnClickListener {

    /**
     * Callbacks for the host. Only onCouponSuccess has no default body, so it is the one
     * implementers must override. The failure callbacks pass the coupon text and a message that
     * falls back to the generic server-issue string.
     */
    interface CouponDialogListener {
        fun onCouponVerified(couponDetailBean: CouponDetailBean) {}
        fun onCouponUseFailed(couponText: String, failureReason: String) {}
        fun onCouponVerifyFailed(couponText: String, failureReason: String) {}

        fun onCouponSuccess(
            couponType: CouponTarget,
            successMessage: String,
            couponDetail: CouponDetailBean?
        )

    }

    /**
     * Tells onCouponSuccess where the value went: WALLET when the verified coupon was a wallet
     * coupon, OTHER in every other case.
     */
    enum class CouponTarget {
        WALLET,
        OTHER;
    }

    /**
     * NOT_VERIFIED makes the verify button call verifyCoupon. Either verified state makes it call
     * useCoupon, and the state also picks the button label and the detail layout.
     */
    enum class VerificationState {
        NOT_VERIFIED, VERIFIED_NORMAL, VERIFIED_WALLET
    }

    /**
     * Made non-cancelable in init, so a back press or an outside tap does not close it. dismiss()
     * runs only from the back layout or after a successful use or replace.
     */
    private var dialog: BottomSheetDialog = BottomSheetDialog(mContext, R.style.DialogStyle)
    /**
     * Assigned in onDialogShow, so reading it before the sheet is shown throws
     * UninitializedPropertyAccessException. expandSheet and expandWalletSheet are reached only
     * from server replies that follow a button press on the shown sheet.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private val binding = BottomsheetAddCouponBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Starts NOT_VERIFIED and changes only on a successful verify reply; nothing in this class
     * sets it back.
     */
    private var verificationState: VerificationState = VerificationState.NOT_VERIFIED
    private var listener: CouponDialogListener? = null
    /**
     * The last verified coupon. It is passed to onCouponSuccess, and onCouponUseFailed is skipped
     * while it is null.
     */
    private var coupon: CouponDetailBean? = null
    private var utils: Utils = Utils(mContext)

    /**
     * Set by a server-rejected verify and cleared by any edit, so the red stroke lasts until the
     * user types.
     */
    private var hasError = false
    /**
     * Trimmed text shorter than this disables the verify button, so with 1 an empty or
     * whitespace-only input cannot be sent.
     */
    private var minLength = 1

    /**
     * The show listener is registered before any show() call, so the sheet behavior is captured
     * the first time the dialog appears.
     */
    init {
        dialog.apply {
            setOnShowListener { onDialogShow(it) }
            setCancelable(false)
            setContentView(binding.root)
            // ADJUST_RESIZE lets the window resize when the soft keyboard opens instead of being
            // covered by it.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setupViews()
    }

    /**
     * Turns three labels inside lbl_get_coupon into links that open the user's Twitter, Instagram
     * and Facebook pages. Each label is located with indexOf, so it must appear verbatim in the
     * full text. If a label is absent, indexOf returns -1 and setSpan throws, and the catch then
     * leaves socialText without the styled text.
     */
    private fun setupSocialLinks() {
        try {
            val bean = AppConstants.userDetail.user.userSocialPage
            val fullText = mContext.getString(R.string.lbl_get_coupon)
            val twitter = mContext.getString(R.string.lbl_laest_coupon_twitter)
            val instagram = mContext.getString(R.string.lbl_laest_coupon_instagram)
            val facebook = mContext.getString(R.string.lbl_laest_coupon_facebook)

            val span = SpannableString(fullText)

            val spannableTwitter = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // getPackageInfo throws when the Twitter app is not installed. A successful
                    // lookup therefore selects the app deep link, and the catch falls back to the
                    // web profile URL.
                    val intent = try {
                        mContext.packageManager.getPackageInfo("com.twitter.android", 0)
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?screen_name=${bean.twitter}")
                        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    } catch (e: Exception) {
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/${bean.twitter}")
                        )
                    }
                    mContext.startActivity(intent)
                }
            }

            // The nested span classes take this dialog only to reach mContext for starting
            // activities.
            val spannableInstagram = InstagramSpan(bean, this)

            val spannableFacebook = FacebookSpan(bean, this)

            // Each link range gets a ClickableSpan, a ForegroundColorSpan and an UnderlineSpan
            // over the same start and end. For example, a label found at index 13 with length 7
            // covers 13 to 20.
            span.setSpan(
                spannableTwitter,
                fullText.indexOf(twitter),
                fullText.indexOf(twitter) + twitter.length,
                0
            )

            span.setSpan(
                spannableInstagram,
                fullText.indexOf(instagram),
                fullText.indexOf(instagram) + instagram.length,
                0
            )

            span.setSpan(
                spannableFacebook,
                fullText.indexOf(facebook),
                fullText.indexOf(facebook) + facebook.length,
                0
            )

            // The color and underline spans reuse the same three ranges, painting each label with
            // primary_action.
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.primary_action)),
                fullText.indexOf(twitter),
                fullText.indexOf(twitter) + twitter.length,
                0
            )
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.primary_action)),
                fullText.indexOf(instagram),
                fullText.indexOf(instagram) + instagram.length,
                0
            )
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.primary_action)),
                fullText.indexOf(facebook),
                fullText.indexOf(facebook) + facebook.length,
                0
            )
            span.setSpan(
                UnderlineSpan(),
                fullText.indexOf(twitter),
                fullText.indexOf(twitter) + twitter.length,
                0
            )
            span.setSpan(
                UnderlineSpan(),
                fullText.indexOf(instagram),
                fullText.indexOf(instagram) + instagram.length,
                0
            )
            span.setSpan(
                UnderlineSpan(),
                fullText.indexOf(facebook),
                fullText.indexOf(facebook) + facebook.length,
                0
            )

            binding.socialText.apply {
                // LinkMovementMethod routes taps on the text view to the ClickableSpans; without
                // it the labels would render but not respond.
                movementMethod = LinkMovementMethod.getInstance()
                setText(span, TextView.BufferType.SPANNABLE)
                isSelected = true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The same button serves both steps: the first press verifies, and later presses redeem the
     * code that was already verified.
     */
    private fun onVerifyClicked() {
        if (verificationState == VerificationState.NOT_VERIFIED) {
            verifyCoupon()
        } else {
            useCoupon()
        }
    }

    /**
     * Shown when addCoupon answers with ask_replace == 1. A yes goes to onConfirmed, which starts
     * the replace request.
     */
    private fun showConfirmDialog(message: String) {
        val listener = DialogListener { onConfirmed(it) }
        DialogUtils.showYesNoDialog(
            mContext,
            message,
            mContext.getString(R.string.app_name),
            true,
            mContext.getString(R.string.lbl_yes),
            mContext.getString(R.string.lbl_no_revised),
            listener
        )
    }

    /**
     * Starts addToWallet only when Utils.isNetworkAvailable is true; otherwise the confirmation
     * ends without a request.
     */
    private fun onConfirmed(dialog: Dialog) {
        if (Utils.isNetworkAvailable(mContext)) {
            addToWallet()
        }
    }

    /**
     * Maps the state to the label: verify before verification, add coupon for a normal coupon, add
     * balance for a wallet coupon. setLoading(false) calls it to restore the label it blanked.
     */
    private fun updateButtonText() {
        when (verificationState) {
            VerificationState.NOT_VERIFIED ->
                binding.verifyButton.text = mContext.getString(R.string.lbl_verify)

            VerificationState.VERIFIED_NORMAL ->
                binding.verifyButton.text = mContext.getString(R.string.lbl_add_coupon)

            VerificationState.VERIFIED_WALLET ->
                binding.verifyButton.text = mContext.getString(R.string.add_balance_to_wallet)
        }
    }

    private fun applyStrokeColor(colorRes: Int) {
        binding.couponCard.setStrokeColor(
            ContextCompat.getColor(mContext, colorRes)
        )
    }

    /**
     * Hides both detail layouts first so only the one matching verificationState ends up visible.
     * The state must already be updated, as handleVerifyResponse does before calling this.
     */
    private fun showCouponDetails(response: CouponDetailBean?) {
        binding.apply {
            couponDetailLayout.visibility = View.GONE
            walletDetailLayout.visibility = View.GONE
        }
        if (verificationState == VerificationState.VERIFIED_WALLET) {
            showWalletCoupon(response)
        } else {
            showNormalCoupon(response)
        }

    }

    /**
     * The layout is shown even for a null coupon, but then nothing is bound into it.
     */
    private fun showNormalCoupon(response: CouponDetailBean?) {
        binding.couponDetailLayout.visibility = View.VISIBLE
        response?.run {
            bindCouponDetails(this)
        }
    }

    /**
     * Fills the normal card with the amount and symbol, name, number, optional theme colors and
     * the bullet-formatted comment. The peek height is raised only after utils.postDelayed(300),
     * so bodyLayout.height is read after the new content is set.
     */
    private fun bindCouponDetails(bean: CouponDetailBean) {
        binding.amountText.setAmountAndCurrency(
            bean.couponValue.toString(),
            bean.symbol
        )

        binding.couponLabel.text = bean.couponName
        binding.couponNumberText.text = bean.couponNumber

        bean.themeColors?.run {
            applyThemeColors(bean, this)
        }

        val couponInfo = bean.couponComment
        binding.couponInfoText.text =
            BulletListFormatter.buildBulletPoints(
                mContext,
                couponInfo,
                R.color.foreground_color_1
            )
        // ScrollingMovementMethod lets a long comment scroll inside its text view.
        binding.couponInfoText.movementMethod = ScrollingMovementMethod()

        utils.postDelayed(300) {
            expandSheet()
        }

        // Starts from bg_coupon_bottom_sheet and swaps in a gradient only when the theme supplies
        // at least one background color. A null or empty list keeps the default drawable.
        var drawable: Drawable? =
            ContextCompat.getDrawable(binding.ticketView.context, R.drawable.bg_coupon_bottom_sheet)

        val colors: List<String>? = bean.themeColors?.couponBackgroundColors

        if (!colors.isNullOrEmpty()) {
            drawable = Utils.createGradientDrawable(colors)
        }

        // Both sides of the ticket divider get the same drawable.
        drawable?.let { ticketDrawable ->
            binding.ticketView.backgroundBeforeDivider = ticketDrawable
            binding.ticketView.backgroundAfterDivider = ticketDrawable
        }
    }

    /**
     * Each of the three colors is optional, and a null one leaves that view's color as the layout
     * set it. The value color covers the amount and name, the comment color the info text, and the
     * number color the code.
     */
    private fun applyThemeColors(bean: CouponDetailBean, colors: ThemeColors) {
        colors.valueColor?.run {
            applyValueColor(this)
        }

        colors.commentColor?.run {
            applyCommentColor(this)
        }

        colors.numberColor?.run {
            applyNumberColor(this)
        }
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for other strings.
     */
    private fun applyValueColor(color: String) {
        binding.amountText.setTextColor(Color.parseColor(color))
        binding.couponLabel.setTextColor(Color.parseColor(color))
    }

    private fun applyCommentColor(color: String) {
        binding.couponInfoText.setTextColor(Color.parseColor(color))
    }

    private fun applyNumberColor(color: String) {
        binding.couponNumberText.setTextColor(Color.parseColor(color))
    }

    /**
     * Sets the peek height to the body's current height so the collapsed sheet shows the whole
     * body. It relies on bottomSheetBehavior having been set in onDialogShow.
     */
    private fun expandSheet() {
        bottomSheetBehavior.setPeekHeight(binding.bodyLayout.height)
    }

    /**
     * Wallet counterpart of showNormalCoupon: a null coupon leaves the layout visible but unbound.
     */
    private fun showWalletCoupon(response: CouponDetailBean?) {
        binding.walletDetailLayout.visibility = View.VISIBLE
        response?.run {
            bindWalletCoupon(this)
        }
    }

    /**
     * Unlike the normal card, it shows couponCurrency rather than symbol beside the amount and
     * uses secondary_color for the bullets. It also applies no theme colors or ticket background.
     */
    private fun bindWalletCoupon(bean: CouponDetailBean) {
        binding.titleText.text = mContext.getString(R.string.lbl_add_balance)
        binding.walletAmountText.setAmountAndCurrency(
            bean.couponValue.toString(),
            bean.couponCurrency
        )

        val couponInfo = bean.couponComment
        binding.walletInfoText.text =
            BulletListFormatter.buildBulletPoints(
                mContext,
                couponInfo,
                R.color.secondary_color
            )
        binding.walletInfoText.movementMethod = ScrollingMovementMethod()

        utils.postDelayed(300) {
            expandWalletSheet()
        }


    }

    /**
     * Same peek-height rule as expandSheet, applied after the wallet layout is bound.
     */
    private fun expandWalletSheet() {
        bottomSheetBehavior.setPeekHeight(binding.bodyLayout.height)
    }

    /**
     * Any edit clears a server rejection, then recomputes the stroke and the button. Clearing
     * hasError first is what lets updateStrokeColor drop the red outline.
     */
    private fun addTextWatcher() {
        binding.couponEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                hasError = false
                updateStrokeColor()
                updateButtonEnabled()
            }
        })
    }

    /**
     * While loading, the button shows only the progress bar, and both the button and the back
     * layout are disabled, so neither can be pressed mid-call. Ending the load re-enables both and
     * restores the label from the current state.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.verifyButton.text = ""
            binding.verifyButton.isEnabled = false
            binding.backLayout.isEnabled = false
        } else {
            binding.progressBar.visibility = View.INVISIBLE
            binding.verifyButton.isEnabled = true
            updateButtonText()
            binding.backLayout.isEnabled = true
        }
    }

    /**
     * Checked in order: the error red wins, then primary_action for any non-blank text, otherwise
     * the neutral foreground_color_2. For example, "  " trims to empty and gets the neutral color.
     */
    private fun updateStrokeColor() {
        when {
            hasError -> applyStrokeColor(R.color.error_color)
            binding.couponEditText.text
                .toString().trim().isNotEmpty() ->
                applyStrokeColor(R.color.primary_action)
            else ->
                applyStrokeColor(R.color.foreground_color_2)
        }
    }

    /**
     * Example: "AB12" trims to length 4, which is at least minLength 1, so the button is enabled
     * at full alpha. An empty field gives half alpha and a disabled button.
     */
    private fun updateButtonEnabled() {
        if (binding.couponEditText.text.toString().trim().length < minLength) {
            binding.verifyButton.alpha = .5f
            binding.verifyButton.isEnabled = false
        } else {
            binding.verifyButton.alpha = 1f
            binding.verifyButton.isEnabled = true
        }
    }

    /**
     * Looks up the sheet container by design_bottom_sheet, builds its behavior and sets the peek
     * height from the root's height, which has been measured by the time the dialog is showing. If
     * the container is not found, bottomSheetBehavior stays unassigned.
     */
    private fun onDialogShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val sheet = bottomSheetDialog.findViewById<FrameLayout?>(
            R.id.design_bottom_sheet
        )
        // size the sheet to its content once it is shown
        sheet?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.setPeekHeight(binding.root.height)
            bottomSheetBehavior.setState(3)
        }
    }

    /**
     * Redeems the code with addCoupon, sending the user id as an argument and again in the body
     * next to the trimmed text. Both callbacks end loading first, and a transport failure is
     * passed on as a null body so it takes the generic-error path.
     */
    private fun useCoupon() {
        if (!Utils.isNetworkAvailable(mContext)) return
        setLoading(true)

        val request = hashMapOf<String, String?>(
            "current_user" to AppPrefs.getUserId(),
            "coupon_number" to "${binding.couponEditText.text.toString().trim()}"
        )

        ApiClient.service().addCoupon(
            AppPrefs.getUserId(),
            request
        ).enqueue(object : Callback<UseCouponBean> {
            override fun onResponse(
                call: Call<UseCouponBean>,
                response: Response<UseCouponBean>
            ) {
                setLoading(false)
                handleUseCouponResponse(response.body())
            }

            override fun onFailure(call: Call<UseCouponBean>, t: Throwable) {
                setLoading(false)
                handleUseCouponResponse(null)
            }

        })
    }

    /**
     * Hides any earlier error text before the call, then sends the trimmed code with the theme
     * name from Utils.getThemeName. As in useCoupon, onFailure is handled as a null body.
     */
    private fun verifyCoupon() {
        if (!Utils.isNetworkAvailable(mContext)) return

        setLoading(true)
        binding.couponErrorText.visibility = View.INVISIBLE

        val request = hashMapOf<String, String?>(
            "current_user" to AppPrefs.getUserId(),
            "coupon_number" to "${binding.couponEditText.text.toString().trim()}",
            "selected_theme" to Utils.getThemeName(mContext)
        )

        ApiClient.service().getCouponDetails(
            request
        ).enqueue(object : Callback<CouponDetailMainBean> {
            override fun onResponse(
                call: Call<CouponDetailMainBean>,
                response: Response<CouponDetailMainBean>
            ) {
                setLoading(false)
                handleVerifyResponse(response.body())
            }

            override fun onFailure(call: Call<CouponDetailMainBean>, t: Throwable) {
                setLoading(false)
                handleVerifyResponse(null)
            }

        })
    }

    /**
     * Uses DialogUtils' progress dialog rather than setLoading. That dialog is hidden in both
     * callbacks before the reply is handled.
     */
    private fun addToWallet() {
        if (!Utils.isNetworkAvailable(mContext)) return
        DialogUtils.showProgressDialog(mContext)

        val request = hashMapOf<String, String?>(
            "current_user" to AppPrefs.getUserId(),
            "coupon_number" to "${binding.couponEditText.text.toString().trim()}"
        )

        ApiClient.service().replaceCoupon(
            AppPrefs.getUserId(),
            request
        ).enqueue(object : Callback<DefaultBean> {
            override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {
                DialogUtils.hideProgressDialog(mContext)
                handleDefaultResponse(response.body())
            }

            override fun onFailure(call: Call<DefaultBean>, t: Throwable) {
                DialogUtils.hideProgressDialog(mContext)
                handleDefaultResponse(null)
            }

        })
    }

    /**
     * A 200 reply with ask_replace == 1 only opens the confirmation and returns; any other success
     * broadcasts broadcast_refresh_profile, reports the target and message, and dismisses. A code
     * of 300 or above shows the server message. A null body reads as code 0, fails both tests and
     * gets the generic server-issue message.
     */
    private fun handleUseCouponResponse(response: UseCouponBean?) {
        if (response != null && (response?.code ?: 0) < HttpURLConnection.HTTP_MULT_CHOICE) {

            if (response?.ask_replace != null && response.ask_replace == 1) {
                showConfirmDialog(response.message)
                return
            }
            utils.broadcast("broadcast_refresh_profile")

            // The target comes from the state fixed at verification, not from this reply.
            listener?.onCouponSuccess(
                if (verificationState == VerificationState.VERIFIED_WALLET) {
                    CouponTarget.WALLET
                } else {
                    CouponTarget.OTHER
                }, response?.message ?: "",
                coupon
            )
            dismiss()
        } else {
            if ((response?.code ?: 0) >= HttpURLConnection.HTTP_MULT_CHOICE) {

                coupon?.let { detail ->
                    listener?.onCouponUseFailed(
                        detail.couponNumber,
                        response?.message ?: mContext.getString(R.string.msg_error_server_issue)
                    )
                }

                DialogUtils.showErrorToast(
                    (utils.context as? Activity),
                    response?.message
                )
            } else {

                coupon?.let { detail ->
                    listener?.onCouponUseFailed(
                        detail.couponNumber,
                        mContext.getString(R.string.msg_error_server_issue)
                    )
                }

                DialogUtils.showErrorToast(
                    (utils.context as? Activity),
                    mContext.getString(R.string.msg_error_server_issue)
                )
            }
        }
    }

    /**
     * Same success and failure split as handleUseCouponResponse, applied to the replace reply but
     * without the ask_replace step, so a confirmed replace cannot ask again.
     */
    private fun handleDefaultResponse(response: DefaultBean?) {
        if (response != null && (response?.code ?: 0) < HttpURLConnection.HTTP_MULT_CHOICE) {
            utils.broadcast("broadcast_refresh_profile")
            listener?.onCouponSuccess(
                if (verificationState == VerificationState.VERIFIED_WALLET) {
                    CouponTarget.WALLET
                } else {
                    CouponTarget.OTHER
                }, response?.message ?: "",
                coupon
            )
            dismiss()
        } else {
            if ((response?.code ?: 0) >= HttpURLConnection.HTTP_MULT_CHOICE) {

                coupon?.let { detail ->
                    listener?.onCouponUseFailed(
                        detail.couponNumber,
                        response?.message ?: mContext.getString(R.string.msg_error_server_issue)
                    )
                }

                DialogUtils.showErrorToast(
                    (utils.context as? Activity),
                    response?.message
                )
            } else {

                coupon?.let { detail ->
                    listener?.onCouponUseFailed(
                        detail.couponNumber,
                        mContext.getString(R.string.msg_error_server_issue)
                    )
                }

                DialogUtils.showErrorToast(
                    (utils.context as? Activity),
                    mContext.getString(R.string.msg_error_server_issue)
                )
            }
        }
    }

    /**
     * On success it hides the keyboard and picks the state from themeColors.isWalletCoupon(),
     * where a missing coupon or theme counts as normal. It then hides the input layout and shows
     * the details. The state is set first because updateButtonText and showCouponDetails both read
     * it.
     */
    private fun handleVerifyResponse(response: CouponDetailMainBean?) {
        if (response != null && (response?.code ?: 0) < HttpURLConnection.HTTP_MULT_CHOICE) {
            AppUtils.hideSoftInput(binding.bodyLayout)
            val isWalletCoupon = response
                ?.coupon
                ?.themeColors
                ?.isWalletCoupon() == true
            verificationState = if (isWalletCoupon) {
                VerificationState.VERIFIED_WALLET
            } else {
                VerificationState.VERIFIED_NORMAL
            }

            updateButtonText()
            binding.addCouponLayout.visibility = View.GONE
            showCouponDetails(response?.coupon)

            // coupon is stored only when the reply includes one, so a success without a coupon
            // leaves it null and later use-failure callbacks are skipped.
            if (response?.coupon != null) {
                coupon = response.coupon
                listener?.onCouponVerified(response.coupon!!)
            }


        } else {
            // A server rejection keeps the input visible, shows the message under it, and marks
            // the field red until the next edit. A null body instead shows a toast and leaves the
            // field as it was.
            if ((response?.code ?: 0) >= HttpURLConnection.HTTP_MULT_CHOICE) {
                binding.couponErrorText.text = response?.message
                binding.couponErrorText.visibility = View.VISIBLE
                hasError = true
                applyStrokeColor(R.color.error_color)

                listener?.onCouponVerifyFailed(
                    binding.couponEditText.text.toString().trim(),
                    response?.message ?: mContext.getString(R.string.msg_error_server_issue)
                )
            } else {
                DialogUtils.showErrorToast(
                    (utils.context as? Activity),
                    mContext.getString(R.string.msg_error_server_issue)
                )

                listener?.onCouponVerifyFailed(
                    binding.couponEditText.text.toString().trim(),
                    mContext.getString(R.string.msg_error_server_issue)
                )
            }
        }
    }


    /**
     * Wires the listeners, then computes the initial button and stroke state from the field's
     * starting text.
     */
    private fun setupViews() {
        addTextWatcher()
        binding.backLayout.setOnClickListener(this)
        binding.verifyButton.setOnClickListener(this)
        updateButtonEnabled()
        updateStrokeColor()
        setupSocialLinks()
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one. Without a listener,
     * outcomes still update the sheet.
     */
    fun setListener(listener: CouponDialogListener) {
        this.listener = listener
    }

    /**
     * Skips show() when the dialog is already visible; the show listener then captures the sheet
     * behavior.
     */
    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Only the ids llBack and btnVerify are handled, and any other view id does nothing. The back
     * branch casts mContext to Activity.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llBack -> {
                dismiss()
                AppUtils.hideKeyboard(mContext as Activity)
            }

            R.id.btnVerify -> {
                onVerifyClicked()
            }

        }
    }


    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Opens the page through AppUtils only when a handle is set; a null or empty value makes the
     * tap do nothing.
     */
    class FacebookSpan(
        private val bean: UserSocialPageBean,
        private val couponDialog: CouponDialog
    ) :
        ClickableSpan() {
        override fun onClick(textView: View) {
            if (!bean.facebook.isNullOrEmpty()) {
                AppUtils.openFacebookPage(couponDialog.mContext, bean.facebook)
            }
        }
    }


    /**
     * Tries the Instagram app first by pinning the intent's package. If no activity handles it,
     * the ActivityNotFoundException branch opens the plain web profile, and the _u path segment is
     * used only for the app intent.
     */
    class InstagramSpan(
        private val bean: UserSocialPageBean,
        private val couponDialog: CouponDialog
    ) :
        ClickableSpan() {
        override fun onClick(textView: View) {
            val uri = Uri.parse("http://instagram.com/_u/${bean.instagram}")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage("com.instagram.android")
            try {
                couponDialog.mContext.startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                couponDialog.mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/${bean.instagram}")
                    )
                )
            }

        }
    }

}
