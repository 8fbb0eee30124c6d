/*
 * Turns an Alert into a popup and shows it. show reads the alert's texts, icon and first two
 * buttons on Dispatchers.Default, then switches to the main thread, where configureDialog builds a
 * ClientConfig. The first button's click goes through runNavigationClick, which calls the
 * navigation callback and, for a "navigate" action with an order id, dispatches PendingCallbacks
 * for the non-M4B flow. The second button's click goes through runActionClick to the action
 * callback. Each listener method runs its action and only then dismisses the dialog.
 */
package app.menu

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import app.common.OrderFlow
import app.common.dpToPx
import app.dialog.ClientConfig
import app.dialog.DialogListener
import app.order2.PendingCallbacks
import com.prilaria.R
import com.prilaria.bean.alerts.Alert
import com.prilaria.bean.alerts.Button
import com.prilaria.bean.alerts.ButtonAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows duplicate-order popups built from an [Alert].
 */
class DuplicateOrderPopupHelper(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Each button is configured only when its text is non-null, so an alert with one button gets
     * one button. The dialog is set non-cancelable, with dismiss-on-click off, and the listener
     * below calls dismiss itself.
     */
    @Suppress("LongParameterList")
    private fun configureDialog(
        message: String,
        title: String,
        iconLogoURL: String,
        iconWidthHeight: Pair<Int, Int>,
        positiveText: String?,
        negativeText: String?,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
    ): ClientConfig {
        val dialogBuilder = ClientConfig.Builder.create(context)
            .setMessage(message)
            .setTitle(title)
            .setIconUrl(iconLogoURL)
            .setAllCaps(false)
            .setCancelable(false)
            .setDismissOnClick(false)
            .setIconSize(iconWidthHeight)
            .setScaleType(ImageView.ScaleType.FIT_XY)

        positiveText?.let {
            dialogBuilder
                .setPositiveText(it)
                .setPositiveTextColorRes(R.color.primary_action)
                .setPositiveTextSize(18.0f)
        }
        negativeText?.let {
            dialogBuilder
                .setNegativeText(it)
                .setNegativeTextColorRes(R.color.secondary_color)
                .setNegativeTextSize(18.0f)
        }

        return dialogBuilder
            .setListener(object : DialogListener {
                override fun onPositive(dialog: Dialog) {
                    positiveAction()
                    dialog.dismiss()
                }

                // The built dialog reports its second button here.
                override fun onNegative(dialog: Dialog) {
                    negativeAction()
                    dialog.dismiss()
                }
            }).build()
    }

    /**
     * The callback runs only when both the action and the callback are present; otherwise the
     * click just dismisses the dialog.
     */
    private fun runActionClick(action: ButtonAction?, onActionClick: ((ButtonAction) -> Unit)?) {
        if (action == null || onActionClick == null) return
        onActionClick(action)
    }

    /**
     * The dispatch does not depend on the callback. It needs the type to be exactly "navigate" and
     * a non-null orderId; e.g. a "navigate" action with a null orderId stops right after the
     * callback.
     */
    private fun runNavigationClick(action: ButtonAction?, onNavigationClick: ((ButtonAction) -> Unit)?) {
        if (action == null) return
        onNavigationClick?.invoke(action)
        if (action.type != "navigate") return
        val orderId = action.orderId ?: return
        PendingCallbacks(orderId, OrderFlow.NON_M4B_ORDER_FLOW).dispatch()
    }

    /**
     * Shows the duplicate-order popup for [alert] on the main thread. The first button is the
     * positive action, the second one the negative action.
     */
    fun show(
        alert: Alert,
        onNavigationClick: ((ButtonAction) -> Unit)? = null,
        onActionClick: ((ButtonAction) -> Unit)? = null,
    ) {
        coroutineScope.launch(Dispatchers.Default) {
            val message = alert.body.text
            val title = alert.title.text
            val logoUrl = alert.icon.url
            // Icon width and height are converted from dp to pixels before being used as the icon
            // size.
            val logoWh = Pair(alert.icon.width.dpToPx(), alert.icon.height.dpToPx())
            val buttons: List<Button> = alert.buttons
            // getOrNull gives null text and action for a missing button, so alerts with zero or
            // one button do not throw here.
            val positiveButton = buttons.getOrNull(0)
            val negativeButton = buttons.getOrNull(1)
            val positiveText = positiveButton?.text
            val positiveAction = positiveButton?.action
            val negativeText = negativeButton?.text
            val negativeAction = negativeButton?.action

            withContext(Dispatchers.Main) {
                // Message, title and icon URL are asserted non-null, so a null in any of them
                // throws inside the coroutine and no dialog is shown.
                configureDialog(
                    message = message!!,
                    title = title!!,
                    iconLogoURL = logoUrl!!,
                    iconWidthHeight = logoWh,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    positiveAction = { runNavigationClick(positiveAction, onNavigationClick) },
                    negativeAction = { runActionClick(negativeAction, onActionClick) },
                ).show()
            }
        }
    }
}
