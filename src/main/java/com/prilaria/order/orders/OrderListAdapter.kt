/*
 * Drives a RecyclerView list of order rows from a list of OrderListItem wrappers. For each
 * position, getItemViewType asks the item to resolve an OrderListViewType, passing the
 * interaction's isExpanded flag, and onCreateViewHolder turns that ordinal back into a layout and
 * a holder class. Holders keep no item of their own: each bind and click looks the item up again
 * with getItem at the holder's current position and casts it to the type that row expects. User
 * actions go out through the OrderInteraction given to the constructor, and image loads wait on
 * one shared ViewSizeHelper until the target view has a size.
 */
package com.prilaria.order.orders

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.hsalf.smilerating.SmileRating
import com.prilaria.R
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.MyDeliveryLasSStacked
import com.prilaria.bean.MyOrdersActive
import com.prilaria.bean.ReorderAvailability
import com.prilaria.bean.User
import com.prilaria.bean.UserDetail
import com.prilaria.shopmenu.bean.FitType
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.webservice.CustomTypefaceSpan
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.currency.CurrencyFormatter
import com.prilaria.utils.widgets.RoundedView
import com.skyfishjy.library.RippleBackground
import app.adapter.OrderListItem
import app.adapter.OrderListViewType
import app.adapter.OrderSummary
import app.checkout.CaltaVanAssignment
import app.common.AppConstants
import app.common.Utils
import app.common.ViewSizeHelper
import app.common.ImageLoader
import app.common.ViewUtils
import app.common.PaymentCardIconHelper.ImageCropType.CENTER_CROP
import app.common.PaymentCardIconHelper.ImageCropType.CIRCLE_CROP
import app.common.Logger
import app.common.dpToPx
import app.common.ViewUtils.setVisibilityAll
import app.common.ViewUtils.setVisibilityFlag
import app.extensions.getColorStateListCompat
import app.extensions.gone
import app.extensions.notNull
import app.extensions.setCompoundDrawableTintListComp
import app.extensions.setSafeOnClick
import app.extensions.setVisibleIf
import app.extensions.visible

/**
 * A ListAdapter, so list changes are diffed with OrderDiffCallback rather than replaced wholesale.
 * Items come in through submitData, and onCurrentListChanged reports every committed list to the
 * same interaction object that receives clicks.
 */
class OrderListAdapter(
    private val interaction: OrderInteraction
) : ListAdapter<OrderListItem, OrderListAdapter.OrderViewHolder>(OrderListAdapter.OrderDiffCallback()) {

    /**
     * Callbacks the hosting screen implements. Five members have default bodies, so only
     * onListChanged, onOrderClicked and onRatingSelected must be implemented. The positions passed
     * along are the holder positions read when the event happens.
     */
    interface OrderInteraction {
        fun onViewAllClicked() {}

        fun onReorderClicked(item: LastOrderBean) {}

        fun onCourierAssignmentClicked(item: CaltaVanAssignment, itemPosition: Int) {}

        /**
         * Read on every getItemViewType call and handed to resolveViewType, so the same item can
         * map to a different row type depending on this flag. By default it reports true.
         */
        fun isExpanded(): Boolean = true

        fun onLastOrderClicked(item: LastOrderBean, itemPosition: Int) {}

        /**
         * Called from onCurrentListChanged after each list the adapter commits, including an empty
         * list or a null one passed to submitData.
         */
        fun onListChanged()

        fun onOrderClicked(item: MyOrdersActive, itemPosition: Int)

        /**
         * rating is the value the SmileRating listener reports; the reselected flag from that
         * listener is not passed on.
         */
        fun onRatingSelected(item: MyOrdersActive, rating: Int, itemPosition: Int)
    }

    /**
     * One ViewSizeHelper shared across holders. A holder hands it a view and a callback and starts
     * the image request only once a size arrives, so each request carries the view's measured
     * size.
     */
    private val imageLoader = ViewSizeHelper()

    companion object {
        // Resolved once, when the companion object is first used, and used as the typeface for
        // delivery prices in the in-progress style rows.
        private val typeface = AppConstants.mediumTypeface
    }

    /**
     * bind takes no arguments. Each holder reads its own item through getItem with its current
     * position, so position is not used here.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * viewType must be an ordinal produced by getItemViewType; values()[viewType] throws for
     * anything else, NO_POSITION included. Several types share a layout and differ only in the
     * holder that binds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (OrderListViewType.values()[viewType]) {
            OrderListViewType.WAITING_OFFER -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_waiting_offers, parent, false)
                WaitingOffersViewHolder(view)
            }
            OrderListViewType.PENDING_ACTION -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_pending_offers, parent, false)
                PendingActionViewHolder(view)
            }
            OrderListViewType.IN_PROGRESS -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_in_progress, parent, false)
                InProgressViewHolder(view)
            }
            OrderListViewType.RATE_USER -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_rate, parent, false)
                RateUserViewHolder(view)
            }
            // RATE_USER and RATE_SERVICE inflate the same rate layout. The holder decides whether
            // the buyer image or the service and branch line is shown.
            OrderListViewType.RATE_SERVICE -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_rate, parent, false)
                RateServiceViewHolder(view)
            }
            // DELIVERED reuses the in-progress layout and holder. ActiveOrderViewHolder then shows
            // the user image for it only when the order is not digital.
            OrderListViewType.DELIVERED -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_in_progress, parent, false)
                InProgressViewHolder(view)
            }
            OrderListViewType.TITLE -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_title, parent, false)
                TitleViewHolder(view)
            }
            OrderListViewType.REORDER -> {
                val view = layoutInflater.inflate(R.layout.row_last_order, parent, false)
                LastOrderViewHolder(view)
            }
            // Same in-progress layout, but bound by a holder that reads a CaltaVanAssignment
            // instead of a MyOrdersActive.
            OrderListViewType.WAITING_FOR_BUYER_RESPONSE -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_in_progress, parent, false)
                WaitingBuyerResponseViewHolder(view)
            }
            // Also the in-progress layout. StackedViewHolder puts a pickup address and a drop-offs
            // title into its time and price views.
            OrderListViewType.STACKED -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_in_progress, parent, false)
                StackedViewHolder(view)
            }
            OrderListViewType.ViEW_ALL -> {
                val view = layoutInflater.inflate(R.layout.row_order_list_view_all, parent, false)
                ViewAllViewHolder(view)
            }
        }
    }

    /**
     * Each item is passed through clone(), and the resulting list goes to submitList. The adapter
     * therefore keeps the objects clone() returned rather than the caller's list entries. Null
     * goes through as null, which ListAdapter treats as an empty list.
     */
    fun submitData(data: List<OrderListItem>?) {
        submitList(data?.map { it.clone() })
    }

    /**
     * Returns the ordinal of the type the item resolves with the current isExpanded value.
     * Example: an item that resolves to TITLE returns TITLE.ordinal, which onCreateViewHolder maps
     * back to TitleViewHolder. Holders also reach this through getViewType.
     */
    override fun getItemViewType(position: Int): Int {
        if (position != RecyclerView.NO_POSITION) {
            val listItem = getItem(position)
            val viewType = listItem.resolveViewType(interaction.isExpanded())
            return viewType.ordinal
        }

        return RecyclerView.NO_POSITION
    }

    /**
     * Common base, so onBindViewHolder can call bind on every row type without knowing its item.
     */
    abstract class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind()
    }

    /**
     * Row for orders with pending offers: the shared header from ActiveOrderViewHolder, a status
     * button and an offers count. The init block runs before the two view fields below are
     * assigned. Because setItemViewClick uses only itemView and superclass state, that order does
     * not matter here.
     */
    inner class PendingActionViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

        init {
            setItemViewClick(itemView)
        }

        private val pendingActionButton: MaterialButton? = itemView.findViewById(R.id.tvPendingAction)
        private val pendingOffersView: TextView? = itemView.findViewById(R.id.tvPendingOffers)

        override fun bind() {
            super.bind()

            bindActionButton(pendingActionButton, getMyOrdersActive())
            // The pending offers count is formatted into the lbl_num_offers string resource.
            pendingOffersView?.text = itemView.context.getString(R.string.lbl_num_offers, getMyOrdersActive().pendingOffers)
        }
    }

    /**
     * Row for orders waiting for offers: the shared header plus a status button styled from the
     * order's status strings.
     */
    inner class WaitingOffersViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

        init {
            setItemViewClick(itemView)
        }

        private val waitingOffersButton: MaterialButton? = itemView.findViewById(R.id.tvWaitingOffers)

        override fun bind() {
            super.bind()
            bindActionButton(waitingOffersButton, getMyOrdersActive())
        }
    }

    /**
     * Bound for IN_PROGRESS and DELIVERED rows. After the shared header it fills the delivery time
     * and price, the status button, the unread alert dot and a ripple around the user avatar. It
     * is open, but nothing in this adapter extends it.
     */
    open inner class InProgressViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

        init {
            setItemViewClick(itemView)
        }

        private val deliveryTimeView: TextView? = itemView.findViewById(R.id.tvDeliveryTime)
        private val deliveryPriceView: TextView? = itemView.findViewById(R.id.tvDeliveryPrice)
        private val statusButton: MaterialButton? = itemView.findViewById(R.id.tvOrderStatus)
        private val alertView: View? = itemView.findViewById(R.id.alertView)
        private val userAvatarView: ImageView? = itemView.findViewById(R.id.ivUser)
        private val rippleView: RippleBackground? = itemView.findViewById(R.id.rippleUserBg)
        private val deliveryInfoGroup: Group? = itemView.findViewById(R.id.deliveryInfoGroup)

        /**
         * The layout must contain ivUser, because this !! runs while the holder is constructed, so
         * a layout without it fails in onCreateViewHolder. The builder is created once per holder
         * and reused on every bind with new data and a new size.
         */
        private val userImageRequest: ImageLoader.Builder = ImageLoader.with(userAvatarView!!)
            .fitType(CIRCLE_CROP)

        override fun bind() {
            super.bind()

            // getBaseOrder resolves to getMyOrdersActive here, so the row's item must be a
            // MyOrdersActive.
            val inProgressDetails = getBaseOrder().getInProgressDetails()

            userAvatarView?.notNull {
                // The request is started from the size callback, not here. A null userImage is
                // loaded as an empty string.
                imageLoader.waitForLayoutSize(
                    this,
                    object : ViewSizeHelper.SizeCallback {
                        override fun onSizeReady(size: ViewSizeHelper.Size) {
                            userImageRequest.dataToLoad(inProgressDetails.userImage ?: "")
                                .requestSize(size)
                                .build()
                                .load()
                        }
                    },
                )
            }

            // Text color precedence: a non-empty orderStatusTimingLabelColor wins, otherwise
            // red_lite_3 for a late order, otherwise text_color_7b. The color string goes straight
            // to Color.parseColor outside runSafely, so it must be in a format parseColor accepts
            // or this line throws.
            if (!TextUtils.isEmpty(inProgressDetails.orderStatusTimingLabelColor)) {
                deliveryTimeView?.setTextColor(Color.parseColor(inProgressDetails.orderStatusTimingLabelColor))
            } else {
                deliveryTimeView?.setTextColor(ContextCompat.getColor(itemView.context, if (inProgressDetails.isLateOrder) R.color.red_lite_3 else R.color.text_color_7b))
            }

            // Tints the start drawable with the same precedence. It works on a mutated wrapper, so
            // the tint is not shared with other views using that drawable. When there is neither a
            // color nor a late order, the drawable is left as it is.
            deliveryTimeView?.compoundDrawablesRelative?.get(0)?.let {
                val drawable = DrawableCompat.wrap(it).mutate()

                if (!TextUtils.isEmpty(inProgressDetails.orderStatusTimingLabelColor)) {
                    DrawableCompat.setTint(drawable, Color.parseColor(inProgressDetails.orderStatusTimingLabelColor))
                } else if (inProgressDetails.isLateOrder) {
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.context, R.color.red_lite_3))
                }
            }

            // The time label is shown only when it is non-empty and the order allows delivery
            // info. Otherwise the view is GONE, which the group check below depends on.
            if (!TextUtils.isEmpty(inProgressDetails.orderStatusTimingLabel) && inProgressDetails.shouldShowDeliveryInfo) {
                deliveryTimeView?.run {
                    visibility = View.VISIBLE
                    text = inProgressDetails.orderStatusTimingLabel
                }
            } else {
                deliveryTimeView?.visibility = View.GONE
            }

            // No user detail, or no user, counts as not a full-time courier.
            val userDetail: UserDetail? = AppConstants.getUserDetail()
            val user: UserDetail.User? = userDetail?.user
            val isFullTimeCourier: Boolean = user != null && user.isFullTimeCourier

            // Full-time couriers are never shown the price. For anyone else it shows when
            // deliveryPrice is non-empty and delivery info is allowed.
            if (!TextUtils.isEmpty(inProgressDetails.deliveryPrice) && inProgressDetails.shouldShowDeliveryInfo && !isFullTimeCourier) {
                deliveryPriceView?.visibility = View.VISIBLE

                // The joined text is used only to find where the price starts. Example: a label of
                // "Delivering" and a price of "12.50" give "Delivering 12.50" and an index of 11.
                // Since the text ends with the price, a non-empty price is always found.
                val text: CharSequence =
                    "${itemView.context.getString(R.string.lbl_delivering_price)} ${inProgressDetails.deliveryPrice}"
                val price = inProgressDetails.deliveryPrice
                val index = text.indexOf(price ?: "")

                // The displayed text is rebuilt from the label and a space, followed by the price
                // formatted by CurrencyFormatter with the medium typeface, rather than by styling
                // a range of the joined text.
                deliveryPriceView?.text = if (index >= 0) {
                    SpannableStringBuilder()
                        .append("${itemView.context.getString(R.string.lbl_delivering_price)} ")
                        .append(
                            CurrencyFormatter.buildCurrencySpannable(
                                itemView.context,
                                price.toString(),
                                typeface
                            )
                        )
                } else {
                    text
                }
            } else {
                deliveryPriceView?.visibility = View.GONE
            }

            // The whole delivery info group hides when both the time and price views are GONE, or
            // for any digital order. Example: an empty time label with the price shown gives
            // VISIBLE, unless the order is digital.
            deliveryInfoGroup?.visibility = if (
                (deliveryTimeView?.visibility == View.GONE
                && deliveryPriceView?.visibility == View.GONE)
                || getBaseOrder().isDigitalOrder) View.GONE else View.VISIBLE

            bindActionButton(statusButton, getBaseOrder())

            // INVISIBLE rather than GONE, so the dot keeps its space in the layout when nothing is
            // unread.
            alertView?.visibility = if (getBaseOrder().getUnreadCount() > 0)
                View.VISIBLE
            else
                View.INVISIBLE

            // The ripple starts only when tracking is on and it is not already running, and stops
            // only when tracking is off and it is running. Rebinding the same state therefore does
            // not restart the animation.
            if (inProgressDetails.trackOrder && rippleView != null && rippleView?.isRippleAnimationRunning() != true) {
                rippleView?.startRippleAnimation()
            } else if (!inProgressDetails.trackOrder && rippleView != null && rippleView?.isRippleAnimationRunning() == true) {
                rippleView?.stopRippleAnimation()
            }
        }
    }

    /**
     * Base holder for rows backed by a MyOrdersActive. Its bind fills the header these rows share:
     * shop image and name, order id, description, user image visibility and unread badge.
     * Subclasses call super.bind() first and then fill their own views.
     */
    open inner class ActiveOrderViewHolder(itemView: View) : OrderViewHolder(itemView) {

        private val helperLazy by lazy { newHelper(itemView) }
        private val userImageView: RoundedView? = itemView.findViewById(R.id.cvUserImage)
        private val shopImageView: ImageView? = itemView.findViewById(R.id.ivShop)
        private val serviceNameView: TextView? = itemView.findViewById(R.id.tvServiceName)
        private val orderIdView: TextView? = itemView.findViewById(R.id.tvOrderId)
        private val descriptionView: TextView? = itemView.findViewById(R.id.tvOrderDescription)
        private val unreadBadge: RoundedView? = itemView.findViewById(R.id.unreadView)
        private val unreadCountView: TextView? = itemView.findViewById(R.id.tvUnReadCount)

        open fun getBaseOrder(): OrderSummary = getMyOrdersActive()
        /**
         * Reads the item at adapterPosition on every call. The cast throws if the item is not a
         * MyOrdersActive, and a NO_POSITION index fails inside getItem, so click paths check the
         * position first.
         */
        open fun getMyOrdersActive(): MyOrdersActive = getItem(adapterPosition).item as MyOrdersActive
        /**
         * Recomputes the type through the adapter, so it follows the current isExpanded value
         * rather than the type the holder was created for.
         */
        fun getViewType(): OrderListViewType = OrderListViewType.values()[getItemViewType(adapterPosition)]

        /**
         * Like the avatar builder, this needs ivShop in every layout used with this holder.
         */
        private val shopImageRequest: ImageLoader.Builder = ImageLoader.with(shopImageView!!)
            .fitType(CIRCLE_CROP)

        private fun newHelper(view: View) = Utils(view.context)

        /**
         * A null or blank shop image clears the view first, so a recycled row does not keep the
         * previous order's shop picture. A non-blank one is loaded once the view has a size.
         */
        private fun bindDetails(b: ActiveOrderViewHolder, a: OrderListAdapter) {
            if (b.getBaseOrder().getShopImage().isNullOrBlank()) b.shopImageView?.setImageDrawable(null)
            b.getBaseOrder().getShopImage()?.let {
                if (!it.isBlank()) {
                    val shopImage = b.getBaseOrder().getShopImage()
                    a.imageLoader.waitForLayoutSize(
                        b.shopImageView!!,
                        object : ViewSizeHelper.SizeCallback {
                            override fun onSizeReady(size: ViewSizeHelper.Size) {
                                b.shopImageRequest.dataToLoad(shopImage ?: "")
                                    .requestSize(size)
                                    .build()
                                    .load()
                            }
                        },
                    )
                }
            }

            b.serviceNameView?.text = b.getBaseOrder().getShopName()
            // The order id is shown with a leading "#", so an id of 123 reads "#123".
            b.orderIdView?.text = "#${b.getBaseOrder().orderId}"

            b.descriptionView?.let {
                // The description goes through CurrencyFormatter.buildCurrencySpannable without a
                // typeface argument.
                it.text = CurrencyFormatter.buildCurrencySpannable(b.itemView.context, b.getBaseOrder().description.toString())
            }

            // The type comes from getItemViewType for the current position.
            val type = b.getViewType()

            // The user image is shown for IN_PROGRESS rows and for non-digital DELIVERED rows.
            // WAITING_OFFER, PENDING_ACTION and the rate rows hide it.
            b.userImageView?.visibility = if (type == OrderListViewType.IN_PROGRESS || (type == OrderListViewType.DELIVERED && !b.getBaseOrder().isDigitalOrder))
                View.VISIBLE
            else
                View.GONE

            // The count text is written only when the count is positive. Otherwise the badge is
            // hidden and the old text stays in the hidden view.
            if (b.getBaseOrder().getUnreadCount() > 0) {
                b.unreadBadge?.visibility = View.VISIBLE
                b.unreadCountView?.text = b.getBaseOrder().getUnreadCount().toString()
            } else {
                b.unreadBadge?.visibility = View.GONE
            }
        }

        /**
         * Returns early when the holder has no position. A custom callback receives the position;
         * without one, the click goes to onOrderClicked with the item and position.
         */
        private fun onItemClicked(b: ActiveOrderViewHolder, function: ((Int) -> Unit)? , a: OrderListAdapter, view: View) {
            if (b.adapterPosition == RecyclerView.NO_POSITION) return
            if (function != null) {
                function(b.adapterPosition)
            } else {
                a.interaction.onOrderClicked(b.getMyOrdersActive(), b.adapterPosition)
            }
        }

        /**
         * The status label and both colors come from the order, and each bindActionButton call
         * applies all three.
         */
        private fun applyStatusStyle(button: MaterialButton?, a: OrderSummary) {
            button?.text = a.getOrderStatus()

            // Both colors must be parseable strings. Callers wrap this in Utils.runSafely.
            button?.setTextColor(
                Color.parseColor(a.getOrderStatusTextColor())
            )

            button?.setBackgroundColor(
                Color.parseColor(a.getOrderStatusBgColor())
            )
        }

        /**
         * The shared header is bound inside Utils.runSafely.
         */
        override fun bind() {
            Utils.runSafely {
                bindDetails(this@ActiveOrderViewHolder, this@OrderListAdapter)
            }
        }

        /**
         * Installs one listener on the row. The position and item are read when the click happens,
         * not when the listener is set.
         */
        fun setItemViewClick(itemView: View, customInteraction: ((Int) -> Unit)? = null) {
            itemView.setOnClickListener {
                onItemClicked(this@ActiveOrderViewHolder, customInteraction, this@OrderListAdapter, it)
            }
        }

        /**
         * Subclasses call this with their own status button after super.bind().
         */
        fun bindActionButton(textView: MaterialButton?, item: OrderSummary) {
            Utils.runSafely {
                applyStatusStyle(textView, item)
            }
        }
    }

    /**
     * Counterpart of ActiveOrderViewHolder for rows backed by a CaltaVanAssignment. It reads
     * positions with absoluteAdapterPosition, always shows the user image, and sends clicks to
     * onCourierAssignmentClicked.
     */
    open inner class CourierAssignmentViewHolder(itemView: View) : OrderViewHolder(itemView) {

        private val helperLazy by lazy { newHelper(itemView) }
        private val userImageView: RoundedView? = itemView.findViewById(R.id.cvUserImage)
        private val shopImageView: ImageView? = itemView.findViewById(R.id.ivShop)
        private val serviceNameView: TextView? = itemView.findViewById(R.id.tvServiceName)
        private val orderIdView: TextView? = itemView.findViewById(R.id.tvOrderId)
        private val descriptionView: TextView? = itemView.findViewById(R.id.tvOrderDescription)
        private val unreadBadge: RoundedView? = itemView.findViewById(R.id.unreadView)
        private val unreadCountView: TextView? = itemView.findViewById(R.id.tvUnReadCount)

        /**
         * The CaltaVanAssignment itself is the OrderSummary whose fields fill the header.
         */
        open fun getBaseOrder(): OrderSummary = getCourierAssignment()
        /**
         * Uses absoluteAdapterPosition. The cast throws if the item is not a
         * CaltaVanAssignment.
         */
        open fun getCourierAssignment(): CaltaVanAssignment = getItem(absoluteAdapterPosition).item as CaltaVanAssignment

        private val shopImageRequest: ImageLoader.Builder = ImageLoader.with(shopImageView!!)
            .fitType(CIRCLE_CROP)

        private fun newHelper(view: View) = Utils(view.context)

        /**
         * Same header binding as ActiveOrderViewHolder.bindDetails, except that the user image
         * visibility does not depend on the row type.
         */
        private fun bindDetails(c: CourierAssignmentViewHolder, a: OrderListAdapter) {
            if (c.getBaseOrder().getShopImage().isNullOrBlank()) c.shopImageView?.setImageDrawable(null)
            c.getBaseOrder().getShopImage()?.let {
                if (!it.isBlank()) {
                    val shopImage = c.getBaseOrder().getShopImage()
                    a.imageLoader.waitForLayoutSize(
                        c.shopImageView!!,
                        object : ViewSizeHelper.SizeCallback {
                            override fun onSizeReady(size: ViewSizeHelper.Size) {
                                c.shopImageRequest.dataToLoad(shopImage ?: "")
                                    .requestSize(size)
                                    .build()
                                    .load()
                            }
                        },
                    )
                }
            }

            c.serviceNameView?.text = c.getBaseOrder().getShopName()
            c.orderIdView?.text = "#${c.getBaseOrder().orderId}"

            c.descriptionView?.let {
                it.text = CurrencyFormatter.buildCurrencySpannable(c.itemView.context, c.getBaseOrder().description.toString())
            }

            // always show courier image for assignment list
            c.userImageView?.visibility = View.VISIBLE

            if (c.getBaseOrder().getUnreadCount() > 0) {
                c.unreadBadge?.visibility = View.VISIBLE
                c.unreadCountView?.text = c.getBaseOrder().getUnreadCount().toString()
            } else {
                c.unreadBadge?.visibility = View.GONE
            }
        }

        /**
         * Uses absoluteAdapterPosition both for the NO_POSITION check and for the position passed
         * on.
         */
        private fun onItemClicked(c: CourierAssignmentViewHolder, function: ((Int) -> Unit)?, a: OrderListAdapter, view: View) {
            if (c.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            if (function != null) {
                function(c.absoluteAdapterPosition)
            } else {
                a.interaction.onCourierAssignmentClicked(c.getCourierAssignment(), c.absoluteAdapterPosition)
            }
        }

        /**
         * Both color strings must be parseable by Color.parseColor; bindActionButton wraps this
         * call in Utils.runSafely.
         */
        private fun applyStatusStyle(button: MaterialButton?, a: OrderSummary) {
            button?.text = a.getOrderStatus()

            button?.setTextColor(
                Color.parseColor(a.getOrderStatusTextColor())
            )

            button?.setBackgroundColor(
                Color.parseColor(a.getOrderStatusBgColor())
            )
        }

        override fun bind() {
            Utils.runSafely {
                bindDetails(this@CourierAssignmentViewHolder, this@OrderListAdapter)
            }
        }

        fun setItemViewClick(itemView: View, customInteraction: ((Int) -> Unit)? = null) {
            itemView.setOnClickListener {
                onItemClicked(this@CourierAssignmentViewHolder, customInteraction, this@OrderListAdapter, it)
            }
        }

        fun bindActionButton(textView: MaterialButton?, item: OrderSummary) {
            Utils.runSafely {
                applyStatusStyle(textView, item)
            }
        }
    }

    /**
     * Row for WAITING_FOR_BUYER_RESPONSE items. It follows InProgressViewHolder's binding with a
     * CaltaVanAssignment as the order, with four differences. It does not check for full-time
     * couriers, it hides the price with INVISIBLE instead of GONE, it changes the time view's
     * layout weight and width, and it sets direction-aware icons at the end of each bind.
     */
    open inner class WaitingBuyerResponseViewHolder(itemView: View) : CourierAssignmentViewHolder(itemView) {

        init {
            setItemViewClick(itemView)
        }

        private val deliveryTimeView: TextView? = itemView.findViewById(R.id.tvDeliveryTime)
        private val deliveryPriceView: TextView? = itemView.findViewById(R.id.tvDeliveryPrice)
        private val statusButton: MaterialButton? = itemView.findViewById(R.id.tvOrderStatus)
        private val alertView: View? = itemView.findViewById(R.id.alertView)
        private val userAvatarView: ImageView? = itemView.findViewById(R.id.ivUser)
        private val rippleView: RippleBackground? = itemView.findViewById(R.id.rippleUserBg)
        private val deliveryInfoGroup: Group? = itemView.findViewById(R.id.deliveryInfoGroup)
        /**
         * The layout weight and width are captured once, at construction, before any bind changes
         * them. They are null when the params are not LinearLayout.LayoutParams.
         */
        private val defaultTimeWeight: Float? = (deliveryTimeView?.layoutParams as? LinearLayout.LayoutParams)?.weight
        private val defaultTimeWidth: Int? = (deliveryTimeView?.layoutParams as? LinearLayout.LayoutParams)?.width

        /**
         * Needs ivUser in the layout, as in InProgressViewHolder.
         */
        private val userImageRequest: ImageLoader.Builder = ImageLoader.with(userAvatarView!!)
            .fitType(CIRCLE_CROP)

        override fun bind() {
            super.bind()

            val inProgressDetails = getBaseOrder().getInProgressDetails()

            userAvatarView?.notNull {
                // Uses waitForPreDrawSize here rather than waitForLayoutSize.
                imageLoader.waitForPreDrawSize(
                    userAvatarView!!,
                    object : ViewSizeHelper.SizeCallback {
                        override fun onSizeReady(size: ViewSizeHelper.Size) {
                            userImageRequest.dataToLoad(inProgressDetails.userImage ?: "")
                                .requestSize(size)
                                .build()
                                .load()
                        }
                    },
                )
            }

            if (!TextUtils.isEmpty(inProgressDetails.orderStatusTimingLabelColor)) {
                deliveryTimeView?.setTextColor(Color.parseColor(inProgressDetails.orderStatusTimingLabelColor))
            } else {
                deliveryTimeView?.setTextColor(ContextCompat.getColor(itemView.context, if (inProgressDetails.isLateOrder) R.color.red_lite_3 else R.color.text_color_7b))
            }

            deliveryTimeView?.compoundDrawablesRelative?.get(0)?.let {
                val drawable = DrawableCompat.wrap(it).mutate()

                if (!TextUtils.isEmpty(inProgressDetails.orderStatusTimingLabelColor)) {
                    DrawableCompat.setTint(drawable, Color.parseColor(inProgressDetails.orderStatusTimingLabelColor))
                } else if (inProgressDetails.isLateOrder) {
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.context, R.color.red_lite_3))
                }
            }

            if (!TextUtils.isEmpty(inProgressDetails.orderStatusTimingLabel) && inProgressDetails.shouldShowDeliveryInfo) {
                deliveryTimeView?.run {
                    visibility = View.VISIBLE
                    text = inProgressDetails.orderStatusTimingLabel
                }
            } else {
                deliveryTimeView?.visibility = View.GONE
            }

            // Shown when the price is non-empty and delivery info is allowed. The time view then
            // gets back the weight and width captured at construction.
            if (!TextUtils.isEmpty(inProgressDetails.deliveryPrice) && inProgressDetails.shouldShowDeliveryInfo) {
                deliveryPriceView?.visibility = View.VISIBLE
                (deliveryTimeView?.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    defaultTimeWeight?.let { params.weight = it }
                    defaultTimeWidth?.let { params.width = it }
                }

                // Example: "Delivering 12.50" with a price of "12.50" gives index 11 and a span
                // from 11 to 16.
                val text: CharSequence =
                    "${itemView.context.getString(R.string.lbl_delivering_price)} ${inProgressDetails.deliveryPrice}"
                val price = inProgressDetails.deliveryPrice
                val index = text.indexOf(price ?: "")

                deliveryPriceView?.text = if (index >= 0) {
                    // Unlike InProgressViewHolder, this sets a typeface span over the price range
                    // of the joined text. With SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end
                    // of the price would take the span too.
                    SpannableStringBuilder(text).apply {
                        setSpan(
                            CustomTypefaceSpan("", typeface),
                            index,
                            index + (price?.length ?: 0),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                } else {
                    text
                }
            } else {
                // The price keeps its space as INVISIBLE. The cast that follows is not a safe
                // cast, so it requires a time view whose params are LinearLayout.LayoutParams.
                deliveryPriceView?.visibility = View.INVISIBLE
                // Let the delivery time take only the width it needs
                val params = deliveryTimeView?.layoutParams as LinearLayout.LayoutParams
                // The params object is edited in place. The price branch restores weight and width
                // when the holder is bound again.
                params.weight = 0f
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // In this holder the price view is set either VISIBLE or INVISIBLE, never GONE.
            // Whenever that view exists, the group is therefore hidden only for digital orders.
            deliveryInfoGroup?.visibility = if (
                (deliveryTimeView?.visibility == View.GONE
                && deliveryPriceView?.visibility == View.GONE)
                || getBaseOrder().isDigitalOrder) View.GONE else View.VISIBLE

            bindActionButton(statusButton, getBaseOrder())

            alertView?.visibility = if (getBaseOrder().getUnreadCount() > 0)
                View.VISIBLE
            else
                View.INVISIBLE

            // rippleView is a private val, so the null check lets the calls below use it without
            // ?.
            if (inProgressDetails.trackOrder && rippleView != null && !rippleView.isRippleAnimationRunning) {
                rippleView.startRippleAnimation()
            } else if (!inProgressDetails.trackOrder && rippleView != null && rippleView.isRippleAnimationRunning) {
                rippleView.stopRippleAnimation()
            }

            // Both icons are set at the end of every bind, after the tint step above has already
            // worked on the time view's start drawable.
            deliveryTimeView?.let { ViewUtils.setIconByDirection(it, R.drawable.ic_delivery_time_filled_big) }
            deliveryPriceView?.let { ViewUtils.setIconByDirection(it, R.drawable.ic_delivery_price_filled_big) }
        }
    }

    /**
     * Base for the two rate rows, which share a layout. bindRating shows the buyer image for
     * RATE_USER or the service line for RATE_SERVICE, and styles the card.
     */
    open inner class RateOrderViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

        /**
         * Stays null in RateUserViewHolder. RateServiceViewHolder assigns it in its init, so
         * bindRating's visibility line does nothing for user rows.
         */
        var serviceBranchView: TextView? = null
        private var cardView: MaterialCardView? = itemView.findViewById(R.id.orderCard)
        private var ratingView: SmileRating? = itemView.findViewById(R.id.smileRating)
        var buyerImageView: ImageView? = itemView.findViewById(R.id.ivBuyerOrCourier)
            private set

        init {
            // The listener is set once per holder. It reads the position and item when a rating is
            // picked, ignores the reselected flag and returns early on NO_POSITION.
            ratingView?.setOnRatingSelectedListener { rating: Int, reselected: Boolean ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnRatingSelectedListener
                interaction.onRatingSelected(getMyOrdersActive(), rating, adapterPosition)
            }

            setItemViewClick(itemView)
        }

        /**
         * This runs after the init block above, and the !! means the rate layout must contain
         * ivBuyerOrCourier.
         */
        val buyerImageRequest: ImageLoader.Builder = ImageLoader.with(buyerImageView!!)
            .fitType(CIRCLE_CROP)

        /**
         * Subclasses call this from their bind instead of super.bind(). It runs
         * ActiveOrderViewHolder.bind for the header, where getViewType yields a rate type, so the
         * user image is hidden.
         */
        open fun bindRating(orderListViewType: OrderListViewType) {
            super.bind()

            buyerImageView?.visibility = if(orderListViewType == OrderListViewType.RATE_USER) View.VISIBLE else View.GONE
            serviceBranchView?.visibility = if(orderListViewType == OrderListViewType.RATE_SERVICE) View.VISIBLE else View.GONE

            // The card stroke is set on every bind. A MaterialCardView stroke width is in pixels,
            // so this is 2 px.
            cardView?.apply {
                strokeWidth = 2
                setStrokeColor(ContextCompat.getColor(itemView.context, R.color.sky_blue_color))
            }

            // setSelectedSmile(-1) is called on each bind, so the widget's selection is set again
            // whenever the holder shows a new item.
            ratingView?.setSelectedSmile(-1)
        }
    }

    /**
     * Rate row for a buyer: after bindRating, it loads vBuyerProfilePic into the buyer image once
     * the view has a size.
     */
    inner class RateUserViewHolder(itemView: View) : RateOrderViewHolder(itemView) {

        override fun bind() {
            bindRating(OrderListViewType.RATE_USER)

            buyerImageView?.notNull {
                val vBuyerProfilePic = getMyOrdersActive().vBuyerProfilePic
                imageLoader.waitForLayoutSize(
                    this,
                    object : ViewSizeHelper.SizeCallback {
                        override fun onSizeReady(size: ViewSizeHelper.Size) {
                            buyerImageRequest.dataToLoad(vBuyerProfilePic)
                                .requestSize(size)
                                .build()
                                .load()
                        }
                    },
                )
            }
        }
    }

    /**
     * Rate row for a service: it shows the review header and a shop and branch line taken from
     * courierServiceRating.
     */
    inner class RateServiceViewHolder(itemView: View) : RateOrderViewHolder(itemView) {

        init {
            // Assigned in this init, which runs after RateOrderViewHolder's constructor.
            // bindRating reads it only at bind time, when it is already set.
            serviceBranchView = itemView.findViewById(R.id.tvServiceAndBranchName)
        }

        private val experienceView: TextView? = itemView.findViewById(R.id.tvExperience)

        override fun bind() {
            bindRating(OrderListViewType.RATE_SERVICE)

            // The experience text color is set to Black on each bind.
            experienceView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.Black))
            experienceView?.text = getMyOrdersActive().courierServiceRating.reviewHeader
            // The shop name and branch name are joined by FormatUtils.joinWithDash.
            serviceBranchView?.text = FormatUtils.joinWithDash(getMyOrdersActive().vShopName, getMyOrdersActive().courierServiceRating.branchName)
        }
    }

    /**
     * Row for REORDER items backed by a LastOrderBean. Tapping the row calls onLastOrderClicked,
     * the reorder layout calls onReorderClicked, and the unavailable layout gets a null listener.
     */
    inner class LastOrderViewHolder(itemView: View) : OrderViewHolder(itemView) {
        private val helperLazy by lazy { Utils(itemView.context) }

        private val statusView: TextView? = itemView.findViewById(R.id.tvOrderStatus)
        private val shopNameView: TextView? = itemView.findViewById(R.id.tvShopName)
        private val userRatingView: TextView? = itemView.findViewById(R.id.tvUserRating)
        private val descriptionView: TextView? = itemView.findViewById(R.id.tvOrderDescription)
        private val amountView: TextView? = itemView.findViewById(R.id.tvAmount)

        private val distanceView: TextView? = itemView.findViewById(R.id.tvDistance)
        private val distanceUnitView: TextView? = itemView.findViewById(R.id.tvDistanceKm)
        private val durationView: TextView? = itemView.findViewById(R.id.tvDuration)
        private val totalAmountView: TextView? = itemView.findViewById(R.id.tvTotalAmount)
        private val ratingBar: RatingBar? = itemView.findViewById(R.id.ratingBar)
        private val shopImageView: ImageView? = itemView.findViewById(R.id.ivShop)
        private val statusImageView: ImageView? = itemView.findViewById(R.id.ivOrderStatus)
        private val totalCostLayout: LinearLayout? = itemView.findViewById(R.id.llTotalCost)
        private val separatorView: View? = itemView.findViewById(R.id.viewSeparator)
        private val reorderLayout: LinearLayout? = itemView.findViewById(R.id.llReorder)
        private val reorderUnavailableLayout: LinearLayout? = itemView.findViewById(R.id.llReorderUnavailable)
        private val reorderUnavailableView: TextView? = itemView.findViewById(R.id.tvReorderUnavailable)
        private val reorderUnavailableIcon: ImageView? = itemView.findViewById(R.id.ivReorderUnavailable)

        /**
         * All three builders are created at construction, so the layout must contain ivShop,
         * ivOrderStatus and ivReorderUnavailable.
         */
        private val shopImageRequest: ImageLoader.Builder = ImageLoader.with(shopImageView!!)
            .fitType(CIRCLE_CROP)
        private val statusImageRequest: ImageLoader.Builder = ImageLoader.with(statusImageView!!)
            .imgixFitType(FitType.CLIP)
            .fitType(CIRCLE_CROP)
        private val reorderIconRequest: ImageLoader.Builder = ImageLoader.with(reorderUnavailableIcon!!)
            .fitType(CENTER_CROP)

        /**
         * Only the LastOrderBean is passed on, not the position.
         */
        private fun onReorderClicked(m: LastOrderViewHolder, a: OrderListAdapter, view: View) {
            if (m.adapterPosition == RecyclerView.NO_POSITION) return
            interaction.onReorderClicked(m.getLastOrder())
        }

        private fun onLastOrderClicked(m : LastOrderViewHolder, a: OrderListAdapter, view: View) {
            if (m.adapterPosition == RecyclerView.NO_POSITION) return
            interaction.onLastOrderClicked(m.getLastOrder(), m.adapterPosition)
        }

        init {

            reorderLayout?.setOnClickListener {
                onReorderClicked(this@LastOrderViewHolder, this@OrderListAdapter, it)
            }
            itemView.setOnClickListener {
                onLastOrderClicked(this@LastOrderViewHolder, this@OrderListAdapter, it)
            }
            reorderUnavailableLayout?.setOnClickListener(null)
        }

        /**
         * A null availability counts as available. Example: null shows the reorder layout and
         * hides the unavailable one. isAvailable false does the reverse and fills in the message
         * and icon.
         */
        private fun bindReorderAvailability(reorderAvailability: ReorderAvailability?) {
            val isAvailable = reorderAvailability?.isAvailable ?: true

            reorderLayout?.setVisibleIf(isAvailable)
            reorderUnavailableLayout?.setVisibleIf(!isAvailable)

            if (reorderAvailability != null && !isAvailable) {
                reorderUnavailableView?.text = reorderAvailability.message
                loadReorderIcon(reorderAvailability.iconUrl)
            }
        }

        /**
         * A null or empty URL loads nothing, and other failures from the request are caught and
         * logged, so bind carries on. The icon is loaded without waiting for a size and without
         * animation.
         */
        private fun loadReorderIcon(iconUrl: String?) {
            if (iconUrl.isNullOrEmpty()) return

            try {
                reorderIconRequest
                    .dataToLoad(iconUrl)
                    .build()
                    .loadWithoutAnimation()
            } catch (e: Exception) {
                Logger.errorWithThrowable("Failed to load reorder icon", e)
            }
        }

        override fun bind() {
            // The shop image is requested only for a non-blank value; a null or blank one leaves
            // the view unchanged.
            getLastOrder().getShopImage()?.let {
                if (!it.isBlank()) {
                    val shopImage = getLastOrder().getShopImage()
                    imageLoader.waitForLayoutSize(
                        shopImageView!!,
                        object : ViewSizeHelper.SizeCallback {
                            override fun onSizeReady(size: ViewSizeHelper.Size) {
                                shopImageRequest.dataToLoad(shopImage ?: "")
                                    .requestSize(size)
                                    .build()
                                    .load()
                            }
                        },
                    )
                }
            }

            // The status icon follows the same pattern: a missing status or icon skips the load.
            getLastOrder().status?.icon?.let {
                if (!it.isBlank()) {
                    val statusIcon = getLastOrder().status?.icon ?: ""
                    imageLoader.waitForLayoutSize(
                        statusImageView!!,
                        object : ViewSizeHelper.SizeCallback {
                            override fun onSizeReady(size: ViewSizeHelper.Size) {
                                statusImageRequest.dataToLoad(statusIcon)
                                    .requestSize(size)
                                    .build()
                                    .load()
                            }
                        },
                    )
                }
            }

            // Right-to-left text direction is set on the shop name and description only when the
            // app is in Arabic.
            if (AppPrefs.isArabic()) {
                shopNameView?.textDirection = View.TEXT_DIRECTION_RTL
                descriptionView?.textDirection = View.TEXT_DIRECTION_RTL
            }

            // The separator and total-cost block are hidden while the order is not delivered.
            if (getLastOrder().isNotDelivered()) {
                setVisibilityAll(View.GONE, separatorView, totalCostLayout)
            } else {
                setVisibilityAll(View.VISIBLE, separatorView, totalCostLayout)
            }

            statusView?.text = getLastOrder().status?.label ?: ""
            // The status color is parsed inside Utils.runSafely.
            Utils.runSafely {
                statusView?.setTextColor(Color.parseColor(getLastOrder().status?.color ?: ""))
            }
            durationView?.text = getLastOrder().createdAt
            shopNameView?.text = getLastOrder().getShopName()

            // A missing shop or rating shows 0.0 in both the text and the bar. A rating of 4.5
            // shows "4.5".
            userRatingView?.text = (getLastOrder().shop?.rating ?: 0f).toString()
            ratingBar?.rating = getLastOrder().shop?.rating ?: 0f

            descriptionView?.let {
                it.text = CurrencyFormatter.buildCurrencySpannable(itemView.context, getLastOrder().description.toString())
            }

            // The distance and its unit show only for a distance above zero. A null distance
            // counts as 0.0 and hides them, even though the text below is still set.
            setVisibilityFlag(( getLastOrder().distance ?: 0.0 ) > 0.0, distanceView, distanceUnitView)
            distanceView?.text = getLastOrder().distance.toString()

            totalAmountView?.let {
                // The total paid is formatted with the bold typeface.
                it.text = CurrencyFormatter.buildCurrencySpannable(itemView.context, getLastOrder().totalPaid.toString(), AppConstants.boldTypeface)
            }

            bindReorderAvailability(getLastOrder().reorderAvailability)
        }

        /**
         * Reads the item at adapterPosition and throws if it is not a LastOrderBean.
         */
        fun getLastOrder(): LastOrderBean = getItem(adapterPosition).item as LastOrderBean
    }

    /**
     * Row for STACKED items, backed by either a MyOrdersActive or a CaltaVanAssignment that
     * carries a stacked value. It reuses the in-progress layout: the pickup address goes in the
     * time view, the drop-offs title in the price view, and an order count in ordersCountLabel.
     * The user image and unread badge are hidden.
     */
    inner class StackedViewHolder(itemView: View) : OrderViewHolder(itemView) {
        private val deliveryTimeView: TextView? = itemView.findViewById(R.id.tvDeliveryTime)
        private val deliveryPriceView: TextView? = itemView.findViewById(R.id.tvDeliveryPrice)

        private val ordersCountView: TextView? = itemView.findViewById(R.id.ordersCountLabel)
        private val statusButton: MaterialButton? = itemView.findViewById(R.id.tvOrderStatus)
        private val alertView: View? = itemView.findViewById(R.id.alertView)
        private val userImageView: ImageView? = itemView.findViewById(R.id.ivUser)
        private val shopImageCard: MaterialCardView? = itemView.findViewById(R.id.cvShopImage)
        private val shopImageView: ImageView? = itemView.findViewById(R.id.ivShop)
        private val serviceNameView: TextView? = itemView.findViewById(R.id.tvServiceName)
        private val orderIdView: TextView? = itemView.findViewById(R.id.tvOrderId)
        private val unreadBadge: RoundedView? = itemView.findViewById(R.id.unreadView)
        private val userImageContainer: RoundedView? = itemView.findViewById(R.id.cvUserImage)
        private val descriptionView: TextView? = itemView.findViewById(R.id.tvOrderDescription)

        /**
         * Needs ivShop in the layout, because the !! runs at construction.
         */
        private val shopImageRequest: ImageLoader.Builder = ImageLoader.with(shopImageView!!)
            .fitType(CIRCLE_CROP)
        /**
         * Resolved once per holder at construction and used for the shop image card's stroke.
         */
        private val primaryColor = itemView.context.getColor(R.color.primary_action)

        /**
         * Applied inside Utils.runSafely, as in the other holders.
         */
        private fun bindStatusButton(textView: MaterialButton?, item: OrderSummary) {
            Utils.runSafely {
                applyStatusStyle(textView, item)
            }
        }

        private fun applyStatusStyle(button: MaterialButton?, a: OrderSummary) {
            button?.text = a.getOrderStatus()

            button?.setTextColor(
                Color.parseColor(a.getOrderStatusTextColor())
            )

            button?.setBackgroundColor(
                Color.parseColor(a.getOrderStatusBgColor())
            )
        }

        init {
            // The row listener is installed once, and onStackedClicked reads the item at click
            // time. maxLines is set here, once, rather than on each bind.
            itemView.setSafeOnClick { onStackedClicked(this@OrderListAdapter, this@StackedViewHolder, it) }

            // Pickup address is shown on a single line
            deliveryTimeView?.maxLines = 1
        }

        /**
         * Checks bindingAdapterPosition, then dispatches on the item's runtime type.
         * MyOrdersActive goes to onOrderClicked, CaltaVanAssignment to onCourierAssignmentClicked,
         * and any other type is ignored. The position passed on is adapterPosition.
         */
        private fun onStackedClicked(a: OrderListAdapter, n: StackedViewHolder, it: View) {
            if (n.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val orderListItem = a.getItem(n.bindingAdapterPosition).item
            when (orderListItem) {
                is MyOrdersActive -> a.interaction.onOrderClicked(orderListItem, n.adapterPosition)
                is CaltaVanAssignment -> a.interaction.onCourierAssignmentClicked(orderListItem, n.adapterPosition)
            }
        }

        /**
         * Fills every view from the OrderSummary and the stacked data, overwriting what the
         * in-progress layout would show in the time and price views.
         */
        @SuppressLint("SetTextI18n")
        private fun bindStacked(a: OrderSummary, a1: OrderListAdapter, n: StackedViewHolder, stacked: MyDeliveryLasSStacked) {
            a.getShopImage()?.let {
                if(!it.isBlank()) {
                    val shopImage = a.getShopImage()
                    a1.imageLoader.waitForLayoutSize(
                        n.shopImageView!!,
                        object : ViewSizeHelper.SizeCallback {
                            override fun onSizeReady(size: ViewSizeHelper.Size) {
                                n.shopImageRequest.dataToLoad(shopImage ?: "")
                                    .requestSize(size)
                                    .build()
                                    .load()
                            }
                        },
                    )
                }
            }

            // A 1 dp stroke, converted to pixels.
            shopImageCard?.strokeWidth = 1.dpToPx()
            shopImageCard?.setStrokeColor(n.primaryColor)
            serviceNameView?.text = a.getShopName()
            orderIdView?.text = "#${a.orderId}"

            // The user image and unread badge are hidden for every stacked row.
            userImageContainer?.gone()
            userImageView?.gone()
            unreadBadge?.gone()

            descriptionView?.let {
                it.text = CurrencyFormatter.buildCurrencySpannable(
                    n.itemView.context,
                    stacked.labels?.orderDescription.toString())
            }

            deliveryTimeView?.let {
                // The text is the lbl_pickup string, a colon, a space and the address. A null
                // address leaves only the prefix and the separator.
                val pickupPrefix = n.itemView.context.getString(R.string.lbl_pickup)
                it.text = "$pickupPrefix: ${stacked.pickupAddress ?: ""}"
            }
            // The start drawable is replaced on each bind and tinted with secondary_color.
            deliveryTimeView?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_home_location, 0, 0, 0)
            deliveryTimeView?.let {
                val tintList = n.itemView.context.getColorStateListCompat(R.color.secondary_color)
                it.setCompoundDrawableTintListComp(tintList)
            }

            deliveryPriceView?.let {
                it.text = stacked.labels?.multipleDropoffsTitle
            }
            // The price view's drawable is replaced too, and its tint list is cleared to null.
            deliveryPriceView?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_packages_gray, 0, 0, 0)
            deliveryPriceView?.let {
                it.setCompoundDrawableTintListComp(null)
            }

            // The count view is made visible on each stacked bind.
            ordersCountView?.visible()
            ordersCountView?.let {
                // The total count serves both as the plural quantity and as the format argument. A
                // missing items object or count is treated as 0.
                it.text = n.itemView.context.resources.getQuantityString(
                    R.plurals.numberOfOrders,
                    stacked.items?.totalCount ?: 0,
                    stacked.items?.totalCount ?: 0)
            }

            n.bindStatusButton(n.statusButton, a)

            // The alert dot is always INVISIBLE for stacked rows.
            n.alertView?.visibility = View.INVISIBLE
        }

        override fun bind() {
            // The cast to OrderSummary runs before runSafely and throws if the item is not one. If
            // neither type yields a stacked value, bind returns before touching any view, so the
            // row keeps what it showed before.
            val orderSummary = getItem(bindingAdapterPosition).item as OrderSummary
            val item = getItem(bindingAdapterPosition).item
            val stacked = (item as? MyOrdersActive)?.stacked
                ?: (item as? CaltaVanAssignment)?.stacked
                ?: return

            // The stacked binding runs inside Utils.runSafely.
            Utils.runSafely {
                bindStacked(orderSummary, this@OrderListAdapter, this@StackedViewHolder, stacked)
            }
        }
    }

    /**
     * Footer row: its button text is the item itself, a String, and a click calls onViewAllClicked
     * after the position check.
     */
    inner class ViewAllViewHolder(itemView: View) : OrderViewHolder(itemView) {

        private val viewAllButton: MaterialButton? = itemView.findViewById(R.id.btnViewAll)

        private fun onViewAllClicked(p: ViewAllViewHolder, a: OrderListAdapter, view: View) {
            if (p.adapterPosition == RecyclerView.NO_POSITION) return
            interaction.onViewAllClicked()
        }

        init {
            viewAllButton?.setOnClickListener {
                onViewAllClicked(this@ViewAllViewHolder, this@OrderListAdapter, it)
            }
        }

        override fun bind() {
            // The item must be a String; the cast throws otherwise.
            viewAllButton?.text = getItem(adapterPosition).item as String
        }
    }

    inner class TitleViewHolder(itemView: View) : OrderViewHolder(itemView) {

        private val titleView: TextView? = itemView.findViewById(R.id.orderListTitle)

        override fun bind() {
            // Title rows carry their text as a String item, and the cast throws for anything else.
            titleView?.text = getItem(adapterPosition).item as String
        }
    }

    /**
     * Items count as the same when both wrap a MyOrdersActive, or both a LastOrderBean, and their
     * toString values are equal. Any other pair is compared by the OrderListItem's own toString.
     * Contents count as the same when the two wrapped orders have equal orderId (case-sensitive),
     * again falling back to toString.
     */
    private class OrderDiffCallback : DiffUtil.ItemCallback<OrderListItem>() {

        override fun areItemsTheSame(
            oldItem: OrderListItem,
            newItem: OrderListItem
        ): Boolean {
            // Example: two MyOrdersActive wrappers whose toString outputs match are one item. A
            // MyOrdersActive against a LastOrderBean falls to the last branch and compares the
            // wrappers' strings.
            return if (oldItem.item is MyOrdersActive && newItem.item is MyOrdersActive) {
                (oldItem.item as MyOrdersActive).toString() == (newItem.item as MyOrdersActive).toString()
            } else if (oldItem.item is LastOrderBean && newItem.item is LastOrderBean) {
                (oldItem.item as LastOrderBean).toString() == (newItem.item as LastOrderBean).toString()
            } else oldItem.toString() == newItem.toString()
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted; a false result makes
         * that row bind again.
         */
        override fun areContentsTheSame(
            oldItem: OrderListItem,
            newItem: OrderListItem
        ): Boolean {
            return if (oldItem.item is MyOrdersActive
                && newItem.item is MyOrdersActive
            ) (oldItem.item as MyOrdersActive).orderId.equals((newItem.item as MyOrdersActive).orderId, ignoreCase = false)
            else if (oldItem.item is LastOrderBean && newItem.item is LastOrderBean) (oldItem.item as LastOrderBean).orderId.equals((newItem.item as LastOrderBean).orderId, ignoreCase = false)
            else oldItem.toString() == newItem.toString()
        }
    }

    /**
     * ListAdapter calls this after each submitted list is committed, so onListChanged fires once
     * the diff has been applied.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<OrderListItem>,
        currentList: MutableList<OrderListItem>
    ) {
        // super runs first, then the listener is notified.
        super.onCurrentListChanged(previousList, currentList)
        // Notify the listener when the list has changed
        interaction.onListChanged()
    }
}
