/*
 * Builds and shows the app's toasts, alert dialogs, progress loaders and the service-manual steps
 * dialog. Most methods turn string resources and caller text into settings for the ClientConfig or
 * ConfirmationDialog builders and hand back the shown dialog or the builder. The toast helpers
 * first drop finishing or null activities, then pick a StatusType for showToast, which maps it to
 * colors and an icon. Three fields are shared across calls. progressDialog tracks the fallback
 * loader for contexts that are not a BaseActivity. currentDialog is a slot that setCurrentDialog
 * writes and dismissCurrentDialog clears. serviceManualDialog holds the steps dialog, which is fed
 * by two repository flows that run in the caller's coroutine scope.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.appmodel.ImagePath
import com.prilaria.bean.CallOptionsBean
import com.prilaria.bean.ServiceManualDataBean
import com.prilaria.bean.ToggleAssigningModeLabels
import com.prilaria.bean.ToggleUserModeLabels
import com.prilaria.bean.dialog.Popup
import com.prilaria.bean.serviceManualStepsBean
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.utils.AppUtils
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.WrapContentLinearLayoutManager
import app.common.AppConstants
import app.common.StatusType
import app.common.Utils
import app.common.Logger
import app.adapter.ServiceManualAdapter
import app.graphql.BaseActivity
import data.repo.UserRepositoryImp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import toast.CustomToast
import app.common.ViewUtils

object DialogUtils {

    /**
     * The one loader used when the context is not a BaseActivity. showProgressDialog replaces it,
     * and dismissProgressDialog dismisses it and sets it back to null.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Written only through setCurrentDialog. The GPS dialog listener sets it back to null, and
     * dismissCurrentDialog dismisses it and then clears it.
     */
    private var currentDialog: Dialog? = null
    /**
     * Holds the service-manual dialog while it exists. showServiceManualDialog reads it to skip a
     * second fetch while a dialog is showing, and buildServiceManualDialog replaces it.
     */
    private var serviceManualDialog: Dialog? = null

    /**
     * Shows toast.
     * @param activity
     * @param message
     */
    @JvmStatic
    fun showToast(
        activity: Activity,
        type: StatusType,
        message: CharSequence?,
        duration: Long = 2500L,
        backgroundColor: Int = -1,
    ) {

        // Starts from the warning look: warring_color background, img_worring icon and thunder_1
        // text. Each `when` branch below changes only what differs. For example, ERROR keeps the
        // img_worring icon but switches to the error background with white text and a white tint.
        val toast = CustomToast.create(activity, R.layout.custom_toast)
        val icon = toast.view?.findViewById<AppCompatImageView>(R.id.ivIcon)
        @DrawableRes var iconRes = R.drawable.img_worring
        @ColorRes var tvBgColor = R.color.warring_color
        @ColorRes var tvTxtColor = R.color.thunder_1

        when (type) {
            StatusType.INFO -> {
                tvBgColor = R.color.info_color
                iconRes = R.drawable.img_info
                tvTxtColor = R.color.pure_white
            }
            StatusType.INFO_DARK_GRAY -> {
                tvBgColor = R.color.thunder_2
                iconRes = R.drawable.img_info_black
                tvTxtColor = R.color.pure_white
            }
            StatusType.SUCCESS -> {
                tvBgColor = R.color.success_color
                iconRes = R.drawable.img_success
                tvTxtColor = R.color.pure_white
                // The tint is set on the ImageView itself, so it still applies after
                // setImageResource swaps in the icon further down.
                icon?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                it.context,
                                R.color.pure_white
                            )
                        )
                    )
                }
            }
            StatusType.ERROR -> {
                tvBgColor = R.color.error_color
                tvTxtColor = R.color.pure_white
                icon?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                it.context,
                                R.color.pure_white
                            )
                        )
                    )
                }
            }
            // The warning case keeps all three defaults and only tints the icon with the same
            // thunder_1 color as the text.
            StatusType.WARRING -> {
                icon?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                it.context,
                                R.color.thunder_1
                            )
                        )
                    )
                }
            }
            // Keeps the default warning background and text colors and changes only the icon.
            StatusType.INFO_WITH_YELLOW_BG -> {
                iconRes = R.drawable.img_info_primary
            }
            StatusType.ITEM_LIMIT_REACHED -> {
                tvBgColor = R.color.thunder_3
                iconRes = R.drawable.img_info
                tvTxtColor = R.color.pure_white
            }
        }

        // A backgroundColor of -1 is the "not given" marker, so the type's color resource is used.
        // Any other value is passed straight through in place of that resource id.
        toast.apply {
            setBackgroundColor(if (backgroundColor == -1) tvBgColor else backgroundColor)
            setDuration(duration)
            setCancelable(false)
            setAutoHide(true)
        }

        icon?.setImageResource(iconRes)

        // The text color is a resource, so it is resolved through the TextView's own context. If
        // the layout has no tvDescription view, both the text and the color steps are skipped.
        val description = toast.view?.findViewById<TextView>(R.id.tvDescription)
        description?.text = message
        description?.setTextColor(ContextCompat.getColor(description.context, tvTxtColor))

        toast.show()
    }

    /**
     * @param context activity context
     * @param callback click listener for positive and negative button clicks
     *
     *
     * Builds notification settings dialog
     * @see [Dialog]
     */
    @JvmStatic
    fun buildNotificationSettingsDialog(
        context: Context,
        callback: DialogListener?
    ): ClientConfig {
        // Only builds the config and does not show it. The caller decides when to display it. The
        // dialog can be cancelled, and button clicks go to the callback.
        return ClientConfig.Builder.create(context)
            .setMessage(context.getString(R.string.notifications_settings_title))
            .setTitle(context.getString(R.string.title_enable_notifications))
            .setCancelable3(true)
            .setPositiveText(context.getString(R.string.msg_alert_gps_enable))
            .setNegativeText(context.getString(R.string.btn_not_now))
            .setListener(callback)
            .build()
    }

    /**
     * @param context
     * @param s
     * @return
     *
     *
     * Shows message dialog with given message. Internet connection message is shown if message value is "no_internet_error"
     */
    @JvmStatic
    fun showMessageDialog(context: Context, s: String?): Dialog? {
        // Passing a null callback means the OK button reports to no listener.
        return showServerErrorDialog(context, s, null)
    }

    /**
     * @param context
     * @param msg
     * @return
     *
     *
     * Shows server error message dialog. Messages can be:
     *
     *  * `no_internet_error` this message will be replaced by [R.string#msg_info_internet_connection]
     *  * valid message this message will be shown as it is.
     *  * Null message this will show [R.string#msg_error_server_issue]
     *
     */
    @JvmStatic
    fun showServerErrorDialog(
        context: Context, msg: String? = null,
        callback: ConfirmListener? = null
    ): Dialog? {
        // The message is chosen like this: null gives the generic server-issue string, the exact
        // marker "no_internet_error" gives the connection message, and any other text is shown
        // unchanged.
        val message = when {
            msg == null -> context.getString(R.string.msg_error_server_issue)
            "no_internet_error" == msg -> context.getString(R.string.msg_info_internet_connection)
            else -> msg
        }
        // Passes false for isCancelable, so the error dialog can only be closed with its button.
        // The title is always the app name.
        return showConfigurableDialog(
            context,
            message,
            context.getString(R.string.app_name),
            false,
            callback
        )
    }

    @JvmStatic
    fun showMessageOnActivity(context: Context?, mes: String) {
        // Works only for a BaseActivity. Any other context, including null, fails the safe cast
        // and nothing is shown.
        val activity = context as? BaseActivity
        activity?.showToast(mes)
    }

    /**
     * @param context
     *
     *
     * Shows server error message dialog in try catch.
     *
     */
    @JvmStatic
    fun showServerErrorDialogSafely(context: Context) {
        // Hides any loader first so the error dialog does not sit behind it. Every exception, from
        // either step, is swallowed.
        try {
            hideProgressDialog(context)
            val message = context.getString(R.string.msg_error_server_issue)
            showConfigurableDialog(context, message, context.getString(R.string.app_name))

        } catch (ignore: Throwable) {
        }
    }

    @JvmStatic
    fun showGpsEnableDialog(
        context: Context,
        requestCode: Int,
        mOnYesNoCallback: DialogListener?,
        fragment: Fragment?
    ): Dialog {
        // The dialog cannot be cancelled, so the user must pick a button. The wrapping listener
        // always clears currentDialog after forwarding the click to the caller's callback.
        val builder = ClientConfig.Builder.create(context)
            .setMessage(context.getString(R.string.msg_alert_gps_enable_title))
            .setTitle(context.getString(R.string.lbl_gps))
            .setPositiveText(context.getString(R.string.msg_alert_gps_enable))
            .setNegativeText(context.getString(R.string.lbl_dg_title_cancel))
            .setCancelable3(false)
            .setListener(object : DialogListener {
                override fun onNegative(dialog: Dialog) {
                    mOnYesNoCallback?.onNegative(dialog)
                    setCurrentDialog(null)
                }

                override fun onPositive(dialog: Dialog) {
                    try {
                        // This is the platform's location-settings action string, the same value
                        // as Settings.ACTION_LOCATION_SOURCE_SETTINGS.
                        val onGPS = Intent("android.settings.LOCATION_SOURCE_SETTINGS")

                        // The fragment is used only if it is resumed and not detached, so the
                        // result comes back to that fragment's onActivityResult with requestCode.
                        // Otherwise the activity launches it. A non-Activity context with no
                        // usable fragment launches nothing.
                        if (fragment != null && fragment.isResumed && !fragment.isDetached) {
                            fragment.startActivityForResult(onGPS, requestCode)
                        } else if (context is Activity) {
                            context.startActivityForResult(onGPS, requestCode)
                        }
                    } catch (ignore: Throwable) {
                    }

                    // Runs even when launching the settings screen threw, because that exception
                    // was swallowed above.
                    mOnYesNoCallback?.onPositive(dialog)
                    setCurrentDialog(null)
                }
            })
            .build()

        return builder.show5()
    }

    /**
     * Shows gps enabling dialog
     * @param context
     * @param callback listener for positive to enable gps
     * @return [Dialog]
     */
    @JvmStatic
    fun showGpsEnableDialogWithCallback(
        context: Context,
        callback: DialogListener?
    ): Dialog {
        // Uses the fixed request code 222 and no fragment, so the settings result returns to the
        // hosting activity under that code.
        return showGpsEnableDialog(context, 222, callback, null)
    }

    /**
     *  Shows the yellow info toast
     */
    @JvmStatic
    fun showYellowInfoToast(activity: Activity?, message: String?) {
        // A null or finishing activity is ignored, so no toast is shown for a screen that is
        // closing.
        activity ?: return
        if (activity.isFinishing) return
        showToast(activity, StatusType.INFO_WITH_YELLOW_BG, message)
    }

    @JvmStatic
    fun showDialogMessage(context: Context?, msg: String): Dialog? {
        return showConfigurableDialog(context, msg)
    }

    /** The plain info dialog for a finished action with no message of its own: app name, "Done", OK. */
    @JvmStatic
    fun showDefaultInfoDialog(activityContext: Context): Dialog? {
        // Message-only dialog. The title falls back to the app name and the button to the OK
        // label.
        return showConfigurableDialog(activityContext, activityContext.getString(R.string.lbl_done))
    }

    /**
     * Show dialog
     *
     * @param context
     * @param msg
     */
    @JvmStatic
    fun showDialogWithTitle(context: Context?, msg: String, title: String?): Dialog? {
        // A null title is replaced by the app name in showConfigurableDialog.
        return showConfigurableDialog(context, msg, title)
    }

    /**
     * Show cancelable dialog
     *
     * @param context
     * @param msg
     */
    @JvmStatic
    fun showCancelableDialog(
        context: Context?,
        msg: String,
        title: String?,
        isCancelable: Boolean
    ): Dialog? {
        // isCancelable controls whether back or an outside tap can close the dialog without the
        // button.
        return showConfigurableDialog(context, msg, title, isCancelable)
    }

    /**
     * Show dialog with callback
     *
     * @param context
     * @param msg
     * @param title
     * @param callback
     */
    @JvmStatic
    fun showDialogWithCallback(
        context: Context?,
        msg: String,
        title: String?,
        isCancelable: Boolean,
        callback: ConfirmListener?
    ): Dialog? {
        // The callback is passed to the confirmation dialog's listener.
        return showConfigurableDialog(context, msg, title, isCancelable, callback)
    }

    /**
     * Show dialog with callback
     *
     * @param context
     * @param msg
     * @param title
     * @param callback
     * @param positiveText
     */
    @JvmStatic
    fun showDialogWithPositiveText(
        context: Context?,
        msg: String,
        title: String?,
        isCancelable: Boolean,
        callback: ConfirmListener?,
        positiveText: String
    ): Dialog? {
        // positiveText replaces the default OK label.
        return showConfigurableDialog(context, msg, title, isCancelable, callback, positiveText)
    }

    // Show configurable dialog
    @JvmStatic
    fun showConfigurableDialog(
        context: Context?, msg: String, title: String? = null,
        isCancelable: Boolean = true, mOnOkCallback: ConfirmListener? = null,
        positiveText: String = context?.getString(R.string.lbl_ok).orEmpty(),
        messageMaxLine: Int? = null,
        messageEllipsize: TextUtils.TruncateAt? = null
    ): Dialog? {
        // A null context returns null and shows nothing. The default positiveText has already
        // become an empty string here, but it is never used.
        if (context == null) {
            return null
        }
        // Shadows the parameter so a null title can be replaced by the app name before it reaches
        // the builder.
        @Suppress("NAME_SHADOWING") var title = title
        if (title == null) {
            title = context.getString(R.string.app_name)
        }
        // maxLines and ellipsize are passed through even when null, to limit or truncate long
        // messages when the caller sets them.
        return ConfirmationDialog.Builder.with(context)
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(isCancelable)
            .setButtonText(positiveText)
            .setMaxLines(messageMaxLine)
            .setEllipsize(messageEllipsize)
            .setCancelable(isCancelable)
            .setListener(mOnOkCallback)
            .build()
            .show()
    }

    @JvmStatic
    fun showImageDialog(
        context: Context, msg: String?,
        title: String?, isCancelable: Boolean,
        positiveText: String?, icon: ImagePath?,
        mOnOkCallback: ConfirmListener?
    ): Dialog {
        // The builder is reassigned inside the `when` below, so the result of each icon setter is
        // the one that carries on into the chain.
        var builder = ConfirmationDialog.Builder.with(context)
            .setTitle(title)
            .setMessage(msg)

        // Each ImagePath variant goes to its own setter: a resource id, a URL, a Bitmap or a
        // Drawable. A null icon leaves the dialog without an image.
        when (icon) {
            is ImagePath.Resource -> builder = builder.setIconRes(icon.path)
            is ImagePath.Url -> builder = builder.setIconUrl(icon.path)
            is ImagePath.Bitmap -> builder = builder.setIconBitmap(icon.bitmap)
            is ImagePath.Drawable -> builder = builder.setIconDrawable(icon.drawable)
            null -> {
            } // no icon
        }

        return builder.setCancelable(isCancelable)
            .setButtonText(positiveText)
            .setCancelable(isCancelable)
            .setListener(mOnOkCallback)
            .build()
            .show()
    }

    /**
     * shows payment error dialog to user
     *
     * @param context
     */

    @JvmStatic
    fun showPaymentErrorDialog(context: Context, errorMessage: String?): Dialog {
        // TextUtils.isEmpty is true for both null and an empty string, so the `!!` on the else
        // branch is reached only with non-empty text.
        val message = if (TextUtils.isEmpty(errorMessage)) {
            context.getString(R.string.payment_error_detail)
        } else {
            errorMessage!!
        }
        return ConfirmationDialog.Builder.with(context)
            .setMessage(message)
            .setButtonText(context.getString(R.string.lbl_okay))
            .setButtonTextColor(R.color.red_lite_3)
            .build().show()
    }

    // Yes No Dialogs

    /**
     * Yes NO Dialog Click
     *
     * @param context
     * @param msg
     * @param title
     * @param isCancelable
     */
    @JvmStatic
    fun showYesNoDialog(
        context: Context, msg: CharSequence?, title: String?,
        isCancelable: Boolean, positiveText: String?, negativeText: String?,
        mOnYesNoCallback: DialogListener?
    ): Dialog {

        // The message is converted with toString(), so any spans in a CharSequence are dropped
        // before it reaches the builder.
        val builder = ClientConfig.Builder.create(context)
            .setMessage(msg?.toString())
            .setTitle(title)
            .setCancelable3(isCancelable)
            .setPositiveText(positiveText)
            .setNegativeText(negativeText)
            .setListener(mOnYesNoCallback)

        // Returns the shown dialog so the caller can dismiss it later.
        return builder
            .build()
            .show5()
    }

    @JvmStatic
    fun showYesNoAlert(
        context: Context, msg: String?, title: String?,
        mOnYesNoCallback: DialogListener?
    ) {

        // No cancel flag and no button labels are set, so the builder's defaults apply. Nothing is
        // returned, so the caller cannot dismiss this dialog directly.
        ClientConfig.Builder.create(context)
            .setMessage(msg)
            .setTitle(title)
            .setListener(mOnYesNoCallback)
            .build()
            .show5()
    }

    //Show popup
    @JvmStatic
    fun showPopupDialog(
        context: Context,
        isCancellable: Boolean,
        isStacked: Boolean,
        popup: Popup,
        callback: DialogListener?
    ) {
        // All text, button colors as hex strings and the image URL come from the Popup model. The
        // first button maps to positive and the second to negative. isStacked decides how the two
        // buttons are laid out.
        ClientConfig.Builder.create(context)
            .setMessage(popup.getPopupText())
            .setStacked(isStacked)
            .setTitle(popup.getPopupTitle())
            .setCancelable3(isCancellable)
            .setTypeface(Typeface.SANS_SERIF)
            .setPositiveText(popup.getFirstBtn().getPopupFirstBtnText())
            .setPositiveTextColorHex(popup.getFirstBtn().getBarColorText())
            .setPositiveTintHex(popup.getFirstBtn().getBarColorBg())
            .setNegativeText(popup.getSecondBtn().getPopupSecondBtnText())
            .setNegativeTextColorHex(popup.getSecondBtn().getBarColorText())
            .setNegativeTintHex(popup.getSecondBtn().getBarColorBg())
            .setIconUrl(popup.getImage())
            .setListener(callback)
            .build().show5()
    }

    // Progress Dialogs
    /**
     * Show loader dialog
     *
     * @param context
     */
    @JvmStatic
    fun showLoader(context: Context) {
        // Uses the default title (app name) and the loading message.
        showProgressDialog(context)
    }

    /**
     * Show progress dialog
     *
     * @param context
     */
    @JvmStatic
    fun showProgressDialog(
        context: Context,
        title: String = context.getString(R.string.app_name),
        msg: String = context.getString(R.string.lbl_dg_loader_loading)
    ) {
        // A BaseActivity draws its own loader, so the shared progressDialog field is used only for
        // other contexts.
        if (context is BaseActivity) {
            context.showLoaderWithText(title, msg)
        } else {

            try {
                // A finishing activity returns early, so the loader is not attached to a window
                // that is going away.
                if (context is Activity) {
                    if (context.isFinishing) {
                        return
                    }
                }

                // Dismisses the previous loader before replacing the reference. Without this, the
                // old one would stay on screen with no field pointing to it, and it could no
                // longer be hidden.
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                }
                progressDialog = ProgressDialog(context)
                // The loader can be neither touched away nor cancelled with back. Only
                // hideProgressDialog removes it.
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.setCancelable(false)
                // An explicitly empty title falls back to the app name, just like the default
                // argument does.
                if (title.isEmpty()) {
                    progressDialog!!.setTitle(context.getString(R.string.app_name))
                } else {
                    progressDialog!!.setTitle(title)
                }
                progressDialog!!.setMessage(msg)
                progressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the field even when the dialog was not showing, so the next show starts fresh.
     */
    private fun dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        progressDialog = null
    }

    /**
     * Hides progress dialog
     *
     * @param context
     */
    @JvmStatic
    fun hideProgressDialog(context: Context) {
        // Must be given the same kind of context used to show the loader. A BaseActivity hides its
        // own loader, while other contexts act on the shared field.
        if (context is BaseActivity) {
            context.hideLoader()
        } else {
            try {
                if (progressDialog != null) {
                    // The dismissal is posted to the UI thread. A context that is not an Activity
                    // cannot post it, so in that case the loader is left showing.
                    val activity = context as? Activity
                    activity?.runOnUiThread { dismissProgressDialog() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Show low rating confirmation dialog
     *
     * @param context
     * @return [Dialog]
     */
    @JvmStatic
    fun showLowRatingConfirmationDialog(
        context: Context,
        isBuyer: Boolean,
        mOnYesNoCallback: DialogListener?
    ): Dialog {

        // isBuyer picks the buyer or courier wording. The buttons are stacked, and cancel uses the
        // builder's default.
        val strMessage = context.getString(
            if (isBuyer) R.string.msg_low_rating_confirmation_buyer else R.string.msg_low_rating_confirmation_Courier
        )
        return ClientConfig.Builder.create(context)
            .setMessage(strMessage)
            .setTitle(context.getString(R.string.app_name))
            .setPositiveText(context.getString(R.string.msg_low_rating_confirmation_positive))
            .setStacked(true)
            .setNegativeText(context.getString(R.string.msg_low_rating_confirmation_negetive))
            .setListener(mOnYesNoCallback)
            .build()
            .show5()
    }

    @JvmStatic
    fun setCurrentDialog(currentDialog: Dialog?) {
        // Overwrites any earlier dialog without dismissing it.
        this.currentDialog = currentDialog
    }


    /**
     * Show dialog with icon.
     *
     * @param context
     * @param title
     * @param msg
     * @param isCancelable
     * @param positiveText
     * @param negativeText
     * @param icon
     * @param mOnYesNoCallback
     * @return
     */
    fun showIconDialog(
        context: Context, title: String?, msg: String?,
        isCancelable: Boolean, positiveText: String?, negativeText: String?,
        icon: Int, mOnYesNoCallback: DialogListener?
    ): Dialog {
        // The icon is a drawable resource id. The buttons are stacked with fixed green positive
        // and gray negative text colors.
        return ClientConfig.Builder.create(context)
            .setMessage(msg)
            .setTitle(title)
            .setCancelable3(isCancelable)
            .setPositiveText(positiveText)
            .setNegativeText(negativeText)
            .setIconResId(icon)
            .setStacked(true)
            .setPositiveTextColorRes(R.color.jungle_green_ronchi_gradient_from)
            .setNegativeTextColorRes(R.color.dark_gray_17)
            .setListener(mOnYesNoCallback)
            .build()
            .show5()
    }

    /**
     * checks if all steps are read by user
     *
     * @param stepsList steps list
     * @return true if all steps are read
     */
    private fun allStepsRead(stepsList: List<serviceManualStepsBean>): Boolean {
        // Returns false at the first unread step. An empty list returns true, because no step is
        // unread.
        val stepsListSize = stepsList.size
        for (i in 0 until stepsListSize) {
            if (!stepsList[i].isRead) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun showServiceManualDialog(
        context: Context,
        dataBean: ServiceManualDataBean,
        callback: ((action: String) -> Unit)?,
        scope: CoroutineScope
    ) {
        // Network availability is checked with the application context. Without a connection,
        // nothing is fetched and the callback is not invoked.
        if (Utils.isNetworkAvailable(PrilariaApp.appComponents.context)) {
            // Show Service manual dialog
            if (serviceManualDialog != null && serviceManualDialog!!.isShowing) {
                return
            }
            val repo = UserRepositoryImp()
            // Both flows are collected in the caller's scope, so cancelling that scope stops the
            // fetch and the submit.
            repo.getServiceManualSteps(dataBean.manualHash).onEach { stepsInfo ->
                if (stepsInfo.isSuccess) {
                    // On success the value is the list of steps. The Done click submits the manual
                    // hash with an empty second argument.
                    val response = stepsInfo.value!!
                    buildServiceManualDialog(context, response) { dialog ->
                        repo.submitManualAction(dataBean.manualHash, "")
                            .onEach { response ->
                                if (response.isSuccess) {
                                    val response =
                                        response.value
                                    // The caller hears about the action only after the submit
                                    // succeeds, and the dialog is dismissed right after. A failed
                                    // submit leaves the dialog open.
                                    callback?.invoke(dataBean.action)
                                    dialog.dismiss()
                                }
                            }.launchIn(scope)
                    }
                }
                // A failed fetch still invokes the callback with the action, so the caller
                // continues without the manual being shown.
                if (stepsInfo.isFailure) {
                    val error = stepsInfo.failure as ResultInfo.Failure
                    callback?.invoke(dataBean.action)
                }
            }.launchIn(scope)
        }
    }

    // closes current opened dialog
    @JvmStatic
    fun dismissCurrentDialog() {
        // Does nothing when no dialog was stored. Otherwise it dismisses the dialog and clears the
        // slot so it is not dismissed twice.
        if (currentDialog != null) {
            currentDialog!!.dismiss()
            currentDialog = null
        }
    }

    /**
     * displays service manual steps
     *
     * @param stepsList manual steps
     */
    private fun buildServiceManualDialog(
        context: Context,
        stepsList: List<serviceManualStepsBean>,
        doneCallback: (Dialog) -> Unit
    ) {
        // Dismisses any visible previous instance before the field is overwritten, so only one
        // manual dialog is tracked.
        if (serviceManualDialog != null && serviceManualDialog!!.isShowing) {
            serviceManualDialog!!.dismiss()
        }
        // Full-screen and not cancellable, so the dialog can close only through Done (after a
        // successful submit) or the close icon (once every step is read).
        serviceManualDialog = Dialog(context, R.style.AlertCustomerDialogStyleFullScreen)
        serviceManualDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        serviceManualDialog!!.setContentView(R.layout.dialog_service_manual)
        val window = serviceManualDialog!!.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        serviceManualDialog!!.setCancelable(false)

        //UI Binding
        val imgClose = serviceManualDialog!!.findViewById<ImageView>(R.id.imgClose)!!
        // The `!!` assertions require dialog_service_manual to contain imgClose, rvSteps and
        // tvDone. Otherwise a NullPointerException is thrown here.
        val rvSteps = serviceManualDialog!!.findViewById<RecyclerView>(R.id.rvSteps)!!
        val tvDone = serviceManualDialog!!.findViewById<TextView>(R.id.tvDone)!!
        tvDone.setEnabled(false)
        val layoutManager = WrapContentLinearLayoutManager(context)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        rvSteps.setLayoutManager(layoutManager)
        // Turning off the item animator stops notifyItemChanged from playing a change animation
        // each time a step is marked read.
        rvSteps.setItemAnimator(null)
        rvSteps.setNestedScrollingEnabled(false)
        val adapter = ServiceManualAdapter(stepsList, context)
        rvSteps.setAdapter(adapter)
        adapter.setListener(object : ServiceManualAdapter.OnServiceStepListener {
            override fun onStepClick(position: Int) {
                // Marks the tapped step as read in the same list the adapter shows, then redraws
                // only that row.
                stepsList[position].isRead = true
                adapter.notifyItemChanged(position)
                // When the last unread step is tapped, Done gets the got-it background and full
                // opacity. With steps still unread it is drawn at half opacity.
                if (allStepsRead(stepsList)) {
                    tvDone.setEnabled(false)
                    tvDone.setBackgroundResource(R.drawable.bg_got_it_button)
                    tvDone.setEnabled(true)
                    tvDone.setAlpha(1f)
                } else {
                    tvDone.setEnabled(true)
                    tvDone.setAlpha(0.5f)
                }
            }

            override fun onCheckClick(position: Int) {
                try {
                    // Opens the step's icon URL in the full-screen photo screen. Any failure to
                    // start the activity is ignored.
                    val intent = Intent(context, ViewPhotoFullActivity::class.java)
                    intent.putExtra(AppConstants.EXTRA_IMAGE_URL, stepsList[position].iconUrl)
                    context.startActivity(intent)
                } catch (ignore: Throwable) {
                }
            }
        })

        //Listeners
        tvDone.setOnClickListener(View.OnClickListener { view: View? ->
            Logger.error("Call log")
            // Passes the dialog to doneCallback, which in showServiceManualDialog submits the
            // action and dismisses on success.
            doneCallback(serviceManualDialog!!)
        })
        // The close icon dismisses the dialog only once every step is read. Otherwise it shows a
        // long toast and keeps the dialog open.
        imgClose.setOnClickListener(View.OnClickListener { view: View? ->
            if (allStepsRead(stepsList)) {
                showLongToast("Great !")
                serviceManualDialog?.dismiss()
            } else {
                showLongToast("You must read all steps")
            }
        })

        //Show dialog
        if (context is Activity) {
            // The dialog is shown only for a live Activity. Any other context leaves it built but
            // never visible.
            if (!context.isFinishing) {
                serviceManualDialog?.show()
            }
        }
    }

    @JvmStatic
    fun setBottomSheetExpandOnShow(mBottomSheetDialog: BottomSheetDialog) {
        // Replaces any show listener already set on the dialog. Each time the dialog appears, the
        // sheet opens fully expanded and cannot be swiped away to hide.
        mBottomSheetDialog.setOnShowListener { di: DialogInterface ->
            val bottomSheetDialog = di as BottomSheetDialog
            // design_bottom_sheet is the container id used by the Material BottomSheetDialog. If
            // it is missing, the listener returns without changing anything.
            val view = bottomSheetDialog.findViewById<FrameLayout?>(
                R.id.design_bottom_sheet
            )
            view ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(view)
            behavior.setHideable(false)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            view.requestLayout()
        }
    }

    @JvmStatic
    fun showShortToast(msg: String?) {
        try {
            // Only non-empty messages are shown, and only while the app is in the
            // foreground. Errors are swallowed.
            if (FormatUtils.nullIfEmpty(msg) != null) {
                // The toast uses the application context, so it needs no Activity.
                val appComponents = PrilariaApp.appComponents
                if (!Utils.isAppInBackground(appComponents.context)) {
                    Toast.makeText(appComponents.context, msg, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (ignore: Throwable) {
        }
    }

    @JvmStatic
    fun showLongToast(msg: String?) {
        try {
            // Same checks as showShortToast, done with a direct null/empty test and a long
            // duration.
            if (msg == null || msg.isEmpty()) {
                return // prevent Toast from showing if msg is null or empty
            }
            val appComponents = PrilariaApp.appComponents
            if (!Utils.isAppInBackground(appComponents.context)) {
                Toast.makeText(appComponents.context, msg, Toast.LENGTH_LONG).show()
            }
        } catch (ignore: Throwable) {
        }
    }


    @JvmStatic
    fun setDialogWidth(context: Context, dialogCustom: Dialog?) {
        try {
            // Integer arithmetic truncates. For example, 1000 * 6 / 7 gives 857, which setLayout
            // reads as pixels, while the height wraps the content.
            val customAdaptiveWidth = AppConstants.badgeCount * 6 / 7
            if (dialogCustom != null) {
                dialogCustom.window?.setLayout(customAdaptiveWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            // The transparent window background lets the dialog layout's own shape show without
            // the default frame.
            dialogCustom?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ViewUtils.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
            )

        } catch (ignore: Throwable) {
        }
    }

    @JvmStatic
    fun showDefaultErrorMessage(activity: Activity?) {
        // A null message makes showErrorToast use the generic server-issue text.
        showErrorToast(activity, null)
    }

    @JvmStatic
    fun showNoInternetDialog(context: Context): Dialog {
        // No listener is set, so both buttons just reach the builder's default handling. The
        // dialog cannot be cancelled.
        return ClientConfig.Builder.create(context)
            .setMessage(context.getString(R.string.msg_info_internet_connection))
            .setTitle(context.getString(R.string.msg_dg_title_network))
            .setPositiveText(context.getString(R.string.lbl_okay))
            .setNegativeText(context.getString(R.string.lbl_dg_title_cancel))
            .setCancelable3(false)
            .build()
            .show5()
    }

    /**
     * shows error message toast
     *
     * @param activity
     * @param message
     */
    @JvmStatic
    fun showErrorToast(activity: Activity?, message: String?) {
        // Handles the same "no_internet_error" marker as showServerErrorDialog. Null or empty text
        // shows the server-issue message, and any other text appears as given.
        activity ?: return
        if (activity.isFinishing) return
        if ("no_internet_error" == message) {
            showToast(
                activity,
                StatusType.ERROR,
                activity.getString(R.string.msg_info_internet_connection)
            )
        } else {
            if (message == null || message.isEmpty()) {
                showToast(activity, StatusType.ERROR, activity.getString(R.string.msg_error_server_issue))
            } else {
                showToast(activity, StatusType.ERROR, message)
            }
        }
    }

    @JvmStatic
    fun showAlertDialog(activity: Activity, msg: String?) {
        try {
            // Skips finishing activities and null or empty messages. The OK button has an empty
            // handler, so it only closes the dialog. Any exception is swallowed.
            if (activity.isFinishing) {
                return
            }
            if (msg == null || msg.isEmpty()) {
                return
            }
            val builder = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
            builder.setTitle(activity.resources.getString(R.string.app_name))
            builder.setMessage(msg)
            builder.setPositiveButton(activity.getString(R.string.lbl_ok)) { di: DialogInterface?, i: Int -> }
            builder.show()
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun showDarkGrayToast(activity: Activity?, message: CharSequence?) {
        activity ?: return
        // Dark gray background with white text and the black info icon.
        if (activity.isFinishing) return
        showToast(activity, StatusType.INFO_DARK_GRAY, message)
    }

    @JvmStatic
    fun showInfoToast(activity: Activity?, message: CharSequence?) {
        activity ?: return
        // Info background with white text.
        if (activity.isFinishing) return

        showToast(activity, StatusType.INFO, message)
    }

    @JvmStatic
    fun showUpdateDialog(context: Context, updateMessage: String? = null) {

        // The unchecked cast throws ClassCastException for any context that is not an Activity.
        val activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        // Both null and empty update text fall back to the default update-checker message.
        var strMessage: String = updateMessage ?: ""
        if (strMessage.isEmpty()) {
            strMessage = context.getString(R.string.msg_updateChecker)
        }

        val strTitle = activity.resources.getString(R.string.lbl_upgrade)
        // Not cancellable, and built with setDismissOnClick(false). The button opens the store
        // page through openAppStore.
        ConfirmationDialog.Builder.with(context)
            .setTitle(context.getString(R.string.lbl_app_upgrade))
            .setGravity(Gravity.CENTER)
            .setMessage(strMessage)
            .setIconRes(R.drawable.ic_app_update)
            .setButtonText(strTitle)
            .setAllCaps(false)
            .setListener { openAppStore(context) }
            .setCancelable(false)
            .setDismissOnClick(false)
            .setButtonTextColor(R.color.primary_action)
            .build().show()
    }

    @JvmStatic
    fun showItemLimitToast(activity: Activity?, message: String?) {
        activity ?: return
        // Uses the thunder_3 background with the info icon.
        if (activity.isFinishing) return

        showToast(activity, StatusType.ITEM_LIMIT_REACHED, message)
    }

    @JvmStatic
    fun showSuccessToast(activity: Activity?, message: String?) {
        activity ?: return
        // Green success background with a white-tinted icon.
        if (activity.isFinishing) return

        showToast(activity, StatusType.SUCCESS, message)
    }

    private fun openAppStore(context: Context) {
        // The store page is opened through AppUtils with the given context.
        AppUtils.openOwnAppStorePage(context)
    }

    @JvmStatic
    fun showWarningToast(activity: Activity?, message: String?) {
        activity ?: return
        // Keeps the default warning colors, with the icon tinted to match the text.
        if (activity.isFinishing) return

        showToast(activity, StatusType.WARRING, message)
    }

    /**
     * @param context
     * @param mCallOptionList options to be shown in dialog
     * @return
     * shows call options dialog
     */
    @JvmStatic
    fun showCallOptionsDialog(
        context: Context,
        mCallOptionList: List<CallOptionsBean>,
        callback: CallOptionsDialog.Callback?
    ): Dialog? {

        // The title, message and both button labels are fixed strings. Only the option list and
        // the callback come from the caller.
        val strTitle = context.getString(R.string.app_name)
        val strMessage = context.getString(R.string.msg_call_reduce)
        val strNegative = context.getString(R.string.lbl_me_cancel)
        val strPositive = context.getString(R.string.lbl_call)

        return CallOptionsDialog.create(context, mCallOptionList)
            .setTitle(strTitle)
            .setMessage(strMessage)
            .setPositiveText(strPositive)
            .setNegativeText(strNegative)
            .setCallback(callback)
            .show()
    }

    @JvmStatic
    fun showYearPickerDialog(
        context: Context,
        selectedYear: String?, callback: BirthYearPicker.YearSelectionListener?
    ): Dialog? {
        val strTitle = context.getString(R.string.hint_select_year)

        // A null selectedYear is passed through to setBirthYear unchanged. The returned dialog is
        // the result of build().
        return BirthYearPicker.create(context)
            .setTitle(strTitle)
            .setBirthYear(selectedYear)
            .setListener(callback)
            .build()
    }

    /**
     * @param context
     * shows dialog for confirming branch change
     */
    @JvmStatic
    fun showChangeBranchDialog(
        context: Context,
        mOnYesNoCallback: DialogListener?
    ): Dialog {
        val message = context.getString(R.string.lbl_change_branch_message)
        val strNagative = context.getString(R.string.lbl_me_cancel)
        val strPositive = context.getString(R.string.lbl_change_branch)


        // Has no title. The buttons are stacked, with the primary-action color on the confirm
        // button and the secondary color on cancel.
        return ClientConfig.Builder.create(context)
            .setMessage(message)
            .setPositiveText(strPositive)
            .setCancelable3(true)
            .setStacked(true)
            .setIconResId(R.drawable.ic_branch_change_alert)
            .setNegativeText(strNagative)
            .setNegativeTextColorRes(R.color.secondary_color)
            .setPositiveTextColorRes(R.color.primary_action)
            .setTypeface(Typeface.SANS_SERIF)
            .setListener(mOnYesNoCallback)
            .build()
            .show5()
    }

    /**
     * Shows bookmark removing confirmation dialog
     */
    fun showRemoveBookmarkDialog(context: Context, callback: DialogListener?): ClientConfig {

        // No negative text is set, so the builder's default label applies.
        // setDismissOnClick(false) is passed, and apply returns the config while show5 displays
        // it.
        return ClientConfig.Builder(context)
            .setTitle(context.getString(R.string.app_name))
            .setMessage(context.getString(R.string.lbl_alert_remove_bookmark))
            .setPositiveText(context.getString(R.string.lbl_yes))
            .setIconResId(R.drawable.ic_delete_alert)
            .setPositiveTextColorRes(R.color.error_color)
            .setNegativeTextColorRes(R.color.secondary_color)
            .setListener(callback)
            .setDismissOnClick(false)
            .build().apply { show5() }
    }

    /**
     * @param context
     * @param mOnYesNoCallback callback to listen events on positive and negative button
     *
     *
     * shows delete cart item confirmation dialog
     */
    fun showDeleteCartItemDialog(
        context: Context,
        mOnYesNoCallback: DialogListener?
    ): Dialog {

        val strMessage = context.getString(R.string.lbl_delete_cart_item)
        val strNegative = context.getString(R.string.lbl_no_revised)
        val strPositive = context.getString(R.string.lbl_delete_notification)

        // Uses the same delete icon as the bookmark dialog, with red confirm text and gray cancel
        // text.
        return ClientConfig.Builder.create(context)
            .setMessage(strMessage)
            .setPositiveText(strPositive)
            .setIconResId(R.drawable.ic_delete_alert)
            .setNegativeText(strNegative)
            .setNegativeTextColorRes(R.color.text_color_96)
            .setPositiveTextColorRes(R.color.red_lite_3)
            .setTypeface(Typeface.SANS_SERIF)
            .setListener(mOnYesNoCallback)
            .build()
            .show5()
    }

    /**
     * @param context
     * @param address address to be set as title
     * @param callback  listener to listen submission event
     * @return
     * shows address bookmark dialog
     * dismisses the dialog and calls callback's `onSubmit` when user submits the dialog
     */
    fun showAddressDialog(
        context: Context,
        address: String?,
        callback: TextSubmitListener
    ): Dialog {

        // The address is used as the title. A submitted label goes through notifyAddressSelected.
        return BookmarkDialog.create(context)
            .setTitle(address)
            .setListener { dialog, label -> notifyAddressSelected(callback, dialog, label) }
            .show()
    }

    private fun notifyAddressSelected(mCallback: TextSubmitListener, dialog: Dialog, label: String) {
        // The dialog is dismissed before the callback runs, so the callback receives an already
        // dismissed dialog.
        dialog.dismiss()
        mCallback.onSubmit(dialog, label)
    }

    /**
     * create dialog with button
     *
     * @param context activity context
     * @param callback on button clicked callback listener
     * @return
     */
    fun buildDialogWithButton(
        context: Context, title: String?, message: String?,
        buttonText: String?, callback: ConfirmListener?
    ): ConfirmationDialog {
        // Built but not shown, so the caller calls show. Not cancellable, with a filled
        // primary-action button and white text.
        return ConfirmationDialog.Builder.with(context)
            .setTitle(title)
            .setMessage(message)
            .setIconRes(R.drawable.img_m4b_rejectd_dialog)
            .setButtonText(buttonText)
            .setAllCaps(false)
            .setListener(callback)
            .setCancelable(false)
            .setDismissOnClick(false)
            .setButtonBgColor(R.color.primary_action)
            .setButtonTextColor(R.color.white)
            .build()
    }

    /**
     * Yes NO Dialog Click
     *
     * @param context
     * @param msg
     * @param title
     * @param isCancelable
     */
    fun showDialogWithColors(
        context: Context, msg: String?, title: String?,
        isCancelable: Boolean, positiveText: String?, negativeText: String?,
        positiveBtnColor: Int?, negativeTextColor: Int?, mOnYesNoCallback: DialogListener?
    ): Dialog {
        // The color arguments are resource ids passed straight to the builder, and they may be
        // null.
        return ClientConfig.Builder
            .create(context)
            .setMessage(msg)
            .setTitle(title)
            .setCancelable3(isCancelable)
            .setPositiveText(positiveText)
            .setNegativeText(negativeText)
            .setPositiveTextColorRes(positiveBtnColor)
            .setNegativeTextColorRes(negativeTextColor)
            .setListener(mOnYesNoCallback)
            .build()
            .show5()
    }

    /**
     *
     * @param context
     * builds confirmation dialog for assigning mode update
     */
    fun showAssigningModeDialog(
        context: Context,
        popup: ToggleAssigningModeLabels,
        callback: DialogListener?
    ): ClientConfig.Builder {
        // Returns the configured builder, not a dialog. Nothing is shown here, so the caller must
        // display it.
        val builder = ClientConfig.Builder
            .create(context)
        builder.setMessage(popup.desc)
            .setTitle(popup.title)
            .setCancelable3(false)
            .setPositiveText(popup.positiveButton)
            .setNegativeText(popup.negativeButton)
            .setListener(callback)
            .build()
        return builder
    }

    /**
     * @param context
     * @param callback
     * builds user mode info dialog
     */
    fun showUserModeDialog(
        context: Context,
        popup: ToggleUserModeLabels,
        callback: DialogListener?
    ): ClientConfig.Builder {
        // Same setup as buildUserModeDialog, plus the sky-blue warning icon.
        val builder = ClientConfig.Builder
            .create(context)
        builder.setMessage(popup.desc)
            .setTitle(popup.title)
            .setCancelable3(false)
            .setIconResId(R.drawable.ic_sky_blue_warning)
            .setPositiveText(popup.positiveButton)
            .setNegativeText(popup.negativeButton)
            .setListener(callback)
            .build()
        return builder
    }

    fun buildUserModeDialog(
        context: Context,
        popup: ToggleUserModeLabels,
        callback: DialogListener?
    ): ClientConfig.Builder {
        // Same as showUserModeDialog but without an icon. It returns the builder and shows
        // nothing.
        val builder = ClientConfig.Builder
            .create(context)
        builder.setMessage(popup.desc)
            .setTitle(popup.title)
            .setCancelable3(false)
            .setPositiveText(popup.positiveButton)
            .setNegativeText(popup.negativeButton)
            .setListener(callback)
            .build()
        return builder
    }
}
