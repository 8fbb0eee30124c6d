/*
 * Lets the user flip the order receiving mode between assigning and bidding, going through a
 * confirmation dialog and a GraphQL mutation. `show` either opens a bottom sheet whose selection
 * leads to `showDialog`, or goes straight to the dialog once the stored change count reaches
 * `AppConstants.retryCount`. The dialog's positive button runs `requestModeChange`, which toggles
 * away from the cached mode, drives the dialog's loading state and, on success, bumps the stored
 * count and notifies the listener. `sheet`, `dialog` and `dialogHelper` are kept so that any
 * outcome except a session-expiry error closes whatever is open.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import network.ApiClient
import app.common.AppConstants
import app.common.Utils
import app.extensions.notNull
import app.graphql.UpdateOrderReceivingModeMutation
import app.graphql.input.OrderReceivingMode
import app.graphql.input.UpdateOrderReceivingModeInput
import network.NetworkRequestHelper
import com.prilaria.R
import com.prilaria.bean.ToggleAssigningModeLabels
import com.prilaria.me.ChangeOrderReceivingModeBottomSheet
import com.prilaria.utils.AppPrefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import utils.graphql.ApiErrorHelper

class SwitchReceivingModeHelper(
    private val context: Context,
    private val objUtils: Utils,
    private val listener: SwitchListener?,
) {
    /**
     * Used as the bottom sheet's fragment tag; inside the `notNull` block it has to be qualified
     * with `this@SwitchReceivingModeHelper`, because a bare `tag` would resolve to the sheet's
     * own.
     */
    private val tag = "SwitchReceivingModeHelper"

    private var sheet: ChangeOrderReceivingModeBottomSheet? = null
    private var dialog: Dialog? = null
    private var dialogHelper: ClientConfig? = null
    private var loading: Boolean = false

    /**
     * Read fresh from the cached user detail on every access; a missing user or any mode other
     * than ASSIGNING reads as false.
     */
    private val isAssigningMode: Boolean
        get() = AppConstants.getUserDetail()?.user?.orderReceivingMode ==
                OrderReceivingMode.ASSIGNING

    fun getContext() = context

    fun getObjUtils() = objUtils

    fun show(fragmentManager: FragmentManager) {
        // The same key is incremented after each successful switch, so with a count of 3 and a
        // limit of 3 the bottom sheet is skipped and only the dialog appears.
        val changeCount = objUtils.prefs.getInt("assigning_mode_change_count")
        if (changeCount >= AppConstants.retryCount) {
            showDialog()
        } else {
            sheet = ChangeOrderReceivingModeBottomSheet.newInstance()
            sheet?.notNull {
                setOrderModeListener(
                    object : ChangeOrderReceivingModeBottomSheet.OrderModeListener {
                        override fun onOrderModeSelected() {
                            showDialog()
                        }
                    }
                )
                show(fragmentManager, this@SwitchReceivingModeHelper.tag)
            }
        }
    }

    /**
     * Returns the built helper so a caller that skips `show` can still drive the dialog.
     */
    fun showDialog(): ClientConfig? {
        val dialogLabels = buildLabels()
        val callback = object : DialogListener {
            // The negative button reports here (ClientConfig.onNegativeClick) and closes the dialog.
            override fun onNegative(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onPositive(modeDialog: Dialog) {
                requestModeChange()
            }
        }

        // Dismiss-on-click is off so the positive button leaves the dialog up while the request
        // runs; `dismissSheets` closes it afterwards.
        dialogHelper = DialogUtils.showAssigningModeDialog(context, dialogLabels, callback)
            .setDismissOnClick(false)
            .build()
        dialog = dialogHelper?.show()
        return dialogHelper
    }

    private fun requestModeChange() {
        // Offline, nothing happens: no loading state and no message, and the dialog stays open.
        if (Utils.isNetworkAvailable(context).not()) {
            return
        }
        setLoading(true)
        // The target is the opposite of the cached mode, so a missing user detail requests
        // ASSIGNING.
        val input = UpdateOrderReceivingModeInput(
            orderReceivingMode = if (isAssigningMode) OrderReceivingMode.BIDDING else OrderReceivingMode.ASSIGNING
        )
        NetworkRequestHelper.execute(
            ApiClient.getGraphQlClient().mutation(UpdateOrderReceivingModeMutation(input))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    setLoading(false)
                    // Errors or missing data both count as failure.
                    if (!it.errors.isNullOrEmpty() || it.data == null) {
                        // The session-expiry path leaves the dialog and sheet open, while every
                        // other outcome closes them.
                        if (ApiErrorHelper.hasErrors(it.errors)) {
                            AppPrefs.handleSessionExpired(context)
                        } else {
                            DialogUtils.showErrorToast(
                                objUtils.context as? Activity?,
                                ApiErrorHelper.getErrorMessage(objUtils.context, it.errors)
                            )
                            dismissSheets()
                        }
                    } else {
                        // Counted only on success; this is the value `show` compares with the
                        // limit.
                        objUtils.prefs.getInt("assigning_mode_change_count")
                            .let { times ->
                                objUtils.prefs.putInt(
                                    "assigning_mode_change_count",
                                    times + 1
                                )
                            }
                        listener?.onSwitched()
                        dismissSheets()
                    }
                },
                {
                    // A transport error shows its message, or an empty one when there is none.
                    setLoading(false)
                    DialogUtils.showErrorToast(
                        objUtils.context as? Activity?,
                        it.message.orEmpty()
                    )
                    dismissSheets()
                },
            )
    }

    /**
     * Either may be null, for example when `showDialog` was called without `show`.
     */
    private fun dismissSheets() {
        dialog?.dismiss()
        sheet?.dismiss()

    }

    /**
     * The message names the direction: the "off" text while assigning, the "on" text otherwise.
     */
    private fun buildLabels(): ToggleAssigningModeLabels {
        return ToggleAssigningModeLabels(
            context.getString(R.string.btn_change_mode),
            context.getString(
                if (isAssigningMode) R.string.msg_to_change_assigning_mode_off
                else R.string.msg_to_change_assigning_mode_on
            )!!,
            context.getString(R.string.lbl_ok),
            context.getString(R.string.lbl_close)
        )
    }

    /**
     * Before `showDialog` has built the helper, only the flag changes.
     */
    fun setLoading(showHide: Boolean) {
        loading = showHide
        dialogHelper?.setLoading(showHide)
    }

    interface SwitchListener {
        fun onSwitched()
    }
}
