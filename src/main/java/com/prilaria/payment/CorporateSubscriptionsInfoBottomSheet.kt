/*
 * Shows a bottom sheet that loads corporate subscription texts and an image from a GraphQL query,
 * and passes taps on its subscribe button to a listener set by the caller. onViewCreated wires the
 * buttons and starts the query, whose response goes either to error handling or to bindData.
 * bindData fills the texts, starts the image load and sets the sheet's peek height from the
 * content once it is laid out. The Rx subscription is kept in one field so onDestroyView can
 * dispose it. LogoBitmapTarget reaches back into the sheet's binding to show the loaded image.
 */
package com.prilaria.payment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CorporateSubscriptionsInfoBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.ViewLayoutWaiter
import app.dialog.ConfirmListener
import app.graphql.BaseActivity
import app.graphql.GetCorporateSubscriptionsDetailsQuery
import network.ApiClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import utils.graphql.ApiErrorHelper
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable
import app.common.ViewUtils
import network.NetworkRequestHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CorporateSubscriptionsInfoBottomSheet : PeekHeightBottomSheet() {

    /**
     * Callback run when a subscribe tap passes the click throttle.
     */
    fun interface ActionListener {
        fun onAction()
    }

    /**
     * Stays null until setActionListener is called, and a tap with no listener does nothing.
     */
    private var listener: ActionListener? = null
    private lateinit var binding: CorporateSubscriptionsInfoBinding
    private lateinit var objUtils: Utils
    /**
     * Holds the in-flight query subscription so it can be cancelled together with the view.
     */
    private var disposable: Disposable? = null

    fun setActionListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * The result of super is discarded, and the sheet uses its own BottomSheetDialog subclass
     * built with the fragment's theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        return ThemedBottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // objUtils and binding must be set here, because the click handlers and query callbacks
        // set up in onViewCreated use both.
        objUtils = Utils(requireContext())
        binding = CorporateSubscriptionsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        fetchInfo()
    }

    override fun onDestroyView() {
        // Disposing stops the query callbacks from touching binding after the view is destroyed.
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        binding.btnSubscribe.setOnClickListener {
            if (objUtils.isClickAllowed()) listener?.onAction()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun fetchInfo() {
        setLoading(true)

        // NetworkOnly bypasses the Apollo normalized cache, so every opening fetches fresh
        // content; the request runs on the io scheduler and results come back on the main thread.
        disposable = NetworkRequestHelper.execute(
            ApiClient.apolloClient().query(GetCorporateSubscriptionsDetailsQuery()).fetchPolicy(FetchPolicy.NetworkOnly)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { response ->
                    setLoading(false)

                    // A response fails when it has any GraphQL error or no data. An expired
                    // session is handed to AppPrefs; any other failure shows a dialog whose
                    // confirm action finishes the hosting activity.
                    if (!response.errors.isNullOrEmpty() || response.data == null) {
                        if (ApiErrorHelper.isSessionExpired(response.errors)) {
                            context?.let { AppPrefs.handleSessionExpired(it) }
                        } else {
                            val listener = ConfirmListener {
                                (objUtils.context as Activity).finish()
                            }

                            (objUtils.context as BaseActivity).showActionDialog(
                                ApiErrorHelper.getErrorMessage(
                                    objUtils.context, response.errors
                                ), listener
                            )
                        }
                        // Leaves only the success lambda, so bindData is skipped and the texts
                        // stay unset.
                        return@Consumer
                    }
                    bindData(response.data)
                },
                Consumer {
                    // A thrown error, as opposed to GraphQL errors in a response, shows its
                    // message in an error dialog and keeps the activity open.
                    setLoading(false)
                    (objUtils.context as BaseActivity).showErrorDialog(it.message)
                })
    }

    /**
     * Does nothing when data, labels or corporateSubscriptions is null, which leaves the texts
     * empty and the peek height unchanged.
     */
    private fun bindData(data: GetCorporateSubscriptionsDetailsQuery.Data?) {
        data?.labels?.corporateSubscriptions?.let {
            binding.tvTitle.text = it.header
            binding.tvDescription.text = it.bodyText
            binding.btnSubscribe.text = it.buttonLabel

            // The progress indicator over the icon is hidden by LogoBitmapTarget when the load
            // succeeds or fails.
            ViewUtils.setVisible(binding.pgImageLoading, true)

            // The image is requested at the icon's measured size, so wait for layout first
            ViewLayoutWaiter(binding.ivSubscriptionInfo).whenLaidOut {
                // The target receives the sheet so its callbacks can hide the progress view and
                // set the icon bitmap directly.
                ImageLoader.with(objUtils.context)
                    .dataToLoad(it.imageUrl)
                    .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                    .size(binding.ivSubscriptionInfo.width, binding.ivSubscriptionInfo.height).addCustomTarget(LogoBitmapTarget(this))
                    .build()
                    .load()
            }

            // Runs right after the texts are set, so the height is measured with the new text
            // while the image may still be loading.
            updatePeekHeight()
        }
    }

    private fun updatePeekHeight() {
        ViewLayoutWaiter(binding.llContent).whenLaidOut {
            // The content's full measured height is passed as the peek height, so the collapsed
            // sheet shows all of it.
            setPeekHeight(binding.llContent.measuredHeight)
        }
    }

    /**
     * Shows or hides the loading overlay while the query runs.
     */
    private fun setLoading(isLoading: Boolean) {
        ViewUtils.setVisible(binding.flLoading, isLoading)
    }

    class ThemedBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    /**
     * Glide target that delivers the downloaded icon as a bitmap into the sheet's views.
     */
    private class LogoBitmapTarget(private val sheet: CorporateSubscriptionsInfoBottomSheet) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap?>?
        ) {
            // Skips updating the views when the hosting activity is finishing.
            if ((sheet.objUtils.context as BaseActivity).isFinishing) return
            ViewUtils.setVisible(sheet.binding.pgImageLoading, false)
            sheet.binding.ivSubscriptionInfo.setImageBitmap(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            ViewUtils.setVisible(sheet.binding.pgImageLoading, false)
        }

        /**
         * Called when Glide clears the request, and setting the placeholder removes the cleared
         * bitmap from the view.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            sheet.binding.ivSubscriptionInfo.setImageDrawable(placeholder)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CorporateSubscriptionsInfoBottomSheet {
            val bottomSheet = CorporateSubscriptionsInfoBottomSheet()
            bottomSheet.isCancelable = bottomSheet.isCancelable
            return bottomSheet
        }
    }

}
