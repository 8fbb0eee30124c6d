/*
 * Shows a bottom sheet where the user picks one of several predefined courier bonus amounts for an
 * order and saves it through a GraphQL mutation. The Factory packs the order labels, details, id
 * and statuses into the arguments bundle, and the lazy properties read them back on first use.
 * onViewCreated builds the adapter, wires the buttons, fills the views and logs a load event, in
 * that order. A submit runs the mutation on the io scheduler and delivers the result on the main
 * thread; on success it logs analytics and notifies the host through BonusListener. The pending
 * request is disposed in onDestroyView.
 */
package com.prilaria.chat.bonus

import app.analytics2.resolveOrderStatus
import app.analytics2.trackCourierTipSelected
import app.analytics2.trackRewardCourierLoaded
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.binding.CourierBonusBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import com.prilaria.bean.BonusDataBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.common.Utils
import app.common.ImageLoader
import app.common.AppConstants
import app.common.PaymentCardIconHelper
import app.common.ViewLayoutWaiter
import app.dialog.DialogUtils
import utils.graphql.ApiErrorHelper
import app.extensions.notNull
import app.extensions.orElse
import app.graphql.BuyerOrderDetailQuery
import app.graphql.SaveOrderBonusMutation
import app.graphql.input.SaveBonusInput
import network.ApiClient
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class CourierBonusBottomSheet : PeekHeightBottomSheet() {

    /**
     * Read on first access; throws IllegalArgumentException if the key is missing or holds another
     * type.
     */
    private val bonusDataLazy: BonusDataBean by lazy {
        arguments?.get("extra_data") as? BonusDataBean
            ?: throw IllegalArgumentException("extra_data")
    }

    /**
     * newInstance stores "" when the order has no id, so for instances made there this never
     * throws and can yield an empty id.
     */
    private val orderIdLazy: String by lazy {
        arguments?.get(AppConstants.EXTRAS_ORDER_ID) as? String
            ?: throw IllegalArgumentException(AppConstants.EXTRAS_ORDER_ID)
    }

    private val orderStatusLazy: String by lazy {
        (arguments?.get("order_status") as? String)
            ?: throw IllegalArgumentException("order_status")
    }

    /**
     * Like orderIdLazy, newInstance falls back to "" when the backend status is absent.
     */
    private val orderStatusBackendLazy: String by lazy {
        (arguments?.get("order_status_backend") as? String)
            ?: throw IllegalArgumentException("order_status_backend")
    }

    /**
     * Assigned in setupBonusList; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bonusAdapter: BonusAdapter
    private lateinit var binding: CourierBonusBottomSheetBinding

    /**
     * Host callback, set in onAttach and cleared in onDetach, so it is null outside that window
     * and the safe call skips it.
     */
    private var listener: BonusListener? = null
    /**
     * Kept so onDestroyView can cancel an in-flight save.
     */
    private var bonusDisposable: Disposable? = null
    /**
     * Created in onCreateView; its context supplies button colours and error message text.
     */
    private lateinit var objUtils: Utils

    companion object Factory {

        /**
         * @param orderDetail: GraphQL model that contains the labels and the order details.
         */
        fun newInstance(orderDetail: BuyerOrderDetailQuery.Data) = CourierBonusBottomSheet().also {
            it.isCancelable = it.isCancelable
            // Keys here must match the ones the lazy properties read, or those properties throw on
            // first access.
            it.arguments = bundleOf(
                "extra_data" to BonusDataBean().mapTo(
                    orderDetail.labels.order?.payment?.bonus?.bonusLabels,
                    orderDetail.order?.details?.bonus?.bonusDetails
                ),
                AppConstants.EXTRAS_ORDER_ID to (orderDetail.order?.id ?: ""),
                "order_status" to resolveOrderStatus(orderDetail),
                "order_status_backend" to (orderDetail.order?.status?.rawValue ?: "")
            )
        }
    }

    private fun populateViews() {
        // The icon load is deferred until ivIcon has been laid out, through the ViewLayoutWaiter
        // callback.
        ViewLayoutWaiter(binding.ivIcon)
            .whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
                override fun onReady() {
                    ImageLoader
                        .with(binding.ivIcon)
                        .dataToLoad(bonusDataLazy.bonusIcon)
                        .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                        .build().load()
                }
            })

        binding.btnApply.text = bonusDataLazy.btnText
        binding.tvDetail.text = bonusDataLazy.title
        binding.tvNote.text = bonusDataLazy.description
        // Adapter positions are indices into bonusPredefinedValues, which submitBonusRequest and
        // the analytics call use to look up the amount.
        bonusAdapter.submitList(bonusDataLazy.bonusPredefinedValues)
    }

    private fun submitBonusRequest() {
        // When offline this returns with no message and without showing the loading state.
        if (!Utils.isNetworkAvailable(requireContext())) return

        setLoadingState(true)
        // Amount is the value at selectedPosition, or 0 if the list is null; for example, values
        // 2, 5, 10 with position 1 send 5.0. The button is disabled while the position is -1 (see
        // setupBonusList), so a tap normally carries a valid index.
        val mutation = SaveOrderBonusMutation(
            SaveBonusInput(
                orderId = orderIdLazy,
                bonusAmount = (bonusDataLazy.bonusPredefinedValues
                    ?.get(bonusAdapter.selectedPosition)?.amount ?: 0).toDouble()
            )
        )
        // Subscribes on io and observes on the main thread, so the callbacks may touch binding.
        bonusDisposable = Rx2Apollo.single(ApiClient.apolloClient().mutation(mutation))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                    when {
                        // A response with GraphQL errors or no data counts as a failure even
                        // though the call itself succeeded.
                        !info.errors.isNullOrEmpty() || info.data == null -> {
                            setLoadingState(false)
                            // An expired session is handed to AppPrefs and no error message is
                            // shown.
                            if (ApiErrorHelper.isSessionExpired(info.errors)) {
                                AppPrefs.handleSessionExpired(requireContext())
                                return@subscribe
                            } else {
                                showMessage(
                                    ApiErrorHelper.errorMessage(
                                        context = objUtils.context,
                                        errors = info.errors
                                    )
                                )
                            }
                        }
                        else -> {
                            // Uses the same lookup as the request, so previousBonus and newBonus
                            // show what the save changed.
                            trackCourierTipSelected(
                                screenType = "order_details",
                                previousBonus = bonusDataLazy.previousOrderBonus.toDouble(),
                                newBonus = (bonusDataLazy.bonusPredefinedValues?.get(bonusAdapter.selectedPosition)?.amount ?: 0).toDouble(),
                                orderId = orderIdLazy,
                                orderStatus = orderStatusLazy,
                                orderStatusBackend = orderStatusBackendLazy
                            )
                            listener?.onBonusSent()
                        }
                    }
                },
                { setLoadingState(false); showMessage(it.message) }
            )
    }

    /**
     * isDisable true disables the button and tints it primary_action_80; false enables it with
     * primary_action.
     */
    private fun setSubmitEnabled(isDisable: Boolean) {
        binding.btnApply.isEnabled = !isDisable
        if (isDisable) {
            binding.btnApply.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(objUtils.context, R.color.primary_action_80)
            )
        } else {
            binding.btnApply.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(objUtils.context, R.color.primary_action)
            )
        }
    }

    private fun setupBonusList() {
        // The callback gets the newly chosen position and disables submit when it equals
        // pendingPosition or is -1; for example, with pendingPosition 2, tapping 2 disables the
        // button and tapping 0 enables it.
        bonusAdapter = BonusAdapter(bonusDataLazy) { setSubmitEnabled(it == bonusAdapter.pendingPosition || it == -1) }
        when {
            // A saved bonus is preselected and marked pending, so the same amount can't be sent
            // again. If no value matches, indexOfFirst gives -1 and both positions become -1.
            bonusDataLazy.selectedBonus != 0 -> {
                bonusAdapter.selectedPosition = bonusDataLazy.bonusPredefinedValues?.indexOfFirst {
                    it.amount == bonusDataLazy.selectedBonus
                } ?: -1
                bonusAdapter.pendingPosition = bonusAdapter.selectedPosition
            }
            // A previous order's bonus is only preselected; pendingPosition is not changed here.
            bonusDataLazy.previousOrderBonus != 0 -> {
                bonusAdapter.selectedPosition = bonusDataLazy.bonusPredefinedValues?.indexOfFirst {
                    it.amount == bonusDataLazy.previousOrderBonus
                } ?: -1
            }
        }
        binding.rvBonus.adapter = bonusAdapter
        // Initial button state follows the same rule as the adapter callback.
        setSubmitEnabled(bonusAdapter.selectedPosition == bonusAdapter.pendingPosition || bonusAdapter.selectedPosition == -1,
        )
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        binding.btnApply.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onSubmitClicked(v: View) = submitBonusRequest()

    private fun showMessage(message: String?) {
        // A non-null message is shown as a warning toast. Otherwise the default error message is
        // shown.
        message.notNull { showToast(this) }.orElse { hideProgress(message) }
    }

    private fun showToast(message: String) {
        DialogUtils.showWarningToast(activity, message)
    }

    private fun hideProgress(message: String?) {
        // The message parameter is not used; the default error message is always shown.
        DialogUtils.showDefaultErrorMessage(activity)
    }

    private fun setLoadingState(value: Boolean) {
        if (value) {
            // While loading, the button text is blanked so pbAPI shows in its place; clearing the
            // state restores btnText.
            binding.btnApply.text = ""
            binding.pbAPI.visibility = View.VISIBLE
        } else {
            binding.btnApply.text = bonusDataLazy.btnText
            binding.pbAPI.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement BonusListener.
        listener = context as BonusListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog built by super is dropped and a ThemedBottomSheetDialog with the fragment's
        // theme is returned instead.
        super.onCreateDialog(savedInstanceState)
        setPeekHeightEnabled(false)
        return ThemedBottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must run before any code that reads objUtils.context.
        objUtils = Utils(requireContext())
        binding = CourierBonusBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing stops a late response from updating binding after the view is gone.
        bonusDisposable?.dispose()
        bonusDisposable = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before populateViews, which calls submitList on bonusAdapter.
        setupBonusList()
        setupListeners()
        populateViews()
        // previousBonus is passed as an Int here, while the tip-selected event converts it to
        // Double.
        trackRewardCourierLoaded(
            screenType = "order_details",
            previousBonus = bonusDataLazy.previousOrderBonus,
            orderId = orderIdLazy,
            orderStatus = orderStatusLazy,
            orderStatusBackend = orderStatusBackendLazy
        )
    }

    /**
     * Plain BottomSheetDialog subclass with no overrides, built with the fragment's theme.
     */
    private class ThemedBottomSheetDialog(
        context: Context,
        theme: Int
    ) : BottomSheetDialog(context, theme)

    /**
     * Implemented by the host context; onBonusSent runs only after a save that returned data and
     * no errors.
     */
    interface BonusListener {
        fun onBonusSent()
    }
}
