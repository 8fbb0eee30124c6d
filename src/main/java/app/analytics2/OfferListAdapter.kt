package app.analytics2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultipleOffersBinding
import app.common.AccessibilityHelper
import app.common.Utils
import app.common.ImageLoader
import app.common.ImageUrlResizer
import app.common.PaymentCardIconHelper
import app.common.ViewSizeHelper
import app.extensions.gone
import app.extensions.invisible
import app.extensions.show
import app.extensions.visible
import app.graphql.BuyerOrderDetailQuery
import com.prilaria.R
import com.prilaria.utils.currency.CurrencyFormatter

/**
 * Offers are kept in a separate list, not in the ListAdapter's submitted list. Item count and
 * binding read only that list, so calling submitList has no effect on what is shown.
 */
class OfferListAdapter(
    private val mContext: Context,
    private val objUtils: Utils,
    val offerReactionListener: OfferClickListener?
) :
    ListAdapter<String, RecyclerView.ViewHolder>(StringDiffCallback()) {

    /**
     * This list only ever grows. addOffers appends, and nothing here removes entries, so passing
     * the same offers twice shows duplicate cards.
     */
    private val offers = ArrayList<BuyerOrderDetailQuery.Offer>()
    private val courierImageLoader = ViewSizeHelper()

    /**
     * An empty string means no offer is selected. applyOfferState treats every card as enabled and
     * undimmed in that case.
     */
    var selectedOfferId: String = ""
    /**
     * Read only for the card whose id matches selectedOfferId. ACCEPT or REJECT there swaps the
     * tapped button for its animation, and NONE leaves that card's buttons as they are.
     */
    var pendingAction: OrderResponse = OrderResponse.NONE
    var orderDetails: BuyerOrderDetailQuery.Data? = null
    var currencyCode: String = ""
    /**
     * Nothing here calls a notify method, so the caller must refresh the adapter after appending.
     */
    fun addOffers(mData: List<BuyerOrderDetailQuery.Offer>) {
        offers.addAll(mData)
    }

    override fun getItemCount(): Int = offers.size

    /**
     * Creates and returns a new ViewHolder for displaying an offer item.
     *
     * This method is called by the RecyclerView when it needs a new ViewHolder
     * to represent an item of the specified [viewType].
     *
     * @param parent The parent ViewGroup into which the new View will be added
     *               after it is bound to an adapter position.
     * @param viewType The view type of the new View (unused in this implementation).
     * @return A new instance of [OfferViewHolder] that contains the inflated layout
     *         for a multiple offer item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = MultipleOffersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OfferViewHolder(binder)
    }

    /**
     * Binds data from an offer item to the corresponding ViewHolder.
     *
     * This method is called by the RecyclerView to display the data at the specified [position].
     * It populates the UI elements with information such as:
     * - Courier’s name
     * - Courier’s distance from the pickup
     * - Rating
     * - Price breakdown
     * - Changes text color and visibility based on order conditions
     * - Updates button visibility and states depending on interaction status
     *
     * @param holder The RecyclerView ViewHolder that should be updated.
     * @param position The position of the item in the adapter’s data set.
     */

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This guard stops an empty list from being indexed. The position must still be below
        // offers.size, which holds while getItemCount reads the same list.
        if (offers.size > 0) {
            val item = offers[position]
            objUtils.context
            (holder as OfferViewHolder).bindData(item)
        }
    }

    inner class OfferViewHolder(val binding: MultipleOffersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at click time rather than captured when binding, so a recycled
            // holder reports its current item. It can be RecyclerView.NO_POSITION while a layout
            // is pending.
            binding.acceptOfferContainer.setOnClickListener {
                // isClickAllowed is checked before each callback so that rapid taps do not fire
                // accept or reject more than once.
                if (objUtils.isClickAllowed())
                    offerReactionListener?.onAcceptClicked(bindingAdapterPosition)

            }
            binding.rejectText.setOnClickListener {
                if (objUtils.isClickAllowed())
                    offerReactionListener?.onRejectClicked(bindingAdapterPosition)

            }
        }


        /**
         * Binds the given offer data to the UI of the offer item.
         *
         * This method sets courier information, pricing, UI states,
         * button visibility, and animations depending on the selected offer
         * and the pending order action.
         *
         * @param result The current offer data to bind.
         */
        fun bindData(result: BuyerOrderDetailQuery.Offer) {

            binding.userNameText.text = result.courier.fullName
            binding.distanceText.text = result.courierDistanceFromPickup.toString()

            bindRating(result)
            bindStatusColors(result)
            bindPrice(result)
            bindCourierImage(result)
            // The reset of non-selected cards in bindAcceptReject re-enables the reject text, so
            // the selection state is applied after it.
            bindAcceptReject(result)
            applyOfferState(result)


        }

        /**
         * Binds the button accept, reject views state based on selected offer and the pending action
         *
         * - for the selected offer, the tapped button is replaced by its animation
         *   and the other button is dimmed and disabled
         * - other offers show both buttons and hide the animations
         *
         * @param result The current offer.
         */
        private fun bindAcceptReject(result: BuyerOrderDetailQuery.Offer) {

            // When selectedOfferId is empty, a card counts as the current offer only if its id is
            // also empty.
            val currentOffer = result.id == selectedOfferId

            if (currentOffer) {
                // Lock the selected card's buttons
                when (pendingAction) {
                    // ACCEPT hides the accept button and shows its animation. Reject is disabled
                    // and dimmed to 0.5 so the other action cannot start.
                    OrderResponse.ACCEPT -> {
                        binding.acceptOfferAnimation.visible()
                        binding.acceptOfferLayout.gone()
                        binding.rejectText.isEnabled = false
                        binding.rejectText.alpha = 0.5f
                        AccessibilityHelper.setLoaderVisible(binding.acceptOfferAnimation, true)
                    }

                    // REJECT mirrors the accept branch. The reject text is swapped for its
                    // animation, and the accept layout is disabled and dimmed.
                    OrderResponse.REJECT -> {
                        binding.rejectAnimation.visible()
                        binding.rejectText.gone()
                        binding.acceptOfferLayout.isEnabled = false
                        binding.acceptOfferLayout.alpha = 0.5f
                        AccessibilityHelper.setLoaderVisible(binding.rejectAnimation, true)
                    }

                    else -> {}
                }
            } else {
                // Unlock the non-selected cards
                binding.rejectText.visible()
                binding.acceptOfferLayout.visible()
                binding.acceptOfferAnimation.gone()
                binding.rejectAnimation.gone()
                binding.acceptOfferLayout.isEnabled = true
                binding.rejectText.isEnabled = true
                binding.acceptOfferLayout.alpha = 1f
                binding.rejectText.alpha = 1f
            }
        }

        /** Binds the courier rating and number of orders if available.
         * shown only if the total number of orders is >= 10.
         */
        private fun bindRating(result: BuyerOrderDetailQuery.Offer) {
            // Couriers with fewer than 10 orders get no rating row. For example, 9 orders hides
            // the group and 10 orders shows it.
            val orders = result.courier.totalOrdersDelivered

            if (orders < 10) {
                binding.ratingGroup.gone()
                return
            }

            binding.ratingGroup.visible()
            binding.noOfOrdersText.text = orders.toString()
            binding.ratingText.text = result.courier.averageRating.toString()
        }

        /**
         * Updates colors for status and distance based on proximity.
         */

        private fun bindStatusColors(result: BuyerOrderDetailQuery.Offer) {
            val isNearToPickup = result.isNearToPickup
            val colorRes = if (isNearToPickup) R.color.info_color else R.color.secondary_color

            // The background tint uses the same colour as the icon, with alpha 40 applied by
            // colorWithAlpha.
            val bgColor = Utils.colorWithAlpha(mContext, colorRes, 40)
            val iconColor = ContextCompat.getColor(objUtils.context, colorRes)
            // If the label is missing, the text becomes an empty string and no empty parentheses
            // are shown.
            val status = orderDetails?.labels?.offersList?.nearToPickup ?: ""
            // INVISIBLE is used instead of GONE so the label keeps its space and the row layout
            // stays the same whether or not the courier is near.
            binding.nearToPickupText.visibility =
                if (isNearToPickup) View.VISIBLE else View.INVISIBLE
            binding.nearToPickupText.text = if (status.length > 0) "(" + status + ")" else ""

            binding.distanceIcon.setColorFilter(bgColor)
            binding.distanceText.setTextColor(iconColor)
            // Near couriers share the tinted colour. Others fall back to ternary_color.
            binding.distanceKmText.setTextColor(
                if (isNearToPickup) bgColor
                else ContextCompat.getColor(objUtils.context, R.color.ternary_color)
            )
        }

        private fun bindPrice(result: BuyerOrderDetailQuery.Offer) {
            // A discount counts only when the two costs differ. For example, 20 and 15 shows 20 as
            // the original price, and 15 and 15 hides that row.
            val noDiscount = result.deliveryCost == result.discountCost
            val isDiscountAvailable = !noDiscount
            // The amount and currency code are joined with no separator, as in "15SAR".
            // styleCurrencyPrice is then given the same code so it can style the symbol
            // separately.
            val price = CurrencyFormatter.buildCurrencySpannable(
                mContext,
                "${result.discountCost}$currencyCode"
            )

            val finalPrice = CurrencyFormatter.styleCurrencyPrice(
                context = mContext,
                price = price,
                currency = currencyCode,
                currencySize = 12,
                textSizeBig = 32,
                textSizeSmall = 24,
                typefaceAmount = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD),
                typefaceCurrency = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            )
            binding.discountPriceText.text = finalPrice

            if (noDiscount) {
                binding.deliveryCostGroup.invisible(false)
            } else {
                binding.deliveryCostText.show()
                binding.deliveryCostText.setAmountAndCurrency(
                    result.deliveryCost.toString(),
                    currencyCode
                )
                binding.deliveryCostGroup.visible()
            }

            DiscountStyler.setDiscountStyle(isDiscountAvailable, binding.discountPriceText)

            // Show best offer if available
            if (result.isBestOffer) {
                binding.bestOfferText.visible()
                // If labels are missing, the text is set to null while the badge stays visible.
                binding.bestOfferText.text = orderDetails?.labels?.offersList?.bestOffer
            } else {
                binding.bestOfferText.gone()
            }
        }


        /**
         * Load courier image. The image must fill the ImageView while staying circular.
         */
        private fun bindCourierImage(result: BuyerOrderDetailQuery.Offer) {
            val imageView = binding.courierIcon


            
            // The request waits until the view has been measured so the image URL can be sized to
            // the view's actual size. Because of this, a recycled holder may get its image loaded
            // after it has been rebound to another offer.
            courierImageLoader.waitForPreDrawSize(imageView, object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    ImageLoader.with(imageView)
                        .dataToLoad(
                            ImageUrlResizer.buildResizedUrlForSize(
                                result.courier.profilePic,
                                size
                            )
                        )
                        .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                        .placeholder(R.drawable.user_profile)
                        .build()
                        .load()
                }
            })
        }


        private fun applyOfferState(result: BuyerOrderDetailQuery.Offer) {
            // isSelected and shouldDisable are both false when no offer is selected, so every card
            // stays enabled.
            val isSelected = !selectedOfferId.isEmpty() && result.id == selectedOfferId
            val shouldDisable =
                !selectedOfferId.isEmpty() && result.id != selectedOfferId
            // The selected card has its buttons disabled here. It is not dimmed: the else branch
            // of setButtonsState restores full alpha.
            val buttonsEnabled = !isSelected && !shouldDisable

            setButtonsState(
                v = binding.offerCard,
                isEnabled = buttonsEnabled,
                isAlpha = shouldDisable,
                binding.rejectText, binding.acceptOfferContainer
            )
        }

        /**
         * Sets the alpha and clickable state of the item based on the [isEnabled] flag.
         *
         * @param v The view whose state will be changed.
         * @param isEnabled if true make the view fully visible and clickable.
         */
        private fun setButtonsState(
            v: View, isEnabled: Boolean,
            isAlpha: Boolean, btnReject: View, btnAccept: View
        ) {
            // The order of checks matters. isEnabled wins first, then dimming applies to
            // non-selected cards, and the selected card only has its buttons disabled.
            when {
                isEnabled -> {
                    v.alpha = 1f
                    btnReject.isEnabled = true
                    btnAccept.isEnabled = true

                }

                isAlpha -> {
                    v.alpha = 0.5f
                    btnReject.isEnabled = false
                    btnAccept.isEnabled = false
                }

                else -> {
                    v.alpha = 1f
                    btnReject.isEnabled = false
                    btnAccept.isEnabled = false
                }
            }
        }


    }


}
