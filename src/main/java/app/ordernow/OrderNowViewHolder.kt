/*
 * Drives a bottom order-now bar. setItem stores a MenuController, and refreshView picks one of
 * four OrderNowState looks from its order type, menu flag, item count and user choices, then
 * enables or disables the bar. A tap on the bar either opens a choice popup or goes to the item's
 * actionListener, and a popup choice writes flags back into labelDetail that the next refresh
 * reads. The whole row slides in with showWithAnimation and out with setMenuListVisible, and a bar
 * visibility queued by setPendingVisibility is applied on the next slide-in. After each refresh or
 * applied visibility, the laid-out height goes to actionListener only when it differs from the
 * last one sent.
 */
package app.ordernow

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.prilaria.R
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.currency.AmountCurrencyTextView

import app.common.Utils
import app.common.ViewLayoutWaiter
import app.common.parseColorOr

import app.dialog.DialogListener
import app.dialog.DialogUtils

import app.payment3.OrderNowState

import menu.MenuController

import app.common.ViewUtils

import subscription.DeliveryFeeView

/**
 * setItem must run before any tap, and before showWithAnimation when a visibility is queued,
 * because those paths read the lateinit orderNowActionItem.
 */
class OrderNowViewHolder(
    private val itemView: View, private val app: PrilariaApp
) {
    private val context = itemView.context
    private val utils = Utils(context)

    /**
     * The bar that setupForState colours and that setPendingVisibility shows or hides; itemView is
     * the whole row that slides.
     */
    private val llMain: View = itemView.findViewById(R.id.flOrderNowMain)!!
    private val rlOrderNow: View = itemView.findViewById(R.id.rlOrderNow)!!
    private val tvMenuCount: TextView = itemView.findViewById(R.id.tvCount)!!
    private val tvOrderNow: TextView = itemView.findViewById(R.id.tvOrderNow)!!

    private val totalSection: View = itemView.findViewById(R.id.flMenuTotal)!!
    private val ivTotalBg: ImageView = itemView.findViewById(R.id.ivBgTotal)!!
    private val tvCurrencyValue: AmountCurrencyTextView = itemView.findViewById(R.id.tvAmount)!!
    private val tvLbl: TextView = itemView.findViewById(R.id.tvTotalLbl)!!

    private val llBottomLay: View = itemView.findViewById(R.id.llSubscriptionNotes)!!
    private val infoIcon: View = itemView.findViewById(R.id.iSubscriptionIns)!!
    private val feeInfoView = DeliveryFeeView(infoIcon)
    private lateinit var orderNowActionItem: MenuController
    /**
     * A bar visibility waiting for the next showWithAnimation; null means nothing is queued, and
     * it is cleared once applied.
     */
    private var orderNowBarVisibility: Int? = null
    /**
     * The last height sent to onHeightChanged; 0 means none was sent, so the next nonzero laid-out
     * height is reported.
     */
    private var measuredHeight = 0

    /**
     * Starts with the subscription notes hidden and, if the row is already VISIBLE, slides it out
     * to INVISIBLE.
     */
    init {
        setSubscriptionVisible(false)
        setMenuListVisible()

        rlOrderNow.setOnClickListener {
            // The checks run in order: network, then click throttle and skip mode, then
            // allowOrder; if any fails, the tap does nothing.
            if(!Utils.isNetworkAvailable(context))
                return@setOnClickListener
            if (utils.isClickAllowed() && !AppPrefs.exitSkipMode(context)) {
                if (orderNowActionItem.shopDetail.allowOrder) {
                    // With no shop the tap closes the screen, so context must be an Activity here
                    // or the cast throws.
                    if (orderNowActionItem.shopDetail.shop == null) {
                        (context as Activity).finish()
                    } else {
                        // The popup shows only while the user still has to choose: combined
                        // ordering, menu enabled, empty cart and neither choice flag set. Example:
                        // after the menu is picked, isUserSelectMenuOnly is true, so a later tap
                        // goes straight to onOrderNowClicked.
                        if (orderNowActionItem.isMenuEnabled && orderNowActionItem.labelDetail.orderType == "menu_and_text" && orderNowActionItem.itemCount == 0 && !orderNowActionItem.labelDetail.isUserSelectMenuOnly && !orderNowActionItem.labelDetail.isUserSelectWriteOrderOnly) {
                            popup()
                        } else {
                            orderNowActionItem.actionListener.onOrderNowClicked()
                        }
                    }
                }
            }
        }
    }


    @JvmOverloads
    fun setItem(item: MenuController, resetMeasuredHeight: Boolean = false) {
        // A reset makes the next layout report its height even if it has not changed; a height of
        // 120 before and after is sent again only after a reset.
        if (resetMeasuredHeight) measuredHeight = 0
        orderNowActionItem = item
        refreshView()
    }

    /**
     * Acts only when a visibility is queued and then clears it, so a later slide-in won't apply it
     * again; it remeasures because showing or hiding the bar changes the row height.
     */
    private fun applyOrderNowBarVisibility() {
        orderNowBarVisibility?.let {
            setOrderNowBarVisibility(it)
            orderNowBarVisibility = null
            observeLayoutHeight()
        }
    }


    private fun getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(context, color)

    /**
     * Passing true hides the view as GONE at once with no animation. Null and false both slide it
     * down by its own height and leave it INVISIBLE. The slide runs only if the view is currently
     * VISIBLE; it is not kept after its end, as a view with an animation is still drawn and touched.
     */
    fun setMenuListVisible(isMenuListSowing: Boolean? = false) {
        if(isMenuListSowing == true) {
            itemView.clearAnimation()
            itemView.visibility = View.GONE
            return
        }
        // Only a visible row slides out; an INVISIBLE or GONE row is left as it is.
        if (itemView.visibility == View.VISIBLE) {
            // The slide distance is the row's current height, so the row moves fully below its own
            // bottom edge.
            val animate = TranslateAnimation(
                0F, 0F, 0F, itemView.height.toFloat()
            )
            animate.duration = 300
            itemView.startAnimation(animate)
            itemView.visibility = View.INVISIBLE
        }
    }

    /**
     * Waits until itemView is laid out and then compares measuredHeight with the cached value, so
     * repeated refreshes at the same height send nothing.
     */
    private fun observeLayoutHeight() {
        ViewLayoutWaiter(itemView).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
            override fun onReady() {
                if (measuredHeight != itemView.measuredHeight) {
                    measuredHeight = itemView.measuredHeight
                    orderNowActionItem.actionListener.onHeightChanged(measuredHeight)
                }
            }
        })
    }

    /**
     * NORMAL and ACTIVE also set the total text to white and the count badge to white with
     * primary_action text; the two inactive states leave those colours as last set. Each
     * labelDetail colour goes through parseColorOr with a resource colour as the second argument.
     */
    private fun setupForState(type: OrderNowState) {
        val data = orderNowActionItem.labelDetail
        when (type) {
            OrderNowState.NORMAL -> {
                setTextColor(getColorCompat(R.color.pure_white))
                tvMenuCount.backgroundTintList = ColorStateList
                    .valueOf(getColorCompat(R.color.pure_white))
                tvMenuCount.setTextColor(getColorCompat(R.color.primary_action))
                tvOrderNow.text = data.normalOrderTextService
                tvOrderNow.setTextColor(
                    parseColorOr(
                        data.normalBarColorText,
                        getColorCompat(R.color.foreground_color_1)
                    )
                )
                llMain.setBackgroundColor(
                    parseColorOr(
                        data.normalBarColorBg,
                        getColorCompat(R.color.primary_action)
                    )
                )
            }

            // Uses the same text as NORMAL; only the colours switch to the inactive ones.
            OrderNowState.NORMAL_INACTIVE -> {
                tvOrderNow.text = data.normalOrderTextService
                tvOrderNow.setTextColor(
                    parseColorOr(
                        data.inactiveBarColorText,
                        getColorCompat(R.color.foreground_color_1)
                    )
                )
                llMain.setBackgroundColor(
                    parseColorOr(
                        data.inactiveBarColorBg,
                        getColorCompat(R.color.ternary_color)
                    )
                )
            }

            OrderNowState.ACTIVE -> {
                setTextColor(getColorCompat(R.color.pure_white))
                tvMenuCount.backgroundTintList = ColorStateList
                    .valueOf(getColorCompat(R.color.pure_white))
                tvMenuCount.setTextColor(getColorCompat(R.color.primary_action))
                tvOrderNow.text = data.activeBarText
                tvOrderNow.setTextColor(
                    parseColorOr(
                        data.activeBarColorText,
                        getColorCompat(R.color.foreground_color_1)
                    )
                )
                llMain.setBackgroundColor(
                    parseColorOr(
                        data.activeBarColorBg,
                        getColorCompat(R.color.primary_action)
                    )
                )
            }

            OrderNowState.INACTIVE -> {
                tvOrderNow.text = data.inactiveBarText
                tvOrderNow.setTextColor(
                    parseColorOr(
                        data.inactiveBarColorText,
                        getColorCompat(R.color.foreground_color_1)
                    )
                )
                llMain.setBackgroundColor(
                    parseColorOr(
                        data.inactiveBarColorBg,
                        getColorCompat(R.color.ternary_color)
                    )
                )
            }
        }
    }

    /**
     * Both callbacks do nothing while offline; otherwise each sets one choice flag and clears the
     * other, so at most one is true after a choice.
     */
    private fun popup() {
        val listener: DialogListener = object : DialogListener {
            // ClientConfig reports its second button through onNegative
            override fun onNegative(dialog: Dialog) {
                if(!Utils.isNetworkAvailable(context))
                    return
                orderNowActionItem.labelDetail.isUserSelectWriteOrderOnly = true
                orderNowActionItem.labelDetail.isUserSelectMenuOnly = false
                orderNowActionItem.actionListener.onWriteOrderSelected()
            }

            override fun onPositive(dialog: Dialog) {
                if(!Utils.isNetworkAvailable(context))
                    return
                orderNowActionItem.labelDetail.isUserSelectMenuOnly = true
                orderNowActionItem.labelDetail.isUserSelectWriteOrderOnly = false
                orderNowActionItem.actionListener.onMenuSelected()
                // Only the menu choice refreshes here: with a count of 0 and isUserSelectMenuOnly
                // now true, refreshView moves the bar to INACTIVE and disables it.
                refreshView()
            }
        }
        // Without popup data in labelDetail no dialog opens, and the tap has no effect.
        orderNowActionItem.labelDetail.popup?.let { data ->
            DialogUtils.showPopupDialog(context, false, true, data, listener)
        }
    }

    private fun setTextColor(@ColorInt color: Int) {
        tvCurrencyValue.setTextColor(color)
        tvLbl.setTextColor(color)
    }

    /** Redraws the order-now row from its current item (the host, after setItem); before setItem there is none. */
    fun refresh() {
        if (::orderNowActionItem.isInitialized) refreshView()
    }

    private fun refreshView() {
        // Re-enabled first so every branch below starts enabled and only the inactive ones turn it
        // off; without this, a bar disabled once would stay disabled.
        rlOrderNow.isEnabled = true
        if (orderNowActionItem.itemCount <= 0) {
            tvMenuCount.visibility = View.GONE
        } else {
            tvMenuCount.visibility = View.VISIBLE
            tvMenuCount.text = orderNowActionItem.itemCount.toString() + ""
        }
        // The amount is written only while the total section is visible, so after
        // setTotalVisibility(VISIBLE) the amount appears on the next refresh.
        if (totalSection.visibility == View.VISIBLE) {
            val amount = Utils.formatAmount(orderNowActionItem.totalAmount)
            tvCurrencyValue.setAmountAndCurrency(
                amount,
                orderNowActionItem.currency
            )
        }
        // The total background always takes the active bar colour, whatever state is chosen below.
        ivTotalBg.setBackgroundColor(
            parseColorOr(
                orderNowActionItem.labelDetail.activeBarColorBg,
                getColorCompat(R.color.primary_action)
            )
        )
        // With combined ordering and the menu in use, a non-empty cart or an undecided empty cart
        // shows ACTIVE, while an empty cart after choosing menu only shows INACTIVE and disabled.
        // Example: itemCount 0 and both flags false give ACTIVE, so a tap can open the popup.
        if (orderNowActionItem.labelDetail.orderType == "menu_and_text") {
            if (orderNowActionItem.isMenuEnabled && !orderNowActionItem.labelDetail.isUserSelectWriteOrderOnly) {
                if (orderNowActionItem.itemCount > 0) setupForState(OrderNowState.ACTIVE)
                else {
                    if (orderNowActionItem.itemCount == 0 && !orderNowActionItem.labelDetail.isUserSelectMenuOnly) {
                        setupForState(OrderNowState.ACTIVE)
                    } else {
                        rlOrderNow.isEnabled = false
                        setupForState(OrderNowState.INACTIVE)
                    }
                }
            } else {
                // With the menu off or write-order chosen, the shop's isOrderNowEnabled alone
                // picks NORMAL or a disabled NORMAL_INACTIVE.
                if (orderNowActionItem.shopDetail.isOrderNowEnabled) {
                    setupForState(OrderNowState.NORMAL)
                } else {
                    rlOrderNow.isEnabled = false
                    setupForState(OrderNowState.NORMAL_INACTIVE)
                }
            }
        } else if (orderNowActionItem.labelDetail.orderType == "menu_only") {
            if (!orderNowActionItem.isMenuEnabled) {
                if (orderNowActionItem.shopDetail.isOrderNowEnabled) {
                    setupForState(OrderNowState.NORMAL)
                } else {
                    rlOrderNow.isEnabled = false
                    setupForState(OrderNowState.NORMAL_INACTIVE)
                }
            } else {
                // With the menu enabled in menu_only, the bar can be tapped only once at least one
                // item is in the cart.
                if (orderNowActionItem.itemCount > 0) {
                    setupForState(OrderNowState.ACTIVE)
                } else {
                    rlOrderNow.isEnabled = false
                    setupForState(OrderNowState.INACTIVE)
                }
            }
        } else {
            // Any other order type depends only on isOrderNowEnabled.
            if (orderNowActionItem.shopDetail.isOrderNowEnabled) {
                setupForState(OrderNowState.NORMAL)
            } else {
                rlOrderNow.isEnabled = false
                setupForState(OrderNowState.NORMAL_INACTIVE)
            }
        }
        // Fall back to the default title when the label is blank
        var start = 0
        // Trims characters whose code is at or below the space from both ends: start moves right
        // to the first visible character, then end moves left. Example: "  Go " gives start 2, end
        // 3 and "Go"; empty or all-blank text gives an empty result.
        var end = tvOrderNow.text.toString().length - 1
        var matchFound = false
        while (start <= end) {
            val ch = tvOrderNow.text.toString()[if (!matchFound) start else end]
            val match = ch.code <= ' '.code
            if (!matchFound) {
                if (!match) {
                    matchFound = true
                } else {
                    start++
                }
            } else {
                if (!match) {
                    break
                }
                --end
            }
        }
        val trimmed = tvOrderNow.text.toString().subSequence(start, end + 1).toString()
        if (trimmed == "") {
            tvOrderNow.text = context.getString(R.string.lbl_tb_title_order_now)
        }
        // Measured again after the text and state change, since the new text can change the row
        // height.
        observeLayoutHeight()
    }

    private fun setOrderNowBarVisibility(barVisibility: Int) {
        llMain.visibility = barVisibility
    }

    fun setTotalVisibility(visibility: Int) {
        totalSection.visibility = visibility
    }

    /**
     * Always queues the visibility for the next showWithAnimation; with shouldUpdate it is also
     * applied now and stays queued, so the next slide-in applies it again.
     */
    fun setPendingVisibility(visibility: Int, shouldUpdate: Boolean) {
        orderNowBarVisibility = visibility
        if (shouldUpdate) {
            setOrderNowBarVisibility(visibility)
        }
    }


    fun showWithAnimation() {
        // An already visible row neither animates nor applies the queued visibility.
        if (itemView.visibility == View.VISIBLE) return

        // Applied before the row turns VISIBLE, so the slide starts with the bar already shown or
        // hidden.
        applyOrderNowBarVisibility()
        itemView.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            0F, 0F, itemView.height.toFloat(), 0F
        )
        animate.duration = 300
        // fillAfter keeps the end position; setMenuListVisible(true) clears this animation before
        // it hides the row.
        animate.fillAfter = true
        itemView.startAnimation(animate)
    }

    fun setSubscriptionVisible(show: Boolean) {
        // The fee info icon and the notes container are always shown or hidden together.
        feeInfoView.setInsVisible(show)
        ViewUtils.setVisible(llBottomLay, show)
    }

}
