/*
 * Confirms a successful refund described by a CancelOrderMutation.SuccessfullRefund, with a header
 * icon and title, a list of description rows and one button that dismisses the sheet. newInstance
 * keeps the refund in a nullable field, puts the analytics payload in the arguments and makes the
 * sheet non-cancelable. Once the view exists, initViews fills the header and button, attaches the
 * nested ItemAdapter and reports the success event. ItemAdapter keeps no list of its own; it reads
 * the description list from the sheet's refundInfo on every count and every bind.
 */
package com.prilaria.order.buyer.refund

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import action.ActionDispatcher
import action.Action
import app.binding.LayoutRefundSuccessBinding
import app.binding.RichDescriptionBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.extensions.setGone
import app.extensions.setVisible
import app.graphql.CancelOrderMutation
import com.prilaria.R
import com.prilaria.utils.currency.CurrencyFormatter.buildCurrencySpannable
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import refund.trackRefundSuccess

internal class RefundSuccessBottomSheet : PeekHeightBottomSheet(), ActionDispatcher {

    private lateinit var binding: LayoutRefundSuccessBinding
    /**
     * Kept only in memory. After the system rebuilds the sheet it is null, and every view falls
     * back to empty: no icon, no title, a blank button label and zero rows.
     */
    private var refundInfo: CancelOrderMutation.SuccessfullRefund? = null
    /**
     * Built the first time it is used, which is in initViews.
     */
    private val adapter by lazy { ItemAdapter(this) }

    /**
     * Analytics payload for tracking refund events.
     */
    private val analyticsPayload: RefundAnalyticsPayload? by lazy {
        // Null when there are no arguments or the key holds another type. API 33 and up use the
        // typed lookup; older versions use the deprecated lookup with a safe cast.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_ANALYTICS_PAYLOAD, RefundAnalyticsPayload::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_ANALYTICS_PAYLOAD) as? RefundAnalyticsPayload
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LayoutRefundSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViews() {
        // The header icon is loaded and shown only when a title image exists; otherwise it is
        // hidden.
        refundInfo?.titleImage?.let {
            ImageLoader
                .with(binding.header.ivHeaderIcon)
                .dataToLoad(it)
                .transition(false)
                .placeholder(R.drawable.ic_price_walkthrough_place_holder)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .build()
                .load()
            binding.header.ivHeaderIcon.setVisible()
        } ?: run {
            binding.header.ivHeaderIcon.setGone()
        }
        binding.header.tvTitle.text = refundInfo?.title
        binding.apply {
            tvSubmit.setOnClickListener(this@RefundSuccessBottomSheet::onCloseClicked)
            // A null button title gives an empty label. The button is still enabled, so the sheet
            // can always be closed.
            tvSubmit.text = refundInfo?.buttonTitle ?: ""
            tvSubmit.isEnabled = true
            rvActions.layoutManager = LinearLayoutManager(requireContext())
            rvActions.adapter = adapter
            // The adapter is refreshed only when a description list exists; without one,
            // getItemCount already returns 0.
            refundInfo?.description?.let {
                adapter.notifyDataSetChanged()
            }
        }

        // Called each time the view is created, even when the payload is null.
        trackRefundSuccess(analyticsPayload)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun dispatch(action: Action) {
    }

    class ItemAdapter(private val sheet: RefundSuccessBottomSheet) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(
                binding = RichDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                dispatcher = sheet
            )
        }

        override fun getItemCount(): Int {
            // The count follows the sheet's current refundInfo, so it is 0 when refundInfo or its
            // description is null.
            return sheet.refundInfo?.description?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A null entry in the list is bound by clearing the text and the image, so a recycled
            // row does not keep the previous item's content.
            sheet.refundInfo?.description?.get(position)?.let {
                (holder as ItemViewHolder).bind(it, holder.absoluteAdapterPosition)
            } ?: RichDescriptionBinding.bind(holder.itemView).apply {
                tvDesc.text = ""
                ivLeft.setImageResource(0)
            }
        }

        inner class ItemViewHolder(
            private val binding: RichDescriptionBinding,
            private val dispatcher: ActionDispatcher
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: CancelOrderMutation.Description, index: Int) {
                // The description is turned into a spannable by buildCurrencySpannable, using the
                // row's context.
                binding.tvDesc.text = buildCurrencySpannable(binding.root.context, item.descripiton.toString())

                // Without a lead icon, the image is cleared with resource 0 so a reused holder
                // does not keep showing an old icon.
                item.leadIcon?.let {
                    ImageLoader
                        .with(binding.ivLeft)
                        .dataToLoad(it)
                        .transition(false)
                        .placeholder(R.drawable.ic_price_walkthrough_place_holder)
                        .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                        .build()
                        .load()
                } ?: binding.ivLeft.setImageResource(0)

            }
        }
    }

    companion object {
        private const val ARG_ANALYTICS_PAYLOAD = "analytics_payload"

        /**
         * This is the simple name of the companion class itself, which is "Companion".
         */
        val tag: String = Companion::class.java.simpleName

        fun newInstance(
            refundInfo: CancelOrderMutation.SuccessfullRefund,
            analyticsPayload: RefundAnalyticsPayload?
        ): RefundSuccessBottomSheet {
            return RefundSuccessBottomSheet().apply {
                // Because the sheet is non-cancelable, the button is the sheet's own way to close
                // it.
                isCancelable = false
                arguments = Bundle().apply {
                    putParcelable(ARG_ANALYTICS_PAYLOAD, analyticsPayload)
                }
                // Set after the arguments as a plain field, so it is not part of the fragment's
                // saved state.
                this.refundInfo = refundInfo
            }
        }
    }
}
