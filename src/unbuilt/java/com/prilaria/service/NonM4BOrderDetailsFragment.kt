package com.prilaria.service

import app.analytics.Analytics
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.FragmentNonM4bOrderDetailBinding
import com.prilaria.R
import com.prilaria.createorder.CreateOrderController
import com.prilaria.createorder.SpecialServiceActivity
import com.prilaria.utils.TakeImages
import app.common.AppConstants
import app.common.dpToPx
import app.order2.ComposerMode
import app.ordernow.OrderNowController

class NonM4BOrderDetailsFragment : BaseServiceDetailFragment() {

    lateinit var binding: FragmentNonM4bOrderDetailBinding
    private var orderController: OrderNowController? = null
    private lateinit var orderComposerView: CreateOrderController

    /**
     * Registered as a property initializer so registration happens before the fragment is started,
     * which the activity result API requires.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResultImagePicked
    )
    private val specialServiceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResultSpecialServiceOpened
    )

    /**
     * Called from onCreateView, after binding is inflated, because the controller is built on
     * binding.viewOrderComposer.
     */
    private fun setupOrderComposer() {
        orderComposerView = CreateOrderController(
            objUtils, binding.viewOrderComposer,
            object : CreateOrderController.CreateOrderListener {
                override fun onCameraClick() {
                    val intent = TakeImages.getPickerIntent(activity, getString(R.string.lbl_attach_photo_from))
                    imagePickerLauncher.launch(intent)
                }

                override fun onOrderChanged() {
                    updateControllerSummary()
                }
            },
        )

        orderComposerView.apply {
            // Only an explicit true from the shop config selects the item list; a missing shop or
            // false falls back to the free text area.
            setMode(if (objPrilariaApp.appData.getShop()?.isShowItemList() == true) ComposerMode.LIST_MODE else ComposerMode.TEXT_AREA_MODE)
            showItemViews()
        }
    }

    private fun onActivityResultImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            orderComposerView.onImageResult(result.data)
        }
    }

    private fun onActivityResultSpecialServiceOpened(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A placed order clears the screen; otherwise the composer is refilled with the
            // details the special service screen sent back.
            if (result.data!!.hasExtra(AppConstants.isOrderPlacedKey)) {
                listener!!.closeScreen()
            } else {
                orderComposerView.restoreOrder(result.data!!.getParcelableExtra<Parcelable>(SpecialServiceActivity.extraKey)!! as OrderCompsDetails)
            }
        }
    }

    private fun enableSubmitButton() {
        orderController?.updateNonM4BOrderVisibility()
    }

    private fun updateControllerSummary() {
        orderController?.setOrderNowEnabled(orderComposerView.hasContent())
    }

    override fun onViewHeightChanged(viewHeight: Int) {
        // Keeps the last scroll content clear of the overlaid view, with 30dp of extra room below
        // it.
        binding.scrollView.setPadding(0, 0, 0, viewHeight + 30f.dpToPx())
    }

    override fun onLoaded() {
        specialServiceLauncher.launch(
            SpecialServiceActivity.createIntent(
                activity,
                orderComposerView.buildOrderDetails(),
                listener?.getNavigationSource() ?: Analytics.NavigationSource.NAVIGATION_SOURCE_SEARCH,
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNonM4bOrderDetailBinding.inflate(inflater, container, false)
        setupOrderComposer()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no listener the fragment sets up no controller, so the summary and submit updates
        // below do nothing.
        listener?.let { listener ->
            listener.clearCart()
            orderController = listener.menuSection
            orderController?.reset()
            val sourceType = if (objPrilariaApp.appData.getOrderNowLabelDetail()
                    .isUserSelectWriteOrderOnly()
            ) {
                OrderNowController.SourceType.NON_M4B_WITH_MENU
            } else {
                OrderNowController.SourceType.NON_M4B_WITH_OUT_MENU
            }
            orderController?.setSourceType(sourceType)
            // Starts disabled until the composer has content; onOrderChanged turns it back on
            // through hasContent.
            orderController?.setOrderNowEnabled(false)
            // Visibility is refreshed after 200 ms rather than at once.
            objUtils.postDelayed(200, ::enableSubmitButton)
        }
    }

}
