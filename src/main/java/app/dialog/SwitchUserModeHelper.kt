/*
 * Switches the account between buyer and courier roles by updating the user preference over REST.
 * `buildModeDialog` shows a confirmation dialog, or a penalty warning for a penalized courier, and
 * its positive button calls `switchMode` with the opposite role's key. Any HTTP response closes
 * the dialog. A success code rewrites the cached user detail and restarts the app, while other
 * codes show server-supplied warning labels through `showWarning` or a toast. Loading state is
 * shared through `setLoading`, which updates the flag, the dialog and the optional `onLoading`
 * callback, and the negative button checks it.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import network.ApiClient
import app.common.AppConstants
import app.common.Utils
import app.extensions.ifNull
import app.extensions.notNull
import app.graphql.BaseActivity
import sessionstate.PenaltyPopupState
import app.user.UserMode
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.ToggleUserModeLabels
import com.prilaria.bean.UserDetail
import com.prilaria.bean.UserPreferenceBean
import com.prilaria.dradelin.ChangeModeWarningWithActiveShiftDialog
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SwitchUserModeHelper(
    private val context: Context,
    private val objUtils: Utils,
) {
    /**
     * Assigned only in `showWarning`.
     */
    private lateinit var warningDialogHelper: ClientConfig
    private var modeDialogHelper: ClientConfig? = null
    private var modeDialog: Dialog? = null
    private var loading: Boolean = false
    /** Told each loading change, so a screen that starts the switch without the mode dialog learns it ended. */
    var onLoading: ((Boolean) -> Unit)? = null

    enum class StartScreen(private val value: String) {
        LISTING("listing"),
        WALK_THROUGH("walk_through"),
        MANUAL_BUYER_MODE("manual_buyer_mode"),
        NONE("none")
    }

    /**
     * The opposite of the current role: a buyer gets the courier key, and any other role gets the
     * buyer key.
     */
    private val modeKey: String
        get() = if (UserMode.BUYER == Utils.getUserRole()) UserMode.COURIER.value else
            UserMode.BUYER.value

    val modeLabel: String
        get() = context.getString(
            if (UserMode.BUYER == Utils.getUserRole()) R.string.lbl_customer_mode else R.string.lbl_courier_mode
        )

    /**
     * For a courier, LISTING once the walkthrough has been seen or any order is active; for
     * example not seen and 0 active orders gives WALK_THROUGH. Every other role gets LISTING.
     */
    val startScreen: StartScreen
        get() {
            return if (AppPrefs.isCourier()) {
                val isCourierWalkthroughViewed =
                    objUtils.prefs.getBoolean("courier_mode_walkthrough_shown")
                if (isCourierWalkthroughViewed || AppConstants.getUserDetail().user.activeOrdersCount != 0) {
                    StartScreen.LISTING
                } else {
                    StartScreen.WALK_THROUGH
                }
            } else {
                StartScreen.LISTING
            }
        }


    fun getContext() = context
    fun getModeDialog() = modeDialog
    fun getObjUtils() = objUtils
    fun isLoading() = loading

    fun saveUserMode() {
        objUtils.prefs.putString("user_mode",Utils.getUserRole(). toString())
    }

    fun switchMode(doRestart: Boolean, requiredMode: String) {
        if (Utils.isNetworkAvailable(context).not()) {
            return
        }
        setLoading(true)
        // The request body has a single "mode" entry.
        val params = mapOf(
            Pair("mode", requiredMode)
        )
        ApiClient.getApiService().updateUserPreferences(params)
            .enqueue(object : Callback<UserPreferenceBean?> {
                override fun onFailure(call: Call<UserPreferenceBean?>, t: Throwable) {
                    setLoading(false)
                    // On failure the mode dialog stays open so the user can retry.
                    DialogUtils.showDefaultErrorMessage(objUtils.context as? Activity)
                }

                override fun onResponse(
                    call: Call<UserPreferenceBean?>,
                    response: Response<UserPreferenceBean?>
                ) {
                    setLoading(false)
                    // Closed on every HTTP response, before the outcome is known.
                    modeDialog?.dismiss()
                    if (response.isSuccessful) {
                        response.body()?.notNull {
                            // Codes up to 300 count as success: 200 switches, while 400 goes to
                            // the warning branch.
                            if (code <= 300) {
                                // The cached user detail takes the new role and the user stays
                                // signed in, so the restart opens that mode's home.
                                AppConstants.getUserDetail()?.let { detail ->
                                    detail.user?.mode = UserMode.entries.first { it.value == requiredMode }
                                    AppConstants.setUserDetail(detail)
                                    objUtils.prefs.saveObject("user_model", detail)
                                }
                                if (requiredMode == UserMode.BUYER.value) {
                                    PrilariaApp.appComponents.analytics.logEvent(
                                        "SwitchUserModeHelper - switch to buyer mode"
                                    )
                                }
                                Utils.restartApp(context)
                            } else {
                                // Warning labels in the body become a warning dialog; without
                                // them, the body's message is toasted.
                                warning.notNull {
                                    showWarning(this)
                                }
                                warning.ifNull {
                                    DialogUtils.showErrorToast(objUtils.context as? Activity, this@notNull.message)
                                }

                            }
                        }.ifNull {
                            // A successful response with no body gets the default error.
                            DialogUtils.showDefaultErrorMessage(context as? Activity)
                        }
                    } else {
                        DialogUtils.showDefaultErrorMessage(context as? Activity)
                    }
                }
            })
    }

    fun setLoading(showHide: Boolean) {
        loading = showHide
        modeDialogHelper?.setLoading(showHide)
        onLoading?.invoke(showHide)
    }

    fun buildModeDialog(): ClientConfig? {
        // A courier whose penalty popup has been shown gets the active-shift warning instead; that
        // warning appears only when the context is a `BaseActivity`, and no dialog helper is
        // returned.
        if (Utils.getUserRole() == UserMode.COURIER
            && PenaltyPopupState.isPenaltyShown
        ) {
            (context as? BaseActivity)?.let {
                ChangeModeWarningWithActiveShiftDialog().show(it.supportFragmentManager, ChangeModeWarningWithActiveShiftDialog::class.simpleName)
            }
            return null
        }

        // The labels describe the target mode, so a courier sees the buyer labels; they come from
        // the `HomeActivity` instance, and when they are missing no dialog is built.
        val labels = if (Utils.getUserRole() == UserMode.COURIER)
            HomeActivity.getInstance().popupLabels.buyerModeLabels
        else
            HomeActivity.getInstance().popupLabels.courierModeLabels

        if (labels == null) {
            return null
        }

        val callback = object : DialogListener {
            override fun onNegative(dialog: Dialog?) {
                // Ignored while a switch request is in flight, so the dialog cannot be closed
                // mid-request.
                if (isLoading().not()) {
                    dialog?.dismiss()
                }
            }

            override fun onPositive(modeDialog: Dialog) {
                switchMode(true,modeKey)
            }
        }

        modeDialogHelper = DialogUtils.buildUserModeDialog(context,labels,callback)
            .setDismissOnClick(false)
            .build()
        modeDialog = modeDialogHelper?.show()

        return modeDialogHelper
    }

    fun showWarning(labels: ToggleUserModeLabels) {
        // Its action broadcasts a tab-select request, leaving the tab choice to whichever receiver
        // handles it.
        val listener = DialogListener {
            val extras = Bundle()
            // The tab to select (TAB_INDEX, as HomeActivity reads it): 1, the orders, for an active order, else 0.
            extras.putInt(AppConstants.TAB_INDEX,if (labels.isActiveOrder) 1 else 0)
            objUtils.broadcastWithExtras("broadcast_select_Tab",extras)
        }
        warningDialogHelper = DialogUtils.showUserModeDialog(context,labels,listener).build()
        warningDialogHelper.show()
    }
}
