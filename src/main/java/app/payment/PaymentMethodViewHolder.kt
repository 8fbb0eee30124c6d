/*
 * Binds one RecyclerView payment row, filling a single inflated layout from three kinds of data:
 * saved cards (bean or UI model), payment list options, and generic named methods. The card
 * binders set the icon, the ending text, the default badge, the selection tick or options icon,
 * and an expired look. The non-card binders first call clearCardState, so a recycled card row
 * loses its badges, dimming and disabled state. Row and options clicks are wired once in init and
 * report the adapter position to the two listeners, and the options icon is shown only when an
 * options listener was supplied.
 */
package app.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodNewBinding
import com.prilaria.R
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentListBean
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOption
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.ViewUtils
import app.extensions.setVisible

class PaymentMethodViewHolder(
    private val binding: PaymentMethodNewBinding,
    private val listener: PositionClickListener,
    private val objUtils: Utils,
    private val optionClickListener: PositionClickListener?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(
            viewGroup: ViewGroup,
            listener: PositionClickListener,
            objUtils: Utils,
            optionClickListener: PositionClickListener?
        ): PaymentMethodViewHolder {
            // Inflates with attachToRoot false because RecyclerView attaches the row itself, while
            // the parent still supplies the layout params.
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val binding = PaymentMethodNewBinding.bind(
                layoutInflater.inflate(R.layout.row_payment_method_new, viewGroup, false)
            )

            return PaymentMethodViewHolder(binding, listener, objUtils, optionClickListener)
        }
    }

    init {
        // Listeners are set once per holder, not on each bind, so they read bindingAdapterPosition
        // at click time; that value follows moves and is RecyclerView.NO_POSITION (-1) while the
        // row is being removed.
        binding.root.setOnClickListener {
            listener.onItemClick(bindingAdapterPosition)
        }

        // Fires even when no options listener exists, and the safe call then does nothing; every
        // bind path hides this icon in that case.
        binding.ivOptions.setOnClickListener { _ ->
            optionClickListener?.onItemClick(bindingAdapterPosition)
        }
    }

    /**
     * Card binding logic used by [bindUiCard].
     *
     * @param brand Card brand passed to the icon helper
     * @param lastDigits Shown in the card ending text
     * @param isDefault Whether this is the default payment method
     * @param isExpired Whether this card has expired
     * @param icon Icon URL of the option; not used here
     * @param isSelected Whether this payment method is currently selected
     * @param paymentIcons Icon mapping passed to the icon helper
     */
    private fun bindCardDetails(
        brand: String?,
        lastDigits: String,
        isDefault: Boolean,
        isExpired: Boolean,
        icon: String?,
        isSelected: Boolean,
        paymentIcons: Map<String, String>?
    ) {
        val iconHelper = PaymentCardIconHelper
        // The icon is chosen from the brand string and the optional icon map, and bindUiCard
        // always passes a null map.
        iconHelper.loadCardIconFromBrand(binding.ivCardImage, brand, paymentIcons)
        binding.tvPaymentMode.text =
            String.format(itemView.context.getString(R.string.card_ending_format), lastDigits)
        binding.tvDefault.setVisible(isDefault)

        binding.ivCheck.visibility = View.VISIBLE
        // Resource 0 clears the drawable, so an unselected row keeps the check view but draws no
        // tick in it.
        binding.ivCheck.setImageResource(if (isSelected) R.drawable.ic_green_tick else 0)
        // The options icon and the check never show together. With an options listener, the
        // options icon is shown and the check is hidden. Without one, selected=true shows the tick
        // and selected=false hides the check, overriding the VISIBLE set above.
        val showingOptions = optionClickListener != null
        binding.ivOptions.setVisible(showingOptions)
        binding.ivCheck.setVisible(isSelected && !showingOptions)

        // Handle expired state
        binding.tvExpired.setVisible(isExpired)
        // A disabled root does not perform clicks from touch, so an expired card cannot be picked
        // through the row listener.
        binding.root.isEnabled = !isExpired
        // Both branches set every property, so a recycled holder never keeps the dimming or
        // grayscale from its previous card.
        if (isExpired) {
            binding.paymentDetails.alpha = 0.3f
            binding.ivCardImage.alpha = 0.3f
            iconHelper.applyGrayscaleFilter(binding.ivCardImage)
        } else {
            binding.paymentDetails.alpha = 1f
            binding.ivCardImage.alpha = 1f
            binding.ivCardImage.clearColorFilter()
        }
    }

    /**
     * Binds a [UiPaymentOption.UiPaymentCard].
     */
    fun bindUiCard(card: UiPaymentOption.UiPaymentCard) {
        // The UI model's displayName fills the card-ending text, and no icon map is available for
        // it.
        bindCardDetails(
            brand = card.brand,
            lastDigits = card.displayName,
            isDefault = card.isDefault,
            isExpired = card.isExpired,
            icon = card.iconUrl,
            isSelected = card.isSelected,
            paymentIcons = null
        )
    }

    /**
     * Binds a [PaymentCardsBean] card.
     */
    fun bindCard(
        bean: PaymentCardsBean,
        isSelected: Boolean,
        paymentIcons: Map<String, String>?
    ) {
        val iconHelper = PaymentCardIconHelper
        // Unlike the UI-model path, the whole bean is handed to the icon helper rather than just a
        // brand.
        iconHelper.loadCardIcon(binding.ivCardImage, bean, paymentIcons)
        binding.tvPaymentMode.text =
            String.format(itemView.context.getString(R.string.card_ending_format), bean.lastDigits)
        binding.tvDefault.setVisible(bean.isDefault)
        
        // Show selection indicator
        binding.ivCheck.visibility = View.VISIBLE
        binding.ivCheck.setImageResource(if (isSelected) R.drawable.ic_green_tick else 0)
        val showingOptions = optionClickListener != null
        binding.ivOptions.setVisible(showingOptions)
        binding.ivCheck.setVisible(isSelected && !showingOptions)
        
        // Handle expired state
        val isExpired = bean.isExpired
        binding.tvExpired.setVisible(isExpired)
        binding.root.isEnabled = !isExpired
        // Uses the same 0.3 dimming and grayscale as bindCardDetails, and both branches again
        // reset every property for recycled rows.
        if (isExpired) {
            binding.paymentDetails.alpha = 0.3f
            binding.ivCardImage.alpha = 0.3f
            iconHelper.applyGrayscaleFilter(binding.ivCardImage)
        } else {
            binding.paymentDetails.alpha = 1f
            binding.ivCardImage.alpha = 1f
            binding.ivCardImage.clearColorFilter()
        }
    }

    /**
     * Undoes what the card binders may leave on a reused holder: it hides the default, expired and
     * options views, re-enables the row, and restores full opacity and colour. It leaves ivCheck,
     * tvPaymentMode and the icon alone, since each caller sets those itself.
     */
    private fun clearCardState() {
        binding.tvDefault.setVisible(false)
        binding.tvExpired.setVisible(false)
        binding.ivOptions.setVisible(false)
        binding.root.isEnabled = true
        binding.paymentDetails.alpha = 1f
        binding.ivCardImage.alpha = 1f
        binding.ivCardImage.clearColorFilter()
    }

    /**
     * Binds a [PaymentListBean] option.
     */
    fun bindPaymentList(
        bean: PaymentListBean,
        isSelected: Boolean
    ) {
        // Resets tvDefault, tvExpired, ivOptions, alpha and enabled state left by a recycled card row.
        clearCardState()
        // The icon comes only from paymentIconUrl and is centred to fit.
        ImageLoader.with(binding.ivCardImage)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
            .dataToLoad(bean.paymentIconUrl)
            .build()
            .load()

        binding.tvPaymentMode.text = bean.name
        // The description line is always hidden for list options, but its previous text is not
        // cleared.
        binding.tvPaymentMethodDesc.setVisible(false)
        ViewUtils.setTextDirectionByLocale(binding.tvPaymentMode)

        // Show selection indicator for payment list options too
        binding.ivCheck.visibility = View.VISIBLE
        // The check stays visible either way, and an unselected option shows an empty check view
        // rather than hiding it.
        binding.ivCheck.setImageResource(if (isSelected) R.drawable.ic_green_tick else 0)
    }

    /**
     * Binds a payment method with an optional icon and description.
     *
     * @param isSelected If non-null, shows the check icon with or without the tick.
     *                   Null hides the check icon.
     */
    fun bindPaymentMethod(
        name: String,
        description: String?,
        icon: String?,
        isSelected: Boolean?,
    ) {
        clearCardState()
        if (icon != null) {
            ImageLoader.with(binding.ivCardImage)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .dataToLoad(icon)
                .build()
                .load()
        } else {
            // Without an icon, resource 0 empties the image view so a recycled row shows no stale
            // icon.
            binding.ivCardImage.setImageResource(0)
        }

        binding.tvPaymentMode.text = name
        binding.tvPaymentMethodDesc.text = description
        // A null or empty description hides the line; for example, "" is hidden and "Pay later" is
        // shown.
        binding.tvPaymentMethodDesc.setVisible(!description.isNullOrEmpty())
        ViewUtils.setTextDirectionByLocale(binding.tvPaymentMode)

        // Hidden first and re-shown below only when isSelected is non-null; tvDefault is already
        // hidden by clearCardState.
        binding.ivCheck.visibility = View.GONE
        binding.tvDefault.visibility = View.GONE

        // isSelected has three states: null hides the check, true shows the tick, and false shows
        // the check with no drawable.
        if (isSelected != null) {
            binding.ivCheck.setImageResource(if (isSelected) R.drawable.ic_green_tick else 0)
        }
        binding.ivCheck.setVisible(isSelected != null)
    }
}
