/*
 * Drives a bottom panel for one order, filling order number, counterpart name and photo, payment
 * amount and the next quick action from an order details result, and showing route duration and
 * distance on request. Tapping the call row queries call options for orderId and shows them in a
 * dialog. It then requests CALL_PHONE and calls or dials the chosen number, which is held in
 * pendingPhone until the permission result arrives, and logs the call through presenter. Quick
 * action taps and panel heights go to OrderInfoListener.
 */
package app.chat

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.prilaria.R
import com.prilaria.bean.CallOptionsBean
import com.prilaria.bean.order.OrderPaymentInfo

import app.common.AppConstants
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper.ImageCropType

import androidx.activity.result.contract.ActivityResultContracts

import app.service.ConfirmationService

import app.binding.NavigationOrderInfoBinding

import app.dialog.CallOptionsDialog
import app.dialog.DialogUtils

import java.text.DecimalFormat

import kotlinx.coroutines.launch

import app.graphql.BaseActivity
import app.graphql.CallOptionsDetailsQuery
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus2

import app.requirement.ConfirmationRequirement

import network.ApiClient
import io.reactivex.disposables.Disposable
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.prilaria.utils.AppPrefs
import utils.graphql.ApiErrorHelper
import app.extensions.gone
import app.extensions.setVisible
import app.extensions.visible
import androidx.appcompat.content.res.AppCompatResources

class OrderInfoBottomSheet(
    private val fragment: Fragment,
    val binding: NavigationOrderInfoBinding,
    private val orderId: String,
    private val listener: OrderInfoListener
) : View.OnClickListener {

    /**
     * Callbacks to the host for quick action taps and for the height reported before each draw.
     */
    interface OrderInfoListener {
        fun onQuickActionClick()
        fun onHeightMeasured(height: Int)
    }

    init {
        binding.root.viewTreeObserver.addOnPreDrawListener {
            // Runs before every draw and takes the larger of laid-out and measured height, e.g.
            // height 0 before layout and measured 240 gives 240; returning true lets the draw
            // proceed.
            listener.onHeightMeasured(binding.root.height.coerceAtLeast(binding.root.measuredHeight))
            true
        }
        binding.btnQuickAction.setOnClickListener(this)
        binding.llCall.setOnClickListener(this)
        // On ON_DESTROY, disposes a pending call-options query so its callbacks no longer reach
        // this panel.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposable?.dispose()
        })
    }

    //region Params
    private val hostContext: Context
        get() = fragment.requireContext()

    /**
     * Built at construction and reads hostContext, so the fragment must already be attached to a
     * context when this object is created.
     */
    private val orderActions = Utils(hostContext)

    private val presenter by lazy {
        ConfirmationRequirement(
            ConfirmationService(),
            AppPrefs.getUserId()
        )
    }

    /**
     * The current call-options query, replaced by each requestCall and disposed when the fragment
     * is destroyed.
     */
    private var disposable: Disposable? = null
    /**
     * Number picked in the call dialog, kept until the permission result arrives and cleared after
     * use.
     */
    private var pendingPhone: String? = null

    /**
     * Registered during construction; the Activity Result API only allows this before the fragment
     * is started.
     */
    private val permissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onActivityResultCallPhonePermissionRequested(isGranted)
        }
    //endregion Params

    //region UI Setup
    fun bindOrderDetails(orderDetailGraphQL: CaltaVanDetailsQuery.Data2) {
        binding.tvOrderId.text = orderDetailGraphQL.labels.order?.orderDetails?.orderNumber.orEmpty() +
                orderDetailGraphQL.order?.orderId

        val photoUrl: String
        val name: String
        val distance: String

        // While the order is being picked, the panel shows the shop and hides the call row; any
        // other status shows the buyer and the call row.
        if (orderDetailGraphQL.order?.status == OrderStatus2.PICKING_ORDER) {
            binding.llCall.gone()
            photoUrl = orderDetailGraphQL.order?.details?.shop?.logo.orEmpty()
            name = orderDetailGraphQL.order?.details?.shop?.nameEn.orEmpty()
            distance = (orderDetailGraphQL.order?.details?.courierToPickupDistance ?: 0.0).toString()
        } else {
            binding.llCall.visible()
            photoUrl = orderDetailGraphQL.order?.details?.buyer?.profilePic.orEmpty()
            name = orderDetailGraphQL.order?.details?.buyer?.fullName.orEmpty()
            distance = (orderDetailGraphQL.order?.details?.pickupToDropoffDistance ?: 0.0).toString()
        }

        binding.tvName.text = name

        ImageLoader.with(binding.ivPhoto)
            .dataToLoad(photoUrl)
            .placeholder(R.drawable.user_profile)
            .fitType(ImageCropType.CIRCLE_CROP)
            .build()
            .load()

        val paymentInfo = orderDetailGraphQL.order?.details?.paymentInfo
        if (paymentInfo != null) {
            // The bill counts as generated when the amount is non-zero, e.g. an amount of null or
            // 0.0 gives false.
            val data = paymentInfo.let {
                OrderPaymentInfo(
                    it.orderPaymentType.orEmpty(),
                    it.amount?.toDouble() ?: 0.0,
                    it.payAmountColor,
                    it.payDescriptionColor,
                    orderDetailGraphQL.order!!.status,
                    orderDetailGraphQL.labels.order?.orderDetails,
                    (it.amount ?: 0.0) != 0.0
                )
            }

            binding.tvPayLabel.text = data.title + " :"

            // The amount shows as "-.--" unless the order is m4b or a bill exists, e.g. m4b false
            // with amount 0.0 gives "-.--", and amount 12.5 gives "12.5".
            val amountText = if (!orderDetailGraphQL.order?.details!!.m4b && data.isBillGenerated.not()) {
                "-.--"
            } else {
                (data.amount ?: 0.0).toString()
            }

            binding.tvAmount.text = amountText
            binding.tvCurrency.text = AppConstants.getUserDetail().user.currency
            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, data.amountColor))
            binding.tvCurrency.setTextColor(ContextCompat.getColor(binding.tvAmount.context, data.amountColor))
        }

        updateQuickAction(orderDetailGraphQL)
    }

    private fun updateQuickAction(orderDetailGraphQL: CaltaVanDetailsQuery.Data2) {
        binding.btnQuickAction.isEnabled = true
        // A missing nextActionEnabled counts as enabled.
        val enabled = orderDetailGraphQL.order?.details?.nextActionEnabled ?: true
        setCallButtonEnabled(enabled)

        binding.btnQuickAction.text =
            orderDetailGraphQL.labels.order?.orderDetails?.nextAction?.label ?: ""
        // The lock icon appears only for the enter_pin_code action, compared ignoring case.
        binding.btnQuickAction.icon = if ((orderDetailGraphQL.order?.details?.nextAction?.equals(
                "enter_pin_code",
                true
            ) == true)
        ) {
            AppCompatResources.getDrawable(
                hostContext,
                R.drawable.ic_lock_white
            )
        } else
            null

        // The whole quick action area is hidden when there is no next action.
        binding.flQuickAction.setVisible(orderDetailGraphQL.order?.details?.nextAction?.isNotEmpty() == true)
    }

    fun updateDistanceAndTime(durationInSecond: Int, distanceInMeters: Float) {
        // Under 30 s shows 0 min and under 90 s shows 1 min; longer durations are whole minutes
        // rounded down, e.g. 150 s gives 2.
        val durationInMinutes: Int = when {
            durationInSecond < 30 ->
                0

            durationInSecond < 90 ->
                1

            else ->
                durationInSecond / 60
        }
        // Up to two decimals with no trailing zeros, e.g. 1234.5 m gives "1.23" and 1500 m gives
        // "1.5".
        val distanceInKm = DecimalFormat("#.##").format(distanceInMeters / 1000)
        binding.tvDuration.text = hostContext.resources.getQuantityString(
            R.plurals.mins_plurals,
            durationInMinutes,
            durationInMinutes
        )
        binding.tvDistance.text = hostContext.getString(
            R.string.lbl_two_string,
            distanceInKm,
            hostContext.getString(R.string.lbl_distance)
        )
    }

    /**
     * Tints and enables the quick action button, not the call row.
     */
    private fun setCallButtonEnabled(isEnable: Boolean) {
        val buttonColor = if (isEnable) R.color.primary_action else R.color.ternary_color
        binding.btnQuickAction.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(hostContext, buttonColor))
        binding.btnQuickAction.isEnabled = isEnable
    }
    //endregion UI Setup

    //region Call Flow
    private fun requestCall() {
        // Disables the call row while a query runs, and any previous query is disposed first, so
        // only one request is live at a time.
        setLoading(true)
        disposable?.dispose()

        disposable = Rx2Apollo.single(
            ApiClient.getClient().query(
                CallOptionsDetailsQuery(
                    orderId
                )
            )
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setLoading(false)
                DialogUtils.hideProgressDialog(hostContext)
                // Only a response with no errors and with data opens the call options. Anything
                // else shows an error dialog whose action finishes the host activity, so
                // hostContext must be a BaseActivity.
                if (it.errors.isNullOrEmpty()) {
                    it.data?.let { response ->
                        showCallOptions(
                            CallOptionsBean.mapTo(
                                response.order?.callOptions
                            )
                        )
                        return@subscribe
                    }
                }
                (hostContext as BaseActivity).showActionDialog(ApiErrorHelper
                    .getErrorMessage(hostContext, it.errors)) {
                    (hostContext as Activity).finish()
                }
            }, {
                // A transport failure shows the throwable's message and leaves the activity open.
                setLoading(false)
                DialogUtils.hideProgressDialog(hostContext)
                (hostContext as BaseActivity).showErrorDialog(it.message)
            })
    }

    private fun onActivityResultCallPhonePermissionRequested(isGranted: Boolean) {
        // With no pending number, the result is ignored and no call is logged.
        val phone = pendingPhone ?: return
        // A granted permission uses callNumber and a refusal falls back to dialNumber; the call is
        // logged either way.
        if (isGranted) orderActions.callNumber(phone)
        else orderActions.dialNumber(phone)

        fragment.lifecycleScope.launch {
            presenter.logCall(orderId)
        }
        pendingPhone = null
    }

    private fun showCallOptions(callOptionList: List<CallOptionsBean>) {
        DialogUtils.showCallOptionsDialog(hostContext, callOptionList, object : CallOptionsDialog.Callback {
            override fun dial(phoneNumber: String) {
            // The number is stored first because the permission result arrives later in
            // onActivityResultCallPhonePermissionRequested.
            pendingPhone = phoneNumber
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
            }
        })
    }
    //endregion Call Flow

    //region UI Utility
    fun setLoading(shouldShow: Boolean) {
        if (shouldShow) {
            binding.pgCall.visibility = android.view.View.VISIBLE
            binding.llCall.isEnabled = false
            // INVISIBLE keeps the icon's space in the layout while the progress indicator shows.
            binding.ivCall.visibility = View.INVISIBLE
        } else {
            binding.pgCall.visibility = android.view.View.GONE
            binding.llCall.isEnabled = true
            binding.ivCall.visibility = android.view.View.VISIBLE
        }
    }
    //endregion UI Utility


    override fun onClick(view: View?) {
        // Clicks from any other view id are ignored.
        when (view?.id) {
            R.id.btnQuickAction -> {
                listener.onQuickActionClick()
            }

            R.id.llCall -> {
                requestCall()
            }
        }
    }
}
