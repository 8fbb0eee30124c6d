/*
 * Drives one menu item card: its name, price with an optional discount, image, and an add control
 * that widens into a plus/minus stepper. Quantities are read from the shared groceryCart by
 * itemId, falling back to menuItem, and are changed only through MenuItemClickListener. After each
 * listener call the count is read again and shown. Opening the stepper schedules hideRunnable
 * after autoHideDelay, and each plus or minus tap restarts that timer. bind must run before any
 * click, because the listeners read the lateinit menuItem.
 */
package menu

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.analytics.SearchSource
import app.binding.GroceryItemBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.AppConstants
import app.common.PaymentCardIconHelper
import app.common.ViewSizeHelper
import app.common.dpToPx
import app.dialog.DialogUtils
import app.extensions.dpToPixels
import app.extensions.setGone
import app.extensions.setVisible
import featureflags.FeatureFlags

import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.utils.AppPrefs

class MenuItemViewHolder(
    private val objUtils: Utils,
    private val groceryCart: LinkedHashMap<Int, MenuResult>,
    private val itemClickListener: MenuItemClickListener,
    private val binding: GroceryItemBinding,
    private val cartActionSource: SearchSource,
) : RecyclerView.ViewHolder(binding.root) {

    private val animDuration = 250L
    private val autoHideDelay = 2000L
    /**
     * Pixel width that the add card animates back to on collapse, and that every bind resets it
     * to.
     */
    private val collapsedWidth = 32.dpToPixels(objUtils.context)
    private var transitionState = ViewSizeHelper()
    private var widthAnimator: ValueAnimator? = null
    /**
     * The itemId last bound. bind compares against it to tell a rebind of the same item from a new
     * item.
     */
    private var boundItemId: Int? = null
    /**
     * Built once with crop, placeholder and 8dp top corners, so bind only swaps the image data.
     */
    private val imageRequest =
        ImageLoader.with(binding.ivItems)
            .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
            .transition(false)
            .placeholder(R.drawable.ic_place_holder_shop_banner)
            .topRadius(8.dpToPx())
    lateinit var menuItem: MenuResult

    init {

        //Handle the height of image based on grid maximum width
        binding.ivItems.layoutParams.height =
            (AppConstants.badgeCount - 22.dpToPixels(objUtils.context)) / 3 -
                    10.dpToPixels(objUtils.context)

        binding.root.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClickListener.onItemClick(menuItem, bindingAdapterPosition, cartActionSource)
        }

        binding.tvCountDisplay.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            binding.tvCountDisplay.setGone()
            startExpandAnimation()
        }

        // First add from the collapsed state: opens the stepper, asks the listener to add, then
        // shows the quantity read back from the cart.
        binding.ivAddNew.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            startExpandAnimation()
            itemClickListener.onItemAdd(menuItem, bindingAdapterPosition, cartActionSource)
            setCount((groceryCart[menuItem.itemId] ?: menuItem).itemQuantity)
        }

        binding.ivAdd.setOnClickListener {
            // Restarts the 2 second auto-collapse timer, even when the tap is then dropped for
            // NO_POSITION.
            removeHideCallbacks()
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // With the flag off, or with availableQuantity null, AppConstants.MAX_ITEM_QUANTITY is
            // the cap.
            val maxQuantity = if (FeatureFlags.enableItemMaximumQuantity.isEnabled()) {
                menuItem.availableQuantity ?: AppConstants.MAX_ITEM_QUANTITY
            } else {
                AppConstants.MAX_ITEM_QUANTITY
            }
            val cartItem = groceryCart[menuItem.itemId] ?: menuItem
            val currentQty = cartItem.itemQuantity
            // With the flag on and availableQuantity 5: a quantity of 5 dims plus to half alpha
            // and shows the limit toast, 6 only shows the toast, and 4 adds one through the
            // listener and shows the new count.
            when {
                currentQty == maxQuantity -> {
                    binding.ivAdd.alpha = 0.5f
                    showMaxQuantityToast()
                }

                currentQty > maxQuantity -> {
                    showMaxQuantityToast()
                }

                else -> {
                    itemClickListener.onItemAdd(cartItem, bindingAdapterPosition, cartActionSource)
                    setCount(cartItem.itemQuantity)
                }
            }
        }

        binding.ivMinus.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            removeHideCallbacks()
            val cartItem = groceryCart[menuItem.itemId] ?: menuItem
            val maxQuantity = if (FeatureFlags.enableItemMaximumQuantity.isEnabled()) {
                cartItem.availableQuantity ?: AppConstants.MAX_ITEM_QUANTITY
            } else {
                AppConstants.MAX_ITEM_QUANTITY
            }
            // A zero quantity does nothing. After the delete, the cart is looked up again rather
            // than reusing cartItem, so an entry replaced or dropped during onItemDelete is seen.
            // Reaching 0 cancels the pending auto-collapse and collapses at once.
            if (cartItem.itemQuantity > 0) {
                itemClickListener.onItemDelete(cartItem, cartActionSource)
                setCount(cartItem.itemQuantity)
                // Undoes the dimming that the plus button applies at the cap.
                if (cartItem.itemQuantity < maxQuantity) binding.ivAdd.alpha = 1f
                if ((groceryCart[menuItem.itemId] ?: menuItem).itemQuantity == 0) {
                    objUtils.cancelCallback(hideRunnable)
                    startCollapseAnimation()
                }
            }
        }
    }

    /**
     * A positive count shows the image overlay and count badge in place of the add-new button, and
     * zero restores the add-new button.
     */
    private fun updateControls(orderCount: Int) {
        if (orderCount > 0) {
            binding.ivItemsOverlay.setVisible()
            binding.ivAddNew.setGone()
            binding.tvCountDisplay.setVisible()
            setCount(orderCount)
        } else {
            binding.ivItemsOverlay.setGone()
            binding.ivAddNew.setVisible()
            binding.tvCountDisplay.setGone()
        }
    }

    private val hideRunnable = Runnable {
        startCollapseAnimation()
    }

    /**
     * Hides the stepper and refreshes the controls from the cart, counting an item missing from
     * the cart as 0. It then animates the card from its current width to collapsedWidth over 250
     * ms.
     */
    private fun startCollapseAnimation() {
        binding.clChildAdd.setGone()
        val cartItem = groceryCart[menuItem.itemId]
        updateControls((cartItem?.itemQuantity ?: 0))
        val anim = ValueAnimator.ofInt(binding.cvAddItem.width, collapsedWidth).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.cvAddItem.layoutParams.width = value
                binding.cvAddItem.requestLayout()
            }
            interpolator = DecelerateInterpolator()
            duration = animDuration
        }
        anim.start()
        widthAnimator = anim
    }

    /**
     * Cancels and then reposts hideRunnable, so each call moves the collapse to 2 seconds after
     * the latest tap.
     */
    private fun removeHideCallbacks() {
        objUtils.cancelCallback(hideRunnable)
        objUtils.postDelayed(autoHideDelay, hideRunnable)
    }

    private fun startExpandAnimation() {
        binding.cvAddItem.setVisibility(View.VISIBLE)
        // The target is the parent's width less 12dp. The current measured width is written into
        // layoutParams first, so layout and animation start from the same pixel size.
        val finalSize = (binding.cvAddItem.parent as View).width - 12.dpToPixels(objUtils.context)
        binding.cvAddItem.layoutParams.width = binding.cvAddItem.width
        val anim = ValueAnimator.ofInt(binding.cvAddItem.width, finalSize).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.cvAddItem.layoutParams.width = value
                binding.cvAddItem.requestLayout()
            }
            interpolator = DecelerateInterpolator()
            duration = animDuration
        }
        anim.start()
        widthAnimator = anim
        binding.clChildAdd.setVisible()
        // Cancelling before posting leaves only one collapse pending; repeated expands just
        // restart the delay.
        objUtils.cancelCallback(hideRunnable)
        objUtils.postDelayed(autoHideDelay, hideRunnable)
    }

    private fun showMaxQuantityToast() {
        val message = binding.root.context.getString(R.string.item_max_qunatity)
        DialogUtils.showItemLimitToast(binding.root.context as? Activity, message)
    }

    private fun setCount(orderCount: Int) {
        binding.tvOrderCount.text = orderCount.toString()
        binding.tvCountDisplay.text = orderCount.toString()
        // Shows the delete icon only at a count of exactly 1, and the minus icon for every other
        // count.
        binding.ivMinus.setImageResource(
            if (orderCount == 1) R.drawable.ic_grocery_delete else R.drawable.ic_grocery_minus
        )
    }

    fun bind(item: MenuResult) {
        binding.cvAddItem.clearAnimation()
        // A holder taken over by another item drops the stepper state of the last one. The list is
        // refreshed on every add and delete, so the same item keeps its open stepper.
        if (item.itemId != boundItemId) {
            widthAnimator?.cancel()
            objUtils.cancelCallback(hideRunnable)
            binding.clChildAdd.setGone()
            binding.ivAdd.alpha = 1f
            boundItemId = item.itemId
        }
        binding.cvAddItem.layoutParams.width = collapsedWidth
        binding.tvName.text = if (AppPrefs.isArabic()) item.arName else item.enName
        // A null or empty discounted price shows itemPrice alone in the primary color. Otherwise
        // the discounted price is the main amount in the info color, with itemPrice struck through
        // and the discount icon shown.
        if (item.itemDiscountedPrice.isNullOrEmpty()) {
            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.primary_color))
            binding.tvAmountStrike.setGone()
            binding.ivDiscount.setGone()
            binding.tvAmount.setAmountAndCurrency(Utils.formatAmount(item.itemPrice), item.currency)
        } else {
            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.info_color))
            binding.ivDiscount.setVisible()
            binding.tvAmountStrike.setVisible()
            binding.tvAmount.setAmountAndCurrency(Utils.formatAmount(item.itemDiscountedPrice ?: ""), item.currency)
            binding.tvAmountStrike.setAmountAndCurrency(Utils.formatAmount(item.itemPrice), item.currency)
        }
        // The controls follow the cart quantity, not item.itemQuantity, so an item absent from the
        // cart shows as 0 with the add-new button.
        updateControls(groceryCart[item.itemId]?.itemQuantity ?: 0)
        imageRequest.dataToLoad(item.image ?: "").build().loadWithoutAnimation()
    }
}
