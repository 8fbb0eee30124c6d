package com.prilaria.order.buyer

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.BuyerOrderDetailBinding
import app.binding.RowBuyerOrderItemsBinding
import binding.RowReceiptItemBinding
import com.prilaria.R
import com.prilaria.chat.ChatHelper
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.createorder.ImageListAdapter
import app.common.AppConstants
import app.common.Utils as AppUtils
import app.common.ViewUtils
import app.common.dpToPx
import app.graphql.BaseBindingActivity2
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.OrderStatus2
import app.extensions.hide
import app.extensions.ifNull
import app.extensions.notNull
import app.extensions.setVisible
import app.extensions.show
import featureflags.FeatureFlags
import listeners.ItemClickListener
import app.chat.BuyerOfferAcceptManager
import managers.CourierAssignmentViewManager

/**
 * Activity for the buyer to view order details.
 */
class BuyerOrderDetailsActivity :
    BaseBindingActivity2<BuyerOrderDetailBinding>(),
    CourierBonusBottomSheet.BonusListener,
    RejectOfferReasonBottomSheet.RejectListener {

    // region Dependencies
    private var chatManager: ChatHelper? = null

    /** Latest order detail data. */
    private lateinit var orderDetail: BuyerOrderDetailQuery.OrderDetail

    private lateinit var buyerOfferAcceptManagerNew: BuyerOfferAcceptManager

    private lateinit var courierAssignmentViewManager: CourierAssignmentViewManager

    private lateinit var imageAdapter: ImageListAdapter
    // endregion

    private fun bindOrderDetail() {
        buyerOfferAcceptManagerNew.bindOrder(orderDetail)
        courierAssignmentViewManager.setOrderDetail(orderDetail)
    }

    // region Helpers

    private fun updateBottomPadding(height: Int) {
        val newPadding = height + 8.dpToPx()

        binding.orderChatBinding.chatContainer.setPadding(
            binding.orderChatBinding.chatContainer.paddingLeft,
            if (binding.orderReceiptBinding.llPayments.visibility == View.VISIBLE) newPadding + binding.orderReceiptBinding.clReceiptHeader.height else newPadding,
            binding.orderChatBinding.chatContainer.paddingRight,
            binding.orderChatBinding.chatContainer.paddingBottom,
        )
    }

    // endregion

    /**
     * Shows the order details card: order number, comment, items and attached images.
     */
    private fun showOrderDetails() {
        binding.cvOrderDetails.show()
        binding.orderDetailBinding.clOrderDetailView.show()
        binding.orderDetailBinding.tvOrderNumber.text = getString(R.string.lbl_result_without_space, "#", getOrderNumber())

        // Cleared before re-adding rows because this method runs on every refresh; without it item
        // rows would pile up.
        binding.orderDetailBinding.llItems.removeAllViews()

        binding.orderDetailBinding.tvComment.text =
            getString(R.string.lbl_result_quote, orderDetail.order?.details?.orderItems?.comment ?: "")

        // toString() on a null label gives the text "null" rather than an empty button.
        binding.btnReOrder.setButtonText(
            orderDetail.labels.payment?.orderDetails?.reorderButton.toString()
        )

        bindReorderButton()
        bindOrderDetailsExtras()

        binding.orderDetailBinding.cvCountHeader.setVisible(orderDetail.order?.details?.isM4b == true)

        // The count label stays hidden here even when the count header is shown.
        binding.orderDetailBinding.tvItemsCount.hide()
        binding.orderDetailBinding.tvItemsLabel.text = orderDetail.labels.payment?.orderDetails?.items

        // A null item list yields no rows rather than failing.
        val itemList = orderDetail.order?.details?.orderItems?.items ?: arrayListOf()

        itemList.forEach { item ->
            val itemInfo = RowBuyerOrderItemsBinding.inflate(layoutInflater)

            itemInfo.itemNameText.text = item.itemName ?: ""
            itemInfo.tvDetail.text = item.addons ?: ""
            itemInfo.tvAmount.setAmountAndCurrency(item.price ?: "", currencyCode)

            itemInfo.llItemCount.show()
            // A missing quantity is shown as 1.
            itemInfo.itemCountText.text = (item.quantity ?: 1).toString()

            // Only an explicit false hides price and addons; a null details object or flag leaves
            // them shown.
            if (orderDetail.order?.details?.isM4b == false) {
                itemInfo.tvAmount.hide()
                itemInfo.tvDetail.hide()
            }

            ViewUtils.setTextDirectionByLocale(itemInfo.tvDetail, itemInfo.itemNameText)

            binding.orderDetailBinding.llItems.addView(
                itemInfo.root
            )
        }

        binding.orderDetailBinding.clDetailsHeader.setOnClickListener {
            expandOrderDetails(binding.orderDetailBinding.llDetailsContent.visibility == View.GONE)
        }

        binding.orderDetailBinding.dividerBottom.hide()
        binding.orderDetailBinding.divider.hide()

        // The header tag works as a run-once marker: it must hold a value whose text parses as an
        // Int (a null tag would throw here), and setting it to 1 stops later refreshes from
        // re-expanding details the user may have collapsed.
        if (shouldAutoExtendSheet() && binding.orderDetailBinding.clDetailsHeader.tag.toString().toInt() == 0
            && binding.orderReceiptBinding.clOrderReceiptView.visibility == View.GONE
        ) {
            binding.orderDetailBinding.clDetailsHeader.tag = 1
            expandOrderDetails(true)
        }

        // For order detail images
        val attachedImages = orderDetail.order?.details?.orderItems?.attachedImages ?: arrayListOf()

        // The adapter is created only when images exist, so imageAdapter stays uninitialised
        // otherwise and must not be read before this point.
        if (attachedImages.isNotEmpty()) {
            imageAdapter = ImageListAdapter(
                this,
                ImageListAdapter.fromPaths(orderDetail.order?.details?.orderItems?.attachedImages ?: arrayListOf()),
                object : ItemClickListener {
                    override fun onRemoveClick(pos: Int) {}

                    override fun onEditClick(pos: Int) {}

                    override fun onItemClick(pos: Int) {
                        AppUtils.runSafely {
                            val intent = Intent(this@BuyerOrderDetailsActivity, ViewPhotoFullActivity::class.java)
                            intent.putExtra(
                                AppConstants.KEY_IMAGE_PATH,
                                orderDetail.order?.details?.orderItems?.attachedImages?.get(pos),
                            )
                            // Attached images are remote paths, so the viewer is told not to treat
                            // them as local files.
                            intent.putExtra(AppConstants.KEY_IS_LOCAL_IMAGE, false)
                            startActivity(intent)
                        }
                    }
                },
            ).apply {
                mode = ImageListAdapter.DisplayMode.SHOW_IMAGE
            }

            binding.orderDetailBinding.rvImages.adapter = imageAdapter
        }
    }

    private fun observeReorderState() {
        viewModel.reorderState.observe(this) { state ->
            binding.btnReOrder.setVisible(state.showReorderButton)
            binding.reorderBannerBinding.root.setVisible(state.showBanner)
            state.bannerText?.let { binding.reorderBannerBinding.tvBannerText.text = it }
            state.bannerIconUrl?.let { loadBannerIcon(it) }
        }
    }

    private fun bindPaymentSection() {
        if (isRefundPending) {
            binding.orderReceiptBinding.llPayments.show()
            binding.orderReceiptBinding.btnPay.show()
            binding.orderReceiptBinding.btnPay.setButtonText(getString(R.string.lbl_pay_now_))
        } else {
            binding.orderReceiptBinding.llPayments.hide()
            binding.orderReceiptBinding.btnPay.hide()
        }

        // With no bill the whole receipt card is hidden, and neither the rows nor the header click
        // listener are set up.
        orderDetail.order?.details?.bill.notNull {
            binding.cvOrderReceipt.show()
            binding.orderReceiptBinding.clOrderReceiptView.show()

            // The header amount is shown only while the receipt is collapsed, so the total is not
            // displayed twice.
            if (binding.orderReceiptBinding.llReceiptDetails.visibility == View.GONE && !isAmountHeaderHidden()) {
                binding.orderReceiptBinding.tvAmountHeader.show()
            }

            binding.orderReceiptBinding.llReceiptItems.removeAllViews()

            val billItems = orderDetail.order?.details?.billItems ?: arrayListOf()

            for (billItem in billItems) {
                // The total row fills the receipt header instead of adding a line
                if ("dbTotalCost" == billItem.key) {
                    binding.orderReceiptBinding.tvAmountHeader.setAmountAndCurrency(billItem.value.toString(), currencyCode)
                    binding.orderReceiptBinding.tvTotalAmount.setAmountAndCurrency(billItem.value.toString(), currencyCode)
                    binding.orderReceiptBinding.tvTotalLabel.text = billItem.label
                    continue
                }

                val itemView = RowReceiptItemBinding.inflate(layoutInflater)
                itemView.notNull {
                    tvTitle.text = billItem.label
                    tvCost.setAmountAndCurrency(billItem.value.toString(), currencyCode)

                    // An empty string counts as no original value, so the struck-through price
                    // shows only for a real prior amount.
                    if (billItem.originalValue != null && billItem.originalValue != "") {
                        tvCostStrike.paintFlags = tvCostStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvCostStrike.text = billItem.originalValue
                        tvCostStrike.show()
                    } else {
                        tvCostStrike.hide()
                    }

                    if ("dbOrderCost" == billItem.key) {
                        tvTitle.setTextColor(
                            ContextCompat.getColor(this@BuyerOrderDetailsActivity, R.color.secondary_color)
                        )
                        tvCost.setTextColors(
                            ContextCompat.getColor(this@BuyerOrderDetailsActivity, R.color.secondary_color),
                            ContextCompat.getColor(this@BuyerOrderDetailsActivity, R.color.ternary_color),
                        )
                    }

                    binding.orderReceiptBinding.llReceiptItems.addView(root)
                }
            }

            binding.orderReceiptBinding.clReceiptHeader.setOnClickListener {
                expandReceipt(binding.orderReceiptBinding.llReceiptDetails.visibility == View.GONE)
            }

            // Same run-once tag scheme as the details header: the receipt auto-expands only the
            // first time a bill arrives for a finished, non-cancelled order, and collapses the
            // details card so only one section is open.
            if (binding.orderReceiptBinding.clReceiptHeader.tag.toString().toInt() == 0 && !isOrderOngoing() && !isOrderCancelled()) {
                binding.orderReceiptBinding.clReceiptHeader.tag = 1
                expandOrderDetails(false)
                expandReceipt(true)
            }
        }.ifNull {
            binding.cvOrderReceipt.hide()
            binding.orderReceiptBinding.clOrderReceiptView.hide()
        }

        // This runs after the refund branch above, so a missing download URL hides the pay button
        // even when a refund is pending; the order of these two blocks decides the final
        // visibility.
        orderDetail.order?.details?.bill?.downloadUrl.notNull {
            binding.orderReceiptBinding.btnPay.show()
        }.ifNull {
            binding.orderReceiptBinding.btnPay.hide()
        }

        showRatingSections()
    }

    /**
     * False only for a regular (non-M4B) order whose chat has no messages yet.
     */
    private fun shouldShowChat(): Boolean {
        // Null details or a null message list count as showable; only a known empty list hides
        // chat.
        val details = orderDetail.order?.details
        if (details != null && !details.isM4b) {
            val messages = chatManager?.messages
            if (messages != null && messages.size == 0) {
                return false
            }
        }
        return true
    }

    /**
     * True when the feature is enabled and a regular order that is still pending
     * already has offer pricing components.
     */
    private fun hasPendingPricedOffer(): Boolean {
        if (FeatureFlags.getInstance().isOfferPricingEnabled()) {
            val details = orderDetail.order?.details
            if (details != null && !details.isM4b) {
                // Offer pricing applies only while the order has not yet moved past these three
                // states.
                val pendingStatuses = setOf(
                    OrderStatus2.AUTO_ACCEPTED,
                    OrderStatus2.OFFER_PENDING,
                    OrderStatus2.SUBMITTED,
                )
                if (orderDetail.order?.status in pendingStatuses) {
                    // Pricing components are read from the labels, not the order itself, so their
                    // presence alone decides the result.
                    if (orderDetail.labels.offers?.pricingComponents != null) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
