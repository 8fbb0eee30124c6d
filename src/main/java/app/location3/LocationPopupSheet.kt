/*
 * Shows a bottom sheet that asks the user to confirm a location. It fills its text from one of two
 * label sets, chosen by action, and draws a map with two custom markers. Construction runs
 * populateViews, which binds the text and buttons and then creates the map provider with this
 * sheet as its listener. Marker drawing starts in onInfoWindowClick: it gets a bitmap from the
 * user's profile picture or a bundled drawable and passes it to addMarkers. Whichever of
 * addMarkers and onMapLoaded runs second fits the camera to latLngs, using the shared isMapLoaded
 * flag.
 */
package app.location3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import com.prilaria.maps.MapProviders
import com.prilaria.utils.ApiAvailabilityHelper
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.common.ViewSizeHelper
import app.common.ViewUtils
import app.common.dpToPx
import app.binding.SendOrderBranchConfirmationBinding
import gs.MapProvider
import gs.MapReadyListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A bottom sheet dialog that shows a location confirmation popup with a map,
 * marker details, and action buttons.
 */
class LocationPopupSheet(
    private val mContext: Context,
    private val mStaticLabels: StaticLabelsBean,
    private val action: String
) : BottomSheetDialog(mContext), View.OnClickListener, MapReadyListener {

    /**
     * Set at the start of populateViews, before initMapProvider needs it; it supplies the user's
     * position through latLng, and its isClickAllowed check gates the confirm and cancel
     * callbacks.
     */
    private lateinit var objUtils: Utils
    private var listener: LocationPopupListener? = null
    /**
     * Assigned during construction by populateViews, so it is always set once the constructor
     * returns; every label, button text and marker coordinate is read from it.
     */
    lateinit var locationPopupDetails: StaticLabelsBean.LocationPopupDetails
    private lateinit var mapProvider: MapProvider
    /**
     * Kotlin runs property initializers in declaration order, so the binding is inflated before
     * the init block below uses it.
     */
    private val binding = SendOrderBranchConfirmationBinding.inflate(layoutInflater)
    /**
     * Filled by addMarkers with the branch point first and the user's point second; the camera
     * bounds are computed from this list.
     */
    private val latLngs: ArrayList<LatLng> = arrayListOf()
    /**
     * Set by onMapLoaded, so addMarkers can tell whether it must fit the camera itself.
     */
    private var isMapLoaded = false

    /**
     * Marker type codes that createMarkerView compares against; MARKER_YOU is always used for the
     * user's own marker, and getMarkerType picks between the other two.
     */
    private val MARKER_YOU = 1
    private val MARKER_PICKUP = 2
    private val MARKER_DROPOFF = 3
    /**
     * When action equals this value, the drop-off labels and drop-off marker are used and the
     * cancel button is always shown.
     */
    private val ORDER_PICKUP = "order_pickup"

    init {
        // The content view is set first because populateViews writes into views of the binding and
        // attaches the map into its container.
        setContentView(binding.root)
        populateViews()
        setupShowListener()
    }

    fun setListener(mListener: LocationPopupListener) {
        listener = mListener
    }

    private fun setupShowListener() {
        setOnShowListener { di ->
            val sheet = findViewById<View>(com.prilaria.R.id.design_bottom_sheet)
            (sheet?.let { BottomSheetBehavior.from(it) })?.let { objBehavior ->
                val decorView = window?.decorView
                // The peek height becomes the full window height, so even the collapsed state
                // shows the whole sheet; with no decor view it falls back to 0.
                val decorViewHeight = decorView?.height ?: 0
                objBehavior.peekHeight = decorViewHeight
                objBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Keep the sheet expanded whenever the user starts dragging it
                objBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if(newState == BottomSheetBehavior.STATE_DRAGGING) {
                            objBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                })
            }
        }
    }

    private fun initMapProvider() {
        // The flag is passed to MapProviders.createMapProvider, which picks the map implementation
        // from it.
        val useHmsOnly = ApiAvailabilityHelper.isHmsOnly()
        mapProvider = MapProviders.createMapProvider(useHmsOnly, objUtils, layoutInflater)
        mapProvider.setMapListener(this)
        // The attach call is wrapped in runSafely so that a failure there does not stop onCreate
        // and onResume from running right after it, in that order.
        Utils.runSafely { binding.layMapContainer.let { mapProvider.attachMapView(it) } }
        mapProvider.onCreate(onSaveInstanceState())
        mapProvider.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Release the map view once the sheet leaves the screen.
        mapProvider.onPause(this)
        // onPause is called before onDestroy. The provider is created only from populateViews, so
        // this class does not re-create it after this call.
        mapProvider.onDestroy(this)
    }

    fun populateViews() {
        objUtils = Utils(mContext)

        // For example, action "order_pickup" reads dropOffInstructionLabel, and any other action
        // reads sendOrderConfirmationPopup. Either cast throws if the value is not a
        // LocationPopupDetails.
        locationPopupDetails = if (ORDER_PICKUP == action) {
            mStaticLabels.dropOffInstructionLabel as StaticLabelsBean.LocationPopupDetails
        }else{
            mStaticLabels.sendOrderlabelBean.sendOrderConfirmationPopup as StaticLabelsBean.LocationPopupDetails
        }

        this.apply {
            ViewUtils.setTextDirectionByLocale(binding.tvTitle, binding.tvAddress, binding.tvSubLocation, binding.tvDescription)
            binding.tvTitle.setText(locationPopupDetails.title)
            binding.tvAddress.text = locationPopupDetails.locationDetails.address
            binding.tvDistanceAway.text = locationPopupDetails.locationDetails.distance
            binding.btnConfirm.text = locationPopupDetails.confirmationBtn
            // Cancel is hidden only when shouldShowDontSendOrder is false and the action is not
            // order_pickup. With "order_pickup", the cancel button is shown even when
            // shouldShowDontSendOrder is false.
            if (!locationPopupDetails.shouldShowDontSendOrder() && ORDER_PICKUP != action) {
                binding.btnCancel.visibility = View.GONE
            } else {
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnCancel.text = locationPopupDetails.cancelBtn
            }
            // Set instructions, hide the view when there are none
            if(!TextUtils.isEmpty(locationPopupDetails.instruction)) {
                binding.tvDescription.text = locationPopupDetails.instruction
            }else{
                binding.tvDescription.visibility = View.GONE
            }

            // If the buyer label is empty, tvAddressLabel keeps the text it has from the layout.
            if (!TextUtils.isEmpty(locationPopupDetails.buyerLocationLabel)) {
                binding.tvAddressLabel.text = locationPopupDetails.buyerLocationLabel
            }
            setupSubLocationSection()
            binding.btnConfirm.setOnClickListener(this@LocationPopupSheet)
            binding.btnCancel.setOnClickListener(this@LocationPopupSheet)
            binding.llClose.setOnClickListener(this@LocationPopupSheet)
            initMapProvider()
        }
    }

    private fun setupSubLocationSection() {
        val hasLabel = !TextUtils.isEmpty(locationPopupDetails.locationDetailsLabel)
        val hasSub = !TextUtils.isEmpty(locationPopupDetails.locationDetails.subAddress)
        // The group is shown only when both texts are non-empty. For example, a label with an
        // empty sub-address hides the whole group.
        if (hasLabel && hasSub) {
            binding.cgSubLocation.visibility = View.VISIBLE
            binding.tvSubLocationLabel.text = locationPopupDetails.locationDetailsLabel
            binding.tvSubLocation.text = locationPopupDetails.locationDetails.subAddress
        } else {
            binding.cgSubLocation.visibility = View.GONE
        }
    }

    override fun onMarkerClick(tag: Any?) {
        // The tag is ignored, so any marker tap opens navigation from the user's current position
        // to the branch coordinates.
        AppUtils.openNavigation(context,
            objUtils.latLng.latitude, objUtils.latLng.longitude,
            locationPopupDetails.locationDetails.latitude.toDouble(),
            locationPopupDetails.locationDetails.longitude.toDouble())
    }

    override fun onClick(v: View?) {
        // Confirm and cancel pass the constructor's action back so the listener can tell the two
        // popups apart. Close only dismisses, with no listener callback. When no listener is set,
        // taps on confirm and cancel do nothing.
        when (v?.id) {
            R.id.btnConfirm -> {
                if( objUtils.isClickAllowed() ) {
                        listener?.onConfirm(action)
                }
            }
            R.id.btnCancel -> {
                if( objUtils.isClickAllowed() ) {
                    listener?.onCancel(action)
                }
            }
            R.id.llClose -> dismiss()
        }
    }

    /**
     * Here latLngs should already hold both markers. If the map loads before addMarkers has run
     * (for example while the profile picture is still downloading), the bounds are fitted once
     * addMarkers has added the points.
     */
    override fun onMapLoaded() {
        // The flag is set before fitting, so any later addMarkers call fits the camera itself
        // instead of waiting for this method.
        isMapLoaded = true
        // Add padding to camera bounds
        mapProvider.setPadding(0, 80f.dpToPx(), 0, 40f.dpToPx())
        if (latLngs.isNotEmpty()) {
            mapProvider.moveCameraToBounds(latLngs, 0)
        }
    }

    /** gs.MapReadyListener's onInfoWindowClick is the map-ready call. */
    override fun onInfoWindowClick() {
        // The same drawable serves as the loading placeholder and as the decoded fallback bitmap
        // on all three non-network paths.
        val resourceId = R.drawable.user_profile
        val width = context.resources.getDimensionPixelSize(R.dimen.marker_24)
        val height = context.resources.getDimensionPixelSize(R.dimen.marker_24)
        // There are three outcomes: a non-empty picture URL loads asynchronously, while an empty
        // string or a null user, detail or picture decodes the bundled drawable right away.
        AppConstants.userDetail?.user?.vProfilePic?.let { profilePic ->
            if (!TextUtils.isEmpty(profilePic)) {
                ImageLoader.with(mContext)
                    .dataToLoad(profilePic)
                    .requestSize(ViewSizeHelper.Size(width, height))
                    .placeholder(resourceId)
                    .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                    .addCustomTarget(object : CustomTarget<Bitmap>() {
                        // This runs when the download finishes. If the load fails, onLoadFailed
                        // adds the markers with the bundled drawable instead.
                        override fun onResourceReady(
                            resource: Bitmap,
                            objTransition: Transition<in Bitmap>?
                        ) {
                            addMarkers(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            addMarkers(BitmapFactory.decodeResource(context.resources, resourceId))
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }).build().load()
            } else {
                addMarkers(BitmapFactory.decodeResource(context.resources, resourceId))
            }
        } ?: run {
            addMarkers(BitmapFactory.decodeResource(context.resources, resourceId))
        }
    }

    private fun addMarkers(resource: Bitmap) {
        // The first marker is the branch, drawn as drop-off or pickup by getMarkerType and without
        // a profile image. Its title is shown only when an accessibility service is enabled.
        val bitmap = Utils.createBitmapFromView(mContext, createMarkerView(getMarkerType(), null))
        mapProvider.addMarkerWithIcon(
            bitmap,
            locationPopupDetails.locationDetails.latitude.toDouble(),
            locationPopupDetails.locationDetails.longitude.toDouble(),
            mContext.getString(R.string.lbl_branch_location),
            snippet = null,
            isTitleNeeded = AppUtils.isAccessibilityServiceEnabled(mContext),
            tag = null
        )
        // The point is appended right after its marker so latLngs matches the markers drawn, in
        // the same order.
        latLngs.add(LatLng(
            locationPopupDetails.locationDetails.latitude.toDouble(),
            locationPopupDetails.locationDetails.longitude.toDouble()
        ))

        // The second marker is the user's own, at objUtils.latLng, with the loaded or fallback
        // bitmap placed inside it.
        val bitmapYou = Utils.createBitmapFromView(mContext, createMarkerView(MARKER_YOU, resource))
        mapProvider.addMarkerWithIcon(
            bitmapYou,
            objUtils.latLng.latitude,
            objUtils.latLng.longitude,
            mContext.getString(R.string.lbl_current_location),
            snippet = null,
            isTitleNeeded = AppUtils.isAccessibilityServiceEnabled(mContext),
            tag = null
        )
        latLngs.add(LatLng(
            objUtils.latLng.latitude,
            objUtils.latLng.longitude
        ))
        // If the map has not loaded yet, onMapLoaded later fits the camera to these same two
        // points.
        if (isMapLoaded) {
            mapProvider.moveCameraToBounds(latLngs, 0)
        }
    }

    private fun createMarkerView(markerType: Int, pinYou: Bitmap?): View {
        // A fresh view is inflated without a parent on each call, so each marker bitmap is
        // rendered from its own view.
        val inflater =
            PrilariaApp.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val markerView: View =
            inflater.inflate(R.layout.custom_marker_pending_order, null)
        val tvTitle = markerView.findViewById<TextView>(R.id.tvTitle)!!
        val flMarkerYou = markerView.findViewById<View>(R.id.flMarkerYou)!!
        val ivToolTipArrow = markerView.findViewById<ImageView>(R.id.ivToolTipArrow)!!
        val ivProfilePic = markerView.findViewById<ImageView>(R.id.ivProfilePic)!!
        val ivMarkerPlace = markerView.findViewById<ImageView>(R.id.ivMarkerPlace)!!
        // mutate gives this view its own copy of the background, so recoloring it leaves other
        // users of the same drawable unchanged. The cast throws if the background is not a
        // GradientDrawable.
        val background = tvTitle.background.mutate()
        val drawable = background as GradientDrawable
        var color = 0
        // MARKER_YOU shows the profile frame and hides the place icon. The other two types do the
        // reverse and differ only in icon, title and color.
        if (markerType == MARKER_YOU) {
            flMarkerYou.visibility = View.VISIBLE
            ivMarkerPlace.visibility = View.GONE
            tvTitle.text = mContext.getResources().getString(R.string.lbl_you)
            color = androidx.core.content.ContextCompat.getColor(
                mContext,
                R.color.yellow_2
            )
            tvTitle.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    mContext,
                    R.color.shops_title_text_gray
                )
            )
            // When no bitmap is passed, the profile ImageView keeps whatever the layout gave it.
            pinYou?.let {
                ivProfilePic.setImageBitmap(pinYou)
            }
        } else if (markerType == MARKER_PICKUP) {
            flMarkerYou.visibility = View.GONE
            ivMarkerPlace.visibility = View.VISIBLE
            ivMarkerPlace.setImageResource(R.drawable.ic_marker_restaurant)
            tvTitle.text = mContext.getResources().getString(R.string.lbl_pickup_from)
            color = androidx.core.content.ContextCompat.getColor(
                mContext,
                R.color.color_green_2
            )
        } else if (markerType == MARKER_DROPOFF) {
            flMarkerYou.visibility = View.GONE
            ivMarkerPlace.visibility = View.VISIBLE
            ivMarkerPlace.setImageResource(R.drawable.img_dropoff_new)
            tvTitle.text = mContext.getResources().getString(R.string.lbl_deliver_to)
            color = androidx.core.content.ContextCompat.getColor(
                mContext,
                R.color.sky_blue_color
            )
        }
        // The same color tints both the title bubble and its tooltip arrow so they match.
        drawable.setColor(color)
        ivToolTipArrow.setColorFilter(color)
        drawable.invalidateSelf()
        return markerView
    }

    private fun getMarkerType(): Int {
        // For example, action "order_pickup" gives MARKER_DROPOFF (3), and any other action gives
        // MARKER_PICKUP (2).
        return if (ORDER_PICKUP == action) MARKER_DROPOFF else MARKER_PICKUP
    }
}
