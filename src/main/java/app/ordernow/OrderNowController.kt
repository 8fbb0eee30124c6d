/*
 * Runs the order bar at the foot of a shop's menu screen. It shows the item count and total,
 * colours the order button by whether ordering is possible, and adds optional inserts for free
 * delivery, gold bar and true menu price promotions. A host first hands it a MenuController
 * through setOrderItem or one of its bind wrappers, and most later paths reach that controller
 * with !!. updateOrderNow is the main entry after a cart change: it restyles the button, refreshes
 * the write-order layout and the inserts, then makes the bar visible. Each time the bar settles at
 * a new height, that height goes to the controller's action listener, and reset sends zero.
 */
package app.ordernow

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import com.prilaria.R
import com.prilaria.bean.PrilariaBlackHash
import com.prilaria.bean.PromotionType
import com.prilaria.bean.dialog.FirstBtn
import com.prilaria.bean.dialog.Popup
import com.prilaria.bean.dialog.SecondBtn
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.binding.OrderNowMenuBinding
import app.common.AppConstants
import app.common.Utils
import app.common.ViewLayoutWaiter
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.menu.MenuLayoutMode
import injection.AbTestManager
import menu.MenuController
import app.common.ViewUtils
import subscription.DeliveryFeeView

/**
 * The init block wires the three click targets and hides the bar, so nothing shows until a
 * controller is bound and a show path runs.
 */
class OrderNowController(
    private val binding: OrderNowMenuBinding, private val abTestManager: AbTestManager
) {

    /**
     * Of these values, only NON_M4B_WITH_MENU is tested in this class: it makes menuButton visible
     * in updateNonM4BOrderVisibility.
     */
    enum class SourceType {
        MENU_LIST, GROCERY, NON_M4B_WITH_MENU, NON_M4B_WITH_OUT_MENU, NONE
    }

    /**
     * GROCERY lets updateOrderNow apply the notes layout even while isWriteOrderOnly holds.
     * SERVICE_DETAIL is the default everywhere.
     */
    enum class NavigatedFrom { SERVICE_DETAIL, GROCERY }

    private val context = binding.root.context

    private val utils = Utils(context)

    /**
     * Stays null until setOrderItem runs. reset and isWriteOrderOnly check for null, while the
     * click handlers and update paths dereference it with !!.
     */
    private var orderNowItem: MenuController? = null
    /**
     * Last height sent to the host. A report is made only when the height changes. For example,
     * from 0 a pass measuring 180 reports 180, and a later pass at 180 reports nothing. Setting it
     * to 0 forces the next pass to report.
     */
    private var measuredHeight: Int = 0

    var isWriteOrderSelected: Boolean = false
        set(value) {
            field = value
        }
    private var navigatedFrom = NavigatedFrom.SERVICE_DETAIL

    /**
     * Holds the layout's constraints as first inflated. refreshWriteOrderLayout reapplies it to
     * undo the start constraint cleared in the write-order case.
     */
    private val constraintSet = ConstraintSet()
    private val app = context.applicationContext as PrilariaApp

    private var sourceType = SourceType.NON_M4B_WITH_OUT_MENU
    /**
     * setOrderItem overwrites this with the shop's criteria, or 0.0 when there is none, so this
     * starting value holds only until a controller is bound.
     */
    private var freeDeliveryThreshold = 1000.0

    val isOrderNowVisible: Boolean
        get() = binding.orderNowLayout.visibility == View.VISIBLE

    /**
     * The holders wrap their insert roots on first use, which comes from the promotion, fee and
     * notes paths.
     */
    private val freeDeliveryView by lazy { createFreeDeliveryView() }
    private val cartPromotionView by lazy { createCartPromotionView() }
    private val trueMenuPriceView by lazy { createTrueMenuPriceView() }

    init {
        // Cloned before anything else touches the layout, so the snapshot holds the untouched
        // constraints.
        constraintSet.clone(binding.orderNowLayout)
        binding.apply {
            orderNowCard.setOnClickListener { onOrderNowClick(it) }
            menuButton.setOnClickListener { onWriteOrderClick(it) }
            orderNowButton.setOnClickListener { onHelpClick(it) }
        }
        // orderNowItem is still null here, so reset only hides the layouts and reports no height.
        reset()
    }

    /**
     * The callback runs after layout, so measuredHeight is final by then. The controller must be
     * bound by the time it fires.
     */
    private fun observeLayoutHeight() {
        ViewLayoutWaiter(binding.orderNowLayout).whenLaidOut(object :
            ViewLayoutWaiter.LayoutReadyCallback {
            override fun onReady() {
                if (measuredHeight != binding.orderNowLayout.measuredHeight) {
                    measuredHeight = binding.orderNowLayout.measuredHeight
                    orderNowItem!!.getActionListener().onHeightMeasured(measuredHeight)
                }
            }
        })
    }

    private fun showWriteOrderDialog() {
        val listener: DialogListener = object : DialogListener {

            // With no network the choice does nothing and the dialog's own handling decides what
            // follows.
            override fun onPositive(dialog: Dialog) {
                // Records a menu-only choice and tells the host, then restyles the button. reset
                // then hides the bar and reports a height of 0.
                if (Utils.isNetworkAvailable(context)) {
                    orderNowItem!!.getOrderSettings().setUserSelectMenuOnly(true)
                    orderNowItem!!.getOrderSettings().setUserSelectWriteOrderOnly(false)
                    orderNowItem!!.getActionListener().onMenuOrderSelected()
                    updateOrderNowButton()
                    reset()
                }
            }

            // The second button picks the written order, and it switches the source type to
            // NON_M4B_WITH_MENU.
            override fun onNegative(dialog: Dialog) {
                // Sets the two flags the other way round from onPositive and skips the button
                // restyle before reset.
                if (Utils.isNetworkAvailable(context)) {
                    orderNowItem!!.getOrderSettings().setUserSelectWriteOrderOnly(true)
                    orderNowItem!!.getOrderSettings().setUserSelectMenuOnly(false)
                    orderNowItem!!.getActionListener().onWriteOrderSelected()
                    reset()
                    setSourceType(SourceType.NON_M4B_WITH_MENU)
                }
            }
        }
        // The popup text is read from the order settings at the moment the dialog opens.
        DialogUtils.showPopupDialog(
            context, false, true, buildPopup(), listener
        )
    }

    // The shop offers menu and text ordering, the cart is empty and the user has not picked either yet
    private val isWriteOrderOnly: Boolean
        get() {
            // Every check must pass. Once either user-select flag is set, this stays false. For
            // example, a MENU_AND_TEXT shop with 0 items and no choice yields true. Once an item
            // is added, updateOrderNow sets menu-only, and the value turns false.
            if (orderNowItem != null && orderNowItem!!.isMenuAvailable() && orderNowItem!!.getOrderSettings()
                    .getOrderType() == MenuLayoutMode.MENU_AND_TEXT.value && orderNowItem!!.getItemCount() == 0 && !orderNowItem!!.getOrderSettings()
                    .isUserSelectMenuOnly() && !orderNowItem!!.getOrderSettings().isUserSelectWriteOrderOnly
            ) return true
            return false
        }

    /**
     * Layout used while a promotion insert shows: a 12dp card top margin, a zero container bottom
     * margin, 20dp bottom padding, an opaque background and a visible divider.
     */
    private fun applyOrderNowLayout() = binding.apply {
        val cardParams = orderNowCard.layoutParams as ConstraintLayout.LayoutParams
        cardParams.topMargin = ViewUtils.dpToPx(12, context)
        orderNowCard.layoutParams = cardParams
        val containerParams = root.layoutParams as ViewGroup.MarginLayoutParams
        containerParams.bottomMargin = 0
        root.layoutParams = containerParams
        orderNowLayout.updatePadding(bottom = ViewUtils.dpToPx(20, context))
        orderNowLayout.setBackgroundColor(
            ContextCompat.getColor(context, R.color.foreground_color_1)
        )
        ViewUtils.setVisible(divider, true)
    }

    private fun updateGoldBarPromotion(
        itemCount: Int, price: Double, currency: String
    ) {
        // The insert is bound only when the cart has items and the shop has a gold bar promotion.
        // Otherwise it is hidden.
        if (itemCount > 0 && getCartPromotionView().hasGoldBarPromotion(orderNowItem!!.getShopDetails().getShop())) {
            // The layout changes before binding, because the insert adds height that
            // observeLayoutHeight then reports.
            applyOrderNowLayout()
            // Only the first promotion whose theme type is GOLD_BAR is bound.
            orderNowItem!!.getShopDetails().getShop().getPromotions()?.firstOrNull {
                it.discountOptions?.themeColors?.getPromotionType() == PromotionType.GOLD_BAR
            }?.let {
                getCartPromotionView().bindGoldBar(
                    price, currency, it, orderNowItem!!.getShopDetails().shopStaticLabels.goldBarLabels
                )
            }
            observeLayoutHeight()
        } else getCartPromotionView().hide()
    }

    /**
     * The card's enabled flag and alpha are reset first, so a disabled state from an earlier call
     * does not carry over. The button ends in one of three states: unavailable (greyed out, with a
     * notice card), available and allowed (green), or available but not allowed (green yet
     * disabled at 0.3 alpha).
     */
    @SuppressLint("SetTextI18n")
    private fun updateOrderNowButton() = binding.apply {
        orderNowCard.isEnabled = true
        orderNowLayout.alpha = 1f
        // A null or empty text keeps whatever writeOrderText already shows.
        orderNowItem!!.getOrderSettings().normalOrderText?.takeIf { it.isNotEmpty() }?.let {
            writeOrderText.text = it
        }

        // Nothing in this class shows these two views again once the flag has hidden them.
        if (abTestManager.isEnabled("hide_price_in_menu_screen_place_order_button")) {
            ViewUtils.hide(dividerView)
            ViewUtils.hide(amountText)
        }

        val primaryColor = ContextCompat.getColor(context, R.color.foreground_color_1)
        val secondaryColor = ContextCompat.getColor(context, R.color.secondary_action)
        val blackColor = ContextCompat.getColor(context, R.color.black)

        if (!orderNowItem!!.isOrderAvailable()) {
            orderNowCard.isEnabled = false
            val offWhiteColor = ContextCompat.getColor(context, R.color.background_color)
            val offBlackColor = ContextCompat.getColor(context, R.color.ternary_color)
            menuOrderLayout.setBackgroundColor(offWhiteColor)
            writeOrderLayout.setBackgroundColor(offWhiteColor)
            countText.backgroundTintList = ColorStateList.valueOf(offBlackColor)
            countText.setTextColor(offWhiteColor)
            orderNowMenuText.setTextColor(offBlackColor)
            writeOrderText.setTextColor(offBlackColor)
            amountText.setTextColor(offBlackColor)
            dividerView.setBackgroundColor(offBlackColor)
            ViewUtils.show(noCourierCard)
            penIcon.setImageResource(R.drawable.ic_write_order_disable)
            // The notice reads out of working hours when the controller says so. Any other
            // unavailable case reads store offline.
            if (orderNowItem!!.isOutOfWorkingHours()) {
                noCourierText.text = context.getString(R.string.lbl_out_of_working_hours)
            } else {
                noCourierText.text = context.getString(R.string.lbl_store_offline)
            }
            noCourierText.setTextColor(primaryColor)
            noCourierText.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.discount_and_alert_action)
            )
        } else {
            ViewUtils.hide(noCourierCard)
            val offGreenColor = ContextCompat.getColor(context, R.color.primary_action)
            menuOrderLayout.setBackgroundColor(offGreenColor)
            writeOrderLayout.setBackgroundColor(secondaryColor)
            penIcon.setImageResource(R.drawable.ic_write_order)
            writeOrderText.setTextColor(blackColor)
            countText.backgroundTintList = ColorStateList.valueOf(primaryColor)
            countText.setTextColor(offGreenColor)
            orderNowMenuText.setTextColor(primaryColor)
            amountText.setTextColor(primaryColor)
            dividerView.setBackgroundColor(primaryColor)
        }

        // Here the colours stay in their available state, but the card ignores clicks and the
        // whole bar fades.
        if (orderNowItem!!.isOrderAvailable() && !orderNowItem!!.getShopDetails()
                .getAllowOrder()
        ) {
            orderNowCard.isEnabled = false
            orderNowLayout.alpha = 0.3f
        }
        observeLayoutHeight()
    }

    /**
     * Works the same way as the gold bar. The early return keeps a bound insert from being hidden
     * by the call below it.
     */
    private fun updateTrueMenuPrice(count: Int) {
        if (count > 0 && getTrueMenuPriceView().hasTrueMenuPrice(orderNowItem!!.getShopDetails().getShop())) {
            applyOrderNowLayout()
            orderNowItem!!.getShopDetails().getShop().getPromotions()?.firstOrNull {
                it.discountOptions?.themeColors?.getPromotionType() == PromotionType.TRUE_MENU_PRICE
            }?.let {
                getTrueMenuPriceView().bindTrueMenuPrice(it, orderNowItem!!.getShopDetails().shopStaticLabels.trueMenuPriceDetail)
            }
            observeLayoutHeight()
            return
        }
        getTrueMenuPriceView().hideTmpIns()
    }

    private fun applyNotesLayout(hasNotes: Boolean, navigatedTo: NavigatedFrom) = binding.apply {
        // With notes on, the bar gets 20dp padding, a foreground_color_3 background, a 12dp card
        // top margin and no bottom margin. With notes off, it gets 40dp padding, a transparent
        // background, no top margin and a 20dp bottom margin.
        val padding = if (hasNotes) ViewUtils.dpToPx(20, context) else ViewUtils.dpToPx(40, context)
        val color = if (hasNotes) R.color.foreground_color_3 else R.color.transparent
        val topMargin = if (hasNotes) ViewUtils.dpToPx(12, context) else 0
        val bottomMargin = if (!hasNotes) ViewUtils.dpToPx(20, context) else 0
        ViewUtils.setVisible(divider, hasNotes)
        // The free delivery insert's visibility follows hasNotes.
        getFeeView().setInsVisible(hasNotes)
        orderNowLayout.updatePadding(bottom = padding)
        orderNowLayout.setBackgroundColor(ContextCompat.getColor(context, color))
        val cardParams = orderNowCard.layoutParams as ConstraintLayout.LayoutParams
        val containerParams = root.layoutParams as ViewGroup.MarginLayoutParams
        cardParams.topMargin = topMargin
        orderNowCard.layoutParams = cardParams
        containerParams.bottomMargin = bottomMargin
        root.layoutParams = containerParams
    }

    /**
     * Clicks are ignored without a network, inside the click throttle, or while
     * AppPrefs.exitSkipMode is set.
     */
    private fun onOrderNowClick(view: View) {
        if (!Utils.isNetworkAvailable(context) || !utils.isClickAllowed() || AppPrefs.exitSkipMode(
                context
            )
        ) return
        // With no shop, the screen closes. The cast needs the binding's context to be the Activity
        // itself.
        if (orderNowItem!!.getShopDetails().getShop() == null) {
            (context as Activity).finish()
            return
        }
        // In the undecided case the user picks from the popup first. Otherwise the host hears the
        // click only when the shop allows orders.
        if (isWriteOrderOnly) showWriteOrderDialog() else {
            if (orderNowItem!!.getShopDetails().getAllowOrder()) orderNowItem!!.getActionListener().onOrderNowClicked()
        }
    }

    /**
     * reset hides the bar and reports zero height. Clearing the write-order flag lets
     * isWriteOrderOnly become true again on a later refresh if menu-only is also unset.
     */
    private fun onWriteOrderClick(view: View) {
        if (utils.isClickAllowed()) {
            isWriteOrderSelected = true
            reset()
            orderNowItem!!.getOrderSettings().setUserSelectWriteOrderOnly(false)
            orderNowItem!!.getActionListener().onMenuButtonClicked()
        }
    }

    /**
     * Bound to orderNowButton, whose clickability setOrderNowEnabled controls.
     */
    private fun onHelpClick(view: View) {
        if (utils.isClickAllowed()) {
            orderNowItem!!.getActionListener().onHelpClicked()
        }
    }

    private fun createFreeDeliveryView() = DeliveryFeeView(binding.subscriptionInsert.root)

    private fun createTrueMenuPriceView() = TrueMenuPriceHolder(binding.tmpInsert.root)

    private fun createCartPromotionView() = GoldBarPromotionHolder(binding.goldBarInsert.root, false)

    @JvmName("cartPromotionViewHolder")
    private fun getCartPromotionView() = cartPromotionView

    @JvmName("trueMenuPriceViewHolder")
    private fun getTrueMenuPriceView() = trueMenuPriceView
    private fun getFeeView() = freeDeliveryView

    /**
     * When the settings have no popup, this returns an empty Popup. The button labels are copied,
     * and the bar colours are fixed resources.
     */
    private fun buildPopup() = Popup().apply {
        orderNowItem!!.getOrderSettings().popup?.run {
            this@apply.popupTitle = this.popupTitle
            this@apply.popupText = this.popupText
            this@apply.image = this.image
            // Color resources are read through getString, which yields their hex value
            this@apply.firstBtn = FirstBtn().apply {
                popupFirstBtnText = this@run.firstBtn.popupFirstBtnText
                barColorText = context.getString(R.color.primary_action)
                barColorBg = context.getString(R.color.foreground_color_1)
            }
            this@apply.secondBtn = SecondBtn().apply {
                popupSecondBtnText = this@run.secondBtn.popupSecondBtnText
                barColorText = context.getString(R.color.secondary_color)
                barColorBg = context.getString(R.color.foreground_color_1)
            }
        }
    }

    fun setSourceType(value: SourceType) {
        this.sourceType = value
    }

    /**
     * The bar is made visible before the height wait, so the measured height includes it.
     */
    fun showOrderNow() {
        binding.orderNowLayout.visibility = View.VISIBLE
        observeLayoutHeight()
    }

    @SuppressLint("SetTextI18n")
    fun updateOrderNow(
        itemsCount: Int,
        totalAmount: Double,
        currency: String,
        prilariaBlack: PrilariaBlackHash? = null,
        from: NavigatedFrom = NavigatedFrom.SERVICE_DETAIL
    ) {
        // The count goes to the controller first, because isWriteOrderOnly reads getItemCount.
        orderNowItem!!.setItemCount(itemsCount)
        binding.countText.text = itemsCount.toString()
        binding.amountText.setAmountAndCurrency(Utils.formatAmount(totalAmount), currency)
        updateOrderNowButton()
        // Free delivery applies only when all four conditions hold, including that the app-wide
        // shop is a partner store.
        val hasFreeDelivery = AppConstants.isCameraOpen && prilariaBlack != null
                && !TextUtils.isEmpty(prilariaBlack.freeDeliveryLabel)
                && app.shopDetails.getShop().isPartnerStore(utils)
        if (hasFreeDelivery) {
            // The remaining amount is the threshold minus the total. For example, a threshold of
            // 1000 and a total of 750 give ADD_MORE with 250.
            val type = if (totalAmount >= freeDeliveryThreshold) {
                DeliveryFeeView.DeliveryType.GOT_FREE
            } else DeliveryFeeView.DeliveryType.ADD_MORE
            getFeeView().bindDeliveryFee(type,
                freeDeliveryThreshold - totalAmount, currency, prilariaBlack)
        }
        if (itemsCount > 0) {
            // Setting menu-only makes isWriteOrderOnly false, so refreshWriteOrderLayout restores
            // the constraints and hides the write-order layout.
            orderNowItem!!.getOrderSettings().setUserSelectMenuOnly(true)
            ViewUtils.show(binding.menuOrderLayout)
            refreshWriteOrderLayout()
            // Because menu-only was just set, isWriteOrderOnly is false here, and the test comes
            // down to hasFreeDelivery.
            if ((from == NavigatedFrom.GROCERY || !this.isWriteOrderOnly) && hasFreeDelivery) {
                applyNotesLayout(true, from)
            }
        }
        // These calls run after the notes layout. When an insert shows, applyOrderNowLayout
        // replaces the notes margins, padding and background.
        updateGoldBarPromotion(itemsCount, totalAmount, currency)
        updateTrueMenuPrice(itemsCount)
        showOrderNow()
    }

    /**
     * menuButton shows only for NON_M4B_WITH_MENU. The layout shows for every source type.
     */
    fun updateNonM4BOrderVisibility() {
        ViewUtils.setVisible(binding.menuButton, sourceType == SourceType.NON_M4B_WITH_MENU)
        ViewUtils.show(binding.nonM4bOrderLayout)
        // The written order's buttons stand over the page's end: their height goes to the host as the bar's.
        ViewLayoutWaiter(binding.nonM4bOrderLayout).whenLaidOut {
            // Unlike observeLayoutHeight, this reports the height on every call and leaves
            // measuredHeight unchanged.
            orderNowItem!!.getActionListener().onHeightMeasured(binding.nonM4bOrderLayout.measuredHeight)
        }
    }

    fun refreshWriteOrderLayout() {
        // In the write-order case, a fresh set clears cvOrderNow's start constraint. The bar then
        // switches to the notes-off layout, and both inserts are hidden by passing zero values.
        if (isWriteOrderOnly) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.orderNowLayout)
            constraintSet.clear(
                R.id.cvOrderNow, ConstraintSet.START
            )
            constraintSet.applyTo(binding.orderNowLayout)
            ViewUtils.show(binding.writeOrderLayout)
            showOrderNow()
            observeLayoutHeight()
            applyNotesLayout(false, navigatedFrom)
            updateGoldBarPromotion(0, 0.0, "")
            updateTrueMenuPrice(0)
        } else {
            // Reapplies the snapshot taken at construction, undoing the cleared start constraint.
            constraintSet.applyTo(binding.orderNowLayout)
            ViewUtils.hide(binding.writeOrderLayout)
        }
    }

    fun bindOrderItem(
        orderItem: MenuController, resetMeasuredHeight: Boolean,
        sourceType: SourceType,
    ) = setOrderItem(orderItem, resetMeasuredHeight, sourceType)

    /**
     * Same as bindOrderItem, but it also forwards isSubscriptionEnable. Both leave from at
     * SERVICE_DETAIL.
     */
    fun bindOrderItemWithSubscription(
        orderItem: MenuController,
        resetMeasuredHeight: Boolean,
        sourceType: SourceType,
        isSubscriptionEnable: Boolean?
    ) = setOrderItem(
        orderItem, resetMeasuredHeight, sourceType, isSubscriptionEnable
    )

    fun setOrderItem(
        orderItem: MenuController,
        resetMeasuredHeight: Boolean = false,
        sourceType: SourceType,
        isSubscriptionEnable: Boolean? = false,
        from: NavigatedFrom = NavigatedFrom.SERVICE_DETAIL
    ) {
        this.navigatedFrom = from
        this.sourceType = sourceType
        // Zeroing the height makes the next layout pass report even if the height has not changed.
        if (resetMeasuredHeight) measuredHeight = 0
        this.orderNowItem = orderItem
        // The button restyle and the layout refresh both run against the newly stored controller,
        // so they must come after the assignment.
        updateOrderNowButton()
        refreshWriteOrderLayout()
        val dem = orderNowItem!!.getShopDetails().getPrilariaBlackHash()?.prilariaBlackCriteria
        // A shop without criteria gets 0.0, so any total of 0 or more counts as GOT_FREE in
        // updateOrderNow.
        freeDeliveryThreshold = dem ?: 0.0
    }

    fun setOrderNowEnabled(isEnable: Boolean) {
        // This affects only orderNowButton, the help target, and leaves the order card untouched.
        binding.orderNowButton.alpha = if (isEnable) 1f else 0.3f
        binding.orderNowButton.isClickable = isEnable
    }

    fun reset() {
        measuredHeight = 0
        // The host hears zero only when a controller is bound.
        if (orderNowItem != null) orderNowItem!!.getActionListener().onHeightMeasured(measuredHeight)
        ViewUtils.hide(binding.orderNowLayout)
        ViewUtils.hide(binding.menuOrderLayout)
        ViewUtils.hide(binding.nonM4bOrderLayout)
    }

    /** Whether the host shows the cart expanded (ServiceDetailActivity collapses it on clearCart). */
    var isExpanded: Boolean = false

    /** Hides the cart's order layout (the host's clearCart, after reset). */
    fun hideCart() {
        // measuredHeight is left as it is, and no height is sent to the host.
        ViewUtils.hide(binding.menuOrderLayout)
    }
}
