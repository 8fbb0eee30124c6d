/*
 * Shows a full-height, non-draggable bottom sheet where the current user reviews one order and
 * sends a predefined delivery-cost offer for it. The constructor wires the views and clicks, fills
 * the step list, header and user info through bindOrderData, and then creates the map provider.
 * The map-ready callback loads up to three marker images at once, counting them in
 * pendingMarkerCount, collecting mapPoints and fitting the camera after a short delay. A one-shot
 * layout listener measures the description against the map and stores the collapsed and expanded
 * heights that toggleMap switches between. Sending an offer posts to the API, then branches on the
 * response into dialogs, a status refetch, or SendOfferListener.onConfirmed followed by dismissal,
 * while isKeyboardOpen makes several actions only close the keyboard.
 */
package com.prilaria.chat

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Layout
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import network.ApiClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.auth.FaceRecognitionInfoActivity
import com.prilaria.bean.CancelReasonBean
import com.prilaria.bean.CancelReasonMainBean
import com.prilaria.bean.ChatInitModel
import com.prilaria.bean.MinMaxBean
import com.prilaria.bean.ModalLabelsBean
import com.prilaria.bean.OrderReasonBean
import com.prilaria.bean.SendOfferBean
import com.prilaria.bean.SendOfferData
import com.prilaria.bean.ServiceManualDataBean
import com.prilaria.bean.ServiceManualDefaultBean
import com.prilaria.bean.couriernotification.PendingOrderNotificationBean
import com.prilaria.maps.MapProviders
import com.prilaria.me.UserFeedbackActivity
import com.prilaria.newBean.BundleOrderBean
import com.prilaria.reasondialog.ShowReasonDialogFragment
import com.prilaria.utils.AppUtils
import com.prilaria.utils.BureauManager
import com.prilaria.utils.DeviceUtils
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.currency.CurrencyFormatter
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.WrapContentLinearLayoutManager
import com.prilaria.utils.location.LatLng
import app.common.ImageLoader
import app.common.PaymentCardIconHelper.ImageCropType
import app.common.AppConstants
import app.common.Logger
import app.common.Utils
import app.common.ViewSizeHelper
import app.common.ViewUtils
import app.common.dpToPx
import app.common.tryOrDefault
import data.repo.BureauRepositoryImp
import app.binding.SendOfferSheetBinding
import gs.MapProvider
import gs.MapReadyListener
import app.analytics.Analytics
import app.dialog.ConfirmListener
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.dialog.ClientConfig
import java.text.DecimalFormat
import app.places.AnalyticsEvent
import app.places.SubmitBureauDataUseCase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.extensions.notNull
import extensions.parseColor
import app.extensions.setVisible
import app.extensions.show
import listeners.ItemClickListener
import adapter.OfferStepAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.availability.OrderStatusChecker
import app.order2.ImageListAdapter

/**
 * mContext must be an AppCompatActivity, because the activity getter casts it and several dialogs
 * take its lifecycleScope. minMaxBean is a var because a failed offer can replace it with a
 * freshly fetched status, after which refreshOfferContent rebinds the offer views. mOrderDetail
 * supplies every order field shown, and offerData supplies icons, the list position and M4B
 * details.
 */
class SendOfferBottomSheet(
    private val mContext: Context,
    private var minMaxBean: MinMaxBean,
    private val mOrderDetail: ChatInitModel,
    private val offerData: SendOfferData,
    val listener: SendOfferListener) :
    BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme), View.OnClickListener, MapReadyListener {

    /**
     * onConfirmed runs after the server accepts an offer, or from confirmOffer once a result
     * exists. onClosed runs only through closeSheet: the back arrow, the other-offer button, or
     * confirming the offer-taken dialog. A back press, dismissSheet and the face-verification
     * cancel dismiss the sheet without calling either method.
     */
    interface SendOfferListener {
        fun onConfirmed()
        fun onClosed()
    }

    /**
     * Inflated from the dialog's own layoutInflater while the fields initialize, so the binding
     * exists before the init block passes its root to setContentView.
     */
    private var binding: SendOfferSheetBinding = SendOfferSheetBinding.inflate(layoutInflater)

    /**
     * Shared with offerAdapter by reference. Both builders change this list in place, so the
     * adapter always shows the current steps without being handed a new list.
     */
    private var bundleSteps = ArrayList<BundleOrderBean>()
    private lateinit var mCancelReasonMainBean: CancelReasonMainBean
    /**
     * Filled by populateCancelReasons before the reason dialog opens. The position the dialog
     * reports is used as an index into this list, so the two must stay in the same order.
     */
    private var cancelReasons: List<CancelReasonBean> = ArrayList()
    private var helper = Utils(mContext)
    private lateinit var app: PrilariaApp
    /**
     * True means the details take the whole area and the map is hidden. toggleMap flips it after
     * changing the views, and updateMapLayout, getDisplayTextHeight and
     * onKeyboardVisibilityChanged all read it.
     */
    private var isMapExpanded = false
    /**
     * Filled in the order the marker images finish loading. fitMapToPoints passes the whole list
     * as the camera bounds, so a marker that never loads leaves its point out.
     */
    private var mapPoints = ArrayList<LatLng>()
    private var isMapReady = false
    private var helperUrl: String = ""
    private var expiryTime: String = ""
    private var latitude = 0.0
    private var longitude = 0.0

    private var isNonServiceOrder = false
    private val mapPadding = 15.0f

    /**
     * Starting upper bound for calculateMaxLines, which counts down from this value.
     * onDescriptionLayout overwrites it with the chosen line count, and the collapsed description
     * then uses that count.
     */
    private var maxLines = 6

    private lateinit var offerAdapter: OfferStepAdapter

    /**
     * Raised before each marker image load starts and lowered in that load's onResourceReady.
     * drawRouteIfReady fits the camera only at zero, so a load that never delivers a bitmap keeps
     * it above zero.
     */
    private var pendingMarkerCount = 0

    private lateinit var mapProvider: MapProvider

    /**
     * Set from any successful HTTP response to the offer request, even one whose body code reports
     * an error. confirmOffer only checks that it is non-null.
     */
    private var sendOfferResult: SendOfferBean? = null

    private var isKeyboardOpen = false

    /**
     * collapsedTextHeight and expandedTextHeight include the description's bottom padding and are
     * chosen by getDisplayTextHeight. visibleLineCount caps the lines shown while expanded.
     * hasOverflowText is set only when the map had to shrink.
     */
    private var collapsedTextHeight = 0
    private var expandedTextHeight = 0
    private var visibleLineCount = 0
    private var hasOverflowText = false

    /**
     * Marker kinds passed to createMarkerView. Any other value keeps the default gray tint and the
     * layout's own title.
     */
    private val youMarkerType = 1
    private val pickupMarkerType = 2
    private val dropoffMarkerType = 3

    /**
     * Throws ClassCastException if the sheet was built with a Context that is not an
     * AppCompatActivity.
     */
    val activity: AppCompatActivity
        get() = mContext as AppCompatActivity

    val offerContext: Context
        get() = mContext

    private var buyerImagesAdapter: ImageListAdapter? = null

    /**
     * Stays zero when the order has no buyer images. updateImagesContainerHeight and
     * toggleImagesList treat zero as "no image row" and return early.
     */
    private var imagesListHeight = 0
    private var mapViewHeight = 0
    private var offerLabel: String = ""

    /**
     * Order matters here. The content view must be set before any binding views are used. The
     * adapter must be attached before bindOrderData fills bundleSteps. The map listener must be
     * set up last, so the first layout pass finds the text already bound.
     */
    init {
        setContentView(binding.root)
        initShowListener()
        // Treats a large gap between root and container height as an open keyboard
        binding.rootContainer.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every layout pass. For example, a 2400 px root with a 1600 px container
            // gives 800 ≥ 500 and counts as open, while a gap of 120 px counts as closed.
            onKeyboardVisibilityChanged(
                binding.rootContainer.rootView.height - binding.rootContainer.height >= 500
            )
        }

        // bindOrderData reads expiry_time again. The latitude and longitude kept here place the
        // dropoff marker.
        expiryTime = mOrderDetail.order.expiry_time
        latitude = mOrderDetail.order.latitude
        longitude = mOrderDetail.order.longitude

        // Keeps the application object, which postOfferValue reads for pendingOrdersBean and
        // BureauManager.
        app = activity.applicationContext as PrilariaApp

        // Two-column grid, so the steps appear side by side, for example pickup and delivery in
        // one row.
        val layoutManager = GridLayoutManager(mContext, 2)
        binding.rvSteps.layoutManager = layoutManager
        binding.rvSteps.itemAnimator = ViewUtils.getDefaultItemAnimator()
        offerAdapter = OfferStepAdapter(mContext, bundleSteps)
        binding.rvSteps.adapter = offerAdapter

        // The horizontal image row and its adapter are set up only when buyerImages is non-null.
        // Otherwise buyerImagesAdapter stays null.
        mOrderDetail.order.buyerImages?.let { buyerImages ->

            binding.rvImages.layoutManager =
                WrapContentLinearLayoutManager(activity).apply { this.orientation = RecyclerView.HORIZONTAL }
            binding.rvImages.itemAnimator = ViewUtils.getDefaultItemAnimator()
            buyerImagesAdapter = ImageListAdapter(buyerImages, object : ItemClickListener {
                // Opens the tapped image full screen by indexing the order's buyerImages with the
                // clicked position. runSafely guards the intent and the index.
                override fun onItemClick(pos: Int) = Utils.runSafely {
                    val i = Intent(activity, ViewPhotoFullActivity::class.java)
                    i.putExtra(AppConstants.imagePathKey, mOrderDetail.order.buyerImages[pos])
                    activity.startActivity(i)
                }
            })
            binding.rvImages.adapter = buyerImagesAdapter
        }

        // All these views share this class's onClick, which dispatches on the view id.
        binding.apply {
            btnSendPreDefined.setOnClickListener(this@SendOfferBottomSheet)
            userInfo.userAvatar.setOnClickListener(this@SendOfferBottomSheet)
            tvReport.setOnClickListener(this@SendOfferBottomSheet)
            llBack.setOnClickListener(this@SendOfferBottomSheet)
            btnOtherOffer.setOnClickListener(this@SendOfferBottomSheet)
            ivDetailsExpand.setOnClickListener(this@SendOfferBottomSheet)
            rootContainer.setOnClickListener(this@SendOfferBottomSheet)
        }

        // bindOrderData runs before initMapProvider, so isNonServiceOrder is already known when
        // map points are computed later.
        bindOrderData()
        initMapProvider()
        setupMapLayoutListener()
    }

    /**
     * When the sheet is shown, it is forced to full height, made neither hideable nor draggable,
     * and expanded. Nothing happens if the design bottom-sheet view is not found.
     */
    private fun initShowListener() {
        setOnShowListener {
            val view = findViewById<View>(R.id.design_bottom_sheet)
            view.notNull {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                val behavior = if (view != null) BottomSheetBehavior.from(view) else null
                behavior?.setHideable(false)
                behavior?.setDraggable(false)
                behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // If a drag state is still reported, the sheet is snapped back to
                        // expanded, so it never follows the finger.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    /**
     * Fills the sheet with the order data: steps, header and user info.
     */
    private fun bindOrderData() {
        // True for every shop type except "service", compared ignoring case. buildBundleSteps and
        // computeOrderLatLng branch on it.
        isNonServiceOrder = !mOrderDetail.order.getvShopType().equals("service", true)
        expiryTime = mOrderDetail.order.expiry_time
        binding.tvOrderDetails.text = mOrderDetail.order.txDescription
        // Binds the predefined offer labels and colors first, and shows the service-manual dialog
        // if minMaxBean carries a message.
        refreshOfferContent()
        // Bundled orders get a pickup step at the shop, followed by each bundled order as a
        // numbered delivery. For example, two bundled orders give pickup, delivery 1 and delivery
        // 2. The list is appended to without clearing and without notifying the adapter.
        if (mOrderDetail.order.isBundledOrder) {
            bundleSteps.add(BundleOrderBean().apply {
                setDistFromPreviousLoc(mOrderDetail.order.distance_courier_shop.toDouble())
                setDropoffAddress(mOrderDetail.order.getvShopAddress())
                setTitle(mContext.getString(R.string.lbl_pickup_new))
                setIcon(R.drawable.img_pickup_new)
            })
            val size = mOrderDetail.order.bundledOrders.size
            var index = 0
            while (index < size) {
                val bundledStep = mOrderDetail.order.bundledOrders[index]
                // Incremented before the title is formatted, so the numbering starts at 1 rather
                // than 0.
                index++
                bundledStep.setTitle(mContext.getString(R.string.lbl_delivery_value).format("" + index))
                bundledStep.setIcon(R.drawable.img_dropoff_new)
                bundleSteps.add(bundledStep)
            }
        } else {
            buildBundleSteps()
        }
        bindOrderHeader()
        bindUserInfo()
    }

    /**
     * Removes itself on the first global layout, so the description is measured once, after the
     * map frame has a real height to read.
     */
    private fun setupMapLayoutListener() {
        binding.llDetailsAndMap.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.llDetailsAndMap.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mapViewHeight = binding.flMapView.height
                measureDescriptionLines()
            }
        })
    }

    /**
     * Measures the description text once it is laid out.
     */
    private fun measureDescriptionLines() {
        val minimumMapHeight = 185.0f.dpToPx()
        // If the description has no Layout yet, notNull skips it and no heights are computed, so
        // the map keeps its layout size.
        binding.tvOrderDetails.layout.notNull { onDescriptionLayout(this, minimumMapHeight) }
    }

    /**
     * Calculates collapsed and expanded text heights and shrinks the map when the
     * description does not fit next to a map of at least [minimumMapHeight].
     */
    private fun onDescriptionLayout(layout: Layout, minimumMapHeight: Int) {
        // When there are buyer images, 104 dp is reserved for the image row and taken out of the
        // space available to the description.
        val buyerImages = mOrderDetail.order.buyerImages
        if (buyerImages != null && !buyerImages.isEmpty()) {
            imagesListHeight = 104.0f.dpToPx()
        }
        val lineHeight = binding.tvOrderDetails.lineHeight
        // Counts how many lines fit in the text plus map area, minus the image row. For example,
        // text 120 px plus map 600 px minus images 0, with 40 px lines, gives 720 / 40 = 18 lines,
        // which is then capped at the text's real line count.
        visibleLineCount = (binding.tvOrderDetails.height + mapViewHeight - imagesListHeight) / lineHeight
        if (visibleLineCount > layout.lineCount) {
            visibleLineCount = layout.lineCount
        }
        // The expanded height is every visible line plus the bottom padding. For example, 18 lines
        // × 40 px + 8 px gives 728 px.
        expandedTextHeight = visibleLineCount * lineHeight + binding.tvOrderDetails.paddingBottom
        // The text fits and the map is tall enough, so nothing is shrunk. The expand control is
        // shown only when an image row exists to reveal.
        if (visibleLineCount >= layout.lineCount && mapViewHeight >= minimumMapHeight) {
            binding.llDetailsExpand.setVisible(imagesListHeight > 0)
            return
        }
        // The map shrinks only when it is below the minimum. If the text overflows but the map is
        // already tall enough, neither branch runs and the heights stay zero.
        if (mapViewHeight < minimumMapHeight) {
            hasOverflowText = true
            binding.llDetailsExpand.visibility = View.VISIBLE
            maxLines = calculateMaxLines(lineHeight, minimumMapHeight)
            collapsedTextHeight = lineHeight * maxLines + binding.tvOrderDetails.paddingBottom
            // The map gets whatever the collapsed text leaves. For example, a 700 px container
            // with 6 lines × 40 px + 8 px = 248 px of text gives a 452 px map.
            mapViewHeight = binding.llDetailsAndMap.height - collapsedTextHeight
            updateMapHeight()
            updateDescriptionHeight()
            binding.tvOrderDetails.maxLines = maxLines
        }
    }

    /**
     * Returns the largest line count that still leaves room for the map, at least 1.
     */
    private fun calculateMaxLines(lineHeight: Int, minimumMapHeight: Int): Int {
        // Tries from the current maxLines down to 2 and returns the first count whose lines plus
        // the minimum map height fit in the container. With a 450 px container, 40 px lines and a
        // 370 px minimum map: 6 lines needs 610, 5 needs 570, 4 needs 530, 3 needs 490, and 2
        // needs 450, so 2 is returned. If none fit, 1 is returned even when it overflows.
        for (lines in maxLines downTo 2) {
            if (binding.llDetailsAndMap.height >= lineHeight * lines + minimumMapHeight) {
                return lines
            }
        }
        return 1
    }

    /**
     * Writes mapViewHeight into the map frame. This assumes the frame's parent is a LinearLayout,
     * since the params cast throws otherwise.
     */
    private fun updateMapHeight() {
        val params = binding.flMapView.layoutParams as LinearLayout.LayoutParams
        params.height = mapViewHeight
        binding.flMapView.layoutParams = params
    }

    /**
     * Expanded details fill the parent, while collapsed details wrap their content, which gives
     * the map back its room.
     */
    private fun updateMapLayout() {
        if (isMapExpanded) {
            binding.llDetails.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            binding.llDetails.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Sets the description to the height for the current map state, then resizes the image
     * container to match.
     */
    private fun updateDescriptionHeight() {
        val params = binding.tvOrderDetails.layoutParams as LinearLayout.LayoutParams
        params.height = getDisplayTextHeight()
        binding.tvOrderDetails.layoutParams = params
        updateImagesContainerHeight()
    }

    private fun updateImagesContainerHeight() {
        if (imagesListHeight == 0) return
        // While expanded, the container holds the text plus the image row below it. While
        // collapsed, it holds only the text, because the row is hidden then.
        val height = if (isMapExpanded) getDisplayTextHeight() + imagesListHeight else getDisplayTextHeight()
        val params = binding.llDescriptionContainer.layoutParams as FrameLayout.LayoutParams
        params.height = height
        binding.llDescriptionContainer.layoutParams = params
    }

    /**
     * Closes the bottom sheet and triggers the listener's onClosed callback.
     */
    private fun closeSheet() {
        dismiss()
        listener.onClosed()
    }

    /**
     * Toggles the visibility of the map and details section based on user interaction.
     */
    private fun toggleMap() {
        // While the keyboard is open, a tap only closes it, and the map is not toggled.
        if (isKeyboardOpen) {
            hideKeyboard()
            return
        }
        // Does nothing unless helper.isBuyerMode is true.
        if (!helper.isBuyerMode) return

        // Checks the state before it flips. If the details were expanded, the map is shown again
        // and the arrow turns back to 0°; otherwise the map is hidden and the arrow turns to 180°.
        if (isMapExpanded) {
            binding.ivDetailsExpand.rotation = 0f
            binding.flMapView.setVisible(true)
        } else {
            binding.ivDetailsExpand.rotation = 180f
            binding.flMapView.setVisible(false)
        }

        // Flipped after the views change, so the layout, the image row and the scroll behavior
        // below all use the new state.
        isMapExpanded = !isMapExpanded
        updateMapLayout()
        toggleImagesList(isMapExpanded)
        // The heights and scrolling change only when onDescriptionLayout shrank the map. Otherwise
        // the description keeps its natural height in both states.
        if (hasOverflowText) {
            updateDescriptionHeight()
            updateDescriptionScroll(isMapExpanded)
        }
    }

    /**
     * An error paints the status strip red. Otherwise the strip uses the server's "other"
     * background color when present, falling back to transparent, or sky blue when "other" is
     * absent. The text is set in every case.
     */
    private fun updateOfferStatus(isError: Boolean, deliveryText: String) {
        if (isError) {
            binding.llOfferStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red_lite_3))
        } else if (minMaxBean.predefinedOfferContent.other != null) {
            val other = minMaxBean.predefinedOfferContent.other
            binding.llOfferStatus.background = ColorDrawable(other?.backgroundColor.parseColor(Color.TRANSPARENT))
        } else {
            binding.llOfferStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sky_blue_color))
        }
        binding.tvOfferStatus.text = deliveryText
    }

    /**
     * Binds predefined offer content to the UI if available.
     */
    @SuppressLint("SetTextI18n")
    private fun bindPredefinedOffer() {
        // Without predefined content, the strip and buttons keep their layout defaults. Inside the
        // nested button blocks, label and colors resolve to the button's own fields first, because
        // the innermost receiver wins.
        minMaxBean.predefinedOfferContent.predefine.notNull {
            binding.llOfferStatus.background = ColorDrawable(backgroundColor.parseColor(Color.TRANSPARENT))
            offerLabel = label ?: ""
            binding.tvOfferStatus.text = label
            binding.tvOfferStatus.setTextColor(labelColor.parseColor())
            positiveButton.notNull {
                binding.btnSendPreDefined.backgroundTintList = ColorStateList.valueOf(backgroundColor.parseColor())
                binding.btnSendPreDefined.text = label
                binding.btnSendPreDefined.setTextColor(labelColor.parseColor())
                binding.btnSendPreDefined.iconTint = ColorStateList.valueOf(labelColor.parseColor())
            }
            negativeButton.notNull {
                binding.btnOtherOffer.backgroundTintList = ColorStateList.valueOf(backgroundColor.parseColor())
                binding.btnOtherOffer.text = label
                binding.btnOtherOffer.setTextColor(labelColor.parseColor())
                binding.btnOtherOffer.iconTint = ColorStateList.valueOf(labelColor.parseColor())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindM4BDetails() {
        // A missing m4BDetails counts as a non-M4B order, which hides both the subtotal label and
        // the value.
        val m4BOrder = offerData.m4BDetails?.isM4BOrder ?: false
        binding.tvOrderSubTotalLabel.text = minMaxBean.predefinedOfferContent.predefine?.m4BLabel
        offerData.m4BDetails.notNull {
            // Joins totalCost and itemCount with a single space.
            binding.tvOrderSubTotal.text = "" + totalCost + " " + itemCount
        }
        binding.tvOrderSubTotalLabel.setVisible(m4BOrder)
        binding.tvOrderSubTotal.setVisible(m4BOrder)
    }

    /**
     * Returns the courier icon string when it is non-empty, or the car drawable id otherwise. The
     * return type is Any because ImageLoader accepts either.
     */
    private fun getCourierIconOrDefault(): Any =
        if (!TextUtils.isEmpty(offerData.courierIcon)) offerData.courierIcon else R.drawable.ic_car

    /**
     * Creates a custom marker view for the map.
     * @param which One of the marker types (you, pickup, dropoff).
     * @param bitMap Image shown inside the marker.
     * @return The configured marker View.
     */
    private fun createMarkerView(which: Int, bitMap: Bitmap?): View {
        val markerView = (PrilariaApp.getInstance()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.custom_marker_send_offer,
            null
        )

        val textMarker = markerView.findViewById<TextView>(R.id.tvTitle)!!
        val pointerMarker = markerView.findViewById<ImageView>(R.id.ivToolTipArrow)!!
        val ivMarker = markerView.findViewById<ImageView>(R.id.ivMarkerPlace)!!
        val cvMarkerPlace = markerView.findViewById<CardView>(R.id.cvMarkerPlace)!!
        val ivYou = markerView.findViewById<ImageView>(R.id.ivYou)!!
        // mutate() gives this view its own drawable state, so setting the tint does not recolor
        // other markers that share the same background.
        val shape = textMarker.background.mutate() as GradientDrawable
        var tintColor = ContextCompat.getColor(mContext, R.color.dark_gray13) // Default tint color

        if (which == youMarkerType) {
            cvMarkerPlace.visibility = View.GONE
            ivYou.visibility = View.VISIBLE
            ivYou.setImageBitmap(bitMap)
            textMarker.text = mContext.resources.getString(R.string.lbl_you)
            tintColor = ContextCompat.getColor(mContext, R.color.sky_blue_color)
        } else if (which == pickupMarkerType) {
            textMarker.text = mContext.resources.getString(R.string.lbl_pickup)
            ivMarker.setImageBitmap(bitMap)
        } else if (which == dropoffMarkerType) {
            textMarker.text = mContext.resources.getString(R.string.lbl_dropoff)
            ivMarker.setImageBitmap(bitMap)
        }

        shape.setColor(tintColor)
        pointerMarker.setColorFilter(tintColor)
        shape.invalidateSelf()

        return markerView
    }

    /**
     * Picks an image source by the same rule as applyStepIcon: a non-empty server icon is used,
     * otherwise the local pickup or dropoff drawable.
     */
    private fun getPickupOrDropoffIcon(isPickUp: Boolean): Any =
        if (isPickUp) {
            if (!TextUtils.isEmpty(offerData.pickupIcon)) offerData.pickupIcon else R.drawable.ic_pickup_offer
        } else {
            if (!TextUtils.isEmpty(offerData.dropOffIcon)) offerData.dropOffIcon else R.drawable.ic_dropoff_offer
        }

    /**
     * Sets the step icon: the remote icon URL when present, otherwise the local drawable.
     */
    private fun applyStepIcon(isPickUp: Boolean, offerStep: BundleOrderBean): BundleOrderBean {
        // Sets either the icon URL or the drawable, never both. It returns the same step object so
        // it can be added to the list in one expression.
        if (isPickUp) {
            if (!TextUtils.isEmpty(offerData.pickupIcon)) {
                offerStep.setIconUrl(offerData.pickupIcon)
            } else {
                offerStep.setIcon(R.drawable.ic_pickup_offer)
            }
        } else if (!TextUtils.isEmpty(offerData.dropOffIcon)) {
            offerStep.setIconUrl(offerData.dropOffIcon)
        } else {
            offerStep.setIcon(R.drawable.ic_dropoff_offer)
        }
        return offerStep
    }

    /**
     * Prepares the list of pickup and delivery steps with icons, distances and titles.
     */
    private fun buildBundleSteps() {
        // Clearing first means a rebuild replaces the steps rather than appending to them.
        bundleSteps.clear()
        // For service orders, a pickup step is added only when servicePickupAvailable is true.
        // Without it, a single delivery step carries the courier-to-shop distance. Other orders
        // always get a shop pickup and then a delivery that carries the shop-to-buyer distance.
        if (!isNonServiceOrder) {
            if (mOrderDetail.order.servicePickupAvailable) {
                // Pickup step
                bundleSteps.add(applyStepIcon(true, BundleOrderBean().apply {
                    setDistFromPreviousLoc(mOrderDetail.order.distance_courier_shop.toDouble())
                    setDropoffAddress(mOrderDetail.order.getvPickupAddress())
                    setTitle(mContext.getString(R.string.lbl_pickup_new))
                }))
                // Delivery step
                bundleSteps.add(applyStepIcon(false, BundleOrderBean().apply {
                    setDistFromPreviousLoc(mOrderDetail.order.distance_shop_buyer.toDouble())
                    setDropoffAddress(mOrderDetail.order.getvAddress())
                    setTitle(mContext.getString(R.string.lbl_delivery))
                }))
            } else {
                // Single delivery step
                bundleSteps.add(applyStepIcon(false, BundleOrderBean().apply {
                    setDistFromPreviousLoc(mOrderDetail.order.distance_courier_shop.toDouble())
                    setDropoffAddress(mOrderDetail.order.getvAddress())
                    setTitle(mContext.getString(R.string.lbl_delivery))
                }))
            }
        } else {
            // Pickup step at the shop
            bundleSteps.add(applyStepIcon(true, BundleOrderBean().apply {
                setDistFromPreviousLoc(mOrderDetail.order.distance_courier_shop.toDouble())
                setDropoffAddress(mOrderDetail.order.getvShopAddress())
                setTitle(mContext.getString(R.string.lbl_pickup_new))
            }))
            // Delivery step
            bundleSteps.add(applyStepIcon(false, BundleOrderBean().apply {
                setDistFromPreviousLoc(mOrderDetail.order.distance_shop_buyer.toDouble())
                setDropoffAddress(mOrderDetail.order.getvAddress())
                setTitle(mContext.getString(R.string.lbl_delivery))
            }))
        }
        // Called every time this method runs, even when the list content did not change.
        offerAdapter.notifyDataSetChanged()
    }

    private fun populateCancelReasons(
        mCancelReasonMainBean: CancelReasonMainBean,
        isForCancelWithdrawOrCourier: Int
    ) {
        // A null reason list becomes empty. The dialog opens only for type 3, the only type
        // loadCancelReasons passes, which shows the report texts.
        cancelReasons = mCancelReasonMainBean.reasons ?: emptyList()
        if (isForCancelWithdrawOrCourier == 3) {
            showReasonDialog(
                OrderReasonBean(
                    cancelReasons, isForCancelWithdrawOrCourier,
                    mContext.getString(R.string.lbl_report_inappropriate),
                    mContext.getString(R.string.lbl_choose_reason_for_report),
                    mContext.getString(R.string.btn_submit),
                    mContext.getString(R.string.lbl_dg_title_cancel)
                )
            )
        }
    }

    private fun showReasonDialog(bean: OrderReasonBean) {
        val fragment = ShowReasonDialogFragment.newInstance(bean)
        // Only a type-3 selection sends a report, using the reason's code at that position. A null
        // code is sent as an empty string.
        fragment.setOnReasonSelectedListener { type, position ->
            if (type == 3) {
                reportOrder(cancelReasons[position].code ?: "")
            }
        }
        // Not cancelable, so it can be closed only through the fragment's own controls.
        fragment.isCancelable = false
        fragment.show(activity.supportFragmentManager, "ShowReasonDialogFragment")
    }

    /**
     * Sends the selected report reason for this order.
     */
    private fun reportOrder(reason: String) {
        // Without a network connection, this returns before any loader is shown or request is
        // made.
        if (!Utils.isNetworkAvailable(mContext)) return

        DialogUtils.showLoader(mContext)
        val params = HashMap<String, String>()
        params["current_user_id"] = AppPrefs.userId
        params["reason"] = reason

        ApiClient.getApi().reportOrder(mOrderDetail.order.getiOrderId(), params)
            .enqueue(object : Callback<ServiceManualDefaultBean> {
                override fun onFailure(call: Call<ServiceManualDefaultBean>, t: Throwable) {
                    // Retrofit calls back on the main thread. If the activity is finishing, every
                    // UI step, including hiding the loader, is skipped.
                    if (activity.isFinishing) return
                    DialogUtils.hideProgressDialog(offerContext)
                    DialogUtils.showNoInternetDialog(offerContext)
                }

                override fun onResponse(
                    call: Call<ServiceManualDefaultBean>, response: Response<ServiceManualDefaultBean>) {
                    if (activity.isFinishing) return
                    DialogUtils.hideProgressDialog(offerContext)

                    if (response.isSuccessful) {
                        // Body codes below 300 count as success. The !! assumes that a successful
                        // HTTP response always has a body.
                        if (response.body()!!.code < 300) {
                            val optionalMessage = helper.getServiceManualHash(response.body())
                            if (!TextUtils.isEmpty(optionalMessage)) {
                                DialogUtils.showServiceManualDialog(
                                    offerContext,
                                    ServiceManualDataBean("", optionalMessage),
                                    null,
                                    (offerContext as? AppCompatActivity)!!.lifecycleScope
                                )
                            }
                            // The success toast is shown even when a service-manual dialog was
                            // opened just above.
                            DialogUtils.showSuccessToast(activity, response.body()?.message ?: "")
                        } else {
                            showAlert(
                                response.body()!!.message,
                                offerContext.resources.getString(R.string.app_name)
                            )
                        }
                    } else {
                        showAlert(
                            Utils.getDefaultError(offerContext, response.errorBody()?.string()),
                            offerContext.resources.getString(R.string.app_name)
                        )
                    }
                }
            })
    }

    /**
     * Fetches report reasons from the API and displays a dialog with the options.
     */
    private fun loadCancelReasons() {
        // A tap while the keyboard is open only closes it, and no request is made.
        if (isKeyboardOpen) {
            hideKeyboard()
            return
        }
        if (!Utils.isNetworkAvailable(mContext)) return

        DialogUtils.showLoader(mContext)

        val params = HashMap<String, String>().apply {
            put("current_user_id", AppPrefs.userId)
        }

        ApiClient.getApi().getCancelReasons(params)
            .enqueue(object : Callback<CancelReasonMainBean> {
                override fun onFailure(call: Call<CancelReasonMainBean>, t: Throwable) {
                    if (activity.isFinishing) return
                    DialogUtils.hideProgressDialog(offerContext)
                    DialogUtils.showNoInternetDialog(offerContext)
                }

                override fun onResponse(
                    call: Call<CancelReasonMainBean>, response: Response<CancelReasonMainBean>) {
                    if (activity.isFinishing) return
                    DialogUtils.hideProgressDialog(offerContext)

                    if (response.isSuccessful) {
                        // The body is stored before its code is checked, so the field is filled
                        // even when the body reports an error.
                        mCancelReasonMainBean = response.body()!!
                        if (response.body()!!.code < 300) {
                            populateCancelReasons(mCancelReasonMainBean, 3)
                            val optionalMessage = helper.getServiceManualHash(response.body())
                            if (!TextUtils.isEmpty(optionalMessage)) {
                                DialogUtils.showServiceManualDialog(
                                    offerContext,
                                    ServiceManualDataBean("", optionalMessage),
                                    null,
                                    (offerContext as? AppCompatActivity)!!.lifecycleScope
                                )
                            }
                        } else {
                            val message = response.body()!!.message
                            showAlert(
                                message ?: "",
                                offerContext.resources.getString(R.string.app_name)
                            )
                        }
                    } else {
                        showAlert(
                            Utils.getDefaultError(offerContext, response.errorBody()?.string()),
                            offerContext.resources.getString(R.string.app_name)
                        )
                    }
                }
            })
    }

    /**
     * Sets up the order header with shop details (name, ID, icon).
     */
    private fun bindOrderHeader() {
        binding.apply {
            tvShopName.text = mOrderDetail.order.getvShopName()
            tvOrderId.text = "#" + mOrderDetail.order.getiOrderId()
            tvOrderId.contentDescription = mContext.getString(R.string.lbl_order_id_value)
                .format(mOrderDetail.order.getiOrderId())

            // Waits until the icon view has a measured size before loading, so the circle crop
            // uses the real dimensions.
            ViewSizeHelper().waitForLayoutSize(ivShopIcon) {
                    ImageLoader.with(ivShopIcon)
                        .dataToLoad(mOrderDetail.order.getvShopPic())
                        .fitType(ImageCropType.CIRCLE_CROP)
                        .build()
                        .load()
            }
        }
    }

    /**
     * Configures the user info section with buyer/courier details and ratings.
     */
    private fun bindUserInfo() {
        binding.llUserInfo.visibility = View.VISIBLE

        // The user counts as the buyer when the buyer id, as text, equals the logged-in user id,
        // ignoring case. A buyer sees the courier's name and picture, taking the offer's picture
        // first and falling back to the order's. A courier sees the buyer's masked name and
        // picture.
        val mIsBuyerMode = mOrderDetail.order.getiBuyerId().toString().equals(AppPrefs.userId, true)
        if (mIsBuyerMode) {
            binding.userInfo.userNameText.text = mOrderDetail.orderOffer.courierName
            helperUrl = if (TextUtils.isEmpty(mOrderDetail.orderOffer.courierPic)) {
                mOrderDetail.order.getvCourierPic()
            } else {
                mOrderDetail.orderOffer.courierPic
            }
        } else {
            helperUrl = mOrderDetail.order.getvBuyerPic()
            binding.userInfo.userNameText.text = FormatUtils.maskName(mOrderDetail.order.getvBuyerName())
        }

        ImageLoader.with(binding.userInfo.userAvatar)
            .dataToLoad(helperUrl)
            .placeholder(R.drawable.hint_userpic)
            .fitType(ImageCropType.CIRCLE_CROP)
            .build()
            .load()

        // runSafely keeps a failure while reading or formatting ratings from stopping the rest of
        // the user-info binding.
        Utils.runSafely { forwardRatings(mIsBuyerMode) }

        // Keeps the layout's default time text when the order has no expiry text.
        if (mOrderDetail.order.getvExpireIn() != null) {
            binding.userInfo.timeText.text = mOrderDetail.order.getvExpireIn()
        }
    }

    private fun forwardRatings(isBuyerMode: Boolean) {
        val order = mOrderDetail.order
        // A buyer sees the courier rating and a courier sees the buyer rating, using the same
        // isBuyerMode test as bindUserInfo.
        binding.userInfo.ratingText.text = if (isBuyerMode) order.getfCourierRatings() else order.getfBuyerRatings()
        val ratingLabel = mContext.getString(
            if (isBuyerMode) R.string.lbl_costumers_rating else R.string.lbl_courier_rating
        )
        // Gives screen readers the rating value followed by its label, for example "4.8" plus the
        // chosen rating label.
        binding.userInfo.ratingText.contentDescription =
            "" + binding.userInfo.ratingText.text + " " + ratingLabel
    }

    /**
     * The map is hidden while the keyboard is open so the text area keeps its room. When the
     * details are expanded, the map is already hidden and is left as it is.
     */
    private fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        setKeyboardOpen(isOpen)
        if (isMapExpanded) return
        if (isOpen) {
            binding.flMapView.visibility = View.GONE
        } else {
            binding.flMapView.visibility = View.VISIBLE
        }
    }

    /**
     * Checks whether this order includes a pickup stop or not
     * @return true if there is a pickup stop, false otherwise
     */
    private fun hasPickupStop(): Boolean =
        !mOrderDetail.order.getvShopType().equals(AppConstants.noPickupShopType, true) ||
                mOrderDetail.order.servicePickupAvailable

    /**
     * Determines the appropriate text height based on map expansion state.
     */
    private fun getDisplayTextHeight(): Int {
        return if (isMapExpanded) expandedTextHeight else collapsedTextHeight
    }

    /**
     * Computes the LatLng of the order's pickup or shop location.
     */
    private fun computeOrderLatLng(): LatLng {
        // Non-service orders use the shop coordinates. Service orders use the pickup coordinates
        // when there is a pickup stop, and the shop coordinates otherwise.
        return if (isNonServiceOrder) {
            LatLng(
                mOrderDetail.order.getvShopLat().toDouble(),
                mOrderDetail.order.getvShopLong().toDouble()
            )
        } else {
            if (hasPickupStop()) LatLng(
                mOrderDetail.order.platitude,
                mOrderDetail.order.plongitude
            ) else LatLng(
                mOrderDetail.order.getvShopLat().toDouble(),
                mOrderDetail.order.getvShopLong().toDouble()
            )
        }
    }

    /**
     * Calculates the total distance of the order as a formatted string.
     */
    private fun getTotalDistance(): String {
        // Sums both legs and keeps up to three decimals in ASCII digits, as the offer request sends
        // its other numbers, e.g. 2.5 + 1.2345 gives "3.734"; tryOrDefault (empty text) guards
        // against a failing parse or format.
        return tryOrDefault({
            DecimalFormat("#.###", java.text.DecimalFormatSymbols(java.util.Locale.US)).format(
                mOrderDetail.order.distance_courier_shop.toDouble() +
                        mOrderDetail.order.distance_shop_buyer.toDouble()
            )
        }, "")
    }

    /**
     * Does nothing until the map-ready callback sets isMapReady. It then starts up to three image
     * loads at once: pickup, dropoff and the courier's "you" marker. Each load adds its marker and
     * point when it finishes.
     */
    private fun drawMapMarkers() {
        if (!isMapReady) return
        val markerWidth = mContext.resources.getDimensionPixelSize(R.dimen.marker_24)
        val markerHeight = mContext.resources.getDimensionPixelSize(R.dimen.marker_24)
        val markerWidthLarge = mContext.resources.getDimensionPixelSize(R.dimen.marker_38)
        val markerHeightLarge = mContext.resources.getDimensionPixelSize(R.dimen.marker_38)

        // Pickup marker at the shop or pickup location
        if (mOrderDetail.order.getvShopLat() != null && hasPickupStop()) {
            // The counter is raised before the load starts, so a load that finishes right away
            // cannot find the count at zero too early.
            pendingMarkerCount++
            ImageLoader.with(mContext).dataToLoad(getPickupOrDropoffIcon(true))
                .size(markerWidth, markerHeight)
                .fitType(ImageCropType.CIRCLE_CROP).addCustomTarget(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        pendingMarkerCount--
                        val bitmap = Utils.createDrawableFromView(
                            offerContext, createMarkerView(pickupMarkerType, resource)
                        )
                        // computeOrderLatLng is called again for each coordinate, and it gives the
                        // same point every time.
                        mapProvider.addMarkerWithIcon(
                            bitmap,
                            computeOrderLatLng().latitude,
                            computeOrderLatLng().longitude,
                            null,
                            null,
                            false,
                            null
                        )
                        mapPoints.add(computeOrderLatLng())
                        drawRouteIfReady()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                }).build().load()
        }

        // Dropoff marker (if not bundled)
        if (!mOrderDetail.order.isBundledOrder) {
            // Bundled orders get no dropoff marker, so only the pickup and "you" points set the
            // bounds.
            pendingMarkerCount++
            ImageLoader.with(mContext).dataToLoad(getPickupOrDropoffIcon(false))
                .size(markerWidth, markerHeight)
                .fitType(ImageCropType.CIRCLE_CROP).addCustomTarget(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        pendingMarkerCount--
                        val bitmap = Utils.createDrawableFromView(
                            offerContext, createMarkerView(dropoffMarkerType, resource)
                        )
                        // Uses the order coordinates copied in init, the same point that later
                        // goes into mapPoints.
                        mapProvider.addMarkerWithIcon(bitmap, latitude, longitude, null, null, false, null)
                        mapPoints.add(LatLng(latitude, longitude))
                        drawRouteIfReady()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                }).build().load()
        }

        // Courier ("You") marker
        if (helper.getCurrentLocation() != null) {
            pendingMarkerCount++
            ImageLoader.with(mContext).dataToLoad(getCourierIconOrDefault())
                .size(markerWidthLarge, markerHeightLarge)
                .fitType(ImageCropType.FIT_CENTER).addCustomTarget(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        pendingMarkerCount--
                        val bitmap = Utils.createDrawableFromView(
                            offerContext, createMarkerView(youMarkerType, resource)
                        )
                        mapProvider.addMarkerWithIcon(
                            bitmap,
                            helper.getCurrentLocation().latitude,
                            helper.getCurrentLocation().longitude,
                            null,
                            null,
                            false,
                            null
                        )
                        mapPoints.add(helper.getCurrentLocation())
                        // The "you" marker schedules a camera fit directly, without checking
                        // pendingMarkerCount, so it can fit before the pickup or dropoff points
                        // arrive.
                        scheduleMarkerDraw()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                }).build().load()
        } else {
            // With no current location, a fit is scheduled here. When no loads are pending,
            // drawRouteIfReady schedules another one as well.
            drawRouteIfReady()
            scheduleMarkerDraw()
        }
    }

    /**
     * Fits the map once no marker is still loading.
     */
    private fun drawRouteIfReady() {
        // Fits only after every started load has delivered its bitmap. Each finished load calls
        // this, so the last one triggers the fit.
        if (pendingMarkerCount == 0) {
            scheduleMarkerDraw()
        }
    }

    /**
     * Displays the pre-defined offer box.
     */
    private fun showPreDefineBox() {
        binding.llPreDefineValues.show()
    }

    /**
     * Expanded text scrolls, has no ellipsis and shows up to visibleLineCount lines. Collapsed
     * text stops scrolling, ends with an ellipsis at maxLines, and has its description text set
     * again.
     */
    private fun updateDescriptionScroll(isExpand: Boolean) {
        if (isExpand) {
            binding.tvOrderDetails.movementMethod = ScrollingMovementMethod()
            binding.tvOrderDetails.ellipsize = null
            binding.tvOrderDetails.maxLines = visibleLineCount
        } else {
            binding.tvOrderDetails.movementMethod = null
            binding.tvOrderDetails.ellipsize = TextUtils.TruncateAt.END
            binding.tvOrderDetails.maxLines = maxLines
            binding.tvOrderDetails.text = mOrderDetail.order.txDescription
        }
    }

    /**
     * Checks the flag first, so closing the keyboard is only requested while the layout listener
     * reports it as open.
     */
    private fun hideKeyboard() {
        if (isKeyboardOpen) {
            AppUtils.hideKeyboard(activity)
        }
    }

    /**
     * Has no effect without buyer images. Otherwise the row is shown only while the details are
     * expanded.
     */
    private fun toggleImagesList(isVisible: Boolean) {
        if (imagesListHeight == 0) return
        binding.rvImages.setVisible(isVisible)
    }

    /**
     * The provider type depends on whether the device is a tablet. The listener is set before the
     * view is attached so the map-ready call reaches onInfoWindowClick. The provider is created
     * with the dialog's saved state and resumed at once, because the sheet has no lifecycle
     * callbacks of its own here.
     */
    private fun initMapProvider() {
        mapProvider =
            MapProviders.createMapProvider(DeviceUtils.isTablet(), helper, layoutInflater)
        mapProvider.setMapListener(this)
        Utils.runSafely {
            mapProvider.attachMapView(binding.layMapContainer)
        }

        mapProvider.onCreate(onSaveInstanceState())
        mapProvider.onResume()
    }

    /**
     * Binds the M4B subtotal, then the predefined colors and labels, and finally shows the
     * predefined box that validateOfferCost checks.
     */
    private fun refreshOfferViews() {
        bindM4BDetails()
        bindPredefinedOffer()
        showPreDefineBox()
    }

    /**
     * Refreshes the offer views and shows the service manual message, if any.
     */
    private fun refreshOfferContent(shouldUpdateView: Boolean = true) {
        if (shouldUpdateView) {
            refreshOfferViews()
        }
        val optionalMessage = helper.getServiceManualHash(minMaxBean)
        if (!TextUtils.isEmpty(optionalMessage)) {
            DialogUtils.showServiceManualDialog(
                mContext,
                ServiceManualDataBean("", optionalMessage),
                null,
                (mContext as? AppCompatActivity)!!.lifecycleScope
            )
        }
    }

    private fun setKeyboardOpen(isOpen: Boolean) {
        isKeyboardOpen = isOpen
        // While the keyboard is open, the root container is clickable, so a tap on the background
        // reaches onClick.
        binding.rootContainer.isClickable = isOpen
    }

    /**
     * Validates if an offer cost has been entered or selected.
     * @return False when the predefined values are shown but no cost is set, true otherwise.
     */
    private fun validateOfferCost(): Boolean {
        // The check runs only when the predefined box is visible. A blank send-button label then
        // blocks the offer with a toast.
        if (binding.llPreDefineValues.visibility == View.VISIBLE && TextUtils.isEmpty(binding.btnSendPreDefined.text)) {
            DialogUtils.showShortToast(mContext.getString(R.string.lbl_dg_alert_enter_cost))
            return false
        }
        return true
    }

    /**
     * Logs the sent offer to analytics.
     */
    private fun trackOfferSent(offerValue: String, isPreDefineValue: Boolean) {
        Utils.runSafely {
            // Unparsable text counts as 0.0. For example, an offer of 12.5 with min_del_cost 10.0
            // logs a difference of 2.5.
            val difference = (CurrencyFormatter.parseAmount(offerValue) ?: 0.0) - mOrderDetail.min_del_cost
            Analytics.getInstance().logOfferSent(
                CurrencyFormatter.parseAmount(offerValue) ?: 0.0,
                mOrderDetail.order.getiOrderId(),
                difference,
                mOrderDetail.order.getvShopId(),
                mOrderDetail.order.getvEnShopName(),
                isPreDefineValue
            )
        }
    }

    /**
     * Posts the offer value to the backend for courier bidding.
     * @param offerValue The amount offered by the courier.
     * @param isPreDefineValue True if selected from predefined options, false otherwise.
     */
    private fun postOfferValue(offerValue: String, isPreDefineValue: Boolean) {
        // The request is gated in order by buyer mode, location permission, network and cost
        // validation. Each check that fails stops the request before any progress dialog is shown.
        if (!helper.isBuyerMode) return
        if (!helper.hasLocationPermission()) {
            // Without location permission, a non-cancelable dialog appears, and confirming it
            // opens the home screen and finishes the current activity.
            DialogUtils.showConfigurableDialog(
                mContext,
                mContext.getString(R.string.msg_permission_warning_courier),
                mContext.getString(R.string.app_name),
                false,
                ConfirmListener { openHome() },
                mContext.getString(R.string.lbl_ok_got_it),
                Int.MAX_VALUE,
                null
            )
            return
        }
        if (Utils.isNetworkAvailable(mContext) && validateOfferCost()) {
            DialogUtils.showProgressDialog(
                mContext,
                mContext.getString(R.string.app_name),
                mContext.getString(R.string.lbl_dg_loader_loading)
            )
            val params = HashMap<String, String>()
            params["iBuyerId"] = "" + mOrderDetail.order.getiBuyerId()
            // The courier id and the current_user_id both come from the "user_id" preference.
            params["iCourierId"] = "" + helper.prefs.getString("user_id")
            params["iDeliveryCost"] = offerValue
            params["dtExpiryDateTime"] = "" + expiryTime
            // Prefers the pending-order distance (both legs) at this sheet's list position; any
            // failure, such as an index out of range or a missing leg, falls back to the summed
            // order distance.
            try {
                params["dbDistanceFromMe"] =
                    "" + (app.pendingOrdersBean.notifications[offerData.mPosition] as PendingOrderNotificationBean)
                        .let { it.distUserPickup!! + it.distPickupDropoff!! }
            } catch (e: Exception) {
                e.printStackTrace()
                params["dbDistanceFromMe"] = "" + getTotalDistance()
            }
            params["latitude"] = "" + mOrderDetail.order.latitude
            params["longitude"] = "" + mOrderDetail.order.longitude
            params["iOrderId"] = "" + mOrderDetail.order.getiOrderId()
            // The courier's own location goes into clatitude and clongitude, next to the order's
            // coordinates.
            params["clatitude"] = "" + helper.getCurrentLocation().latitude
            params["clongitude"] = "" + helper.getCurrentLocation().longitude
            params["current_user_id"] = "" + helper.prefs.getString("user_id")
            Logger.debug("offer PARAMS:" + params)

            // The order id goes both in the request path and in the iOrderId field.
            ApiClient.getApi().sendIssueOffer("" + mOrderDetail.order.getiOrderId(), params)
                .enqueue(object : Callback<SendOfferBean> {
                    // On failure the progress dialog is hidden and the no-internet dialog is
                    // shown.
                    override fun onFailure(call: Call<SendOfferBean>, t: Throwable) {
                        DialogUtils.hideProgressDialog(offerContext)
                        DialogUtils.showNoInternetDialog(offerContext)
                    }

                    override fun onResponse(call: Call<SendOfferBean>, response: Response<SendOfferBean>) {
                        try {
                            if (response.isSuccessful) {
                                val bean = response.body()
                                // Stored before the null check, so confirmOffer can act on any
                                // successfully parsed body.
                                sendOfferResult = bean
                                bean!!
                                // Codes up to and including 300 count as success here, while the
                                // report and reason calls accept only codes below 300.
                                if (bean.code <= 300) {
                                    DialogUtils.hideProgressDialog(offerContext)
                                    // A non-null oldPrice shows the server message and keeps the
                                    // sheet open. isTaken shows the taken dialog. Only the
                                    // remaining case counts as a sent offer: it is logged,
                                    // submitted, broadcast and then dismissed.
                                    if (bean.oldPrice != null) {
                                        showAlert(
                                            bean.message ?: "",
                                            offerContext.getString(R.string.app_name)
                                        )
                                    } else if (bean.isTaken) {
                                        bean.message?.let { showOfferTakenDialog(it) }
                                    } else {
                                        trackOfferSent(offerValue, isPreDefineValue)
                                        // The offer-submitted event is sent only when
                                        // BureauManager returns a data source. A null offerId is
                                        // sent as an empty string.
                                        val dataSource = BureauManager.getOrCreate(app)
                                        if (dataSource != null) {
                                            SubmitBureauDataUseCase(
                                                dataSource,
                                                PrilariaApp.appComponents.sessionManager,
                                                BureauRepositoryImp()
                                            ).invoke(AnalyticsEvent.OfferSubmitted(bean.offerId ?: ""))
                                        }
                                        val optionalMessage = helper.getServiceManualHash(response.body())
                                        if (!TextUtils.isEmpty(optionalMessage)) {
                                            DialogUtils.showServiceManualDialog(
                                                offerContext,
                                                ServiceManualDataBean("from offer", optionalMessage),
                                                // Listeners are notified and the sheet closes only
                                                // after the user is done with the manual, so the
                                                // message stays on screen first.
                                                {
                                                        helper.broadcast("refresh_pending_order")
                                                        listener.onConfirmed()
                                                        dismissSheet()
                                                },
                                                (offerContext as? AppCompatActivity)!!.lifecycleScope
                                            )
                                        } else {
                                            // The "refresh_pending_order" broadcast goes out
                                            // before the listener is told and the sheet is
                                            // dismissed.
                                            helper.broadcast("refresh_pending_order")
                                            listener.onConfirmed()
                                            dismissSheet()
                                        }
                                    }
                                } else {
                                    // Code 402 closes the chat screen and stops here, before any
                                    // other dialog is shown.
                                    if (response.body()!!.code == 402) {
                                        AppUtils.closeChatScreen(activity)
                                        return
                                    }
                                    DialogUtils.hideProgressDialog(offerContext)
                                    // The error branches are checked in this order, and only the
                                    // first match runs. The face-verification dialog appears only
                                    // when both the message and the icon are non-blank; otherwise
                                    // that branch shows nothing.
                                    if (bean.code == 403) {
                                        bean.message?.let { showOfferTakenDialog(it) }
                                    } else if (bean.faceVerificationRequired) {
                                        bean.message?.takeIf { !it.isBlank() }?.let { message ->
                                            bean.faceVerificationPendingIcon?.takeIf { !it.isBlank() }?.let { icon ->
                                                showFaceVerificationDialog(message, icon)
                                            }
                                        }
                                    } else if (bean.orderCancel) {
                                        bean.message?.let { showOfferTakenDialog(it) }
                                    } else if (bean.isTaken) {
                                        bean.message?.let { showOfferTakenDialog(it) }
                                    } else if (bean.showPreIssueOfferModal) {
                                        bean.modalLabels?.let { showPreIssueOfferModal(it) }
                                    } else if (bean.appUpgradeRequired) {
                                        DialogUtils.showUpdateDialog(offerContext, response.body()?.message)
                                    } else {
                                        // In the fallback branch, the order status is fetched
                                        // again so the offer views can be rebound to the latest
                                        // minMaxBean.
                                        OrderStatusChecker(
                                            offerContext,
                                            helper,
                                            mOrderDetail.order.getiOrderId(),
                                            object : OrderStatusChecker.ResultListener {
                                                override fun onSuccess(result: MinMaxBean?) {
                                                    // A null result keeps the current bean and skips the
                                                    // refresh.
                                                    minMaxBean = result ?: return
                                                    refreshOfferContent(true)
                                                }

                                                override fun onError(message: String) {}
                                            }
                                        ).fetchOrderStatus()
                                        // The red error strip with the server message appears at
                                        // once, before the status refetch returns.
                                        updateOfferStatus(true, bean.message ?: "")
                                    }
                                }
                            } else {
                                DialogUtils.hideProgressDialog(offerContext)
                                // Reads the server message from the error body of a failed
                                // response.
                                showAlert(
                                    Utils.getOrDefaultError(offerContext, response.errorBody()),
                                    offerContext.getString(R.string.app_name)
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception while handling the response, such as a null body
                            // reaching bean!!, ends in the generic server-issue alert. runSafely
                            // guards that alert itself.
                            e.printStackTrace()
                            Utils.runSafely {
                                DialogUtils.hideProgressDialog(offerContext)
                                showAlert(
                                    offerContext.getString(R.string.msg_error_server_issue),
                                    offerContext.getString(R.string.app_name)
                                )
                            }
                        }
                    }
                })
        }
    }

    /**
     * Starts the home screen and then finishes the activity that hosts this sheet.
     */
    private fun openHome() {
        val intent = Intent(mContext, HomeActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Schedules marker drawing with a short delay to ensure map readiness.
     */
    private fun scheduleMarkerDraw() {
        // Waits 200 ms on the main thread before fitting the camera. Every call posts a separate
        // fit.
        Handler(Looper.getMainLooper()).postDelayed({ prepareMarkerDrawable() }, 200L)
    }

    /**
     * Prepares the marker drawable used for padding and fits the map to the route.
     */
    private fun prepareMarkerDrawable() {
        // Builds a dropoff marker with no image only to measure its rendered height for the map
        // padding.
        val markerDrawable =
            BitmapDrawable(
                mContext.resources,
                Utils.createDrawableFromView(mContext, createMarkerView(dropoffMarkerType, null))
            )
        Utils.runSafely { fitMapToPoints(markerDrawable) }
    }

    /**
     * Opens the user feedback activity for the other party of the order.
     */
    private fun openUserFeedback() {
        // Sends the other party's id, the courier for a buyer and the buyer for a courier. The
        // userId extra is left out when that id is null.
        val isBuyerMode = mOrderDetail.order.getiBuyerId().toString().equals(AppPrefs.userId, true)
        val intent = Intent(mContext, UserFeedbackActivity::class.java)
        intent.putExtra(AppConstants.feedbackSourceKey, AppConstants.feedbackSourceValue)

        if (isBuyerMode) {
            if (mOrderDetail.order.getiCourierId() != null) {
                intent.putExtra("userId", mOrderDetail.order.getiCourierId().toString())
            }
        } else if (mOrderDetail.order.getiBuyerId() != null) {
            intent.putExtra("userId", mOrderDetail.order.getiBuyerId().toString())
        }

        activity.startActivity(intent)
    }

    /**
     * Fits the map to the route points.
     * @param markerDrawable The marker drawable whose height is used as padding.
     */
    private fun fitMapToPoints(markerDrawable: Drawable) {
        // Uses the rendered marker height as padding values. For example, a 120 px marker gives
        // 120 and 60.
        mapProvider.setPadding(
            0,
            markerDrawable.intrinsicHeight,
            markerDrawable.intrinsicHeight / 2,
            0
        )
        // Animates the camera to cover every collected point, with 16 dp converted to pixels as
        // the bounds argument.
        mapProvider.animateCameraToBounds(mapPoints, 16.0f.dpToPx(), 200)
    }

    /**
     * Displays a dialog with user information including ratings and order counts.
     */
    fun showUserInfoDialog() {
        if (isKeyboardOpen) {
            hideKeyboard()
            return
        }
        val feedBackDialog = Dialog(mContext, R.style.AlertCustomerDialogStyle)
        feedBackDialog.setContentView(R.layout.dialog_user_info)
        feedBackDialog.setCancelable(true)
        feedBackDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val llMeFeedBack = feedBackDialog.findViewById<View>(R.id.llMeUserFeedback) as LinearLayout
        val isBuyerMode = mOrderDetail.order.getiBuyerId().toString().equals(AppPrefs.userId, true)
        val txtUserName = feedBackDialog.findViewById<View>(R.id.txtUserName) as TextView

        if (isBuyerMode) {
            txtUserName.text =
                Html.fromHtml("<i>&nbsp;" + mOrderDetail.orderOffer.courierName + "&nbsp;")
        } else {
            txtUserName.text = Html.fromHtml(
                "<i>&nbsp;" + FormatUtils.maskName(mOrderDetail.order.getvBuyerName()) + "&nbsp;"
            )
        }

        val rbCourierRate = feedBackDialog.findViewById<View>(R.id.rbCourierRate) as RatingBar
        // A step of 0.1 lets fractional ratings such as 4.3 display exactly instead of being
        // rounded to half stars.
        rbCourierRate.stepSize = 0.1F

        if (isBuyerMode) {
            // A courier rating of exactly 0 is not written, so the bar keeps its layout default.
            if (mOrderDetail.orderOffer != null && mOrderDetail.orderOffer.getfCourierRatings() != 0f) {
                rbCourierRate.rating =
                    mOrderDetail.orderOffer.getfCourierRatings().toString().toFloat()
            }
        } else {
            if (mOrderDetail.order != null && mOrderDetail.order.getfBuyerRatings() != null) {
                rbCourierRate.rating = mOrderDetail.order.getfBuyerRatings().toFloat()
            }
        }

        val txtOrderDeliveryCount =
            feedBackDialog.findViewById<View>(R.id.txtOrderCount) as TextView
        txtOrderDeliveryCount.text = mOrderDetail.user_delivery_count.toString()

        val txtMeFeedbackCount =
            feedBackDialog.findViewById<View>(R.id.txtFeedbackCount) as TextView
        txtMeFeedbackCount.text = mOrderDetail.user_feedback_count.toString()

        val imgCurrentUser = feedBackDialog.findViewById<View>(R.id.imgUserPic) as ImageView
        val userPicUrl =
            if (isBuyerMode) mOrderDetail.order.getvCourierPic() else mOrderDetail.order.getvBuyerPic()

        val txtMeAccountVerified =
            feedBackDialog.findViewById<View>(R.id.txtMeAccountVerified) as TextView
        if (isBuyerMode) {
            if (mOrderDetail.order.isCourierVerified) {
                txtMeAccountVerified.text =
                    mContext.resources.getString(R.string.lbl_edit_p_account_is_verified)
                txtMeAccountVerified.setTextColor(ContextCompat.getColor(mContext, R.color.apptheme_color))
            } else {
                txtMeAccountVerified.text =
                    mContext.resources.getString(R.string.lbl_edit_p_account_not_verified)
                txtMeAccountVerified.setTextColor(ContextCompat.getColor(mContext, R.color.color_unverified))
            }
        } else {
            if (mOrderDetail.order.isBuyerVerified) {
                txtMeAccountVerified.text =
                    mContext.resources.getString(R.string.lbl_edit_p_account_is_verified)
                txtMeAccountVerified.setTextColor(ContextCompat.getColor(mContext, R.color.apptheme_color))
            } else {
                txtMeAccountVerified.text =
                    mContext.resources.getString(R.string.lbl_edit_p_account_not_verified)
                txtMeAccountVerified.setTextColor(ContextCompat.getColor(mContext, R.color.color_unverified))
            }
        }

        llMeFeedBack.setOnClickListener { openUserFeedback() }

        // Load the profile picture once the dialog is measured
        feedBackDialog.setOnShowListener {
            // Loads the picture on show, once the view has a measured size, passing measuredHeight
            // and measuredWidth in that order.
            ImageLoader.with(mContext)
                .dataToLoad(userPicUrl)
                .size(imgCurrentUser.measuredHeight, imgCurrentUser.measuredWidth)
                .placeholder(R.drawable.hint_userpic)
                .fitType(ImageCropType.CIRCLE_CROP)
                .addCustomTarget(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imgCurrentUser.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imgCurrentUser.setImageDrawable(placeholder)
                    }
                })
                .build()
                .load()
        }

        // The dialog is not shown on a finishing activity, so no window is attached to it.
        if (!activity.isFinishing) {
            feedBackDialog.show()
        }
    }

    /**
     * Confirming calls closeSheet, which dismisses the sheet and calls onClosed. The Back key
     * dismisses both the dialog and the sheet without onClosed. The key listener returns true for
     * every key, so all key events stop here.
     */
    private fun showOfferTakenDialog(message: String) {
        val dialog = DialogUtils.showImageDialog(
            mContext,
            "" + message,
            null,
            false,
            null,
            ImagePath.Resource(R.drawable.ic_blue_right_for_cancel_order),
            ConfirmListener { Utils.runSafely { closeSheet() } }
        )
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                dismissSheet()
            }
            true
        }
    }

    /**
     * Not cancelable, so the user must choose verify or cancel.
     */
    private fun showFaceVerificationDialog(message: String, icon: String) {
        ClientConfig.Builder.create(mContext)
            .setMessage(message)
            .setTitle(mContext.getString(R.string.app_name))
            .setIconUrl(icon)
            .setCancelable(false)
            .setIconScaleType(ImageView.ScaleType.FIT_CENTER)
            .setPositiveText(mContext.getString(R.string.lbl_verify))
            .setNegativeText(mContext.getString(R.string.lbl_me_cancel))
            .setNegativeTextColorRes(R.color.text_color_96)
            .setListener(object : DialogListener {
                override fun onPositive(dialog: Dialog) {
                    // Starts face recognition only in buyer mode, and leaves this dialog open
                    // either way.
                    if (!helper.isBuyerMode) return
                    offerContext.startActivity(FaceRecognitionInfoActivity.createIntent(offerContext))
                }

                // ClientConfig reports its second button through onNegative
                override fun onNegative(dialog: Dialog) {
                    // Inside this object, dismiss() refers to the sheet, not to the dialog
                    // parameter, and dismissSheet then calls dismiss once more.
                    dismiss()
                    dismissSheet()
                }
            })
            .build()
            .show()
    }

    /**
     * Uri.parse does not validate the text. If no app handles the view intent, startActivity
     * throws ActivityNotFoundException.
     */
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    /**
     * Shows the configurable dialog with only a message and a title, so it has no listener of its
     * own.
     */
    fun showAlert(message: String, title: String) {
        DialogUtils.showConfigurableDialog(mContext, message, title)
    }

    /**
     * Adds body2 on a new line only when it is non-empty. WeblinkDialogListener receives the bean
     * and this sheet, so it can call the sheet's public methods.
     */
    fun showPreIssueOfferModal(bean: ModalLabelsBean) {
        val builder = StringBuilder(bean.body1)
        if (!TextUtils.isEmpty(bean.body2)) {
            builder.append("\n")
            builder.append(bean.body2)
        }
        ClientConfig.Builder.create(mContext)
            .setTitle(null)
            .setMessage(builder.toString())
            .setIconUrl(bean.headerImage)
            .setPositiveText(bean.registerNowBtn)
            .setNegativeText(bean.cancelBtn)
            .setNegativeTextColorRes(R.color.text_color_96)
            .setListener(WeblinkDialogListener(bean, this))
            .build()
            .show()
    }

    /**
     * Dismisses without calling either listener method.
     */
    fun dismissSheet() {
        dismiss()
    }

    /**
     * Confirms the offer and dismisses the sheet once an offer result exists.
     */
    fun confirmOffer(action: String) {
        if (sendOfferResult != null) {
            listener.onConfirmed()
            dismissSheet()
        }
    }

    /**
     * The sheet closes without calling onClosed, so the listener is not told about a Back close.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    /**
     * Handles click events for interactive views.
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // ids with no matching case are ignored. The report action is available only in buyer
        // mode.
        when (v?.id) {
            R.id.btnOtherOffer -> closeSheet()
            R.id.llBack -> closeSheet()
            // Sends the first predefined bidding value as text, for example 12.5 becomes "12.5".
            // The cast throws if that element is not a Double, and an empty list throws on the
            // index.
            R.id.btnSendPreDefined -> postOfferValue((minMaxBean.bidingValues[0] as Double).toString(), true)
            R.id.ivUser -> showUserInfoDialog()
            R.id.tvReport -> {
                if (helper.isBuyerMode) {
                    loadCancelReasons()
                }
            }
            R.id.ivDetailsExpand -> toggleMap()
            R.id.llContainerMain -> hideKeyboard()
        }
    }

    // gs.MapReadyListener's onInfoWindowClick is the map-ready call.
    override fun onInfoWindowClick() {
        // If the location is not ready, the method returns early: isMapReady stays false and no
        // markers are drawn.
        if (!helper.locationHelper.isLocationReady()) {
            return
        }

        mapProvider.setMyLocationEnabled(false)
        mapProvider.setMyLocationButtonEnabled(false)

        mapProvider.setTrafficEnabled(true)

        // Centers the camera on the current location, passing mapPadding as the third argument.
        mapProvider.moveCamera(
            helper.getCurrentLocation().latitude,
            helper.getCurrentLocation().longitude,
            mapPadding
        )

        // Set before drawMapMarkers because that method returns immediately while the flag is
        // false.
        isMapReady = true
        drawMapMarkers()
    }
}
