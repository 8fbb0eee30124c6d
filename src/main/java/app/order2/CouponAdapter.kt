package app.order2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CouponRowBinding
import app.common.AppConstants
import app.common.Utils
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.extensions.setTextColorHex
import app.extensions.setTextColorRes
import app.extensions.setVisibleIf
import app.extensions.toHexString
import com.prilaria.R
import com.prilaria.bean.DiscountOptionBean
import com.prilaria.bean.dialog.FirstBtn
import com.prilaria.bean.dialog.Popup
import com.prilaria.bean.dialog.SecondBtn
import com.prilaria.utils.currency.CurrencyFormatter

/**
 * Binds each discount option to a coupon row and routes taps to the listener by adapter position.
 */
class CouponAdapter(
    private val objUtils: Utils,
    private val discountOptions: List<DiscountOptionBean>,
    private val onClickListener: OnCouponClickListener) : RecyclerView.Adapter<CouponAdapter.DiscountViewHolder?>() {
    private var checkoutMode = CheckoutMode.M4BCHECKOUT

    /**
     * Rebuilt each time a disabled row is bound, so its fill follows whether that row is a
     * Prilaria Black coupon.
     */
    lateinit var disableCouponDrawable: Drawable

    private val primaryColors =
        listOf(ContextCompat.getColor(objUtils.getContext(), R.color.primary_action).toHexString())

    private var selectedColors = listOf("#FFFFCD00", "#FF00BF6F")

    private var textColors = listOf("#000000", "#000000")

    inner class DiscountViewHolder(val binding: CouponRowBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    interface OnCouponClickListener {
        fun onCouponSelected(couponPos: Int)

        fun onDisabledCouponClick(view: View, couponPos: Int)
    }

    enum class CheckoutMode {
        M4BCHECKOUT,
        REORDER
    }


    fun toTransparentColors(colorList: List<String>): List<String> {
        return colorList.map { color ->
            val parsedColor = Color.parseColor(color)
            // Keeps the colour but scales its alpha to a tenth. For example, "#FFFFCD00" has alpha
            // 255, and 255 * 0.1 = 25.5 truncates to 25, giving "#19FFCD00". Color.parseColor
            // throws IllegalArgumentException on any string it cannot parse.
            val alpha = (Color.alpha(parsedColor) * 0.1f).toInt()
            val transparentColor = Color.argb(
                alpha, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor)
            )
            String.format("#%08X", transparentColor)
        }
    }

    private fun showCouponPopup(
        context: Context,
        position: Int
    ) {
        val dialogListener = object : DialogListener {
            override fun onPositive(dialog: Dialog) {
            }

            override fun onNegative(dialog: Dialog) {
                // The second button (remove) reports the position the popup was opened with.
                onClickListener.onCouponSelected(position)
            }
        }

        val popup = Popup()
        popup.popupTitle = context.getString(R.string.lbl_No_coupon_will_selected)
        popup.popupText = context.getString(R.string.lbl_discount_applied_msg)

        val firstBtn = FirstBtn()
        firstBtn.popupFirstBtnText = context.getString(R.string.lbl_keep_discount)
        firstBtn.setBarColorText(ContextCompat.getColor(context, R.color.white))
        firstBtn.setBarColorBg(ContextCompat.getColor(context, R.color.primary_action))
        popup.firstBtn = firstBtn

        val secondBtn = SecondBtn()
        secondBtn.popupSecondBtnText = context.getString(R.string.lbl_remove_discount)
        secondBtn.setBarColorText(ContextCompat.getColor(context, R.color.white))
        secondBtn.setBarColorBg(ContextCompat.getColor(context, R.color.ternary_color))
        popup.secondBtn = secondBtn

        DialogUtils.showPopupDialog(
            context, true, true, popup, dialogListener
        )
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val discountInfo = discountOptions[position]
        val context = holder.itemView.context
        val binding = holder.binding

        // div column reset logic -Start

        // Check if the coupon is a Prilaria Black coupon early in the flow
        val isPrilariaBlackCoupon = discountInfo.themeColors?.themeType.equals("prilaria_black")

        // 1. Apply reduced opacity based on disabled state and theme.
        // The opacity is only applied if the coupon is disabled AND not a Prilaria Black coupon.
        binding.couponLayout.alpha =
            if (discountInfo.isDisabled && !isPrilariaBlackCoupon) 0.3f else 1f

        // 3. Hide child coupon layout based on `isHideCoupon` flag.
        // The `clCouponMain` is visible only if `isHideCoupon` is false.
        binding.contentLayout.setVisibleIf(!discountInfo.isHideCoupon)

        // 4. Apply text colors to tvAmount and tvDetail
        val isDynamicTheme = discountInfo.themeColors?.isDynamicCouponTheme() ?: false
        // A null value color makes a selected dynamic-theme coupon fall through to the later
        // cases.
        val themeValueColor = discountInfo.themeColors?.valueColor

        // Color resource for tvAmount that is applied after the texts are set
        val textColorRes: Int? = when {
            // CASE 1: Item is disabled –
            // disabled takes priority over theme/selection.
            discountInfo.isDisabled -> R.color.secondary_color

            //Dynamic theme handling
            isDynamicTheme && themeValueColor != null && discountInfo.isSelected -> {
                // Branches that return null have already colored both texts, so nothing is
                // reapplied after the text is set.
                binding.tvAmount.setTextColorHex(themeValueColor)
                binding.tvDetail.setTextColorHex(themeValueColor)
                null
            }

            // CASE 2: Item has special discount source flag – show text with specific color.
            discountInfo.discountSource?.isNotEmpty() == true -> {
                binding.tvAmount.setTextColorRes(R.color.meem_coupon_text)
                binding.tvDetail.setTextColorRes(R.color.meem_coupon_type)
                null
            }

            //foreground color for selected items of non dynamic themes
            !isDynamicTheme && discountInfo.isSelected -> {
                binding.tvAmount.setTextColorRes(R.color.foreground_color_1)
                binding.tvDetail.setTextColorRes(R.color.foreground_color_1)
                null
            }

            //CASE 3: Dynamic theme item without its own value color, amount gets the secondary color.
            isDynamicTheme || discountInfo.isSelected -> R.color.secondary_color

            else -> {
                binding.tvAmount.setTextColorRes(R.color.secondary_color)
                binding.tvDetail.setTextColorRes(R.color.secondary_color)
                null
            }
        }
        // div column reset logic -End

        // div background colors logic - Start -
        // Controls the background color of the ticket view based on states like disabled, selected, and applied theme.

        val bg: Drawable? = when {
            // Checked before the Prilaria Black branch, so a disabled Prilaria Black coupon gets the
            // flat disabled fill instead of its gradient.
            discountInfo.isDisabled -> {
                disableCouponDrawable = GradientDrawable().apply {
                    setColor(
                        if (!isPrilariaBlackCoupon) Color.parseColor("#EDEDEE")
                        else Color.parseColor("#B3B3B3")
                    )
                }
                disableCouponDrawable
            }

            isPrilariaBlackCoupon -> {
                // The unselected Prilaria Black fill depends on checkoutMode, and this is the only
                // place it is read.
                val unselectedColor = if (checkoutMode != CheckoutMode.M4BCHECKOUT) {
                    ContextCompat.getColor(objUtils.getContext(), R.color.foreground_color_1).toHexString()
                } else {
                    "#EDEDEE"
                }
                // textColors holds two black stops, so a selected Prilaria Black coupon gets a solid
                // black ticket.
                val colors = if (discountInfo.isSelected) textColors else listOf(unselectedColor)
                Utils.createGradientDrawable(colors)
            }

            isDynamicTheme && discountInfo.isSelected -> {
                Utils.createGradientDrawable(
                        discountInfo.themeColors?.couponBackgroundColors.orEmpty()
                )
            }

            isDynamicTheme && !discountInfo.isSelected -> {
                val bgColors = discountInfo.themeColors?.couponBackgroundColors
                // Throws NullPointerException if a dynamic theme reports no background colors.
                Utils.createGradientDrawable(
                   discountInfo.themeColors?.getDeselectedBgColors(bgColors!!).orEmpty()
                )
            }

            !isDynamicTheme && discountInfo.isSelected -> {
                Utils.createGradientDrawable(selectedColors)
            }

            !isDynamicTheme && !discountInfo.isSelected -> {
                // Unselected coupons without a dynamic theme use the selected colors at a tenth of
                // their alpha.
                Utils.createGradientDrawable(toTransparentColors(selectedColors))
            }

            else -> {
                Utils.createGradientDrawable(primaryColors)
            }
        }
        // If bg is null, the ticket keeps the background from the view's previous binding.
        bg?.let {
            binding.ticketView.backgroundBeforeDivider = it
            binding.ticketView.backgroundAfterDivider = it
        }
        // div background colors logic - Ends-

        //visibleif coupon is not PrilariaBlack
        binding.normalCouponGroup.setVisibleIf(!isPrilariaBlackCoupon)
        binding.subscriptionCouponGroup.setVisibleIf(isPrilariaBlackCoupon)

        //icon colour
        // Handle Prilaria Black coupon icon
        if (isPrilariaBlackCoupon) {
            // The black text icon sits on the light unselected fill, while selected or disabled
            // rows use the white one on their darker background.
            val resId = if (!discountInfo.isSelected && !discountInfo.isDisabled) {
                R.drawable.ic_prilaria_black_text_black
            } else {
                R.drawable.ic_prilaria_black_text_white
            }

            //white opacity for disabledstate
            if (discountInfo.isDisabled) {
                // Disabled Prilaria Black coupons skip the 0.3 layout alpha set above, so only the
                // icon is faded here.
                binding.couponText.alpha = 1F
                binding.couponIcon.alpha = 0.3F
            } else {
                binding.couponIcon.alpha = 1F
            }

            binding.couponText.setImageResource(resId)
        }

        // Prepare value and label
        val value = CurrencyFormatter.buildCurrencySpannable(
            context, discountInfo.label, AppConstants.blackTypeface
        )

        // tvAmount shows the amount and the currency joined by a single space.
        val label = CurrencyFormatter.buildCurrencySpannable(
            context, "${discountInfo.amount} ${discountInfo.currency}", null, 16
        )

        // Apply label and value using the binding object
        binding.tvDetail.text = value
        binding.tvAmount.text = label

        // Reached only for disabled rows and for dynamic or selected rows not caught by earlier
        // branches. In that case tvDetail always takes the ternary color.
        if (textColorRes != null) {
            binding.tvAmount.setTextColorRes(textColorRes)
            binding.tvDetail.setTextColorRes(R.color.ternary_color)
        }

        // Set the click listener on the entire row
        binding.root.setOnClickListener { onItemClick(holder, position, it) }

    }

    private fun onItemClick(holder: DiscountViewHolder, position: Int, view: View?) {
        // bindingAdapterPosition is -1 while the holder is detached or its position is pending, so
        // such taps are ignored.
        if (onClickListener != null && holder.bindingAdapterPosition >= 0) {
            if (discountOptions[holder.bindingAdapterPosition].isDisabled) {
                onClickListener.onDisabledCouponClick(view!!, holder.bindingAdapterPosition)
            } else if (discountOptions[holder.bindingAdapterPosition].isSelected) {
                showCouponPopup(holder.itemView.context, holder.bindingAdapterPosition)
            } else {
                onClickListener.onCouponSelected(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot must be false because RecyclerView adds the row to its parent itself.
        val binding = CouponRowBinding.inflate(inflater, parent, false)
        return DiscountViewHolder(binding)
    }

    override fun getItemCount(): Int = discountOptions.size
}
