/*
 * Shows a cancellation confirmation sheet built from a CheckCancel passed in its arguments.
 * onCreate reads the data, onCreateView inflates the binding, and onViewCreated creates the
 * ButtonManager before binding the data, because bindCancelData passes the buttons to that
 * manager. Button clicks go to the registered ButtonListener, together with a flag telling whether
 * a penalty amount exists. Host code creates the sheet with newInstance, sets the listener, and
 * can switch a button's loading state once the view exists.
 */
package com.prilaria.order.buyer.confirmcancellation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ConfirmCancellationBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import com.prilaria.order.buyer.confirmcancellation.models.CheckCancel
import com.prilaria.utils.dynamicbuttons.models.DynamicButton
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import buttons.ButtonManager

class ConfirmCancellationBottomSheet : PeekHeightBottomSheet() {

    private lateinit var binding: ConfirmCancellationBinding
    private var sheetData: CheckCancel? = null
    private var listener: ButtonListener? = null
    private lateinit var buttonManager: ButtonManager

    interface ButtonListener {
        fun onButtonSelected(button: DynamicButton, penaltyConfirmed: Boolean)
    }
    companion object Factory {
        fun newInstance(data: CheckCancel): ConfirmCancellationBottomSheet {
            return ConfirmCancellationBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("sheet_data", data)
                }
            }
        }
    }

    fun setButtonListener(listener: ButtonListener) {
        this.listener = listener
    }

    /**
     * buttonManager is lateinit and is assigned only in onViewCreated, so calling this earlier
     * throws UninitializedPropertyAccessException.
     */
    fun setButtonLoading(buttonId: String, showLoading: Boolean) {
        buttonManager.setLoading(buttonId, showLoading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // sheetData stays null when no arguments are set; bindCancelData then binds nothing.
        arguments?.let {
            // From API 33 the typed overload is used; older versions fall back to the deprecated
            // untyped call.
            sheetData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("sheet_data", CheckCancel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("sheet_data")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ConfirmCancellationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtonManager()
        bindCancelData()
    }

    private fun setupButtonManager() {
        buttonManager = ButtonManager(requireContext()).apply {
            setCornerRadius(16)
            setClickListener { buttonData -> handleButtonClick(buttonData) }
        }
    }

    private fun handleButtonClick(buttonData: DynamicButton) {
        // The flag depends only on penaltyAmount, so an amount of 12.5 with a null currency still
        // reports true even though the penalty view was hidden.
        listener?.onButtonSelected(buttonData, sheetData?.penaltyAmount != null)
    }

    /**
     * With null data nothing is bound, including the close icon's click listener.
     */
    private fun bindCancelData() = sheetData?.let { data ->
        binding.titleText.text = data.headerText
        binding.messageText.text = data.messageText

        // The fallback hides the penalty view when the amount or currency is missing.
        data.penaltyAmount?.toDouble()?.let { amount ->
            data.currency?.let { currency ->
                binding.penaltyAmount.visibility = View.VISIBLE
                binding.penaltyAmount.setAmountAndCurrency(Utils.formatAmount(amount), currency)
            }
        } ?: hidePenaltyView()

        // An empty URL is treated like null and collapses the icon with GONE.
        if (!data.imageUrl.isNullOrEmpty()) {
            ImageLoader.with(binding.icon)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .dataToLoad(data.imageUrl)
                .build()
                .load()
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        // The rendered buttons use the corner radius and click listener that setupButtonManager
        // configured.
        buttonManager.showButtons(
            buttons = data.buttons,
            container = binding.buttonsContainer
        )

        binding.closeIcon.setOnClickListener { dismiss() }
    }

    private fun hidePenaltyView() {
        binding.penaltyAmount.visibility = View.GONE
    }
}
