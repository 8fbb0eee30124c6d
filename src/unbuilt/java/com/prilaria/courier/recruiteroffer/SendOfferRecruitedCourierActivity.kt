/*
 * Shows one recruited-courier offer and lets the courier accept it, pick an alternative offer
 * value, or reject it before a countdown on the accept button runs out. The offer is read once in
 * onCreate from a push payload kept in preferences. Its order id drives a details query whose
 * result fills the views, starts the countdown and sends a view mutation. Accepting opens
 * ChatActivity, while rejecting can lead to a reason query and a reason sheet the courier cannot
 * dismiss. The details text is measured after layout to size the collapsed and expanded panels,
 * and then the map is attached and its markers placed.
 */
package com.prilaria.courier.recruiteroffer

import adapters.OrderImagesAdapter
import alerts.OrderSoundPlayer
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.CancelReasonBean
import com.prilaria.bean.CancelReasonButtonItem
import com.prilaria.bean.CancelReasonListColors
import com.prilaria.bean.CancelReasonListItem
import com.prilaria.bean.RejectReasonBean
import com.prilaria.chat.ChatActivity
import com.prilaria.customeview.CircularProgressButton
import com.prilaria.customeview.CountdownButton
import com.prilaria.utils.AppSingleton
import com.prilaria.utils.ImageTransformation
import app.common.AppConstants
import com.prilaria.utils.Utils
import com.prilaria.utils.WrapContentLinearLayoutManager
import com.prilaria.utils.location.LatLng
import core.AcceptOfferMutation
import core.BaseActivity
import core.CancelReasonsQuery
import core.RecruitedOfferDetailsQuery
import core.RejectOfferMutation
import core.RejectOfferWithReasonMutation
import core.ViewOfferMutation
import databinding.ActivitySendOfferRecruitedCourierBinding
import errors.GraphqlErrorHandler
import app.extensions.gone
import app.extensions.invisible
import app.extensions.notNull
import app.extensions.show
import extensions.showOrGone
import extensions.showOrHide
import helpers.DeviceUtils
import helpers.ImageLoader
import helpers.ImageSize
import helpers.Logger
import inputs.AcceptOfferInput
import inputs.CancelReasonType
import inputs.RejectOfferInput
import inputs.RejectOfferWithReasonInput
import inputs.ViewOfferInput
import maps.MapProvider
import maps.MapProviderFactory
import maps.SupportContext
import models.PushOfferModel
import network.ApolloClientProvider
import sheets.RejectOrderRecruitedCourierBottomSheet
import sheets.RejectReasonBottomSheet
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Recruited courier offer assignment screen.
 */
class SendOfferRecruitedCourierActivity : BaseActivity<ActivitySendOfferRecruitedCourierBinding>(),
    RejectOrderRecruitedCourierBottomSheet.Listener, SupportContext {
    /**
     * Created on first access and then reused, so every binding read in this class works on the
     * same view tree.
     */
    override val binding: ActivitySendOfferRecruitedCourierBinding by lazy {
        ActivitySendOfferRecruitedCourierBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in bindOrderDetailsFinal; reading it before then throws, as with any unassigned
     * lateinit property.
     */
    private lateinit var orderDetail: RecruitedOfferDetailsQuery.Data
    /**
     * These two blocks come from the same response and stay null until the details load, so their
     * readers use safe calls with empty text, zero or false as fallbacks.
     */
    private var pickupShipping: RecruitedOfferDetailsQuery.OrderDisplay? = null
    private var orderSummary: RecruitedOfferDetailsQuery.OfferSummary? = null

    private lateinit var rejectOrderBottomSheet: RejectOrderRecruitedCourierBottomSheet
    private lateinit var rejectReasonBottomSheet: RejectReasonBottomSheet

    /**
     * Built from the withdraw-reasons response in withdrawOffer. The reason sheet and its
     * selection callback read it to map a picked position back to a reason id.
     */
    lateinit var rejectReasonBean: RejectReasonBean //Reject Reason

    /**
     * Filled from the stored push payload; an empty value makes onCreate close the screen before
     * any query is sent.
     */
    private var orderId: String = ""
    /**
     * Holds the payload's offer id and is the value passed to every accept, reject, view and
     * reason mutation input.
     */
    private var callFrom: String = ""
    /**
     * In skip mode the reject button skips in one tap without the confirmation sheet, and both
     * buttons get the skip styling.
     */
    private var isSkipAssignment: Boolean = false
    /**
     * True between onResume and onStop; the reason sheet is shown only while it is true.
     */
    private var isResume: Boolean = false
    /**
     * Decides what happens when the timer ends: a primary offer is rejected and any other offer is
     * accepted. It also picks the button styling and which view shows the remaining time.
     */
    private var isPrimaryOffer: Boolean = true
    /**
     * False when the intent's call_from extra equals the push-notification label; the new-order
     * sound plays only when this is true.
     */
    private var isNotPushLaunch: Boolean = true

    private lateinit var mapProvider: MapProvider
    private lateinit var imageAdapter: OrderImagesAdapter
    /**
     * Points collected in onMapReady for fitting the camera; each onMapReady call appends to the
     * list.
     */
    private val coordinateList = ArrayList<LatLng>()

    /**
     * Flipped only by the arrow click; it picks which of the measured heights below is applied.
     */
    private var isExpand = false
    /**
     * All sizes from here on are pixels measured in layoutOrderDetails, and they keep their
     * initial values until the details text has a layout. This one is the full text height, capped
     * at the smaller of 290dp and the space under the header.
     */
    private var expandedTextHeight = 0
    /**
     * Collapsed text height: line height times the number of lines shown while collapsed.
     */
    private var originalTextTopPosition = 0
    /**
     * getVisibleLines starts counting from the current value and its result replaces it, so each
     * measurement can only keep or lower this bound.
     */
    private var maxVisibleLines = 5
    /**
     * Line count of the whole description, used as maxLines while expanded.
     */
    private var expandedLines = 0
    /**
     * Smallest height, 132dp in pixels, that the detail content area is given.
     */
    private var minDetailHeight = 0
    /**
     * Height of the details card minus its text view.
     */
    private var headerHeight = 0
    /**
     * Screen height minus 25dp; the budget that the header, the text and the detail content share.
     */
    private var availableHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterActivity in onDestroy.
        objUtils.registerActivity(this)
        // Must run before the orderId check, because it fills orderId and the offer flags read
        // from here on.
        readPushExtras()
        setupClickListeners()
        // With an empty orderId the screen closes and no details are loaded.
        if (TextUtils.isEmpty(orderId)) {
            finish()
            return
        }
        // Raised only after the order id check passes; onDestroy lowers it again.
        AppConstants.isRecruitedOfferScreenOpen = true
        loadOrderDetails()
    }

    override fun onDestroy() {
        super.onDestroy()
        objUtils.unregisterActivity(this)
        AppConstants.isRecruitedOfferScreenOpen = false
        // Cancels the accept-button countdown together with the screen.
        binding.btnAccept.cancelCountdown()
    }

    override fun onMapLoaded() {
        super.onMapLoaded()
        // The list is filled in onMapReady, so an empty list means no points have been collected
        // yet and the camera is left as it is.
        if (coordinateList.isNotEmpty()) {
            mapProvider.fitBounds(coordinateList, 100)
        }
    }

    /**
     * Empty and without a call to super, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onStop() {
        super.onStop()
        isResume = false
    }

    /**
     * Reached from the confirmation sheet, from the skip button and from the timer ending on a
     * primary offer; all of them go through requestRejectOffer.
     */
    override fun onRejectConfirmed() {
        requestRejectOffer()
    }

    /**
     * The sheet hands back the time left, so the timer continues from where the reject tap paused
     * it.
     */
    override fun onRejectCancelled(remainingDuration: Int) {
        binding.btnAccept.resumeCountdown(remainingDuration)
    }

    /**
     * Common exit: closes any reject sheet that is showing, then the activity. Each dismiss helper
     * first checks that its sheet exists and is visible.
     */
    private fun dismissSheetsAndFinish() {
        dismissRejectOrderSheet()
        dismissRejectReasonSheet()
        finish()
    }

    // region Setup Methods
    private fun setupClickListeners() {
        setupAcceptRejectClicks()

        binding.btnReject.setOnClickListener {
            // objUtils.isClickAllowed gates every tap before any branch runs.
            if (objUtils.isClickAllowed()) {
                // Skip mode rejects at once with no confirmation sheet.
                if (isSkipAssignment) {
                    if (OrderSoundPlayer.isPlaying()) OrderSoundPlayer.stop()
                    onRejectConfirmed()
                } else if (orderSummary?.isRejectAllowed == true) {
                    if (binding.btnAccept.getRemainingDuration() > ZERO) {
                        binding.btnAccept.pauseCountdown()
                        rejectOrderBottomSheet = RejectOrderRecruitedCourierBottomSheet.newInstance(
                            binding.btnAccept.getRemainingDuration(),
                            orderSummary?.timerSeconds ?: ZERO,
                            orderSummary
                        )
                        rejectOrderBottomSheet.show(supportFragmentManager, "RejectOrderRecruitedCourierBottomSheet")
                    }
                } else {
                    // When reject is not allowed, only the server's message is shown, with an
                    // empty string when it is missing.
                    objUtils.showToast(orderSummary?.rejectDisabledMessage ?: "")
                }
            }
        }

        binding.ivExpandArrow.setOnClickListener {
            toggleDetailsExpansion()
        }
    }
    // endregion

    // region Data Loading & Binding

    private fun loadOrderDetails() {
        // When offline the screen closes and the query below is not sent.
        if (objUtils.isNetworkAvailable().not()) {
            dismissSheetsAndFinish()
            return
        }

        // The overlay is hidden again in both callbacks below.
        setLoadingOverlayFinal(true)

        // Success binds the views first and then reports the view, so the view mutation is sent
        // only for an offer that was actually shown.
        u4.a_2.b(ApolloClientProvider.getClient().i(RecruitedOfferDetailsQuery(orderId)))
            .e(jq.a_2.b())
            .b(sp.b_2.c())
            .c({
                setLoadingOverlayFinal(false)
                val data = it.c
                if (it.d.isNullOrEmpty() && data != null) {
                    bindOrderDetailsFinal(data)
                    sendViewOrderMutation()
                } else if (GraphqlErrorHandler.isAuthError(it.d)) {
                    objUtils.onSessionExpired()
                } else {
                    showErrorDialog(GraphqlErrorHandler.errorMessage(this, it.d)) {
                        dismissSheetsAndFinish()
                    }
                }
            }, {
                // A transport failure only hides the overlay and shows the message; the screen
                // stays open with nothing bound.
                setLoadingOverlayFinal(false)
                showError(it.message)
            })
    }

    private fun bindOrderDetailsFinal(data: RecruitedOfferDetailsQuery.Data) {
        // The scrollbar is off while collapsed; setDetailsExpanded turns it on when the text
        // expands.
        binding.tvOrderDetails.isVerticalScrollBarEnabled = false
        binding.llOrderDetailsRoot.show()
        orderDetail = data
        pickupShipping = data.offerScreen.orderDisplay
        orderSummary = data.offerScreen.offerSummary
        // Pickup plus drop-off distance, each 0.0 when missing, printed with two decimals in
        // Locale.US so the separator is always a dot: 1.234 and 2.5 give 3.73.
        val totalDistance =
            (data.order?.details?.pickupDistance ?: 0.0) + (data.order?.details?.dropOffDistance ?: 0.0)
        binding.tvDistance.text = getString(R.string.lbl_distance_km, String.format(Locale.US, "%.2f", totalDistance))
        // Covers both false and unknown. The button is only recoloured and stays clickable, so a
        // tap reaches the message branch of the click listener.
        if (orderSummary?.isRejectAllowed != true) {
            binding.btnReject.setTextColor(ContextCompat.getColor(this@SendOfferRecruitedCourierActivity, R.color.secondary_color))
            binding.btnReject.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(objUtils.getAppContext(), R.color.foreground_color_1))
        }
        binding.tvOrderId.text = getString(R.string.lbl_order_id_display_format, orderDetail.order?.orderId)
        // Everything in this block, including the detail section and its map setup, runs only when
        // the order has details.
        val shipping = data.order?.details
        if (shipping != null) {
            binding.tvServiceName.text = shipping.service.name
            binding.tvPickupName.text = pickupShipping?.pickup?.name ?: ""
            binding.tvDropOffName.text = pickupShipping?.dropOff?.name ?: ""
            binding.tvPickupDistance.text = shipping.pickupDistance.toString()
            binding.tvDropOffDistance.text = shipping.dropOffDistance.toString()
            ImageLoader.Builder().into(binding.ivPickUp).load(pickupShipping?.pickupMarker?.iconUrl ?: "")
                .build().show()
            ImageLoader.Builder().into(binding.ivDropOff).load(pickupShipping?.dropOff?.iconUrl ?: "")
                .build().show()
            ImageLoader.Builder().into(binding.ivServiceLogo).transformation(ImageTransformation.Type.CIRCLE_CROP)
                .load(shipping.service.logo)
                .build().show()
            binding.tvPickupAddress.text = shipping.pickupAddress
            binding.tvDropOffAddress.text = shipping.dropOffAddress

            // The duration row is shown only when the server flags it, and its text is set only in
            // that case.
            binding.llDuration.showOrHide(pickupShipping?.duration?.isShown == true)
            if (pickupShipping?.duration?.isShown == true) {
                binding.tvDuration.text = pickupShipping?.duration?.text ?: ""
            }
            // A null bonus counts as 0, so the bonus row stays hidden.
            if ((shipping.bonus?.value ?: 0) != 0) {
                binding.llBonus.visibility = View.VISIBLE
                val orderString = getString(R.string.lbl_result, "+", shipping.bonus?.value ?: "")
                binding.tvBonus.text = getString(
                    R.string.lbl_three_value,
                    orderString,
                    shipping.bonus?.currency ?: "",
                    getString(R.string.lbl_bonus)
                )
                // Reads the earnings visibility as it stands here, before the earnings line is
                // shown or hidden further down.
                if (binding.tvEarnings.visibility == View.VISIBLE) {
                    binding.viewBonusDivider.visibility = View.VISIBLE
                }
            }

            bindDetailSection()
        }

        // Button styling comes first, then the countdown starts, then the value buttons are bound.
        // The earnings check below depends on whether the value row was shown.
        updateActionButtons()

        setupCountdown()

        bindOfferValueButtons()

        // A null config counts as not hidden here. Earnings are also hidden whenever the
        // alternative value row is showing.
        if (AppConstants.courierConfig?.isEarningsHidden == true
            || binding.llOtherValues.visibility == View.VISIBLE) {
            binding.tvEarnings.gone()
        } else {
            binding.tvEarnings.show()
            binding.tvEarnings.text = getString(
                R.string.lbl_three_value,
                getString(R.string.lbl_earn),
                data.order?.details?.earnings ?: "",
                AppConstants.courierConfig?.currency ?: ""
            )
        }

        // Invisible, unlike gone, keeps the text view in the layout, so its line measurements stay
        // available.
        binding.tvOrderDetails.invisible()
        if (isNotPushLaunch) {
            objUtils.playNewOrderSound()
        }
        updateDescriptionText()
    }

    private fun bindPaymentInfo(paymentObject: RecruitedOfferDetailsQuery.Payment?) {
        // The payment line is shown only when a payment text exists, and the paid flag picks its
        // colour.
        paymentObject?.text?.let { amount ->
            binding.tvPaymentInfo.show()
            binding.tvPaymentInfo.text = amount
            val textColor =
                if (paymentObject.isPaid) R.color.primary_action else R.color.error_color
            binding.tvPaymentInfo.setTextColor(ContextCompat.getColor(this, textColor))
        } ?: run {
            binding.tvPaymentInfo.gone()
        }
    }

    private fun bindDetailSection() {
        orderDetail.order?.details?.let { cOrder ->
            bindPaymentInfo(pickupShipping?.payment)

            // Menu orders show an item count (0 when unknown) and attach the map at once. Other
            // orders show the description and images, and attach the map only after the text has
            // been measured in layoutOrderDetails.
            if (cOrder.hasMenuItems) {
                binding.llDetailImage.gone()
                binding.tvMenuItems.show()
                val totalItems = cOrder.items.count ?: 0
                binding.tvMenuItems.text = getString(R.string.lbl_items_format, totalItems.toString())
                setupMapProvider()
            } else {
                binding.tvMenuItems.gone()
                binding.llDetailImage.show()

                binding.tvOrderDetails.text = objUtils.formatHtml(orderDetail.order?.details?.description ?: "")

                // A new adapter is built on every bind; a null url list hides the image list
                // instead.
                cOrder.images?.urls?.let { imageList ->
                    binding.rvImages.show()
                    val layoutManager = WrapContentLinearLayoutManager(this)
                    layoutManager.g0(0)
                    binding.rvImages.layoutManager = layoutManager
                    binding.rvImages.itemAnimator = objUtils.getItemAnimator()
                    imageAdapter = OrderImagesAdapter(imageList, null)
                    binding.rvImages.adapter = imageAdapter
                }

                if (cOrder.images?.urls == null) {
                    binding.rvImages.gone()
                }

                // Requests a fresh layout pass. layoutOrderDetails then measures either now or
                // after the next pass, depending on the card's layout state.
                binding.llOrderDetailsRoot.requestLayout()
                layoutOrderDetails()
            }
        }
    }

    private fun updateActionButtons() {
        // Normal mode uses the server's reject label. Skip mode relabels reject and adds a 1dp
        // stroke. The accept icon appears only when there are no alternative values, and its tint
        // depends on primary status.
        if (isSkipAssignment.not()) {
            binding.btnReject.text = orderSummary?.rejectButtonText ?: ""
        } else {
            binding.btnReject.text = getString(R.string.lbl_skip_assignment)
            binding.btnReject.setStrokeColorResource(R.color.secondary_action)
            binding.btnReject.strokeWidth = Utils.convertDpToPixel(1f, this).toInt()
            if (hasMultipleOffers().not()) {
                binding.btnAccept.setIcon(
                    R.drawable.ic_add_rounded_corner, if (isPrimaryOffer) {
                        R.color.primary_color
                    } else {
                        R.color.pure_white
                    }, objUtils.dpToPx(6f)
                )
            }
            // A primary offer in skip mode also gets raised button text, the primary background
            // and a progress drawable.
            if (isPrimaryOffer) {
                binding.btnAccept.setTextTranslationZ(objUtils.dpToPx(15f))
                binding.btnAccept.setBackgroundColorRes(R.color.primary_action)
                binding.btnAccept.setButtonTextColor(R.color.primary_color)
                binding.btnAccept.setProgressDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.rounded_corners_progress_bar_bg_color
                    )
                )
            } else {
                binding.btnAccept.setButtonTextColor(R.color.pure_white)
                binding.btnAccept.setBackgroundColorRes(R.color.primary_action)
            }
        }
    }

    private fun loadMapMarkerIcon(imageUrl: String?, latitude: Double, longitude: Double) {
        // Markers are 21dp squares, circle-cropped. Each marker is added only when its own bitmap
        // callback fires.
        val markerWidth = objUtils.dpToPx(21f)
        val markerHeight = objUtils.dpToPx(21f)

        Utils.executeSafely {
            ImageLoader.from(this)
                .load(imageUrl)
                .size(ImageSize.Fixed(markerWidth, markerHeight))
                .transformation(ImageTransformation.Type.CIRCLE_CROP)
                .callback(object : ImageLoader.BitmapCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        mapProvider.addBitmapMarker(bitmap, latitude, longitude)
                    }
                })
                .build()
                .downloadBitmap()
        }
    }

    private fun setupMapProvider() {
        // The factory is told whether the device has Google services.
        mapProvider = MapProviderFactory.create(
            DeviceUtils.hasGoogleServices(),
            objUtils,
            layoutInflater
        )
        // This activity receives the map's onMapReady and onMapLoaded callbacks.
        mapProvider.setMapListener(this)

        Utils.executeSafely {
            mapProvider.attach(binding.layMapContainer)
        }
        // Add lifecycle observer
        lifecycle.addObserver(mapProvider)
    }

    // region Map Updates & Mutations

    override fun onMapReady() {
        // The pickup marker is drawn only when the display block has a pickup marker. The drop-off
        // marker is always requested, with 0.0 coordinates when its location is missing.
        val pickupLatLong = orderDetail.order?.details?.pickupLocation
        pickupShipping?.pickupMarker?.let { pickupMarker ->
            loadMapMarkerIcon(
                pickupMarker.iconUrl,
                pickupLatLong?.latitude ?: 0.0,
                pickupLatLong?.longitude ?: 0.0
            )
        }

        val dropOffLatLong = orderDetail.order?.details?.dropOffLocation
        loadMapMarkerIcon(
            pickupShipping?.dropOff?.iconUrl,
            dropOffLatLong?.latitude ?: 0.0,
            dropOffLatLong?.longitude ?: 0.0
        )

        // A known current position gets a car marker from a local drawable.
        objUtils.getCurrentLatLng()?.let { userLocationLatLng ->
            mapProvider.addMarker(
                R.drawable.ic_car,
                userLocationLatLng.latitude,
                userLocationLatLng.longitude,
                null,
                null,
                false,
                null
            )
        }
        // Only locations that exist enter the fit list, so missing points are left out of the
        // bounds rather than placed at 0,0. For example, pickup, drop-off and a known position
        // give three points.
        pickupLatLong?.let { coordinateList.add(LatLng(it.latitude, it.longitude)) }
        dropOffLatLong?.let { coordinateList.add(LatLng(it.latitude, it.longitude)) }
        objUtils.getCurrentLatLng()?.let { coordinateList.add(it) }
    }

    private fun updateDescriptionText() {
        // A primary offer sets the accept label once here; for other offers the label is rewritten
        // on each tick by updateRemainingText.
        if (isPrimaryOffer) {
            binding.btnAccept.setText(orderSummary?.acceptButtonText ?: "")
        }
        // The description line shows for alternative-value offers and for primary offers. Only the
        // alternative-value case sets its text here; a primary offer gets its text from the tick
        // callback.
        if (hasMultipleOffers() || isPrimaryOffer) {
            binding.tvAcceptDescription.also {
                it.show()
                if (hasMultipleOffers()) {
                    it.text = orderSummary?.acceptDescription ?: ""
                }
            }
        }
    }

    private fun bindOfferValueButtons() {
        // Index 0 is the default value shown on the accept button, index 1 fills the min button
        // and index 2 the max button. For example, [10.0, 8.0, 12.0] shows both buttons, while
        // [10.0, 8.0] shows the row with only the min button.
        if (hasMultipleOffers()) {
            orderDetail.order?.details?.offerValues?.notNull {
                if (size > 1) {
                    binding.llOtherValues.show()
                    binding.btnMinOfferValue.setButtonText(
                        getString(
                            R.string.lbl_two_string,
                            this[1].toString(),
                            orderDetail.currencyInfo?.code ?: ""
                        )
                    )
                }
                if (size > 2) {
                    binding.btnMaxOfferValue.show()
                    binding.btnMaxOfferValue.setButtonText(
                        getString(
                            R.string.lbl_two_string,
                            this[2].toString(),
                            orderDetail.currencyInfo?.code ?: ""
                        )
                    )
                }
            }
        }
    }
    // endregion

    // region UI Helpers
    private fun setLoadingOverlayFinal(isLoading: Boolean) {
        binding.flLoading.showOrGone(isLoading)
    }

    private fun toggleDetailsExpansion() {
        // Set to 180 degrees when expanding and back to 0 when collapsing.
        binding.ivExpandArrow.rotation = if (isExpand) 0f else 180f // Rotate Image
        isExpand = !isExpand // Toggle the state

        // Heights are updated first, using the new isExpand, and then the text view's line and
        // scroll settings.
        updateLayoutHeights()
        setDetailsExpanded(isExpand)
    }

    private fun setDetailsExpanded(isExpanded: Boolean) {
        // Expanded: the text scrolls inside its fixed height and may use all of its lines.
        // Collapsed: scrolling is off, an ellipsis ends the text, and lines are capped at
        // maxVisibleLines.
        binding.tvOrderDetails.isVerticalScrollBarEnabled = isExpanded
        if (isExpanded) {
            binding.tvOrderDetails.movementMethod = ScrollingMovementMethod()
            binding.tvOrderDetails.ellipsize = null
            binding.tvOrderDetails.maxLines = expandedLines
        } else {
            binding.tvOrderDetails.movementMethod = null
            binding.tvOrderDetails.ellipsize = TextUtils.TruncateAt.END
            binding.tvOrderDetails.maxLines = maxVisibleLines
            // Trim text to show only the visible lines
            binding.tvOrderDetails.text = objUtils.formatHtml(orderDetail.order?.details?.description ?: "")
        }
    }
    // endregion

    // region Accept / Reject Logic
    private fun requestRejectOffer() {
        if (this.objUtils.isNetworkAvailable().not()) {
            dismissSheetsAndFinish()
        }

        // The reject mutation carries the offer id held in callFrom.
        u4.a_2.b(ApolloClientProvider.getClient().h(RejectOfferMutation(RejectOfferInput(callFrom))))
            .e(jq.a_2.b())
            .b(sp.b_2.c())
            .c(
                {
                    if (it.d.isNullOrEmpty() && it.c != null) {
                        // A non-primary offer outside skip mode goes on to the withdraw reasons;
                        // skip mode and primary offers close right away.
                        if (isSkipAssignment.not() && isPrimaryOffer.not()) {
                            withdrawOffer()
                        } else {
                            dismissSheetsAndFinish()
                        }
                    } else if (GraphqlErrorHandler.isAuthError(it.d)) {
                        objUtils.onSessionExpired()
                    } else {
                        showErrorDialog(GraphqlErrorHandler.errorMessage(this, it.d)) {
                            dismissSheetsAndFinish()
                        }
                    }
                },
                {
                    showError(it.message)
                }
            )
    }

    /**
     * A null price means the default value from the main accept button. A price comes from a value
     * button and selects that button's loading path.
     */
    private fun acceptOffer(
        price: Double? = null,
        selectedOfferView: CircularProgressButton? = null
    ) {
        if (this.objUtils.isNetworkAvailable().not()) {
            dismissSheetsAndFinish()
            return
        }

        // Reject and the accept buttons stop taking taps while the call is in flight.
        setAcceptButtonClickableFinal(false)
        setAcceptLoadingFinal(true, price != null, selectedOfferView)

        // The chosen price goes into the input next to the offer id.
        u4.a_2.b(
            ApolloClientProvider.getClient().h(
                AcceptOfferMutation(AcceptOfferInput(callFrom, g4.v_2.a(price)))
            )
        ).e(jq.a_2.b())
            .b(sp.b_2.c())
            .c(
                {
                    if (it.d.isNullOrEmpty() && it.c != null) {
                        // On success: a refresh broadcast is sent, the accepted counter goes up
                        // and the screen is tracked. ChatActivity then opens with the order id and
                        // the accept flag, and this screen closes.
                        objUtils.sendLocalBroadcast("refresh_myDelivery")
                        AppConstants.acceptedOrderCount++
                        AppSingleton.getInstance().getAnalyticsManager().trackScreen("Assigning screen")

                        val intentShreenLoad = Intent(this@SendOfferRecruitedCourierActivity, ChatActivity::class.java)
                        intentShreenLoad.putExtra(
                            AppConstants.EXTRA_SCREEN_FROM,
                            AppConstants.FROM_RECRUITED_OFFER
                        )
                        intentShreenLoad.putExtra(
                            AppConstants.EXTRA_ORDER_ID,
                            orderDetail.order?.orderId ?: ""
                        )
                        intentShreenLoad.putExtra(
                            AppConstants.EXTRA_IS_FROM_ACCEPT,
                            true
                        )
                        startActivity(intentShreenLoad)
                        dismissSheetsAndFinish()
                    } else if (GraphqlErrorHandler.isAuthError(it.d)) {
                        objUtils.onSessionExpired()
                    } else {
                        // Errors restore the buttons before the dialog is shown; dismissing the
                        // dialog still closes the screen.
                        setAcceptButtonClickableFinal(true)
                        setAcceptLoadingFinal(false, price != null, selectedOfferView)
                        showErrorDialog(GraphqlErrorHandler.errorMessage(this, it.d)) {
                            dismissSheetsAndFinish()
                        }
                    }
                },
                {
                    // A transport failure restores the buttons and keeps the screen open, so the
                    // courier can tap again.
                    setAcceptButtonClickableFinal(true)
                    setAcceptLoadingFinal(false, price != null, selectedOfferView)
                    showError(it.message)
                }
            )
    }

    /**
     * Reports that the offer was seen. Results are only logged, and only an auth error has an
     * effect the courier can see.
     */
    private fun sendViewOrderMutation() {
        if (this.objUtils.isNetworkAvailable().not()) {
            dismissSheetsAndFinish()
        }

        u4.a_2.b(ApolloClientProvider.getClient().h(ViewOfferMutation(ViewOfferInput(callFrom))))
            .e(jq.a_2.b())
            .b(sp.b_2.c())
            .c(
                {
                    if (it.d.isNullOrEmpty() && it.c != null) {
                        Logger.debug("viewOrderMutation - Success")
                    } else {
                        if (GraphqlErrorHandler.isAuthError(it.d)) {
                            objUtils.onSessionExpired()
                        }
                        Logger.debug("viewOrderMutation - Error - " + GraphqlErrorHandler.errorMessage(this, it.d))
                    }
                },
                {
                    Logger.error("viewOrderMutation - Error - ${it.message}")
                }
            )
    }

    private fun withdrawOffer() {
        // Fetches reasons of the withdraw type for this order, then shows the reason sheet built
        // from them.
        u4.a_2.b(
            ApolloClientProvider.getClient().i(
                CancelReasonsQuery(CancelReasonType.safeValueOf("COURIER_WITHDREW"), orderId)
            )
        ).e(jq.a_2.b())
            .b(sp.b_2.c())
            .c(
                {
                    val data = it.c
                    if (it.d.isNullOrEmpty() && data != null) {
                        rejectReasonBean = buildRejectReasonBean(data)
                        showRejectReasonSheet()
                    } else if (GraphqlErrorHandler.isAuthError(it.d)) {
                        objUtils.onSessionExpired()
                    } else {
                        showErrorDialog(GraphqlErrorHandler.errorMessage(this, it.d)) {
                            dismissSheetsAndFinish()
                        }
                    }
                },
                {
                    showError(it.message)
                }
            )
    }

    private fun submitRejectReason(rejectReasonId: String) {
        // Sends the picked reason id together with the offer id; success closes the screen.
        u4.a_2.b(
            ApolloClientProvider.getClient().h(
                RejectOfferWithReasonMutation(RejectOfferWithReasonInput(callFrom, rejectReasonId))
            )
        ).e(jq.a_2.b())
            .b(sp.b_2.c())
            .c(
                {
                    if (it.d.isNullOrEmpty() && it.c != null) {
                        dismissSheetsAndFinish()
                    } else if (GraphqlErrorHandler.isAuthError(it.d)) {
                        objUtils.onSessionExpired()
                    } else {
                        showErrorDialog(GraphqlErrorHandler.errorMessage(this, it.d)) {
                            dismissSheetsAndFinish()
                        }
                    }
                },
                {
                    showError(it.message)
                }
            )
    }

    private fun buildRejectReasonBean(data: CancelReasonsQuery.Data?): RejectReasonBean {
        // Null data, or a null reason list, leaves the matching parts null. Reasons are mapped one
        // to one in order, so sheet positions match list indexes.
        var reasons: List<CancelReasonBean>? = null
        var listItem: CancelReasonListItem? = null
        var buttonItem: CancelReasonButtonItem? = null
        var colors: CancelReasonListColors? = null
        if (data != null) {
            data.reasonList?.let { reasonList ->
                reasons = reasonList.reasons.map { reason ->
                    CancelReasonBean(
                        reason.id,
                        reason.type,
                        reason.text,
                        reason.text,
                        reason.description,
                        reason.icon
                    )
                }
            }
            val styling = data.cancelReasonScreen.content.styling
            listItem = CancelReasonListItem(styling.listItem.title, styling.listItem.subtitle)
            buttonItem = CancelReasonButtonItem(
                styling.button.text,
                styling.button.textColor,
                styling.button.backgroundColor,
                styling.button.borderColor,
                styling.button.disabledColor,
                styling.button.disabledColor
            )
            colors = CancelReasonListColors(styling.colors.selected, styling.colors.unselected)
        }
        return RejectReasonBean(listItem, reasons, buttonItem, colors)
    }
    // endregion

    private fun updateLayoutHeights() {
        // Calculate how much space we actually need for each text view
        val detailExpandHeight = if (isExpand) {
            // When expanded, the panel uses the capped full text height.
            expandedTextHeight
        } else {
            // When collapsed, the panel uses the collapsed text height plus the text parent's top
            // margin, or 0 margin when its params carry none.
            originalTextTopPosition + ((binding.llTextParent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0)
        }
        // Calculate remaining height for scroll view after allocating detailTextView and addressDetails space
        val remainingHeight =
            availableHeight - (headerHeight + detailExpandHeight)

        // Example: availableHeight 2000, header 600 and collapsed text 250 with no margin leave
        // 1150. That value is used as it is when it is at least minDetailHeight, and raised to
        // minDetailHeight otherwise.
        binding.llDetailContent.layoutParams = (binding.llDetailContent.layoutParams as LinearLayout.LayoutParams).apply {
            height = if (remainingHeight >= minDetailHeight) remainingHeight else minDetailHeight
        }
        // The text view and the card change together; the card height is always the header plus
        // the text.
        binding.tvOrderDetails.layoutParams = (binding.tvOrderDetails.layoutParams as LinearLayout.LayoutParams).apply {
            height = detailExpandHeight
        }
        binding.llOrderDetails.layoutParams = (binding.llOrderDetails.layoutParams as FrameLayout.LayoutParams).apply {
            height = headerHeight + detailExpandHeight
        }
        binding.llTextParent.layoutParams = (binding.llTextParent.layoutParams as FrameLayout.LayoutParams).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.llOrderDetailsRoot.invalidate()
        // When the minimum was applied, the scroll view gets the space left after the minimum
        // detail height.
        if (remainingHeight < minDetailHeight) {
            binding.svContent.layoutParams = (binding.svContent.layoutParams as LinearLayout.LayoutParams).apply {
                height = availableHeight - minDetailHeight
            }
        }
    }

    private fun setAcceptButtonClickableFinal(isClickable: Boolean) {
        binding.btnReject.isClickable = isClickable
    }

    private fun setAcceptLoadingFinal(
        isLoading: Boolean,
        isAbleOffer: Boolean,
        selectedOfferView: CircularProgressButton?
    ) {
        // For the value buttons the countdown is paused on loading and resumed when loading
        // ends; the main button handles its own loading state.
        if (isAbleOffer) {
            if (isLoading) {
                selectedOfferView?.showLoading()
                binding.btnAccept.pauseCountdown()
            } else {
                selectedOfferView?.hideLoading()
                binding.btnAccept.resumeCountdown(binding.btnAccept.getRemainingDuration())
            }
        } else {
            binding.btnAccept.setLoading(isLoading)
        }
        setActionButtonsClickable(isLoading.not())
    }

    private fun setActionButtonsClickable(clickable: Boolean) {
        binding.btnAccept.isClickable = clickable
        binding.btnMinOfferValue.isClickable = clickable
        binding.btnMaxOfferValue.isClickable = clickable
    }

    /**
     * The min button is shown only when the list has more than one entry, so index 1 exists
     * whenever the value row is visible.
     */
    private fun onMinAcceptClicked(
        activity: SendOfferRecruitedCourierActivity,
        view: View
    ) {
        activity.acceptOffer(
            activity.orderDetail.order?.details?.offerValues?.get(1),
            activity.binding.btnMinOfferValue
        )
    }

    /**
     * The max button is shown only when the list has more than two entries.
     */
    private fun onMaxAcceptClicked(
        activity: SendOfferRecruitedCourierActivity,
        view: View
    ) {
        activity.acceptOffer(
            activity.orderDetail.order?.details?.offerValues?.get(2),
            activity.binding.btnMaxOfferValue
        )
    }

    // region Private Helper Methods

    // Largest line count, down to three, that still leaves room in the available height
    private fun getVisibleLines(screenHeight: Int, detailHeight: Int): Int {
        var count = maxVisibleLines
        // Example: available 2000, header 600, detail 396 and line height 50. Count 5 leaves 754,
        // so 5 is returned. With available 1200 and line height 60, counts 5 and 4 leave −96 and
        // −36, the loop ends, and 3 is returned without a check.
        while (count > 3) {
            val remainingHeight =
                (availableHeight) - (headerHeight + detailHeight + count * screenHeight)
            if (remainingHeight > 0) return count
            count--
        }
        return 3
    }

    private fun hasMultipleOffers(): Boolean {
        // False when the config is null or earnings are hidden, and also when offer values are
        // empty or missing.
        return AppConstants.courierConfig?.isEarningsHidden == false
                && (orderDetail.order?.details?.offerValues?.size ?: 0) > 0
    }

    private fun dismissRejectOrderSheet() {
        // isInitialized covers the case where the sheet was never created.
        if (::rejectOrderBottomSheet.isInitialized && rejectOrderBottomSheet.isVisible) {
            rejectOrderBottomSheet.dismiss()
        }
    }

    private fun dismissRejectReasonSheet() {
        if (::rejectReasonBottomSheet.isInitialized && rejectReasonBottomSheet.isVisible) {
            rejectReasonBottomSheet.dismiss()
        }
    }

    private fun layoutOrderDetails() {
        with(binding.llOrderDetails) {
            // Measures now when the card has been laid out and no new pass is pending; otherwise
            // it waits for the next layout change.
            if (ViewCompat.isLaidOut(this).not()
                || isLayoutRequested
            ) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed first, so the measurement runs once for each call.
                        view.removeOnLayoutChangeListener(this)
                        var lineHeight = 0
                        // These values are a 290dp cap on the expanded text, a 132dp minimum
                        // detail area, and 25dp kept off the screen height.
                        var maxExpandedHeight = objUtils.dpToPx(290f)
                        minDetailHeight = objUtils.dpToPx(132f)
                        availableHeight = AppConstants.screenHeight - objUtils.dpToPx(25f)

                        // Line height comes from the first line. Example: line height 50, 12 lines
                        // and 5 visible give collapsed text 250 and full text 600. The expanded
                        // height is 600 unless the cap or the space under the header is smaller.
                        // Without a text layout no size changes, but the map is still attached.
                        binding.tvOrderDetails.layout.notNull {
                            lineHeight = getLineBottom(0) - getLineTop(0)
                            headerHeight = binding.llOrderDetails.height - binding.tvOrderDetails.height
                            maxVisibleLines = getVisibleLines(lineHeight, minDetailHeight)
                            expandedLines = lineCount
                            originalTextTopPosition = lineHeight * minOf(lineCount, maxVisibleLines)
                            maxExpandedHeight = minOf(maxExpandedHeight, availableHeight - headerHeight)
                            expandedTextHeight = minOf(lineHeight * lineCount, maxExpandedHeight)
                            updateLayoutHeights()
                        }

                        // The map is attached after measuring, so in this branch it is set up only
                        // once the sizes are known.
                        setupMapProvider()
                    }
                })
            } else {
                // The same measurement as the listener, run at once.
                var lineHeight = 0
                var maxExpandedHeight = objUtils.dpToPx(290f)
                minDetailHeight = objUtils.dpToPx(132f)
                availableHeight = AppConstants.screenHeight - objUtils.dpToPx(25f)

                binding.tvOrderDetails.layout.notNull {
                    lineHeight = getLineBottom(0) - getLineTop(0)
                    headerHeight = binding.llOrderDetails.height - binding.tvOrderDetails.height
                    maxVisibleLines = getVisibleLines(lineHeight, minDetailHeight)
                    expandedLines = lineCount
                    originalTextTopPosition = lineHeight * minOf(lineCount, maxVisibleLines)
                    maxExpandedHeight = minOf(maxExpandedHeight, availableHeight - headerHeight)
                    expandedTextHeight = minOf(lineHeight * lineCount, maxExpandedHeight)
                    updateLayoutHeights()
                }

                setupMapProvider()
            }
        }
    }

    private fun readPushExtras() {
        // The offer fields come from the payload saved in preferences; the intent supplies only
        // the call_from extra.
        val pushJson = objUtils.prefs.getString(AppConstants.KEY_RECRUITED_OFFER_PUSH)
        val pushNotification = getString(R.string.lbl_push_notification)

        // A missing extra compares as an empty string.
        this.isNotPushLaunch = pushNotification != (this.intent?.getStringExtra("call_from") ?: "")

        if (TextUtils.isEmpty(pushJson).not()) {
            val pushOffersModel =
                Gson().fromJson(pushJson, PushOfferModel::class.java)

            // The order id drives the details query, and the payload's offer id becomes callFrom.
            this.orderId = pushOffersModel.orderId ?: "" // orderId sent by push
            this.callFrom = pushOffersModel.offerId ?: ""
            this.isSkipAssignment = pushOffersModel.isSkipAssignment ?: false
            // A payload without the flag makes the offer non-primary; a launch with no payload at
            // all keeps the default of true.
            this.isPrimaryOffer = pushOffersModel.isPrimaryOffer ?: false

            AppConstants.notificationManager?.cancel(7346)
            // Removed after reading, so the stored payload serves a single launch.
            objUtils.prefs.remove(AppConstants.KEY_RECRUITED_OFFER_PUSH)
        }

        // finish only schedules the close, so onCreate checks orderId again and returns.
        if (TextUtils.isEmpty(orderId)) {
            finish()
        }
    }

    private fun setupCountdown() {
        binding.btnAccept.setListener(object ://Timer
            CountdownButton.CountdownListener {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are rounded up and padded to two digits: 4500 ms gives 4 + 1 = 5, shown
                // as 05, and exactly 12000 ms gives 13.
                val time =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
                updateRemainingText(if (time >= 10) "$time" else "0$time")
            }

            override fun onFinish() {
                // Expiry is ignored on a closing screen. Otherwise a primary offer is rejected and
                // any other offer is accepted at its default value.
                if (isFinishing) {
                    return
                }
                if (isPrimaryOffer) {
                    onRejectConfirmed()
                } else {
                    acceptOffer()
                }
            }

            override fun onButtonClick() {
                // A tap on the main button accepts at the default value.
                acceptOffer()
            }
        })

        // The timer length comes from the summary and is 0 when missing.
        binding.btnAccept.setMaxProgress(orderSummary?.timerSeconds ?: ZERO)
        binding.btnAccept.startCountdown()
    }

    private fun setupAcceptRejectClicks() {
        binding.btnMinOfferValue.setOnClickListener {
            onMinAcceptClicked(this@SendOfferRecruitedCourierActivity, it)
        }
        binding.btnMaxOfferValue.setOnClickListener {
            onMaxAcceptClicked(this@SendOfferRecruitedCourierActivity, it)
        }
    }

    private fun showRejectReasonSheet() {
        // Guards against a closing or destroyed activity, a stopped screen, and a second sheet
        // while one is visible.
        if (isFinishing || isDestroyed) return

        if (isResume.not()) return

        if (::rejectReasonBottomSheet.isInitialized && rejectReasonBottomSheet.isVisible) return // already visible

        // A new sheet is built each time, bound to the current reasons.
        rejectReasonBottomSheet = RejectReasonBottomSheet(rejectReasonBean)

        rejectReasonBottomSheet.setOnReasonSelectedListener(object :
            RejectReasonBottomSheet.OnReasonSelectedListener {
            override fun onReasonSelected(rejectReasonPosition: Int) {
                // The position maps back into the reasons list; a missing reason or id sends an
                // empty id.
                submitRejectReason(
                    rejectReasonBean.getReasons()?.get(rejectReasonPosition)?.getId().orEmpty()
                )
            }
        })

        // Not cancelable, so the courier has to pick a reason.
        rejectReasonBottomSheet.isCancelable = false

        rejectReasonBottomSheet.showSheet(supportFragmentManager)
    }

    private fun updateRemainingText(time: String) {
        // A primary offer puts the time into the description template. Any other offer puts it on
        // the accept button: default value, currency and time for alternative-value offers,
        // otherwise the summary's accept template.
        if (isPrimaryOffer) {
            binding.tvAcceptDescription.text =
                Utils.returnSafely({
                    // String.format fills the server template with the time, and returnSafely is
                    // given an empty string as its fallback.
                    String.format(
                        orderSummary?.acceptDescription ?: "",
                        time
                    )
                }, "")
        } else {
            binding.btnAccept.setText(
                if (hasMultipleOffers()) {
                    getString(
                        R.string.lbl_order_accept_format_multiple_offer,
                        orderDetail.order?.details?.offerValues?.get(0).toString(),
                        orderDetail.currencyInfo?.code ?: "",
                        time
                    )
                } else {
                    Utils.returnSafely(
                        {
                            String.format(
                                orderSummary?.acceptButtonText ?: "",
                                time
                            )
                        }, ""
                    )
                }
            )
        }
    }

    // endregion

    companion object {
        /**
         * Shared zero for timer durations in this class.
         */
        private val ZERO = 0
    }
}
