/*
 * Supplies the payment sheet's list, where cards and list options share one row layout, each bound
 * by its type. Clicks are reported to an optional listener as adapter positions. Both bind paths
 * set every badge, alpha and color filter on each call, so a recycled row does not keep the look
 * of the bean it showed before. Icon loading for list options waits until the image view has a
 * measured size.
 */
package com.prilaria.payment.selection.checkout.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentListBean
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.ViewSizeHelper
import app.binding.PaymentMethodNewBinding
import app.extensions.setVisible
import app.ui.labels.TagBinder
import app.payment.PaymentOption

class PaymentOptionsAdapter(
    private val arrayList: List<PaymentOption>,
    private val icons: Map<String, String>
) :
    RecyclerView.Adapter<PaymentOptionsAdapter.OptionViewHolder>() {

    private var clickListener: OnItemClickListener? = null
    /**
     * Overwritten by each onCreateViewHolder, so it only holds the most recently inflated row.
     * Each holder keeps its own binding.
     */
    private lateinit var binding: PaymentMethodNewBinding

    fun setClickListener(listener: OnItemClickListener?) {
        this.clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = PaymentMethodNewBinding.inflate(inflater, parent, false)
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(val binding: PaymentMethodNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One loader per holder, tied to that row's image view and reused across binds.
         */
        val cardImageLoader = ImageLoader.with(binding.ivCardImage)

        fun bindCard(bean: PaymentCardsBean) {
            PaymentCardIconHelper.loadCardIconUrl(binding.ivCardImage, bean.icon)
            val context = binding.tvPaymentMode.context
            val labelText = context.getString(R.string.card_ending_format)
            val description = String.format(labelText, bean.lastDigits)
            binding.tvPaymentMode.text = description
            // Default and selected marks follow the bean on every bind.
            binding.tvDefault.setVisible(bean.isDefault)
            if (bean.isUserSelected) {
                binding.ivCheck.visibility = View.VISIBLE
            } else {
                binding.ivCheck.visibility = View.GONE
            }
            val isExpired = bean.isExpired
            binding.tvExpired.setVisible(isExpired)
            binding.container.alpha = 1f
            // Expired cards get the dimmed alpha and grayscale here; other cards have them
            // cleared, so a recycled row does not keep the dimming.
            if (isExpired) {
                binding.paymentDetails.alpha = 0.3f
                PaymentCardIconHelper.applyGrayscaleFilter(binding.ivCardImage)
                binding.ivCardImage.alpha = 0.3f
            } else {
                binding.paymentDetails.alpha = 1f
                binding.ivCardImage.clearColorFilter()
                binding.ivCardImage.alpha = 1f
            }
        }

        fun bindOption(bean: PaymentListBean) {
            // The request is sent once the view reports its laid-out size, so the image is fetched
            // at that size.
            iconLoader.waitForLayoutSize(binding.ivCardImage, object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    cardImageLoader
                        .dataToLoad(bean.paymentIconUrl)
                        .requestSize(size)
                        .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                        .build()
                        .load()
                }
            })

            binding.tvPaymentMode.text = bean.name
            binding.tvPaymentMethodDesc.text = bean.description
            binding.tvPaymentMethodDesc.setVisible(!bean.description.isNullOrEmpty())
            TagBinder.bindTag(
                bean.tag,
                binding.tvPaymentMethodTag
            )
            // A hidden option is dimmed to half alpha and disabled. A disabled container does not
            // deliver taps to the click listener.
            binding.container.isEnabled = bean.isShowOption
            binding.container.alpha = if (bean.isShowOption) 1f else 0.5f
            binding.ivCheck.setVisible(bean.isUserSelected)
            // These card-only badges and the expired dimming are reset here, because this holder
            // may have shown an expired card before.
            binding.tvDefault.setVisible(false)
            binding.tvExpired.setVisible(false)
            binding.paymentDetails.alpha = 1f
            binding.ivCardImage.clearColorFilter()
            binding.ivCardImage.alpha = 1f
        }

    }

    /**
     * One size helper is shared by every holder of this adapter.
     */
    val iconLoader = ViewSizeHelper()

    private fun onItemClicked(holder: OptionViewHolder, view: View) {
        // The position is read at click time. RecyclerView gives NO_POSITION (-1) if the row is no
        // longer bound.
        clickListener?.onItemClick(holder.bindingAdapterPosition)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // An out-of-range position gives null, which matches neither branch, so the row is left
        // unbound.
        arrayList.getOrNull(position).let { bean ->
            if (bean is PaymentListBean) {
                holder.bindOption(bean)
            } else if (bean is PaymentCardsBean) {
                holder.bindCard(bean)
                // Expired cards are disabled after binding, so taps on them are not delivered.
                holder.binding.container.isEnabled = !bean.isExpired
            }
        }
        // The listener is set again on every bind, so the click always reports the holder's
        // current position.
        holder.binding.container.setOnClickListener {
            onItemClicked(holder, it)
        }
    }


    // Click listener interface
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}
