package com.prilaria.service

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.FragmentNonM4bOrderDetailBinding
import app.common.Utils
import app.order2.ComposerMode
import com.prilaria.R
import com.prilaria.bean.PaymentHashBean
import com.prilaria.createorder.CreateOrderController
import com.prilaria.order.buyer.OrderPaymentManager
import com.prilaria.utils.TakeImages

/**
 * The write-your-order form of a shop without a menu (ServiceDetailActivity shows it): the order
 * composer, and the results of the order's payment that the activity's payment manager reports.
 */
class OrderDetailsFragment : BaseServiceDetailFragment() {

    lateinit var binding: FragmentNonM4bOrderDetailBinding
    private lateinit var orderComposerView: CreateOrderController
    private var paymentManager: OrderPaymentManager? = null

    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResultImagePicked
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNonM4bOrderDetailBinding.inflate(inflater, container, false)
        orderComposerView = CreateOrderController(
            objUtils, binding.viewOrderComposer,
            object : CreateOrderController.CreateOrderListener {
                override fun onCameraClick() {
                    imagePickerLauncher.launch(TakeImages.getPickerIntent(activity, getString(R.string.lbl_attach_photo_from)))
                }

                override fun onOrderChanged() {
                }
            },
        )
        orderComposerView.apply {
            setMode(if (objPrilariaApp.appData.getShop()?.isShowItemList() == true) ComposerMode.LIST_MODE else ComposerMode.TEXT_AREA_MODE)
            showItemViews()
        }
        return binding.root
    }

    private fun onActivityResultImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            orderComposerView.onImageResult(result.data)
        }
    }

    fun getObjUtils(): Utils = objUtils

    fun setPaymentManager(paymentManager: OrderPaymentManager) {
        this.paymentManager = paymentManager
    }

    /** The form can't be changed while a payment runs. */
    fun setPaymentLoading(loading: Boolean) {
        if (!::binding.isInitialized) return
        binding.mainContent.isEnabled = !loading
        binding.mainContent.alpha = if (loading) 0.5f else 1f
    }

    fun onPaymentFailed() {
        showErrorDialog(Utils.getDefaultError(requireContext(), null))
    }

    fun onPaymentHashReceived(bean: PaymentHashBean) {
    }

    /** A paid order closes the screen. */
    fun onPaymentSuccess(bean: PaymentHashBean) {
        listener?.closeScreen()
    }

    fun onPaymentCancelled() {
        setPaymentLoading(false)
    }

    fun onPaymentPending(bean: PaymentHashBean) {
    }

    fun onPaymentError(title: String?, code: Int, message: String?) {
        showMessage(Utils.getDefaultError(requireContext(), message), title)
    }
}
