/*
 * Shows a non-cancelable bottom sheet after a subscription purchase and fills it from a
 * subscription banner query result. newInstance creates the sheet, onCreateView inflates the
 * binding, and onViewCreated runs initViews to build the icon view and wire the done button.
 * Callers can then switch between the loader and the content with setLoading or showContent, and
 * call bindSuccessResponse. That call must come after the view exists, because it uses lateinit
 * state that is set during view creation.
 */
package com.prilaria.stores.newstores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.ViewLayoutWaiter
import app.common.Utils
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.binding.BottomSheetSuccessPurchaseBinding
import app.extensions.setTextColorHex
import app.extensions.setVisible
import app.graphql.SubscriptionBannerQuery
import subscription2.FeeLabelView

/**
 * A BottomSheet that displays a subscription purchase success message.
 */
class PurchaseSuccessBottomSheet : PeekHeightBottomSheet() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetSuccessPurchaseBinding

    private lateinit var textFormatter: Utils
    private lateinit var subscriptionImage: FeeLabelView

    private var dismissFlag = false

    private fun initViews() {
        textFormatter = Utils(binding.root.context)
        dismissFlag = false

        // Created here rather than in bindSuccessResponse, so binding data before onViewCreated
        // fails on this lateinit.
        subscriptionImage = FeeLabelView(binding.iSubscriptionIcon.root, 56, false)
        binding.mcvDone.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismissFlag = false
        dismiss()
    }

    /**
     * Each banner field is applied only when it is non-null and non-empty; otherwise the view
     * keeps its layout default, so a banner with only a title leaves the subtitle text untouched.
     */
    fun bindSuccessResponse(successResponse: SubscriptionBannerQuery.Data) {

        // title
        successResponse.subscriptionBanner
            ?.title
            ?.label
            ?.takeIf { it.isNotEmpty() }
            ?.let { label ->
                binding.tvTitle.text = Utils.toDisplayText(label)
            }

        // subtitle
        successResponse.subscriptionBanner
            ?.description
            ?.label
            ?.takeIf { it.isNotEmpty() }
            ?.let { label ->
                binding.tvSubtitle.text = Utils.toDisplayText(label)
            }

        // Colors are applied independently of labels, so a color can be set even when its label is
        // missing.
        successResponse.subscriptionBanner
            ?.title
            ?.color
            ?.takeIf { it.isNotEmpty() }
            ?.let { color ->
                binding.tvTitle.setTextColorHex(color)
            }

        successResponse.subscriptionBanner
            ?.description
            ?.color
            ?.takeIf { it.isNotEmpty() }
            ?.let { color ->
                binding.tvSubtitle.setTextColorHex(color)
            }

        successResponse.subscriptionBanner
            ?.actionButton
            ?.title
            ?.label
            ?.takeIf { it.isNotEmpty() }
            ?.let { label ->
                binding.tvBtnText.text = Utils.toDisplayText(label)
            }

        subscriptionImage.setImageUrl("")

        // Adjust layout size after views are populated (Important for adjusting height)
        ViewLayoutWaiter(binding.root).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
            // Runs after the root is laid out with the new content, so the peek height matches the
            // filled sheet rather than its pre-bind size.
            override fun onReady() {
                expandSheet()
                setPeekHeight(binding.root.height)
            }
        })
    }

    fun showContent() {
        binding.pgLoader.setVisible(false)
        binding.dataGroup.setVisible(true)
    }

    /**
     * setLoading(false) gives the same result as showContent.
     */
    fun setLoading(isShow:Boolean){
        binding.pgLoader.setVisible(isShow)
        binding.dataGroup.setVisible(!isShow)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of super is discarded; the sheet shows the binding's root instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetSuccessPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    companion object {

        fun newInstance(): PurchaseSuccessBottomSheet {
            return PurchaseSuccessBottomSheet().apply {
                // Back press and outside touches don't close the sheet; the done button closes it
                // by calling dismiss.
                isCancelable = false
                arguments = Bundle()
            }
        }
    }
}
