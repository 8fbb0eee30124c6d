/*
 * Manages a chat screen's order option menu. It shows the menu from `menuItems`, then either calls
 * a listener callback straight away or first opens a confirmation dialog for cancel, withdraw and
 * change courier. A confirmation result or a `showReasonSheet` call fills the shared `reasons`
 * list and opens a reason dialog or bottom sheet. The position the user picks is read back from
 * that same list, so the list must be filled before `onReasonSelected` runs. `OrderMenuData` holds
 * the order fields the menu needs and is built from either a GraphQL order query or a chat init
 * model.
 */
package com.prilaria.chat

import app.analytics.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.prilaria.R
import com.prilaria.bean.CancelReasonBean
import com.prilaria.bean.CancelReasonMainBean
import com.prilaria.bean.ChatInitModel
import com.prilaria.bean.OptionMenuItemsBean
import com.prilaria.bean.OrderReasonBean
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.location.LocationRequestData
import com.prilaria.reasondialog.ShowReasonDialogFragment
import com.prilaria.utils.AppPrefs
import app.common.Utils
import app.common.tryOrDefault
import app.extensions.notNull
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus

/**
 * Acts as the listener for both the menu dialog and the confirmation dialog, and hands every user
 * decision on to `listener`.
 */
class ChatOptionMenuController(
    mContext: Context,
    data: OrderMenuData,
    supportFragmentManager: FragmentManager,
    private val objUtils: Utils,
    val listener: ChatOptionMenuListener
) : ChatOptionMenuDialogFragment.OptionListener,
    ChatOptionMenuConfirmationDialogFragment.ConfirmationListener {

    private val context: Context = mContext
    private var menuData: OrderMenuData = data
    /**
     * Holds the confirmation dialog shown most recently. `dismissConfirmation` uses it, and so
     * does the goods delivered action, which reads its offline checkbox.
     */
    private var confirmationFragment: ChatOptionMenuConfirmationDialogFragment? = null

    private val fragmentManager = supportFragmentManager
    /**
     * Reason list shared by every reason dialog and sheet. It is cleared and refilled before each
     * one is shown, so an index from the dialog on screen maps onto the list it was built from.
     */
    private var reasons = ArrayList<CancelReasonBean>()
    private var progressDialog = AnalyticsTracker(objUtils.context)
    /**
     * At construction this is the very list held by `data.menu`, so removals made by
     * `hideMenuItem` also show up in that list.
     */
    private var menuItems: ArrayList<OptionMenuItemsBean> = data.menu
    /**
     * Selector value that makes `showReasonSheet` open the reject offer sheet instead of a reason
     * dialog.
     */
    private val rejectOfferReasonType = 4
    private var isSelfBuyer = data.buyerId.equals(AppPrefs.getUserId(), ignoreCase = true)

    /**
     * Callbacks for menu outcomes. Methods with a default empty body are optional for
     * implementers.
     */
    interface ChatOptionMenuListener {
        fun onPackagePickedUp()
        fun onGoodsDelivered() {}
        fun onIssueBill()
        fun onRateCourier()
        fun onStartTracking()
        fun onStopTracking()
        fun onMarkDelivered(shouldGoOffline: Boolean)
        // `handleMenuAction` passes the pairs (0, 4) for cancel, (1, 2) for withdraw and (2, 1)
        // for change courier, with `needProgress` always true.
        fun onConfirmOrderAction(isForCancelWithdrawOrCourier: Int, type: Int, needProgress: Boolean)
        fun onCancelWithdrawRequest(isForCancelWithdrawOrCourier: Int) {}
        // Called by `onConfirmed` before any reason dialog is opened.
        fun onReasonDialogResult(actionId: Int, whichReason: Int, mCancelReasonMainBean: CancelReasonMainBean?)
        fun onFileComplaint(any: Any?) {}
        fun onCancelOrderDismissed(dialog: Dialog) {}
        fun onChangeCourierReason(reasonBean: CancelReasonBean) {}
        fun onWithdrawReasonSelected(reasonBean: CancelReasonBean) {}
        fun onRejectOfferDismissed(dialog: Dialog) {}
        fun onChoosePhoto() {}
        fun onShareLocation(data: LocationRequestData) {}
        fun onCancelReasonSelected(reasonBean: CancelReasonBean) {}
        fun onReportReason(reason: String) {}
        fun onRouteClicked() {}
    }

    /**
     * Skips the confirmation step that `onOptionSelected` puts in front of cancel, withdraw and
     * change courier.
     */
    override fun onActionSelected(actionId: Int) = handleMenuAction(actionId)

    /**
     * Cancel, change courier and withdraw open a confirmation dialog first. Goods delivered calls
     * `onGoodsDelivered` here, not the `onMarkDelivered` path in `handleMenuAction`.
     */
    override fun onOptionSelected(actionId: Int) {
        when (actionId) {
            R.id.action_cancel_order, R.id.action_change_courier,
            R.id.action_withdraw_order -> showConfirmation(actionId)
            R.id.action_goods_delivered -> listener.onGoodsDelivered()
            else -> handleMenuAction(actionId)
        }
    }

    /**
     * Forwards the result, then rebuilds `reasons` and picks the dialog text by `whichReason`: 0
     * delete, 1 withdraw, 2 change courier, 3 report. If the bean or its reasons are null,
     * `reasons` stays empty and no dialog opens. Any other `whichReason` fills the list but shows
     * nothing.
     */
    override fun onConfirmed(actionId: Int, whichReason: Int, mCancelReasonMainBean: CancelReasonMainBean?) {
        listener.onReasonDialogResult(actionId, whichReason, mCancelReasonMainBean)
        // Clearing first keeps reasons from an earlier confirmation from staying at positions the
        // new dialog will index.
        this@ChatOptionMenuController.reasons.clear()
        mCancelReasonMainBean?.reasons?.let {
            this@ChatOptionMenuController.reasons.addAll(it)
            when (whichReason) {
                // For example, `whichReason` 0 builds a dialog with the delete order title,
                // question and button, and passes 0 along so that a pick comes back to
                // `onReasonSelected` as a cancel reason.
                0 -> showOrderReasonDialog(
                    OrderReasonBean(
                        this@ChatOptionMenuController.reasons, whichReason,
                        getString(R.string.lbl_delete_order),
                        getString(R.string.masg_ask_to_delete_order),
                        getString(R.string.lbl_delete),
                        getString(R.string.lbl_dg_title_cancel)
                    )
                )

                1 -> showOrderReasonDialog(
                    OrderReasonBean(
                        this@ChatOptionMenuController.reasons, whichReason,
                        getString(R.string.lbl_withdraw),
                        getString(R.string.masg_ask_to_withdraw_order),
                        getString(R.string.lbl_withdraw),
                        getString(R.string.lbl_dg_title_cancel)
                    )
                )

                2 -> showOrderReasonDialog(
                    OrderReasonBean(
                        this@ChatOptionMenuController.reasons, whichReason,
                        getString(R.string.lbl_change_courier),
                        getString(R.string.masg_ask_to_change_courier),
                        getString(R.string.lbl_change_courier),
                        getString(R.string.lbl_dg_title_cancel)
                    )
                )

                3 -> showOrderReasonDialog(
                    OrderReasonBean(
                        this@ChatOptionMenuController.reasons, whichReason,
                        getString(R.string.lbl_report_inappropriate),
                        getString(R.string.lbl_choose_reason_for_report),
                        getString(R.string.btn_submit),
                        getString(R.string.lbl_dg_title_cancel)
                    )
                )
            }
        }
    }

    /**
     * Only passes the selector on to the listener; the stored reasons and the confirmation
     * fragment are left as they are.
     */
    fun onConfirmationCancelled(isForCancelWithdrawOrCourier: Int) {
        listener.onCancelWithdrawRequest(isForCancelWithdrawOrCourier)
    }

    override fun onCancel() {}

    /**
     * Maps the dialog's selector to a listener call, using `selectedPos` as an index into
     * `reasons`. A position outside the list throws. Selector 3 sends only the reason code, or an
     * empty string when the code is null. Other selectors, 4 included, do nothing.
     */
    fun onReasonSelected(isForCancelWithdrawOrCourier: Int, selectedPos: Int) {
        when (isForCancelWithdrawOrCourier) {
            0 -> listener.onCancelReasonSelected(reasons[selectedPos])
            1 -> listener.onWithdrawReasonSelected(reasons[selectedPos])
            2 -> listener.onChangeCourierReason(reasons[selectedPos])
            3 -> listener.onReportReason(reasons[selectedPos].code ?: "")
        }
    }

    /**
     * Passes the live `menuItems` list, so the dialog shows whatever items remain after earlier
     * `hideMenuItem` calls.
     */
    fun showMenuDialog() {
        val dialog = ChatOptionMenuDialogFragment.newInstance(menuItems)
        dialog.setListener(this)
        dialog.show(fragmentManager, "ChatOptionMenuDialogFragment")
    }

    /**
     * Replaces the contents of the existing `menuItems` list in place rather than assigning a new
     * list, so the list object stays the same.
     */
    fun updateMenuData(mData: OrderMenuData) {
        menuData = mData
        menuItems.clear()
        menuItems.addAll(menuData.menu)
    }

    /**
     * An item counts as visible only while an entry with that `intId` is still in `menuItems`.
     */
    fun isMenuItemVisible(id: Int): Boolean {
        return menuItems.any { it.intId == id }
    }

    /**
     * Builds a new dialog on each call and overwrites the stored reference; an earlier dialog is
     * not dismissed here.
     */
    fun showConfirmation(actionId: Int) {
        confirmationFragment =
            ChatOptionMenuConfirmationDialogFragment.newInstance(
                actionId,
                menuData.orderId
            )
        confirmationFragment?.notNull { showConfirmationDialog(this) }
    }

    fun dismissConfirmation() {
        confirmationFragment?.dismiss()
    }

    /**
     * Resolves strings through `objUtils.context`, not the `context` passed to the constructor.
     */
    fun getString(id: Int): String = objUtils.context.resources.getString(id)

    /**
     * Removes only the first matching item, and only when `isShow` is false. Hidden items are
     * never added back here. The `break` right after `remove` ends the loop before the iterator is
     * used again, which would otherwise throw `ConcurrentModificationException`.
     */
    fun hideMenuItem(id: Int, isShow: Boolean) {
        for (bean in menuItems) {
            if (id == bean.intId) {
                if (!isShow)
                    menuItems.remove(bean)
                break
            }
        }
    }

    /**
     * Returns the title of the first item with that id, or an empty string when the item is
     * missing or has no title.
     */
    private fun getMenuItemTitle(action: Int): String = menuItems
        .firstOrNull { it.intId == action }
        ?.title ?: ""

    /**
     * Share location, start tracking, file complaint, cancel, withdraw and change courier do
     * nothing when there is no network. Unknown ids are ignored as well.
     */
    fun handleMenuAction(id: Int) {
        when (id) {
            R.id.action_share_location -> if (Utils.isNetworkAvailable(context)) {
                val data = LocationRequestData.Builder()
                    .setTitle(getString(R.string.menu_share_location))
                    .setSubmitBtnText(getString(R.string.lbl_use_selected_location))
                    .setHideSaveForLaterCheckbox(true)
                    .build()
                listener.onShareLocation(data)
            }

            R.id.action_Choose_Photo -> listener.onChoosePhoto()

            R.id.action_route -> listener.onRouteClicked()

            R.id.action_start_tracking ->
                if (Utils.isNetworkAvailable(context)) {
                    Utils.runSafely { runStartTracking() }
                }

            R.id.action_package_pickedup -> listener.onPackagePickedUp()

            R.id.action_issue_bill -> listener.onIssueBill()
            R.id.action_rate_the_courier -> listener.onRateCourier()

            R.id.action_file_a_compaint -> if (Utils.isNetworkAvailable(context)) {
                listener.onFileComplaint(null)
            }

            R.id.action_cancel_order -> if (Utils.isNetworkAvailable(context)) {
                listener.onConfirmOrderAction(0, 4, true)
            }
            R.id.action_withdraw_order -> if (Utils.isNetworkAvailable(context)) {
                listener.onConfirmOrderAction(1, 2, true)
            }
            R.id.action_change_courier -> if (Utils.isNetworkAvailable(context)) {
                listener.onConfirmOrderAction(2, 1, true)
            }
            // Reads the offline checkbox of the last confirmation dialog, or false if none has
            // been shown yet.
            R.id.action_goods_delivered -> listener.onMarkDelivered(
                confirmationFragment?.isOfflineChecked() ?: false
            )
        }
    }

    /**
     * Making the dialog non-cancelable means it closes only through its own confirm or cancel
     * handling, not by back press or an outside tap.
     */
    private fun showConfirmationDialog(dialog: ChatOptionMenuConfirmationDialogFragment) {
        dialog.isCancelable = false
        dialog.setConfirmationListener(this)
        dialog.show(fragmentManager, "ChatOptionMenuConfirmationDialogFragment")
    }

    /**
     * If the item is missing, its title is empty and neither callback runs. Any title other than
     * the start tracking string, compared without case, counts as stop. For example, a title of
     * "Stop tracking" calls `onStopTracking`.
     */
    private fun runStartTracking() {
        // The menu item's current title tells whether tracking is to be started or stopped
        val menuItemTitle = getMenuItemTitle(R.id.action_start_tracking)
        if (!TextUtils.isEmpty(menuItemTitle)) {
            if (menuItemTitle.equals(getString(R.string.menu_start_tracking), ignoreCase = true)) {
                listener.onStartTracking()
            } else {
                listener.onStopTracking()
            }
        }
    }

    /**
     * The sheet's show callback passes its `Dialog` on to the listener's `onRejectOfferDismissed`.
     */
    private fun showRejectOfferSheet(bean: CancelReasonMainBean) {
        RejectOfferReasonBottomSheet.newInstance(bean, true).apply {
            setShowListener(object : RejectOfferReasonBottomSheet.OnSheetShowListener {
                override fun onSheetShow(dialog: Dialog) {
                    listener.onRejectOfferDismissed(dialog)
                }
            })
        }.show(fragmentManager, "RejectOfferReason")
    }

    /**
     * Refills `reasons` from the bean, then picks the UI by selector: 0 opens the cancel order
     * sheet, 1 to 3 open a reason dialog with withdraw, change courier or report text, and 4 opens
     * the reject offer sheet. If `reasons` is null, nothing is shown and the list stays empty.
     */
    fun showReasonSheet(
        mCancelReasonMainBean: CancelReasonMainBean,
        isForCancelWithdrawOrCourier: Int
    ) {
        reasons.clear()
        mCancelReasonMainBean.reasons?.let {
            reasons.addAll(it)
            when {
                isForCancelWithdrawOrCourier == 0 -> showCancelOrderSheet(mCancelReasonMainBean)

                isForCancelWithdrawOrCourier == 1 -> showOrderReasonDialog(
                    OrderReasonBean(
                        reasons, isForCancelWithdrawOrCourier,
                        getString(R.string.lbl_withdraw),
                        getString(R.string.masg_ask_to_withdraw_order),
                        getString(R.string.lbl_withdraw),
                        getString(R.string.lbl_dg_title_cancel)
                    )
                )

                isForCancelWithdrawOrCourier == 2 -> showOrderReasonDialog(
                    OrderReasonBean(
                        reasons,
                        isForCancelWithdrawOrCourier,
                        getString(R.string.lbl_change_courier),
                        getString(R.string.masg_ask_to_change_courier),
                        getString(R.string.lbl_change_courier),
                        getString(R.string.lbl_dg_title_cancel)
                    )
                )

                isForCancelWithdrawOrCourier == 3 -> showOrderReasonDialog(
                    OrderReasonBean(
                        reasons,
                        isForCancelWithdrawOrCourier,
                        getString(R.string.lbl_report_inappropriate),
                        getString(R.string.lbl_choose_reason_for_report),
                        getString(R.string.btn_submit),
                        getString(R.string.lbl_dg_title_cancel)
                    )
                )

                isForCancelWithdrawOrCourier == rejectOfferReasonType -> showRejectOfferSheet(
                    mCancelReasonMainBean
                )
            }
        }
    }

    /**
     * The dialog is non-cancelable and reports the user's pick to `onReasonSelected`, which reads
     * the chosen position from the shared `reasons` list.
     */
    private fun showOrderReasonDialog(bean: OrderReasonBean) {
        ShowReasonDialogFragment.newInstance(bean).apply {
            isCancelable = false
            setOnReasonSelectedListener(this@ChatOptionMenuController::onReasonSelected)
        }.show(fragmentManager, "ShowReasonDialogFragment")
    }

    /**
     * The sheet gets the whole bean rather than the `reasons` list, and its show callback hands
     * its `Dialog` to `onCancelOrderDismissed`.
     */
    private fun showCancelOrderSheet(bean: CancelReasonMainBean) {
        CancelOrderReasonsBottomSheet.newInstance(bean).apply {
            setShowListener(object : CancelOrderReasonsBottomSheet.ShowListener {
                override fun onShow(dialog: Dialog) {
                    this@ChatOptionMenuController.listener.onCancelOrderDismissed(dialog)
                }
            })
        }.show(fragmentManager, "CancelOrderReasonsBottomSheet")
    }

    /**
     * The constructor is private, so instances come only from the two factory methods below.
     */
    class OrderMenuData private constructor(
        val orderId: String,
        val buyerId: String,
        val courierId: String,
        val menu: ArrayList<OptionMenuItemsBean>,
        val shopNameEn: String,
        val shopId: String,
        val shouldLogCancelEvent: Boolean,
        val status: String,
        val orderStatusEn: String,
        val offerReceivedAt: Long,
        val serviceId: Int,
        val serviceName: String,
        val mainCatId: Int,
        val mainCatName: String
    ) {
        companion object OrderMenuDataFactory {

            /**
             * True only when `digitalServiceOrder` is explicitly false (null fails), `isMenuOrder`
             * is true, and the status is `ACCEPTED` or `READY`.
             */
            private fun isEligibleForMenu(
                orderDetails: CaltaVanDetailsQuery.Data2,
                isMenuOrder: Boolean,
                status: OrderStatus?
            ) =
                (orderDetails.order?.details?.digitalServiceOrder == false) &&
                        isMenuOrder && (status == OrderStatus.ACCEPTED || status == OrderStatus.READY)

            /**
             * Every missing nested field falls back to an empty string or 0, so a sparse query
             * result still yields an instance.
             */
            fun fromOrderDetails(
                isMenuOrder: Boolean,
                menu: ArrayList<OptionMenuItemsBean>,
                orderDetails: CaltaVanDetailsQuery.Data2,
            ): OrderMenuData {
                val postCheckoutValues = orderDetails.order
                val details = postCheckoutValues?.details
                val status = details?.m4bOrderDetails?.status
                // If evaluating eligibility throws, the flag falls back to false.
                val shouldLogCancelEvent = tryOrDefault({
                    isEligibleForMenu(orderDetails, isMenuOrder, status)
                }, false)
                // `status` and `orderStatusEn` are both taken from the same order status label
                // here.
                return OrderMenuData(
                    orderId = postCheckoutValues?.orderId ?: "",
                    buyerId = details?.buyer?.id ?: "",
                    courierId = details?.courier?.id ?: "",
                    shopNameEn = details?.shop?.nameEn ?: "",
                    shopId = details?.shop?.shopId ?: "",
                    menu = menu,
                    shouldLogCancelEvent = shouldLogCancelEvent,
                    status = orderDetails.labels.order?.orderStatus.orEmpty(),
                    orderStatusEn = orderDetails.labels.order?.orderStatus.orEmpty(),
                    offerReceivedAt = (details?.selectedOffer?.receivedAt ?: "0").toLong(),
                    serviceId = details?.analyticsData?.serviceType?.serviceId?.toInt() ?: 0,
                    serviceName = details?.analyticsData?.serviceType?.serviceName ?: "",
                    mainCatId = details?.analyticsData?.mainCategory?.id?.toInt() ?: 0,
                    mainCatName = details?.analyticsData?.mainCategory?.name ?: ""
                )
            }

            /**
             * Copies values straight from the model's getters without defaults, and uses its
             * `menuOptions` list as the menu.
             */
            fun fromChatInit(orderDetails: ChatInitModel): OrderMenuData {
                val orderId = orderDetails.order.getiOrderId()
                val buyerId = orderDetails.order.getiBuyerId()
                val courierId = orderDetails.order.getiCourierId()
                val menuOptions = orderDetails.menuOptions
                val shopNameEn = orderDetails.order.getvEnShopName()
                val shopId = orderDetails.order.getvShopId()
                val shouldLogCancelEvent = orderDetails.shouldLogCancelEvent()
                val orderStatus = orderDetails.orderStatus
                val orderStatusEn =
                    orderDetails.order.orderStatusInEnglish
                val offerReceivedAt = orderDetails.orderOffer.getOffer_received_at()

                val serviceId = orderDetails.order.analyticsData.getServiceId()
                val serviceName = orderDetails.order.analyticsData.getServiceName()
                val mainCatId = orderDetails.order.analyticsData.getMainCategoryId()
                val mainCatName = orderDetails.order.analyticsData.getMainCategoryName()


                return OrderMenuData(
                    orderId, buyerId, courierId, menuOptions,
                    shopNameEn, shopId, shouldLogCancelEvent, orderStatus, orderStatusEn,
                    offerReceivedAt, serviceId, serviceName, mainCatId, mainCatName
                )
            }
        }
    }

}
